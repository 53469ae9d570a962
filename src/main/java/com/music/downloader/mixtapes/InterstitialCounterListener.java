/*
 * When the activity's AdMob resume interstitial closes, resets resumeCount to zero and loads the
 * next one with a fresh request.
 */
package com.music.downloader.mixtapes;

import com.google.android.gms.ads.AdListener;

class InterstitialCounterListener extends AdListener {
    final MainActivity activity;
    InterstitialCounterListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.resumeCount = 0;
        activity.adMobResumeInterstitial.loadAd(activity.createAdRequest());
    }
}
