/*
 * Runs BackgroundService on the fake main looper and feeds it one usage reading before each 5 s
 * poll. It checks the install reward, the use reward, their shared notification, and that polling
 * stops once both are paid.
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import app.earn.listeners.RewardTask;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    @Before
    public void setUp() {
        // isRunning is static and can outlive a test, so it is cleared before the service is
        // started.
        BackgroundService.isRunning = false;
    }

    @Test // Every 5 s: "package" installed -> 20 coins and notification 12345; "pckger" used over 300 s -> 30 coins and its notification on a channel, polling stops
    public void rewardsInstallThenUse() {
        Application app = RuntimeEnvironment.getApplication();
        // Both packages are present before the service starts, but usage is reported only for
        // "pckger".
        for (String name : new String[]{"package", "pckger"}) {
            PackageInfo pi = new PackageInfo();
            pi.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(pi);
        }
        RewardTask wallet = new RewardTask(app);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // startCommand(0, 1) delivers one start with no flags and start id 1.
        Robolectric.buildService(BackgroundService.class, new Intent()).create().startCommand(0, 1);
        // Seconds of foreground use reported before each poll, with the balance expected after it.
        // 300 s does not pay the use reward, 301 s pays 30 on top of the 20 for the install, and
        // 600 s pays nothing more.
        long[] used = {0, 300, 300, 301, 600};
        String[] balance = {"0", "20", "20", "50", "50"};
        for (int i = 0; i < used.length; i++) {
            ShadowUsageStatsManager.reset();
            long now = System.currentTimeMillis();
            shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("pckger").setFirstTimeStamp(now - 3600000)
                            .setLastTimeStamp(now).setTotalTimeInForeground(used[i] * 1000).build());
            // Idling 4999 ms first and 5000 ms after puts each check 1 ms before a 5 s mark, so
            // the poll at 5000·i ms reads the usage set in pass i. For example, pass 3 sets 301 s
            // and the poll at 15000 ms pays 30.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 4999 : 5000));
            assertEquals("poll " + i, balance[i], wallet.getBalance());
            if (i == 1) assertNotNull(notifications.getNotification(12345));
        }
        // Both rewards use id 12345, so the use notification replaces the install one and carries
        // the 30-coin title.
        Notification used30 = notifications.getNotification(12345);
        assertEquals("Hurrey!! 30 Coins added in your account.", used30.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(used30.getChannelId()));
        assertEquals(1, DatabaseUtils.queryNumEntries(wallet.getReadableDatabase(), "tranjection", "category='Install App' and amount=20"));
        assertEquals(1, DatabaseUtils.queryNumEntries(wallet.getReadableDatabase(), "tranjection", "category='Use App' and amount=30"));
        // A zero next-task time means nothing is left on the looper, so the service stopped
        // polling after the second reward.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
