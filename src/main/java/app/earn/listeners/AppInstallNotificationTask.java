/*
 * Polls the install-an-app task and reports the install reward through a system notification.
 * While the task is incomplete, it checks progress for an app marked running. When the
 * server-named package is first found installed (today_task not 1), it sets today_task, marks the
 * app running, credits 20 coins and posts a high-priority notification with a custom sound. Each
 * incomplete run posts the activity's poll task again after 1000 ms.
 */
package app.earn.listeners;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

public class AppInstallNotificationTask implements Runnable {
    public final AppandEarnActivity activity;

    public AppInstallNotificationTask(AppandEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if(!activity.isTaskCompleted(activity))
        {
            if(activity.isAppRunning(activity))
            {
                activity.checkTaskProgress();
            }

            else if(activity.isPackageInstalled(activity,activity.serverPrefs.getString("packagename","")))
            {
                if (activity.appPrefs.getInt("today_task",0) == 1)
                {
                    activity.setAppRunning(activity,true);
                }
                else
                {
                    // today_task is written before the coins are credited, so the next poll 1000
                    // ms later takes the today_task == 1 branch and credits nothing more.
                    activity.appPrefsEditor.putInt("today_task", 1).apply();
                    activity.setAppRunning(activity,true);


                    String CHANNEL_ID = "my_channel_01";
                    // This vibration pattern is only applied below Android O; from O on, the
                    // channel's own pattern is used.
                    long[] pattern = {100, 250};

                    // Points at the raw coinhit resource inside this app's own package, so the
                    // notification plays it as its sound.
                    Uri alarmSound = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.coinhit);
                    activity.getCoinTask(activity).addTransaction("Install App",20);

                    NotificationManager mNotificationManager =
                            (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, CHANNEL_ID);
                    mBuilder.setContentTitle("Hurrey!! 20 Coins added in your account.");
                    mBuilder.setContentText("Use this app 5 minutes and get 30 coins more");
                    mBuilder.setSmallIcon(R.drawable.logo);
                    mBuilder.setSound(alarmSound);

                    // From Android O a notification must name a channel. Creating a channel whose
                    // ID already exists does not fail; it only updates the name and description.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

                        // Configure the notification channel.
                        notificationChannel.setDescription(activity.getString(R.string.alarm_notification));

                        notificationChannel.enableLights(true);
                        notificationChannel.setLightColor(Color.RED);

                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                        mNotificationManager.createNotificationChannel(notificationChannel);


                    } else {

                        // Overwrites the title set above, so on these older versions the app name
                        // is the title and the reward text is lost.
                        mBuilder.setContentTitle(activity.getString(R.string.app_name));
                        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                        mBuilder.setVibrate(pattern);
                        mBuilder.setLights(Color.YELLOW, 500, 5000);
                        mBuilder.setAutoCancel(true);
                    }
                    // Uses the fixed ID 1, so a later notification from here replaces the previous
                    // one.
                    mNotificationManager.notify(1, mBuilder.build());
                }
            }

            // Reposts the activity's poll task after 1000 ms, but only while the task is
            // incomplete.
            activity.getHandler(activity).postDelayed(activity.getPollTask(activity), 1000);
        }

    }
}
