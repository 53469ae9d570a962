/*
 * Handles the activity's Facebook resume interstitial. When it is dismissed, resumeCount goes back
 * to zero and the next one loads; when it fails to load, the AdMob resume interstitial is loaded
 * instead.
 */
package com.music.downloader.mixtapes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialCounterListener implements InterstitialAdListener {
    final MainActivity activity;
    FacebookInterstitialCounterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // called after interstitial ad closed
        activity.resumeCount = 0;
        // The counter is zeroed before the reload starts, so counting restarts from the dismissal
        // whether or not the next ad loads.
        activity.facebookResumeInterstitial.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // called when interstitial ad failed to load
        activity.adMobResumeInterstitial.loadAd(activity.createAdRequest());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
