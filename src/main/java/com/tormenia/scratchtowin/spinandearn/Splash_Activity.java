/*
 * Shows a full-screen loading screen. When a network is connected, it fires two POST requests
 * through the app-wide Volley queue, one for the server time and one for ad configuration, and
 * their listeners receive this activity. With no network it reveals the retry view instead. Two
 * delayed tasks are scheduled in both cases, one after 1 second and one after 3 seconds, and
 * onDestroy removes both.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.tormenia.scratchtowin.utils.ApplicationClass;

import app.earn.listeners.ConfigResponseListener;
import app.earn.listeners.NoOpSplashErrorListener;
import app.earn.listeners.SplashButtonClickListener;
import app.earn.listeners.SplashConfigListener;
import app.earn.listeners.SplashDelayTask;
import app.earn.listeners.SplashEmptyRequest;
import app.earn.listeners.SplashErrorListener;
import app.earn.listeners.SplashPackageRequest;
import app.earn.listeners.SplashRetryTask;

public class Splash_Activity extends AppCompatActivity {
    public Handler firstHandler, secondHandler;
    public Runnable firstRunnable,secondRunnable;
    /**
     * Set to false only on the offline path in onCreate; nothing in this class sets it true.
     */
    public boolean hasNetwork;
    public LinearLayout retryView;
    public ImageView loaderImage,noInternetImage;
    public TextView retryText;
    public CardView retryButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;


    public static String currentUrl;

    public boolean adShown = false;

    /**
     * These static wrappers expose isOnline and the first handler to code that holds only the
     * activity.
     */
    public static boolean isNetworkAvailable(Splash_Activity activity) {
        return activity.isOnline();
    }

    public static Handler getFirstHandler(Splash_Activity activity) {
        return activity.firstHandler;
    }

    /**
     * Checks only the active network, so true means a connection exists right now, not that the
     * servers answer. Reading it needs the ACCESS_NETWORK_STATE permission.
     */
    public final boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);


        prefs = getSharedPreferences("serverdata", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        retryView = findViewById(R.id.retry_view);
        retryButton = findViewById(R.id.retry_buttton);
        noInternetImage = findViewById(R.id.image_nointernet);
        retryText = findViewById(R.id.retry_text);
        loaderImage = findViewById(R.id.loader);

        Glide.with(this).load("file:///android_asset/loader.gif").into(loaderImage);

  //  load image from assets
        Glide.with(this).load("file:///android_asset/nointernet.gif").into(noInternetImage);

        //  Check for network


        if (!isOnline()) {
            hasNetwork = false;
            retryView.setVisibility(View.VISIBLE);

        }else {
            // Both requests are queued together; this code does not control which completes first.
            requestTime(this);
            requestAds(this);
        }

        // The handlers are created after the network check on both paths, so the delayed tasks run
        // whether or not the requests were sent.
        firstHandler = new Handler();

        firstRunnable = new SplashRetryTask(this);
        firstHandler.postDelayed(firstRunnable, 1000);


        retryButton.setOnClickListener(new SplashButtonClickListener(this));

        secondHandler = new Handler();

        secondRunnable = new SplashDelayTask(this);
        secondHandler.postDelayed(secondRunnable, 3000);

        }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate always assigns both handlers and runnables, so these calls need no null checks
        // and stop pending tasks from running after destruction.
        firstHandler.removeCallbacks(firstRunnable);
        secondHandler.removeCallbacks(secondRunnable);
    }

    /**
     * The context is used only to read url_ads; the request and its listeners are built with this
     * activity, and errors go to NoOpSplashErrorListener.
     */
    public void requestAds(Context context) {

        String url = context.getResources().getString(R.string.url_ads);
        SplashPackageRequest strReq = new SplashPackageRequest(this, Request.Method.POST,
                url, new ConfigResponseListener(this),new NoOpSplashErrorListener(this)
        );

        // Adding request to request queue
        ApplicationClass.getInstance().addToRequestQueue(strReq);
    }

    //   date ,time

    public void requestTime(Context context) {
        // Follows the same pattern with url_time, answered by SplashConfigListener or
        // SplashErrorListener.
        String url = context.getResources().getString(R.string.url_time);
        SplashEmptyRequest strReq = new SplashEmptyRequest(this, Request.Method.POST,
                url, new SplashConfigListener(this), new SplashErrorListener(this)
        );

        // Adding request to request queue
        ApplicationClass.getInstance().addToRequestQueue(strReq);
    }
}
