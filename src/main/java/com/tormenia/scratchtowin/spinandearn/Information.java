/*
 * A screen that shows ads and offers one rewarded share of the app per day, worth 50 coins. The
 * serverdata flag is_startapp_enabel chooses the ad source: when it is false, AdLoader shows an
 * interstitial and fills the native ad container; when it is true, a StartApp interstitial and an
 * Mrec banner are shown. A date stored in "mypref4n" resets the "left" counter to 1 on each new
 * day, and shareApp uses and lowers that counter. Pressing back always opens MainActivity.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.tormenia.scratchtowin.utils.ApplicationClass;
import com.startapp.android.publish.ads.banner.Mrec;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.earn.listeners.InfoActionClickListener;
import app.earn.listeners.InterstitialAdHandler;
import app.earn.listeners.OpenMainClickListener;
import app.earn.listeners.RewardTask;
import app.earn.core.ads.AdLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Information extends AppCompatActivity {

    public Toolbar toolbar;
    public SharedPreferences serverPrefs;
    public CardView shareCard;
    public SharedPreferences.Editor prefsEditor;
    /**
     * The number of rewarded shares left today. onCreate reads it from "left", and every share
     * attempt that has permission lowers it by one, so it can drop below zero.
     */
    public int remainingShares;
    /**
     * Both of these are set only by loadInterstitialAd and stay null until it runs; the static
     * getters return them.
     */
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;

    public static ProgressDialog getProgressDialog(Information information) {
        return information.progressDialog;
    }

    public static InterstitialAd getInterstitialAd(Information information) {
        return information.interstitialAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        serverPrefs = getSharedPreferences("serverdata", Context.MODE_PRIVATE);
        serverPrefs.edit();
        if(!serverPrefs.getBoolean("is_startapp_enabel",false)){
            new AdLoader(this).showInterstitialAd();
        }else {
            StartAppAd.showAd(this);
        }
        RelativeLayout relativeLayout = findViewById(R.id.startapp_ad);
        // With the flag off, the StartApp container is hidden and the native ad fills its own
        // container.
        if(!serverPrefs.getBoolean("is_startapp_enabel",false)){
            NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
            new AdLoader(this).loadNativeAd(nativeAdLayout);
            relativeLayout.setVisibility(View.GONE);
        }else {
            relativeLayout.setVisibility(View.VISIBLE);
            Mrec startAppBanner  = new Mrec(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Places the Mrec banner at the bottom, centered horizontally, inside the StartApp
            // container.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.addView(startAppBanner,layoutParams);
        }

        toolbar = findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new OpenMainClickListener(this));

        shareCard = findViewById(R.id.share);
        SharedPreferences prefs = getSharedPreferences("mypref4n", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The day is compared as a dd-MM-yyyy string, so any change of calendar date counts as a
        // new day.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        String storedDate = prefs.getString("date","Aa");
        if(storedDate=="Aa"){
            prefsEditor.putString("date",today);
            prefsEditor.putInt("left",1);
            prefsEditor.commit();
        }
        // A stored date other than today, including the "Aa" default, starts a new day with one
        // rewarded share. commit writes synchronously, so the read below sees the new value.
        if(!storedDate.equals(today)){
            prefsEditor.putString("date",today);
            prefsEditor.putInt("left",1);
            prefsEditor.commit();
        }
        // Falls back to -1 only if "left" is missing.
        remainingShares = prefs.getInt("left",-1);
        shareCard.setOnClickListener(new InfoActionClickListener(this));

    }

    /**
     * Credits 50 coins only while remainingShares is positive, then lowers and saves the counter
     * in any case: the second share on the same day goes from 0 to -1 with no credit. The banner
     * drawable is inserted into MediaStore images, and its URI is sent with the promo text through
     * a chooser. Any exception in this block is swallowed, even after the counter is saved.
     */
    public void shareApp(){
        // Without permission no share happens on this call; the user has to tap again once access
        // is granted.
        if (hasStoragePermission()) {
            try {
                if (remainingShares > 0) {
                    RewardTask coinTask = new RewardTask(this);
                    coinTask.addTransaction("Share With Friend",50);
                }
                remainingShares = remainingShares - 1;
                prefsEditor.putInt("left",remainingShares);
                prefsEditor.commit();

                Bitmap icon = BitmapFactory.decodeResource(getResources(),R.drawable.banner);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null);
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
                        "\n*https://play.google.com/store/apps/details?id=" + getPackageName()+"*");
                startActivity(Intent.createChooser(share, "Share"));

            }catch (Exception ignored){}
        } else {
            hasStoragePermission();
        }
    }

    /**
     * Starts loading a com.facebook.ads interstitial with the id from ApplicationClass and shows a
     * progress dialog that cannot be canceled. InterstitialAdHandler, built with this activity,
     * becomes the ad listener and can reach the dialog and the ad through the static getters.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this, ApplicationClass.interstitialAdId);
        interstitialAd.loadAd();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        InterstitialAdHandler interstitialAdHandler = new InterstitialAdHandler(this);
        interstitialAd.setAdListener(interstitialAdHandler);
    }

    /**
     * Below Android M, permissions are granted at install, so it returns true. From M on, a
     * missing WRITE_EXTERNAL_STORAGE permission starts a request with code 1 and returns false
     * without waiting for the user's answer.
     */
    public boolean hasStoragePermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission_check = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission_check != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
