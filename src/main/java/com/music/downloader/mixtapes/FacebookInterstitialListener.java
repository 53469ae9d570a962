/*
 * Keeps the activity's Facebook interstitial, the one search submissions try first, reloaded after
 * each dismissal. If it fails to load, the activity's AdMob interstitial is loaded instead, which
 * search falls back to when the Facebook ad is not ready.
 */
package com.music.downloader.mixtapes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final MainActivity activity;
    FacebookInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // called after interstitial ad closed
        activity.facebookInterstitial.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // called when interstitial ad failed to load
        activity.adMobInterstitial.loadAd(activity.createAdRequest());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
