/*
 * Runs one scratch-card round per visit. onCreate uses the server-supplied date to reset a daily
 * limit of 20 in mypref2, shows a dialog that cannot be cancelled when the count is 0, picks a
 * random prize from prizeLabels and builds the hidden layer the user scratches away. Reveal,
 * restart and navigation are handled by listener classes that receive this activity, and the
 * static getters and setters give them its views and sound players. It also chooses between a
 * native ad and an Mrec banner by is_startapp_enabel, and may create the interstitial shared
 * through MainActivity.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.tormenia.scratchtowin.utils.ApplicationClass;
import com.goibibo.libs.views.ScratchRelativeLayoutView;
import com.startapp.android.publish.ads.banner.Mrec;

import app.earn.core.listeners.ScratchInterstitialAdListener;
import app.earn.listeners.PackageNameRequest;
import app.earn.listeners.ScratchResultListener;
import app.earn.listeners.ScratchRestartListener;
import app.earn.listeners.DownloadStatusListener;
import app.earn.listeners.IgnoringErrorListener;
import app.earn.listeners.ToMainClickListener;
import app.earn.listeners.ExitToMainDialogListener;
import app.earn.listeners.HideOnTouchListener;
import app.earn.core.ads.AdLoader;

import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

public class Scratch extends AppCompatActivity {

    /**
     * 320 entries in 40 rows of 8. Index 0 of each row (0, 8, 16, ... 312) is the losing label, so
     * a uniform draw loses 40 times in 320, one in eight. Every other entry is a coin amount shown
     * as text; for example, index 7 is "100". The length must match the bound passed to nextInt in
     * onCreate.
     */
    public String[] prizeLabels = {"Better Luck Next Time", "21", "22", "24", "21", "22", "50", "100",
            "Better Luck Next Time", "54", "23", "24", "54", "23", "29", "25",
            "Better Luck Next Time", "78", "15", "24", "78", "15", "29", "25",
            "Better Luck Next Time", "23", "18", "24", "23", "18", "50", "100",
            "Better Luck Next Time", "14", "19", "24", "14", "19", "29", "25",
            "Better Luck Next Time", "15", "17", "24", "15", "17", "29", "25",
            "Better Luck Next Time", "13", "17", "24", "13", "17", "50", "100",
            "Better Luck Next Time", "11", "17", "24", "11", "17", "29", "25",
            "Better Luck Next Time", "9", "17", "24", "9", "17", "29", "25",
            "Better Luck Next Time", "21", "17", "24", "21", "17", "50", "100",
            "Better Luck Next Time", "22", "17", "24", "22", "17", "29", "25",
            "Better Luck Next Time", "25", "24", "24", "25", "24", "29", "25",
            "Better Luck Next Time", "27", "24", "24", "27", "24", "50", "100",
            "Better Luck Next Time", "13", "24", "24", "13", "24", "29", "25",
            "Better Luck Next Time", "24", "24", "24", "24", "24", "29", "25",
            "Better Luck Next Time", "26", "24", "24", "26", "24", "50", "100",
            "Better Luck Next Time", "28", "18", "24", "28", "18", "29", "25",
            "Better Luck Next Time", "29", "18", "24", "29", "18", "29", "25",
            "Better Luck Next Time", "28", "18", "24", "28", "18", "50", "100",
            "Better Luck Next Time", "25", "18", "24", "25", "18", "29", "25",
            "Better Luck Next Time", "25", "12", "24", "25", "12", "29", "25",
            "Better Luck Next Time", "25", "12", "24", "25", "12", "50", "100",
            "Better Luck Next Time", "25", "12", "24", "25", "12", "29", "25",
            "Better Luck Next Time", "25", "12", "24", "25", "12", "29", "25",
            "Better Luck Next Time", "15", "12", "24", "15", "12", "50", "100",
            "Better Luck Next Time", "15", "12", "24", "15", "12", "29", "25",
            "Better Luck Next Time", "15", "20", "24", "15", "20", "29", "25",
            "Better Luck Next Time", "15", "20", "24", "15", "20", "50", "100",
            "Better Luck Next Time", "15", "20", "24", "15", "20", "29", "25",
            "Better Luck Next Time", "10", "20", "24", "10", "20", "29", "25",
            "Better Luck Next Time", "10", "20", "24", "10", "20", "50", "100",
            "Better Luck Next Time", "10", "17", "24", "10", "17", "29", "25",
            "Better Luck Next Time", "18", "17", "24", "18", "17", "29", "25",
            "Better Luck Next Time", "18", "17", "24", "18", "17", "50", "100",
            "Better Luck Next Time", "18", "17", "24", "18", "17", "29", "25",
            "Better Luck Next Time", "20", "17", "24", "20", "17", "29", "25",
            "Better Luck Next Time", "20", "17", "24", "20", "17", "50", "100",
            "Better Luck Next Time", "20", "17", "24", "20", "17", "29", "25",
            "Better Luck Next Time", "20", "17", "24", "20", "17", "29", "25",
            "Better Luck Next Time", "20", "17", "24", "20", "17", "50", "100"};
    public BottomSheetBehavior bottomSheet;

    public CardView retryCard;
    public TextView messageText;
    public Toolbar toolbar;
    public String savedDate;
    public ImageView cardImage;
    public KonfettiView konfettiView;
    public MediaPlayer loseSound, winSound, jackpotSound;
    public SharedPreferences serverPrefs;
    /**
     * Static, so it can be read without an activity reference; onCreate reloads it from mypref2
     * each time.
     */
    public static int scratchesLeft;
    public AdLoader adHelper;
    public LinearLayout bottomSheetLayout;
    public Boolean scratchEnabled = true;

    // Static accessors for the activity's state
    public static BottomSheetBehavior getBottomSheet(Scratch activity) {
        return activity.bottomSheet;
    }

    public static KonfettiView getKonfettiView(Scratch activity) {
        return activity.konfettiView;
    }

    public static ImageView getCardImage(Scratch activity) {
        return activity.cardImage;
    }

    public static MediaPlayer getLoseSound(Scratch activity) {
        return activity.loseSound;
    }

    public static MediaPlayer getWinSound(Scratch activity) {
        return activity.winSound;
    }

    public static MediaPlayer getJackpotSound(Scratch activity) {
        return activity.jackpotSound;
    }

    /**
     * Each setter stores the player and also returns it, so a caller can assign and use it in one
     * expression.
     */
    public static MediaPlayer setLoseSound(Scratch activity, MediaPlayer player) {
        activity.loseSound = player;
        return player;
    }

    public static MediaPlayer setWinSound(Scratch activity, MediaPlayer player) {
        activity.winSound = player;
        return player;
    }

    public static MediaPlayer setJackpotSound(Scratch activity, MediaPlayer player) {
        activity.jackpotSound = player;
        return player;
    }


    public void sendPlusOneRequest() {
        String url = getResources().getString(R.string.url_plus_one);
        // Same plus-one endpoint as MainActivity, but sent as a PackageNameRequest with
        // DownloadStatusListener, and its errors go to IgnoringErrorListener.
        PackageNameRequest request = new PackageNameRequest(Scratch.this, Request.Method.POST, url, new DownloadStatusListener(Scratch.this), new IgnoringErrorListener(Scratch.this));
        ApplicationClass.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onBackPressed() {
        // Starts a new MainActivity and finishes this one, so back lands on the home screen
        // instead of popping the task stack.
        Intent intent = new Intent(Scratch.this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scretch);

        serverPrefs = getSharedPreferences("serverdata", MODE_PRIVATE);
        SharedPreferences.Editor serverPrefsEditor = serverPrefs.edit();


        messageText = findViewById(R.id.msg);
        konfettiView = findViewById(R.id.viewKonfetti);
        cardImage = findViewById(R.id.image);


        bottomSheetLayout = findViewById(R.id.bottom_sheet);
        // Behaviour attached to the bottom_sheet layout and exposed to listeners through
        // getBottomSheet.
        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        SharedPreferences preferences = getSharedPreferences("my_pref", MODE_PRIVATE);
        int isAddedInDownload = preferences.getInt("isadd_indownload", 0);
        if (isAddedInDownload == 0) {
            sendPlusOneRequest();
        }
        adHelper = new AdLoader(this);
        // The interstitial is created only while the shared flag is true and the StartApp switch
        // is off. Clearing the flag first keeps later Scratch visits in the same process from
        // building another one.
        if (MainActivity.canShowAd) {
            if (!serverPrefs.getBoolean("is_startapp_enabel", false)) {
                Log.e("my_new_ad_log", "run:    enter 2");
                MainActivity.canShowAd = false;
                MainActivity.interstitialAd = adHelper.createInterstitialAd();
                MainActivity.interstitialAd.setAdListener(new ScratchInterstitialAdListener(Scratch.this));
            }
        }
        RelativeLayout rel = findViewById(R.id.startapp_ad);
        NativeAdLayout nativeAdLayout;
        // With the switch off, a native ad fills native_ad_container and the startapp_ad container
        // is hidden; otherwise that container is shown with an Mrec centered at its bottom.
        if (!serverPrefs.getBoolean("is_startapp_enabel", false)) {
            nativeAdLayout = findViewById(R.id.native_ad_container);
            AdLoader adHelper = new AdLoader(this);
            adHelper.loadNativeAd(nativeAdLayout);
            rel.setVisibility(View.GONE);
        } else {
            rel.setVisibility(View.VISIBLE);
            Mrec mrec = new Mrec(this);
            RelativeLayout.LayoutParams mrecParameters = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mrecParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mrecParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rel.addView(mrec, mrecParameters);
        }


        SharedPreferences sharedPreferences = getSharedPreferences("mypref2", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String storedDate = sharedPreferences.getString("date", "Aa");


        final ImageView imageView = findViewById(R.id.swip_hand);
        int is_first = sharedPreferences.getInt("is_f", 0);
        // is_f stays 0 until the swipe hint has been shown once; storing 1 right away means the
        // animated hint appears only on the first visit.
        if (is_first == 0) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(Scratch.this).asGif().load("file:///android_asset/swipe_big.gif").into(imageView);
            editor.putInt("is_f", 1).apply();
        }

        savedDate = serverPrefs.getString("date", "");
        // A missing date and any change of the server date both reset the limit to 20 under the
        // new date. apply writes to disk later, but the in-memory values are already visible to
        // the getInt below.
        if (storedDate == "Aa") {
            editor.putString("date", savedDate);
            editor.putInt("left", 20);
            editor.apply();
        }
        if (!storedDate.equals(savedDate)) {
            // On a new day the scratch limit is reset to 20.
            editor.putString("date", savedDate);
            editor.putInt("left", 20);
            editor.apply();
        }
        scratchesLeft = sharedPreferences.getInt("left", -1);
        // A count of 0 opens a dialog that back or an outside touch cannot dismiss; its OK goes to
        // ExitToMainDialogListener. The card below is still built.
        if (scratchesLeft == 0) {
            AlertDialog.Builder limit = new AlertDialog.Builder(Scratch.this);
            limit.setTitle("Alert");
            limit.setCancelable(false);
            limit.setPositiveButton("OK", new ExitToMainDialogListener(Scratch.this));
            limit.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");
            limit.show();
        }

        final TextView left = findViewById(R.id.left);
        left.setText("" + scratchesLeft);
        Random random = new Random();
        // rand runs from 0 to 319 inclusive and indexes prizeLabels. For example, rand = 16 shows
        // the better-luck image and hides the coin row, while rand = 7 shows the coin text "100".
        int rand = random.nextInt(320) + 0;


        toolbar = findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new ToMainClickListener(Scratch.this));

        final ScratchRelativeLayoutView scratchCardLayout = findViewById(R.id.scratch_card);
        // Touches on the scratch area go to HideOnTouchListener, which is given the swipe-hint
        // view.
        scratchCardLayout.setOnTouchListener(new HideOnTouchListener(Scratch.this, imageView));
        // lyt_hidden is the prize layer that is added under the scratch cover.
        View revealView = getLayoutInflater().inflate(R.layout.lyt_hidden, null);

        ImageView img_hidden = revealView.findViewById(R.id.image);
        LinearLayout coin_layout = revealView.findViewById(R.id.coin_layout);
        TextView coin = revealView.findViewById(R.id.coin);
        // The losing label is matched while ignoring case.
        if (prizeLabels[rand].equalsIgnoreCase("Better Luck Next Time")) {
            Glide.with(Scratch.this).load(R.drawable.better_luck).into(img_hidden);
            coin_layout.setVisibility(View.GONE);
        } else {
            Glide.with(Scratch.this).load(R.drawable.back).into(img_hidden);
            coin_layout.setVisibility(View.VISIBLE);
            coin.setText(prizeLabels[rand]);
        }
        scratchCardLayout.addView(revealView);
        scratchCardLayout.setStrokeWidth(10);
        // lyt_scratch is set as the cover over the hidden prize layer.
        scratchCardLayout.setScratchView(R.layout.lyt_scratch);
        // The reveal listener gets the same mypref2 editor, the counter view and the index chosen
        // above, so it works on this round's prize.
        scratchCardLayout.setRevealListener(new ScratchResultListener(Scratch.this, scratchCardLayout, editor, left, rand));
        retryCard = findViewById(R.id.retry);

        // Retry taps go to ScratchRestartListener with this activity.
        retryCard.setOnClickListener(new ScratchRestartListener(Scratch.this));

    }


}
