// Part of the Audience Network SDK stand-in: what its ads share here. An ad service can't be had,
// so every load ends in no fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class NoFillAd implements Ad {
    AdListener listener;

    // Reports no fill on the main looper, to the listener set by the time the post runs.
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NoFillAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
