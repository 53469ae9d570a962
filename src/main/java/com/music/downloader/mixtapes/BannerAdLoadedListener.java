/*
 * Shows the activity's AdMob banner once it loads, by clearing the banner holder and adding the
 * banner, so any banner placed there earlier is replaced.
 */
package com.music.downloader.mixtapes;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

class BannerAdLoadedListener extends AdListener {
    final MainActivity activity;
    BannerAdLoadedListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ((FrameLayout) activity.findViewById(R.id.banner_holder)).removeAllViews();
        ((FrameLayout) activity.findViewById(R.id.banner_holder)).addView(activity.adMobBannerAd);
    }
}
