// Stand-in for the StartApp SDK's StartAppSDK: an ad service that can't be had here; init only keeps the ad preferences.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    private static SDKAdPreferences adPreferences;

    public static void init(Context context, String appId, SDKAdPreferences prefs) {
        adPreferences = prefs;
    }

    public static SDKAdPreferences getAdPreferences() {
        return adPreferences;
    }
}
