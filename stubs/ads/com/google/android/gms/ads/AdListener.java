// Stand-in for the AdMob SDK's AdListener: no ad service is reachable here, so the stand-ins never
// call it back.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
