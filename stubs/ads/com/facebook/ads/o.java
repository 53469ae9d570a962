// Stand-in for the Facebook Audience Network SDK: the interstitial listener (displayed, closed).
package com.facebook.ads;

public interface o extends c {
    void c(a_2 ad);

    void d(a_2 ad);
}
