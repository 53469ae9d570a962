package com.music.downloader.mixtapes;

import com.facebook.ads.a_2;

class FacebookExitListener implements com.facebook.ads.o {
    final MainActivity activity;
    FacebookExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(a_2 ad) {
    }

    /**
     * The activity finishes only after this ad closes. This listener does nothing on a failed
     * load, so it does not finish in that case.
     */
    @Override
    public void d(a_2 ad) {
        // called after interstitial ad closed
        activity.finish();
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.b error) {
        // called when interstitial ad failed to load
    }

    @Override
    public void a(a_2 ad) {
    }

    @Override
    public void b(a_2 ad) {
    }
}
