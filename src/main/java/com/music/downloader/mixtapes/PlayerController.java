package com.music.downloader.mixtapes;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

/**
 * The player under the track lists: shows the tapped track, streams its mp3 and toggles play and
 * pause with the player's button.
 */
class PlayerController implements View.OnClickListener, MediaPlayer.OnPreparedListener {
    final Context context;
    private final View view;
    MediaPlayer mediaPlayer;
    private boolean prepared;

    PlayerController(MainActivity activity) {
        this.context = activity;
        view = activity.findViewById(R.id.player);
        view.findViewById(R.id.player_play).setOnClickListener(this);
    }

    /**
     * Stops the track before, if any, and streams this one; it starts once prepared.
     */
    public void showTrack(Track track) {
        view.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.player_title)).setText(track.getTitle());
        ((TextView) view.findViewById(R.id.player_artist)).setText(track.getArtist());
        view.findViewById(R.id.player_link).setOnClickListener(new LinkClickListener(this, track));
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        try {
            mediaPlayer.setDataSource(track.getDownloadUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
    }

    /**
     * The play/pause button. It does nothing until the track is prepared.
     */
    @Override
    public void onClick(View v) {
        if (!prepared) return;
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        else mediaPlayer.start();
    }

    void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
    }
}
