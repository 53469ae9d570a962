/*
 * Ends the activity once the Facebook interstitial it listens to is dismissed, so the activity
 * finishes only after the user closes the ad; a failed load leaves the activity open.
 */
package com.music.downloader.mixtapes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookExitListener implements InterstitialAdListener {
    final MainActivity activity;
    FacebookExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // called after interstitial ad closed
        activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // called when interstitial ad failed to load
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
