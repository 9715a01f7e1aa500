// Stand-in for the StartApp SDK's StartAppAd: an ad service that can't be had here; it shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
