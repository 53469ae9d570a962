// Stand-in for the Facebook Audience Network SDK's interstitial: no ad service is reachable here,
// so each load a() fails through the listener's error method, c() (is loaded) stays false and d()
// (show) does nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements a_2 {
    private o listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(o listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this, new b()));
    }

    public boolean c() {
        return false;
    }

    public void d() {
    }

    public void destroy() {
    }
}
