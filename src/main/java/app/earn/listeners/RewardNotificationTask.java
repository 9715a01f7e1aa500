/*
 * Polling step for BackgroundService that runs until taskCompleted is set. It either checks the
 * progress of a task already started or, when the target package is found installed, records the
 * install reward and announces it. The static isRunning flag picks the branch, so once the flag is
 * set, later runs go to checkTaskProgress instead. Each run that gets past the first check ends by
 * re-posting service.pollTask on the service handler five seconds later.
 */
package app.earn.listeners;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tormenia.scratchtowin.spinandearn.BackgroundService;
import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.Tranjection;

public class RewardNotificationTask implements Runnable {
    public final BackgroundService service;

    public RewardNotificationTask(BackgroundService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The early return skips the re-post at the end, so no further poll is scheduled from this
        // run.
        if (service.taskCompleted) {
            return;

        }
        if (BackgroundService.isRunning) {
            service.checkTaskProgress();
        } else {
            // Nothing changes when the package is absent; the run falls through to the re-post and
            // tries again next time.
            if (BackgroundService.isPackageInstalled(service, "package")) {
                service.appPrefsEditor.putInt("today_task", 1).apply();
                BackgroundService.isRunning = true;
                Uri uri = Uri.parse("android.resource://" + service.getPackageName() + "/" + R.raw.reward);
                BackgroundService.getCoinTask(service).addTransaction("Install App", 20);
                // Notification: small icon, sound, title and text
                NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "my_channel_01");
                builder.setSmallIcon(R.drawable.logo);
                builder.setSound(uri);
                builder.setContentTitle("Hurrey!! 20 Coins added in your account.");
                builder.setContentText("Use this app 5 minutes and get 30 coins more");
                Intent intent = new Intent(service, Tranjection.class);
                builder.setContentIntent(PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                // Notification channels exist only from Android O on; the channel id must match
                // the one given to the builder, my_channel_01.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel("my_channel_01",
                            service.getString(R.string.channel_name), NotificationManager.IMPORTANCE_HIGH));
                }
                notificationManager.notify(12345, builder.build());
            }
        }
        // Poll again every 5 seconds until the task is completed
        service.handler.postDelayed(service.pollTask, 5000L);
    }
}
