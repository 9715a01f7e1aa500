/*
 * Hosts the app's home screen. onCreate loads several preference files, places an Mrec banner and
 * a native ad, shows the stored coin balance with its rupee value, resets per-day counters when
 * the server-supplied date changes, and wires the cards, toolbar and navigation drawer to listener
 * classes. Drawer items open other screens, store pages, an email chooser or an image share, and
 * the share is gated by the storage permission check. The usage-access helpers pair with
 * onActivityResult: returning from the settings screen with request code 1 opens
 * AppandEarnActivity. The static canShowAd flag and interstitialAd are shared with Scratch, which
 * sets them.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.tormenia.scratchtowin.utils.ApplicationClass;
import com.startapp.android.publish.ads.banner.Mrec;

import app.earn.listeners.BackActivityDialogListener;
import app.earn.listeners.InfoClickListener;
import app.earn.listeners.NoOpDialogClickListener;
import app.earn.listeners.RateUsClickListener;
import app.earn.core.listeners.RateUsDialogListener;
import app.earn.listeners.DownloadStatusListener2;
import app.earn.listeners.MainPackageRequest;
import app.earn.listeners.NoOpMainErrorListener;
import app.earn.listeners.PermissionCheckClickListener;
import app.earn.core.listeners.ScratchClickListener;
import app.earn.core.listeners.SpinClickListener;
import app.earn.listeners.WithdrawClickListener;
import app.earn.listeners.RewardTask;
import app.earn.core.ads.AdLoader;
import d.m.a.a.b_2;

import java.util.List;

/**
 * Acts as its own navigation item listener, which is registered at the end of onCreate.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, b_2 {
    public CardView spinCard, scratchCard, shareCard, rateUsCard, appEarnCard;
    public ImageView infoIcon;
    public TextView coinText;
    public Toolbar toolbar;
    /**
     * Server-supplied day key read from serverdata and compared with the copy in mypref3 to detect
     * a new day.
     */
    public String savedDate;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * serverPrefs is the serverdata file and appPrefs is the app_pref file; their editors stay
     * open for the daily reset writes in onCreate.
     */
    public SharedPreferences serverPrefs, appPrefs;
    public SharedPreferences.Editor serverPrefsEditor, appPrefsEditor;
    public NativeAdLayout nativeAdLayout;
    /**
     * Balance text returned by RewardTask, with its parsed value below; both feed the coin and
     * rupee labels.
     */
    public String incomeText;
    public Double income;
    public CardView withdrawCard;
    public TextView rupeeText;
    public SharedPreferences configPrefs;

    /**
     * Starts true in each process; in the shown code only Scratch reads and clears it, building
     * the interstitial on its first creation when the StartApp switch is off.
     */
    public static boolean canShowAd = true;
    /**
     * Interstitial created by Scratch and held in a static field so it outlives that activity
     * instance.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Checks whether a network is available.
     *
     * @return whether network is available
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that an active network exists, not that it is connected.
        return cm.getActiveNetworkInfo() != null;
    }


    /**
     * On Android 6 and above, checks whether WRITE_EXTERNAL_STORAGE is granted and requests it
     * if it is not. Below Android 6 the permission is treated as granted.
     *
     * @return whether the permission is granted
     */
    public boolean checkStoragePermission() {
        // Starts true so devices below API 23, where permissions are granted at install, skip the
        // check.
        boolean hasPermission = true;
        // Check if we have write permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous: the user's answer arrives later through the
                // permission callback with request code 1, so this call returns false even if the
                // user then grants it.
                hasPermission = false;
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        return hasPermission;
    }


    /**
     * Sends a {@link MainPackageRequest} to the url_plus_one endpoint.
     */
    public void sendPlusOneRequest() {
        String url = getResources().getString(R.string.url_plus_one);
        // Posts to the url_plus_one string resource; the response goes to DownloadStatusListener2
        // and errors go to NoOpMainErrorListener. onCreate calls this only while isadd_indownload
        // in my_pref is 0.
        MainPackageRequest mainPackageRequest = new MainPackageRequest(MainActivity.this, Request.Method.POST, url, new DownloadStatusListener2(MainActivity.this), new NoOpMainErrorListener(MainActivity.this));
        ApplicationClass.getInstance().addToRequestQueue(mainPackageRequest);
    }


    /**
     * Opens the system usage-access settings with request code 1, which onActivityResult takes as
     * the cue to open AppandEarnActivity.
     */
    public final void requestUsageAccess() {
        // Opens the usage access settings screen
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        startActivityForResult(intent, 1);
    }

    /**
     * Two checks: the get_usage_stats app op must be allowed for this uid and package, and a query
     * of daily stats must return at least one entry. A null AppOpsManager, a null list or an empty
     * list gives false.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return false;
        }
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long time = System.currentTimeMillis();
        // The window is the last 10,000 ms (1000 * 10). An allowed op can still yield an empty
        // list here, which counts as not granted.
        List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000 * 10, time);
        if (appList != null && !appList.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any result code counts, so the app-and-earn screen opens whether or not access was
        // granted. Permission requests from checkStoragePermission also use code 1, but they
        // arrive through the permission callback, not here.
        if (requestCode == 1) {
            startActivity(new Intent(MainActivity.this, AppandEarnActivity.class));
        }
    }

    @Override
    public void onBackPressed() {

        // Three buttons: OK (neutral) goes to BackActivityDialogListener, Cancel goes to a no-op
        // listener, and Rate Us (positive) goes to RateUsDialogListener. super.onBackPressed is
        // not called, so closing the screen is left to those listeners.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Exit");

        // Setting Dialog Message
        alertDialog.setMessage("Are You Sure To Exit Or Not ?");

        // Setting OK Button
        alertDialog.setNeutralButton("OK", new BackActivityDialogListener(MainActivity.this));

        // Setting Cancel Button
        alertDialog.setNegativeButton("Cancel", new NoOpDialogClickListener(MainActivity.this));

        alertDialog.setPositiveButton("Rate Us", new RateUsDialogListener(MainActivity.this));
        // Showing Alert Message
        alertDialog.show();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // app_pref holds today_task, the flag that hides the app-and-earn card once it is
        // non-zero.
        appPrefs = getSharedPreferences("app_pref", MODE_PRIVATE);
        appPrefsEditor = appPrefs.edit();
        configPrefs = getSharedPreferences("pref12364", MODE_PRIVATE);
        // When the int "aa" in pref12364 equals 1, the stored configuration is applied before any
        // views are built.
        if (configPrefs.getInt("aa", 0) == 1) {
            ApplicationClass.applyConfig(configPrefs, MainActivity.this);
        }

        serverPrefs = getSharedPreferences("serverdata", MODE_PRIVATE);
        serverPrefsEditor = serverPrefs.edit();


        RelativeLayout rv = findViewById(R.id.rv);
        Mrec mrec = new Mrec(MainActivity.this);

        // The Mrec banner is added to rv, centered at the bottom.
        RelativeLayout.LayoutParams mrecParameters = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mrecParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mrecParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rv.addView(mrec, mrecParameters);


        UsageStatsManager mUsageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);

        nativeAdLayout = findViewById(R.id.mainLayout);
        AdLoader adHelper = new AdLoader(this);


        // AdLoader loads a native ad into the mainLayout container.
        adHelper.loadNativeAd(nativeAdLayout);

        SharedPreferences preferences = getSharedPreferences("my_pref", MODE_PRIVATE);
        int isAddedInDownload = preferences.getInt("isadd_indownload", 0);
        // isadd_indownload defaults to 0, so the plus-one request is sent on every launch until
        // something stores a non-zero value.
        if (isAddedInDownload == 0) {
            sendPlusOneRequest();
        }

        appEarnCard = findViewById(R.id.app_earn);

        // mypref3 holds this screen's own copy of the day key and a "left" counter, while
        // serverdata holds the server's date.
        SharedPreferences sharedPreferences = getSharedPreferences("mypref3", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        savedDate = serverPrefs.getString("date", "");
        String storedDate = sharedPreferences.getString("date", "Aa");

        String is_app_and_earn = serverPrefs.getString("appandearn", "false");
        // The card shows only if the server flag "appandearn" reads "true" in any letter case and
        // today_task is still 0; any other value, including the default "false", hides it. This
        // runs before the daily reset below, so it uses the values stored at that moment.
        if (is_app_and_earn.equalsIgnoreCase("true")) {
            if (appPrefs.getInt("today_task", 0) == 0) {
                appEarnCard.setVisibility(View.VISIBLE);
            } else {
                appEarnCard.setVisibility(View.GONE);
            }
        } else {
            appEarnCard.setVisibility(View.GONE);
        }

        appEarnCard.setOnClickListener(new PermissionCheckClickListener(MainActivity.this));
        // The default "Aa" stands for no saved date yet; the counter and today_task are
        // initialised.
        if (storedDate == "Aa") {
            editor.putString("date", savedDate);
            editor.putInt("left", 8);
            editor.commit();
            appPrefsEditor.putInt("today_task", 0).apply();
        }
        // Any mismatch between the stored and server dates is a new day: left returns to 8, and
        // is_recentdata and today_task return to 0. commit writes mypref3 synchronously before the
        // counter is read back below.
        if (!storedDate.equals(savedDate)) {
            editor.putString("date", savedDate);
            editor.putInt("left", 8);
            editor.commit();
            serverPrefsEditor.putInt("is_recentdata", 0).apply();
            appPrefsEditor.putInt("today_task", 0).apply();
        }

        int left_scratch = sharedPreferences.getInt("left", -1);
        coinText = findViewById(R.id.coin);
        rupeeText = findViewById(R.id.rupee);
        RewardTask task = new RewardTask(MainActivity.this);
        try {
            // The balance is parsed before any label is set, so a null or non-numeric value throws
            // and the catch leaves both views with their layout text.
            incomeText = task.getBalance();
            income = Double.valueOf(incomeText);
            if (incomeText != null) {
                coinText.setText(incomeText);
            }
            Log.e("incom", "onCreate: " + incomeText);
            // Rupees are coins * 500 / 20000, that is coins / 40; for example, 2000 coins gives
            // 50.0, shown in Double's string form.
            Double rupee = (income * 500) / 20000;
            rupeeText.setText(String.valueOf(rupee));
        } catch (Exception e) {
        }


        spinCard = findViewById(R.id.spin);
        scratchCard = findViewById(R.id.screatch);

        rateUsCard = findViewById(R.id.rateus);
        shareCard = findViewById(R.id.share);
        withdrawCard = findViewById(R.id.withdraw);
        infoIcon = findViewById(R.id.info);


        infoIcon.setOnClickListener(new InfoClickListener(MainActivity.this));
        spinCard.setOnClickListener(new SpinClickListener(MainActivity.this));
        scratchCard.setOnClickListener(new ScratchClickListener(MainActivity.this));
        rateUsCard.setOnClickListener(new RateUsClickListener(MainActivity.this));
        // The share card uses the same InfoClickListener as the info icon.
        shareCard.setOnClickListener(new InfoClickListener(MainActivity.this));
        withdrawCard.setOnClickListener(new WithdrawClickListener(MainActivity.this));


        toolbar = findViewById(R.id.toolb);
        setSupportActionBar(toolbar);
        // The toolbar becomes the action bar; with home-as-up off, the drawer toggle supplies the
        // navigation icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, toolbar, R.string.open, R.string.close);


        drawerLayout.addDrawerListener(drawerToggle);
        // Aligns the toggle icon with the drawer's current open or closed state.
        drawerToggle.syncState();


        NavigationView nav_view = findViewById(R.id.nav_view);
        nav_view.setNavigationItemSelectedListener(MainActivity.this);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home item returns early with the drawer open, and feedback also returns early; all
        // other branches fall through to the close at the end.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;

        } else if (id == R.id.Home) {
            drawerLayout.closeDrawers();
        } else if (id == R.id.Transaction) {
            drawerLayout.closeDrawers();
            startActivity(new Intent(MainActivity.this, Tranjection.class));

        } else if (id == R.id.rate_us) {
            drawerLayout.closeDrawers();
            Intent intent = null;
            try {
                // Tries the Play Store app through the market scheme first; if no activity handles
                // it, the web store page opens instead.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        } else if (id == R.id.more_app) {
            try {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(Intent.ACTION_VIEW);

                // The devloper_name resource supplies the developer id; if no app can open the
                // link, the exception is ignored.
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.devloper_name)));

                startActivity(intent);


            } catch (android.content.ActivityNotFoundException anfe) {
            }

        } else if (id == R.id.feedback) {
            try {
                drawerLayout.closeDrawers();
                // SENDTO with a mailto URI limits the chooser to email apps; any failure is
                // ignored.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "feedback@app.example", null));
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Spin And Earn : Luck by Spin");
                startActivity(Intent.createChooser(intent, null));

            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.send_link) {

            drawerLayout.closeDrawers();
            // The banner bitmap is inserted into MediaStore to get a shareable URI, which is why
            // storage permission is checked. If it is missing, another request is issued and
            // nothing is shared on this tap.
            if (checkStoragePermission()) {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/png");

                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
                    // insertImage returns the new item's URI as a string, which becomes
                    // EXTRA_STREAM; a null result makes Uri.parse throw, and the catch drops the
                    // share.
                    String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                    Uri imageUri = Uri.parse(bitmapPath);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "*Spin And Earn Money*\n\n1.Spin And Earn\n2.Scratch And Earn\n3.Install App And Earn\n4.Withdraw Money\n\n*Earn Now From This App*\n\uD83D\uDC47    \uD83D\uDC47    \uD83D\uDC47   \uD83D\uDC47\n*https://play.google.com/store/apps/details?id=" + getPackageName() + "*");
                    startActivity(Intent.createChooser(share, "Share"));

                } catch (Exception e) {
                }
            } else {
                checkStoragePermission();
            }
        }
        // Closes the start drawer for every item that did not return earlier.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


}
