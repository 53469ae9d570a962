// Stand-in for the Facebook Audience Network SDK: the banner listener (error, loaded, clicked).
package com.facebook.ads;

public interface c {
    void a(a_2 ad, b error);

    void a(a_2 ad);

    void b(a_2 ad);
}
