/*
 * An unbound service that polls usage stats for the package "pckger" and credits 30 coins once
 * that package's foreground time over the last five days exceeds 300 seconds. onCreate sets up the
 * preferences, managers and Handler and posts a RewardNotificationTask after 5000 ms. onStart
 * builds the RewardTask that checkTaskProgress credits through. Unlike the activity, no baseline
 * is subtracted. When it gives the reward, the service sets today_task, posts notification 12345,
 * removes the pending poll and stops itself.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Log;

import app.earn.listeners.RewardNotificationTask;
import app.earn.listeners.RewardTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BackgroundService extends Service {

    public UsageStatsManager usageStatsManager;
    public PackageManager packageManager;
    public final ArrayList<UsageStats> usageStatsList = new ArrayList<>();
    /**
     * Stops a second credit during the life of this service instance.
     */
    public boolean taskCompleted = false;
    public SharedPreferences appPrefs;
    public SharedPreferences.Editor appPrefsEditor;
    public static boolean isRunning = false;
    public Handler handler = null;
    public Runnable pollTask = null;


    public static RewardTask getCoinTask(BackgroundService service) {
        return service.coinTask;
    }

    public static boolean isPackageInstalled(BackgroundService service, String packagename) {
        PackageManager pm = service.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Assigned in onStart, which runs after onCreate for each start request, so every startService
     * call replaces it with a new RewardTask.
     */
    public RewardTask coinTask;
    @Override
    public void onCreate() {
        appPrefs  = getSharedPreferences("app_pref", Context.MODE_PRIVATE);
        appPrefsEditor = appPrefs.edit();
        usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        packageManager = getPackageManager();
        handler = new Handler();
        pollTask = new RewardNotificationTask(this);
        handler.postDelayed(pollTask, 5000);
    }

    @Override
    public void onStart(Intent intent, int startid) {
        coinTask = new RewardTask(this);
    }

    /**
     * Merges the results the same way as the activity does: a five-day INTERVAL_BEST query, then
     * one UsageStats per installed package with duplicates folded in by add.
     */
    public void checkTaskProgress(){

        usageStatsList.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -5);
        List<UsageStats> usageStatsListe = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST, calendar.getTimeInMillis(), System.currentTimeMillis());
        if (usageStatsListe == null) return;
        ArrayMap<String, UsageStats> map = new ArrayMap<>();
        int statCount = usageStatsListe.size();
        for (int i = 0; i < statCount; i++) {
            UsageStats pkgStats = usageStatsListe.get(i);
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgStats.getPackageName(), 0);
                applicationInfo.loadLabel(packageManager).toString();
                UsageStats existingStats = map.get(pkgStats.getPackageName());
                if (existingStats == null) {
                    map.put(pkgStats.getPackageName(), pkgStats);
                } else {
                    existingStats.add(pkgStats);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }

        }
        usageStatsList.addAll(map.values());
        if (usageStatsList.size() == 0) return;


        for (int i = 0; i < usageStatsList.size(); i++) {
            // The package literal is matched without regard to case.
            if (usageStatsList.get(i).getPackageName().equalsIgnoreCase("pckger")) {
                long foregroundSeconds = TimeUnit.MILLISECONDS.toSeconds(usageStatsList.get(i).getTotalTimeInForeground());

                Log.e("logyyyyyy", "isAppRunning: " + usageStatsList.get(i).getPackageName() + "     " + foregroundSeconds);

                // The check is strictly greater than 300, so exactly 300 seconds of foreground
                // time does not qualify.
                if (foregroundSeconds > 300 && !taskCompleted) {
                    taskCompleted = true;
                    coinTask.addTransaction("Use App",30);

                    // This sets the same app_pref flag the activity reads, so the activity's
                    // startPolling stops its progress display.
                    appPrefsEditor.putInt("today_task", 1).apply();
                    String channelId = "my_channel_01";
                    String notification_channel_name = getString(R.string.channel_name);
                    Notification.Builder notification;
                    Uri notification_sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.reward);
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // From Android O on, the channel must exist and be set on the builder; older
                    // versions use the builder without one.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        NotificationChannel mChannel = new NotificationChannel(
                                channelId, notification_channel_name, importance);
                        notificationManager.createNotificationChannel(mChannel);
                    }

                    notification = new Notification.Builder(this)
                            .setContentTitle("Hurrey!! 30 Coins added in your account.")
                            .setContentText("Task Completed. Next task available on yesterday. ").setSound(notification_sound)
                            .setSmallIcon(R.drawable.logo);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        notification.setChannelId(channelId);
                    }

                    // Id 12345 replaces the 20-coin install notification.
                    notificationManager.notify(12345, notification.build());

                    // Cancels the pending poll on this handler once the reward is given, and stops
                    // the service.
                    handler.removeCallbacks(pollTask);
                    stopSelf();

                }
            }
        }
    }

    /**
     * Removes the pending poll, so it does not run against the destroyed service.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(pollTask);
        super.onDestroy();
    }
}
