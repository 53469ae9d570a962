package com.music.downloader.mixtapes;

import com.facebook.ads.a_2;

/**
 * Interstitial listener for the genre adapter. If this ad fails to load, the adapter's AdMob
 * interstitial is loaded in its place.
 */
class FacebookAdReloadListener implements com.facebook.ads.o {
    final GenreAdapter adapter;
    FacebookAdReloadListener(GenreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void d(a_2 ad) {
        // called after interstitial ad closed
        adapter.facebookAd.a();
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.b error) {
        // called when interstitial ad failed to load
        adapter.adMobInterstitial.loadAd(adapter.createAdRequest());
    }

    @Override
    public void a(a_2 ad) {
    }

    @Override
    public void b(a_2 ad) {
    }
}
