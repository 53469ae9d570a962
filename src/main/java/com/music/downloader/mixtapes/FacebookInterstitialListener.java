package com.music.downloader.mixtapes;

import com.facebook.ads.a_2;

class FacebookInterstitialListener implements com.facebook.ads.o {
    final MainActivity activity;
    FacebookInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void d(a_2 ad) {
        // called after interstitial ad closed
        activity.facebookInterstitial.a();
    }

    /**
     * If this interstitial fails to load, the activity's AdMob interstitial is loaded instead, so
     * the search counter still has an ad to try.
     */
    @Override
    public void a(a_2 ad, com.facebook.ads.b error) {
        // called when interstitial ad failed to load
        activity.adMobInterstitial.loadAd(activity.createAdRequest());
    }

    @Override
    public void a(a_2 ad) {
    }

    @Override
    public void b(a_2 ad) {
    }
}
