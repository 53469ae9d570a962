package com.music.downloader.mixtapes;

import android.widget.FrameLayout;

import com.facebook.ads.a_2;

class FacebookBannerListener implements com.facebook.ads.c {
    final MainActivity activity;
    FacebookBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * If this banner fails to load, the AdMob banner is requested as the fallback.
     */
    @Override
    public void a(a_2 ad, com.facebook.ads.b error) {
        activity.adMobBannerAd.loadAd(activity.createAdRequest());
    }

    /**
     * On load, the holder is cleared so it holds only this banner.
     */
    @Override
    public void a(a_2 ad) {
        ((FrameLayout) activity.findViewById(R.id.banner_holder)).removeAllViews();
        ((FrameLayout) activity.findViewById(R.id.banner_holder)).addView(activity.facebookBannerAd);
    }

    @Override
    public void b(a_2 ad) {

    }
}
