/*
 * Keeps the genre list's interstitials supplied. After the Facebook interstitial is dismissed it
 * loads a new one; when it fails to load it loads the adapter's AdMob interstitial instead, which
 * genre taps show when no Facebook ad is ready.
 */
package com.music.downloader.mixtapes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookAdReloadListener implements InterstitialAdListener {
    final GenreAdapter adapter;
    FacebookAdReloadListener(GenreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // called after interstitial ad closed
        adapter.facebookAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // called when interstitial ad failed to load
        adapter.adMobInterstitial.loadAd(adapter.createAdRequest());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
