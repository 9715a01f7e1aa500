/*
 * Drives the app-and-earn task under Robolectric: the home card through the usage-access prompt to
 * the task screen, then the store link, the install reward and the use reward measured from the
 * first usage reading. setUp fills "serverdata" with the partner task. The helpers install the
 * partner package, advance the main looper, fetch the latest dialog and count wallet rows.
 * Balances are read through RewardTask, and rows are counted in its "tranjection" table.
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import app.earn.listeners.RewardTask;

@RunWith(RobolectricTestRunner.class)
public class AppandEarnTest {
    /**
     * Package name of the partner app: setUp stores it under "packagename" and install() registers
     * it, so the store link and the usage readings both refer to it.
     */
    static final String PKG = "com.example.partnerapp";
    Application app;
    RewardTask wallet;
    SharedPreferences server;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Gives every data source empty media info, so the shadow player accepts any source that a
        // screen sets.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        app = RuntimeEnvironment.getApplication();
        wallet = new RewardTask(app);
        server = app.getSharedPreferences("serverdata", Context.MODE_PRIVATE);
        // appandearn "true" enables the task, and appname and desc are the texts the task screen
        // is later checked to show.
        server.edit().putString("appandearn", "true").putString("appname", "Partner App")
                .putString("desc", "Use it and earn").putString("packagename", PKG).commit();
    }

    void install() {
        PackageInfo pi = new PackageInfo();
        pi.packageName = PKG;
        // Registers the package only when a test calls this, so a test can choose when the partner
        // app appears, for example after the store link has opened.
        shadowOf(app.getPackageManager()).installPackage(pi);
    }

    static void idle(long ms) {
        // Runs the main-looper tasks due within ms of fake time, which is how the polling delays
        // in these tests pass; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    long rows(String where) {
        // Counts the rows of the wallet's "tranjection" table that match the SQL where clause, one
        // for each reward paid.
        return DatabaseUtils.queryNumEntries(wallet.getReadableDatabase(), "tranjection", where);
    }

    @Test // Home card without usage access -> Alert -> settings -> back -> task screen; offline, store, install reward
    public void homeCardToInstallReward() throws Exception {
        SharedPreferences my = app.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // 1 keeps MainActivity from sending its plus-one request during the flow; it is set to 0
        // before the install and awaited back at 1 at the end.
        my.edit().putInt("isadd_indownload", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.appEarnCard.performClick();
        assertEquals("Alert", ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Without usage access, OK starts the usage-access settings screen for a result, with
        // request code 1.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        assertEquals(1, settings.requestCode);
        // The same launch is also recorded as a plain start; reading it here clears it, so the
        // next read returns the task screen.
        assertEquals(settings.intent, shadowOf(main).getNextStartedActivity());
        // A cancelled result still opens the task screen, so the flow goes on without the access
        // being granted.
        shadowOf(main).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AppandEarnActivity.class.getName(), open.getComponent().getClassName());
        AppandEarnActivity a = Robolectric.buildActivity(AppandEarnActivity.class, open).setup().get();
        assertEquals("Partner App", a.appName.getText().toString());
        assertEquals("Use it and earn", a.appDesc.getText().toString());
        assertEquals(BackgroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the install card shows the connectivity alert and starts
        // nothing; the saved network info is restored afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.installCard.performClick();
        assertEquals("Alert", ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Please check your internet connectivity.", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(online);

        a.installCard.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, shadowOf(a).getNextStartedActivity().getDataString());
        // One second after the store link opens, the package is still absent, so nothing has been
        // paid yet.
        idle(1000);
        assertEquals("0", wallet.getBalance());
        my.edit().putInt("isadd_indownload", 0).commit();
        install();
        // Once the package appears, the next poll pays 150, logs an Install App row, sets
        // today_task to 1, posts one notification on an existing channel and shows a toast.
        idle(1000);
        assertEquals("150", wallet.getBalance());
        assertEquals(1, rows("category='Install App' and amount=150"));
        assertEquals(1, app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).getInt("today_task", 0));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        assertNotNull(nm.getNotificationChannel(shadowOf(nm).getAllNotifications().get(0).getChannelId()));
        assertNotNull(ShadowToast.getLatestToast());
        // Waits until isadd_indownload, set to 0 above, reads 1 again.
        assertTrue(TestBackend.await(() -> my.getInt("isadd_indownload", 0) == 1));
        // Three more seconds of polls leave the balance at 150, so the install reward is paid only
        // once.
        idle(3000);
        assertEquals("150", wallet.getBalance());
    }

    @Test // The first usage reading is the baseline; 350 coins once, when the gain since it reaches 300 s
    public void useRewardAt300sPastBaseline() {
        // today_task 1 and a package present from the start mean no install reward here; the
        // balance stays 0 until the use reward.
        app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit().putInt("today_task", 1).commit();
        install();
        AppandEarnActivity a = Robolectric.buildActivity(AppandEarnActivity.class).setup().get();
        // Foreground totals in seconds for four readings, with the balance expected after each.
        // The first, 100 s, is the baseline, so 399 s is a gain of 299 and pays nothing, 400 s
        // reaches 300 and pays 350, and 700 s pays nothing more.
        long[] totals = {100, 399, 400, 700};
        long[] paid = {0, 0, 350, 350};
        for (int i = 0; i < totals.length; i++) {
            // Each reading replaces the last with a single usage entry for the partner that spans
            // the past hour.
            ShadowUsageStatsManager.reset();
            long now = System.currentTimeMillis();
            shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(PKG).setFirstTimeStamp(now - 3600000)
                            .setLastTimeStamp(now).setTotalTimeInForeground(totals[i] * 1000).build());
            // The first reading is taken after the install card is clicked and polling has had
            // three seconds to run.
            if (i == 0) {
                a.installCard.performClick();
                idle(3000);
            }
            idle(2000);
            assertEquals("at " + totals[i] + " s", String.valueOf(paid[i]), wallet.getBalance());
            // recent_use keeps the 100 s baseline and is_recentdata stays 1 after every later
            // reading, so the baseline is never overwritten.
            assertEquals(100, server.getInt("recent_use", 0));
            assertEquals(1, server.getInt("is_recentdata", 0));
        }
        assertEquals(1, rows("category='Use App' and amount=350"));
    }
}
