/*
 * Runs a daily-limited prize wheel. On creation it refills the remaining spin count to 20 whenever
 * the server-supplied date differs from the one stored locally. It also shows either a native ad
 * or a banner depending on a server flag, and may prepare an interstitial. spin() animates the
 * wheel to a random end angle and hands the animation callbacks to a listener object.
 * getPrizeForAngle maps a resting angle onto a 30-degree sector of prizeValues. Most fields are
 * public and several are also reachable through static accessors that take the activity as an
 * argument.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.tormenia.scratchtowin.utils.ApplicationClass;

import app.earn.core.ads.AdLoader;
import app.earn.listeners.PackageNameRequest2;
import app.earn.listeners.SpinAnimationListener;
import app.earn.listeners.SpinBackToMainListener;
import app.earn.listeners.SpinButtonListener;
import app.earn.listeners.SpinErrorListener;
import app.earn.core.listeners.SpinInterstitialListener;
import app.earn.listeners.SpinStatusResponseListener;

import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

public class Spin_Activity extends AppCompatActivity {

    private final String TAG = Spin_Activity.class.getSimpleName();

    //  Variables qyara shu use thai che multiple rotation use krva mate
    public int previousRotation = 0, currentRotation = 0;

    //  ToolBar
    public Toolbar toolbar;

    // Banner
    public LinearLayout bannerLayout;

    public ImageView wheelImage, ringImage, spinButton, imageView;
    public TextView messageText, leftText;

    //  BottomSheet
    public LinearLayout bottomSheetLayout;
    public BottomSheetBehavior bottomSheetBehavior;

    public MediaPlayer spinPlayer, losePlayer, winPlayer, jackpotPlayer;

    // Konfetti
    public KonfettiView konfettiView;

    //  Ad ena mate
    public AdLoader adHelper;

    //  Prizes
    public static final String[] prizeValues = {"10", "20", "30", "00", "40", "20", "10", "30", "50", "00", "100", "00"};

    /**
     * Static, so the flag is shared by every instance of this activity; spin() clears it when an
     * animation starts, and nothing in this class sets it back to true.
     */
    public static boolean canSpin = true;

    /**
     * Static copy of the stored "left" count, read in onCreate after the daily reset check.
     */
    public static int spinsLeft;

    public SharedPreferences serverPrefs;
    public FrameLayout adContainer;
    public NativeAdLayout nativeAd;
    public InterstitialAd interstitialAd;
    public String lastDate;

    public static final Random random = new Random();

    // Static accessors for the activity's state
    public static TextView getLeftText(Spin_Activity activity) {
        return activity.leftText;
    }

    public static MediaPlayer getSpinPlayer(Spin_Activity activity) {
        return activity.spinPlayer;
    }

    public static int getCurrentRotation(Spin_Activity activity) {
        return activity.currentRotation;
    }

    public static MediaPlayer getLosePlayer(Spin_Activity activity) {
        return activity.losePlayer;
    }

    public static MediaPlayer getWinPlayer(Spin_Activity activity) {
        return activity.winPlayer;
    }

    public static MediaPlayer getJackpotPlayer(Spin_Activity activity) {
        return activity.jackpotPlayer;
    }

    public static KonfettiView getKonfettiView(Spin_Activity activity) {
        return activity.konfettiView;
    }

    public static BottomSheetBehavior getBottomSheetBehavior(Spin_Activity activity) {
        return activity.bottomSheetBehavior;
    }

    public static AdLoader getAdHelper(Spin_Activity activity) {
        return activity.adHelper;
    }

    /**
     * Each setter stores the player in the activity and returns that same object, so a caller can
     * assign and use it in one expression.
     */
    public static MediaPlayer setSpinPlayer(Spin_Activity activity, MediaPlayer player) {
        activity.spinPlayer = player;
        return player;
    }

    public static MediaPlayer setLosePlayer(Spin_Activity activity, MediaPlayer player) {
        activity.losePlayer = player;
        return player;
    }

    public static MediaPlayer setWinPlayer(Spin_Activity activity, MediaPlayer player) {
        activity.winPlayer = player;
        return player;
    }

    public static MediaPlayer setJackpotPlayer(Spin_Activity activity, MediaPlayer player) {
        activity.jackpotPlayer = player;
        return player;
    }

    /**
     * Static entry point to getPrizeForAngle for code that holds only the activity; it returns
     * null for angles that no sector covers.
     */
    public static String getPrize(Spin_Activity activity, int angle) {
        return activity.getPrizeForAngle(angle);
    }

    /**
     * Back launches MainActivity as a new activity instead of running the default behaviour, so
     * the back key does not finish this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Spin_Activity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);


        // serverdata supplies the ad-provider flag is_startapp_enabel and the reference date used
        // for the daily reset below.
        serverPrefs = getSharedPreferences("serverdata", MODE_PRIVATE);
        SharedPreferences preferences = getSharedPreferences("my_pref", MODE_PRIVATE);

       // The plus-one request is sent only while isadd_indownload in my_pref is 0 or absent; this
       // class never writes that key.
       if (preferences.getInt("isadd_indownload",0)==0){

           requestPlusOne();

       }

        serverPrefs.edit();



        // ad sow krvani
        if (!(serverPrefs.getBoolean("is_startapp_enabel", false))) {
            // With the flag false, a native ad is loaded into the native layout and the banner is
            // hidden; with it true, the banner is shown and the native container is hidden.
            adContainer = findViewById(R.id.native_ad_container);
            nativeAd = findViewById(R.id.native_ad_container1);
            bannerLayout = findViewById(R.id.startAppBanner);

            bannerLayout.setVisibility(View.GONE);
            AdLoader.getInstance(this).loadNativeAd(this, nativeAd, bannerLayout);

        } else {
            adContainer = findViewById(R.id.native_ad_container);
            bannerLayout = findViewById(R.id.startAppBanner);

            bannerLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
        }



        //  Load ads before.. so that they are ready whenever they needs to be invoked

        adHelper = new AdLoader(this);
        // use fb ad also..
        if (MainActivity.canShowAd) {
        // An interstitial is created only when the static MainActivity.canShowAd is true and the
        // flag is off. Clearing canShowAd right away makes later creations of this activity skip
        // this step until canShowAd is set true again.
        if (!(serverPrefs.getBoolean("is_startapp_enabel",false))) {

            Log.e("my_new_ad_log", "run:    enter 2");
            MainActivity.canShowAd = false;
            interstitialAd = adHelper.createInterstitialAd();
            // Set listeners for the Interstitial Ad
            interstitialAd.setAdListener(new SpinInterstitialListener(this));


            }}

        // mypref1 keeps the local copy of the date under "date" and the remaining spin count under
        // "left".
        SharedPreferences pref = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();



        lastDate = serverPrefs.getString("date", "");

        String storedDate = pref.getString("date", "Aa");



        // On first install the key is absent, so storedDate is "Aa" and the count starts at 20.
        if (storedDate == "Aa") {
            // for first install

            edit.putString("date", lastDate);
            edit.putInt("left", 20);
            edit.apply();

        }

        // A server date that differs from the stored one counts as a new day: the new date is
        // stored and the count is refilled to 20. Equal dates keep whatever count was saved.
        if (!storedDate.equals(lastDate)) {

            edit.putString("date", lastDate);
            edit.putInt("left", 20);
            edit.apply();
        }



        // apply() updates the in-memory preferences at once, so this read already sees a 20
        // written above; -1 is only the fallback for an absent key.
        spinsLeft = pref.getInt("left", -1);

        // Setup BottomSheet
        bottomSheetLayout = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws unless bottom_sheet is a child of a CoordinatorLayout
        // with a bottom sheet behaviour attached.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);



        // Variables
        leftText = findViewById(R.id.left);
        imageView = findViewById(R.id.image);
        messageText = findViewById(R.id.msg);
        spinButton = findViewById(R.id.spinBtn);
        wheelImage = findViewById(R.id.wheel);
        ringImage = findViewById(R.id.ring);

        // load image from assets
        Glide.with(Spin_Activity.this).load("file:///android_asset/triangle.png").into(spinButton);


        // load image from assets
        Glide.with(Spin_Activity.this).load("file:///android_asset/spinner_sp.png").into(wheelImage);

        // load image from assets
        Glide.with(Spin_Activity.this).load("file:///android_asset/ring.png").into(ringImage);



        // Setup Konfetti
        konfettiView = findViewById(R.id.viewKonfetti);

        // Click listener to spin the wheel
        spinButton.setOnClickListener(new SpinButtonListener(this));

        // This is the same view as leftText, looked up again to show the count loaded above.
        TextView left = findViewById(R.id.left);
        left.setText(spinsLeft + "");

        toolbar=findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        toolbar.setNavigationOnClickListener(new SpinBackToMainListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // interstitialAd is assigned only on the ad branch in onCreate, so it can be null here.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Posts to the url_plus_one resource through the app-wide Volley queue. The response and any
     * error go to the spin listeners built with this activity, and nothing here waits for them.
     */
    public void requestPlusOne() {
        String url = getResources().getString(R.string.url_plus_one);
        PackageNameRequest2 strReq = new PackageNameRequest2(Spin_Activity.this, Request.Method.POST,
                url, new SpinStatusResponseListener(this), new SpinErrorListener(this)
        );

        // Adding request to request queue
        ApplicationClass.getInstance().addToRequestQueue(strReq);

    }


    /**
     * canSpin is cleared before the animation starts, so it stays false for the whole 4.8 second
     * run.
     */
    public void spin(View view) {

        canSpin = false;

        // Starting from the previous end angle modulo 360 keeps the wheel from jumping: a wheel
        // left at 2500 degrees restarts at 340, which is the same orientation.
        previousRotation = currentRotation % 360;

        // The end angle is 2160 to 3239 degrees, that is six full turns plus 0 to 1079 more; if
        // nextInt returns 100, the wheel ends at 2260 and rests at 100 degrees.
        currentRotation = 2160 + random.nextInt(1080);

        // Pivots of 0.5 relative to self turn the image about its centre. setFillAfter keeps the
        // final angle after the run instead of snapping back.
        RotateAnimation rotate = new RotateAnimation(previousRotation, currentRotation, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
        rotate.setDuration(4800);
        rotate.setFillAfter(true);

        rotate.setInterpolator(new DecelerateInterpolator());

        rotate.setAnimationListener(new SpinAnimationListener(this));

        wheelImage.startAnimation(rotate);

    }

    // Each prize covers a 30 degree sector, the first one starting at 15 degrees
    public final String getPrizeForAngle(int angle) {
        // prizeValues has twelve entries and index i matches angles from (2i+1)*15 inclusive to
        // (2i+3)*15 exclusive, with the first match ending the loop. For angle 100, i=2 covers 75
        // to 105 and returns "30". Angles below 15 or from 375 up match no sector and return null.
        int index = 0;
        String prize = null;
        do {
            int doubled = index * 2;
            float degrees = angle;
            if (degrees >= (doubled + 1) * 15.0F && degrees < (doubled + 3) * 15.0F) {
                prize = prizeValues[index];
            }
            index++;
        } while (prize == null && index < prizeValues.length);
        return prize;
    }


}
