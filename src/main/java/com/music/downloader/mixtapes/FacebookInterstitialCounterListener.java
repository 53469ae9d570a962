package com.music.downloader.mixtapes;

import com.facebook.ads.a_2;

/**
 * Listener for the resume interstitial. Closing it sets resumeCount to 0, and a load failure falls
 * back to the AdMob resume interstitial.
 */
class FacebookInterstitialCounterListener implements com.facebook.ads.o {
    final MainActivity activity;
    FacebookInterstitialCounterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void d(a_2 ad) {
        // called after interstitial ad closed
        activity.resumeCount = 0;
        activity.facebookResumeInterstitial.a();
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.b error) {
        // called when interstitial ad failed to load
        activity.adMobResumeInterstitial.loadAd(activity.createAdRequest());
    }

    @Override
    public void a(a_2 ad) {
    }

    @Override
    public void b(a_2 ad) {
    }
}
