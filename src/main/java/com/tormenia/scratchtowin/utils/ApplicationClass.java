package com.tormenia.scratchtowin.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * The Application named in the manifest. Every screen sends its requests through the one Volley
 * queue kept here, and the user's gender and age are handed to StartApp from here.
 */
public class ApplicationClass extends Application {
    /**
     * Placement of the Facebook interstitial; AdLoader and Information create their ads with it.
     */
    public static String interstitialAdId = "YOUR_PLACEMENT_ID";
    public static final String startAppId = "YOUR_APP_ID";

    public static ApplicationClass instance;
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ApplicationClass getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // The queue is made on the first request and kept for the life of the process.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    /**
     * Shares the image stored at path with the same text as Information.shareApp, through a
     * chooser. A null path makes Uri.parse throw, and the catch ends the share without a chooser.
     */
    public static void shareImage(Activity activity, String path) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            Uri imageUri = Uri.parse(path);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.putExtra(Intent.EXTRA_TEXT, "*Spin And Earn Money*\n"+
                    "\n" +
                    "1.Spin And Earn\n" +
                    "2.Scratch And Earn\n" +
                    "3.Share And Earn\n" +
                    "4.Withdraw Money"+
                    "\n\n" +
                    "*Earn Now From This App*\n"+
                    "\uD83D\uDC47    \uD83D\uDC47    \uD83D\uDC47   \uD83D\uDC47"+
                    "\n*https://play.google.com/store/apps/details?id=" + activity.getPackageName()+"*");
            activity.startActivity(Intent.createChooser(share, "Share"));
        } catch (Exception ignored) {}
    }

    // Hands the profile built in select_gender to StartApp as its ad preferences.
    public static void saveUserProfile(SDKAdPreferences profile, Context context) {
        StartAppSDK.init(context, startAppId, profile);
    }

    /**
     * Rebuilds the profile from "pref12364" ("gender" 0 male, 1 female, and "age") and hands it
     * over the same way as saveUserProfile.
     */
    public static void applyConfig(SharedPreferences prefs, Context context) {
        SDKAdPreferences profile = new SDKAdPreferences();
        if (prefs.getInt("gender", 0) == 1) {
            profile.setGender(SDKAdPreferences.Gender.FEMALE);
        } else {
            profile.setGender(SDKAdPreferences.Gender.MALE);
        }
        profile.setAge(prefs.getInt("age", 0));
        saveUserProfile(profile, context);
    }
}
