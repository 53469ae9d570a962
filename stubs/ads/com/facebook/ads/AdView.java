// Stand-in for the Facebook Audience Network SDK's banner: an empty view; no ad service is
// reachable here, so each load a() fails through the listener's error method.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements a_2 {
    private c listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this, new b()));
    }

    public void destroy() {
    }
}
