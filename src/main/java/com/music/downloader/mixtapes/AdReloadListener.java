/*
 * Reloads the genre list's AdMob interstitial each time it closes, so a fresh ad can be shown
 * again later.
 */
package com.music.downloader.mixtapes;

import com.google.android.gms.ads.AdListener;

class AdReloadListener extends AdListener {
    final GenreAdapter adapter;
    AdReloadListener(GenreAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        adapter.adMobInterstitial.loadAd(adapter.createAdRequest());
    }
}
