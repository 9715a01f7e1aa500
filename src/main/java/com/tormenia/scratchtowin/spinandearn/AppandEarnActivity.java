/*
 * Shows a server-configured app offer (logo, name and description read from the "serverdata"
 * preferences), sends the user to the Play Store for the package stored there, and measures that
 * package's foreground time to grant a once-a-day reward. setupViews must run before the other
 * instance methods, because it assigns the preferences, managers, RewardTask and views they use.
 * Progress is the foreground seconds gained since a baseline saved in "recent_use" at the first
 * reading. At 300 seconds the activity credits 350 coins, sets "today_task" in "app_pref" and
 * returns to MainActivity. The static methods read or set fields of a given activity instance.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.tormenia.scratchtowin.utils.ApplicationClass;

import app.earn.listeners.AppInstallCheckTask;
import app.earn.listeners.AppandEarnDialogListener;
import app.earn.listeners.AppandEarnErrorListener;
import app.earn.listeners.AppandEarnRequest;
import app.earn.listeners.AppandEarnResponseListener;
import app.earn.listeners.DismissDialogTask;
import app.earn.listeners.InstallButtonClickListener;
import app.earn.listeners.OpenMainActivityClickListener;
import app.earn.listeners.RewardTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppandEarnActivity extends AppCompatActivity {

    public UsageStatsManager usageStatsManager;
    public PackageManager packageManager;
    /**
     * Rebuilt by each checkTaskProgress call: cleared, then filled with one merged UsageStats per
     * installed package.
     */
    public final ArrayList<UsageStats> usageStatsList = new ArrayList<>();
    /**
     * Only checkTaskProgress sets this, and nothing here resets it, so the 350-coin credit happens
     * at most once per activity instance.
     */
    public boolean taskCompleted = false;
    /**
     * Both preference files and their editors are assigned in setupViews: "app_pref" holds the
     * today_task flag, and "serverdata" holds the offer's package name, texts and usage baseline.
     */
    public SharedPreferences appPrefs;
    public SharedPreferences.Editor appPrefsEditor;
    public SharedPreferences serverPrefs;
    public SharedPreferences.Editor serverPrefsEditor;
    /**
     * startPolling creates both of these, so getHandler and getPollTask return null until it has
     * run.
     */
    public Handler handler = null;
    public Runnable pollTask = null;

    //Declare to install earn money view
    public CardView installCard;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public ImageView appLogo;
    public TextView appName, appDesc;

    /**
     * Returns true only when an active network exists and reports connected; no active network
     * gives null and thus false.
     */
    public static boolean isNetworkAvailable(AppandEarnActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The package info itself is discarded; only whether the lookup throws NameNotFoundException
     * decides the result.
     */
    public static boolean isPackageInstalled(AppandEarnActivity activity, String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the value it stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setAppRunning(AppandEarnActivity activity, boolean appRunning) {
        activity.appRunning = appRunning;
        return appRunning;
    }

    public static void showAlert(AppandEarnActivity activity, String message) {
        activity.showAlertDialog(message);
    }

    public static boolean isAppRunning(AppandEarnActivity activity) {
        return activity.appRunning;
    }

    public static RewardTask getCoinTask(AppandEarnActivity activity) {
        return activity.coinTask;
    }

    public static Runnable getPollTask(AppandEarnActivity activity) {
        return activity.pollTask;
    }

    public static Handler getHandler(AppandEarnActivity activity) {
        return activity.handler;
    }

    public static void showReward(AppandEarnActivity activity, String title, String message) {
        activity.showRewardNotification(title, message);
    }

    public static boolean isTaskCompleted(AppandEarnActivity activity) {
        return activity.taskCompleted;
    }

    /**
     * Must run after setContentView, because findViewById needs the inflated layout, and before
     * checkTaskProgress or startPolling, which use the preferences, managers and views assigned
     * here.
     */
    public void setupViews() {

        appPrefs = getSharedPreferences("app_pref", Context.MODE_PRIVATE);
        appPrefsEditor = appPrefs.edit();

        serverPrefs = getSharedPreferences("serverdata", Context.MODE_PRIVATE);
        serverPrefsEditor = serverPrefs.edit();

        usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        packageManager = getPackageManager();

        coinTask = new RewardTask(this);
        // Loads the saved baseline early; checkTaskProgress reads it again on every call.
        recent_use = serverPrefs.getInt("recent_use", 0);

        appLogo = findViewById(R.id.logo);
        appName = findViewById(R.id.app_name);
        appDesc = findViewById(R.id.app_desc);
        installCard = findViewById(R.id.install);
        progressBar = findViewById(R.id.circularProgressbar);

        // Glide loads the stored applogo value into the logo; the name and description come from
        // the same preference file.
        Glide.with(this).load(serverPrefs.getString("applogo", "")).into(appLogo);
        appName.setText(serverPrefs.getString("appname", ""));
        appDesc.setText(serverPrefs.getString("desc", ""));

        toolbar = findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new OpenMainActivityClickListener(this));
    }

    /**
     * At first holds the package's total foreground seconds, then the gain over recent_use once
     * checkTaskProgress subtracts the baseline; it stays 0 until a reading for the offered package
     * is found.
     */
    public long foregroundSeconds;
    public RewardTask coinTask;

    //Play store redirect function
    public void openPlayStore() {
        try {
            // The store link is the playstorurl_front string followed by the stored packagename;
            // if no activity can open it, the exception is swallowed and nothing happens.
            Uri uri = Uri.parse(getResources().getString(R.string.playstorurl_front) + serverPrefs.getString("packagename", ""));
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException anfe) {
        }

    }

    //Shared prefs vars
    public int recent_use = 0;

    //Function polling for task daily
    public void checkTaskProgress() {
        recent_use = serverPrefs.getInt("recent_use", 0);
        installCard.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        try {
            // This display uses foregroundSeconds from the previous call, so a 300-second gain
            // found in one call opens MainActivity and finishes this activity only on the next
            // call.
            if ((int) foregroundSeconds >= 300) {
                progressBar.setProgress(100);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                // Progress is 40 plus one point per 5 seconds of gain, using integer division: 150
                // s gives 40 + 30 = 70, and 149 s gives 40 + 29 = 69.
                progressBar.setProgress(40 + (Math.round(foregroundSeconds / 5)));
            }
        } catch (Exception ignored) {
        }
        usageStatsList.clear();

        Calendar calendar = Calendar.getInstance();

        // Looks back five days from now. INTERVAL_BEST lets the system choose the bucket sizes, so
        // one package can appear in several entries; the map below merges them.
        calendar.add(Calendar.DAY_OF_YEAR, -5);
        List<UsageStats> usageStatsListe = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST, calendar.getTimeInMillis(), System.currentTimeMillis());

        // A null result ends the check without updating foregroundSeconds or the progress bar.
        if (usageStatsListe == null) return;

        ArrayMap<String, UsageStats> map = new ArrayMap<>();
        int statCount = usageStatsListe.size();
        for (int i = 0; i < statCount; i++) {
            UsageStats pkgStats = usageStatsListe.get(i);
            try {
                // getApplicationInfo throws for packages that are no longer installed, which drops
                // their stats; the loaded label is not kept.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgStats.getPackageName(), 0);
                applicationInfo.loadLabel(packageManager).toString();


                UsageStats existingStats =
                        map.get(pkgStats.getPackageName());
                if (existingStats == null) {
                    map.put(pkgStats.getPackageName(), pkgStats);
                } else {
                    // Folds each later entry into the first one stored for the same package,
                    // adding up their foreground time.
                    existingStats.add(pkgStats);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }

        }
        usageStatsList.addAll(map.values());
        if (usageStatsList.size() == 0) return;
        for (int i = 0; i < usageStatsList.size(); i++) {
            // The stored packagename is matched without regard to case.
            if (usageStatsList.get(i).getPackageName().equalsIgnoreCase(serverPrefs.getString("packagename", ""))) {
                foregroundSeconds = TimeUnit.MILLISECONDS.toSeconds(usageStatsList.get(i).getTotalTimeInForeground());
                // The first reading is stored as the usage baseline
                if (serverPrefs.getInt("is_recentdata", 0) == 0) {
                    // Setting is_recentdata to 1 keeps later calls from overwriting this baseline.
                    serverPrefsEditor.putInt("recent_use", (int) foregroundSeconds).apply();
                    serverPrefsEditor.putInt("is_recentdata", 1).apply();
                }
                recent_use = serverPrefs.getInt("recent_use", 0);
                // Example: a baseline of 1200 s and a current total of 1500 s give a gain of 300
                // s, which reaches the credit threshold below.
                foregroundSeconds = foregroundSeconds - recent_use;
                Log.e("logyyyyyy", "isAppRunning: " + usageStatsList.get(i).getPackageName() + "     " + foregroundSeconds);

                progressBar.setProgress(40 + Math.round(foregroundSeconds / 5));

                // Credits once the gain reaches 300 s, the mark at which the check above returns
                // home. taskCompleted stops a repeat credit within this instance.
                if (foregroundSeconds >= 300 && !taskCompleted) {
                    taskCompleted = true;

                    // Credits the reward through the RewardTask created in setupViews.
                    coinTask.addTransaction("Use App", 350);

                    // With today_task at 1, later startPolling calls skip their progress display
                    // and only re-post the poll.
                    appPrefsEditor.putInt("today_task", 1).apply();

                    showRewardNotification("Task Completed. Next task available on yesterday.", "Hurrey!! 350 Coins added in your account.");

                    Intent intent = new Intent(AppandEarnActivity.this, MainActivity.class);
                    // This activity is not finished here.
                    startActivity(intent);

                }
            }
        }
    }

    /**
     * Sends a POST request to url_plus_one through the shared application queue.
     * The response and error listeners receive this activity.
     */
    public void requestPlusOneUrl() {
        String plusoneurl = getResources().getString(R.string.url_plus_one);

        AppandEarnRequest request = new AppandEarnRequest(this,
                Request.Method.POST, plusoneurl, new AppandEarnResponseListener(this), new AppandEarnErrorListener(this));
        ApplicationClass.getInstance().addToRequestQueue(request);
    }

    /**
     * startPolling reads this flag to choose between the install card and the progress bar; the
     * static accessors set and read it.
     */
    public boolean appRunning = false;

    /**
     * The display is refreshed only while today_task in app_pref is still 0: when appRunning is
     * true the card is hidden and the bar starts at 40, otherwise only the card shows. The same
     * 300-second check as in checkTaskProgress follows. Every call creates a new Handler and posts
     * a new AppInstallCheckTask after 1000 ms, replacing the handler and pollTask fields.
     */
    public void startPolling() {
        if (appPrefs.getInt("today_task", 0) == 0) {
            try {
                if (appRunning) {
                    installCard.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(40);

                } else {
                    installCard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                }
            } catch (Exception ignored) {
            }
            try {
                if ((int) foregroundSeconds >= 300) {
                    progressBar.setProgress(100);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    progressBar.setProgress(40 + (Math.round(foregroundSeconds / 5)));
                }
            } catch (Exception ignored) {
            }
        }
        try {
            handler = new Handler();
            pollTask = new AppInstallCheckTask(this);
            handler.postDelayed(pollTask, 1000);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appand_earn);
        // DismissDialogTask closes the dialog after 3000 ms.
        showLoadingDialog(3000);
        setupViews();
        installCard.setOnClickListener(new InstallButtonClickListener(this));
        // BackgroundService runs its own usage poll, separate from this activity's lifecycle.
        startService(new Intent(this, BackgroundService.class));
    }

    /**
     * Each call posts its own DismissDialogTask on a local Handler, separate from the handler
     * field used for polling.
     */
    public void showLoadingDialog(int delayMillis) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data from server.");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        Handler handler = new Handler();
        handler.postDelayed(new DismissDialogTask(this, progressDialog), delayMillis);
    }


    /**
     * Posts a system notification, plays the reward sound and shows a custom toast at the top. The
     * arguments are used crosswise: message becomes the notification title and the toast title,
     * and title becomes the content text and the toast message.
     */
    public final void showRewardNotification(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri notificationSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.reward);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01");
        notificationBuilder.setContentTitle(message);
        notificationBuilder.setContentText(title);
        notificationBuilder.setSmallIcon(R.drawable.logo);
        notificationBuilder.setSound(notificationSound);

        // From Android O on, notifications need a channel, so "my_channel_01" is created before
        // notify. Below O, the builder sets priority, vibration and lights itself, and its title
        // is replaced with the app name.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("my_channel_01", getString(R.string.app_name), importance);
            mChannel.setDescription(getString(R.string.alarm_notification));
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationManager.createNotificationChannel(mChannel);
        } else {
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setVibrate(new long[]{100, 250});
            notificationBuilder.setLights(Color.YELLOW, 500, 5000);
            notificationBuilder.setAutoCancel(true);
        }

        // Posting with the fixed id 1 means a newer notification from this method replaces the
        // previous one.
        notificationManager.notify(1, notificationBuilder.build());
        MediaPlayer mp = MediaPlayer.create(this, R.raw.reward);
        // Releases the player once playback completes, so each call's MediaPlayer is freed.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.notification_toast, null);

        TextView text = layout.findViewById(R.id.message);
        TextView title1 = layout.findViewById(R.id.title);

        text.setText(title);
        title1.setText(message);

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public final void showAlertDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Alert");
        alertDialog.setMessage(message);
        // Back and outside taps do not dismiss the dialog, so it closes only through OK, which
        // AppandEarnDialogListener handles.
        alertDialog.setCancelable(false);
        AppandEarnDialogListener dialogListener = new AppandEarnDialogListener(this);
        alertDialog.setPositiveButton("OK", dialogListener);
        alertDialog.show();
    }

}
