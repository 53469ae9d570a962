// Stand-in for the Facebook Audience Network SDK: the ad that its listeners receive.
package com.facebook.ads;

public interface Ad {
}
