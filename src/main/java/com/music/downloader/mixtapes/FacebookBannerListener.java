/*
 * Places the Facebook banner in the activity's banner holder when it loads, replacing whatever was
 * there.
 */
package com.music.downloader.mixtapes;

import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    final MainActivity activity;
    FacebookBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // On failure the activity falls back to loading its AdMob banner with a fresh request.
        activity.adMobBannerAd.loadAd(activity.createAdRequest());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ((FrameLayout) activity.findViewById(R.id.banner_holder)).removeAllViews();
        ((FrameLayout) activity.findViewById(R.id.banner_holder)).addView(activity.facebookBannerAd);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
