/*
 * Loads a fresh AdMob interstitial for the activity each time the current one closes, so search
 * has one ready to show again.
 */
package com.music.downloader.mixtapes;

import com.google.android.gms.ads.AdListener;

class InterstitialReloadListener extends AdListener {
    final MainActivity activity;
    InterstitialReloadListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.adMobInterstitial.loadAd(activity.createAdRequest());
    }
}
