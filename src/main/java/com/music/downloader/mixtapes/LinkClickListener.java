/*
 * Opens the track's link in a browser through an ACTION_VIEW intent started from the player's
 * context.
 */
package com.music.downloader.mixtapes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class LinkClickListener implements View.OnClickListener {
    final PlayerController controller;
    final Track track;
    LinkClickListener(PlayerController controller, Track track) {
        this.controller = controller;
        this.track = track;
    }
    @Override
    public void onClick(View v) {
        String url = track.getLinkUrl();
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        controller.context.startActivity(browserIntent);
    }
}
