package app.earn.listeners;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.appandearn;

/**
 * Same poll flow as AppInstallCheckTask, but it grants 20 coins and builds its own notification.
 */
public class AppInstallNotificationTask implements Runnable {
    public final appandearn activity;

    public AppInstallNotificationTask(appandearn activity) {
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
                    // The flag is set before crediting, so later polls take the already-granted
                    // branch and never pay twice.
                    activity.appPrefsEditor.putInt("today_task", 1).apply();
                    activity.setAppRunning(activity,true);


                    String CHANNEL_ID = "my_channel_01";
                    long[] pattern = {100, 250};

                    // The notification sound is the coinhit raw resource, addressed through an
                    // android.resource URI.
                    Uri alarmSound = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.coinhit);
                    activity.getCoinTask(activity).addTransaction("Install App",20);

                    NotificationManager mNotificationManager =
                            (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                    b.b.h.a.aa mBuilder = new b.b.h.a.aa(activity, null);
                    mBuilder.c("Hurrey!! 20 Coins added in your account.");
                    mBuilder.b("Use this app 5 minutes and get 30 coins more");
                    mBuilder.N.icon = R.drawable.logo;
                    mBuilder.a(alarmSound);

                    // From Android O, sound, lights and vibration belong to the channel created
                    // here. Earlier versions get their settings in the else branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

                        // Configure the notification channel.
                        notificationChannel.setDescription(activity.getString(R.string.alarm_notification));

                        notificationChannel.enableLights(true);
                        notificationChannel.setLightColor(Color.RED);

                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                        // Recreating a channel with an existing ID on each reward does not
                        // duplicate it; the system keeps one channel per ID.
                        mNotificationManager.createNotificationChannel(notificationChannel);


                    } else {

                        mBuilder.c(activity.getString(R.string.app_name));
                        mBuilder.l = 1;
                        mBuilder.N.vibrate = pattern;
                        mBuilder.a(Color.YELLOW, 500, 5000);
                        mBuilder.a(Notification.FLAG_AUTO_CANCEL, true);
                    }
                    // The fixed ID 1 means a new reward notification replaces the previous one.
                    mNotificationManager.notify(1, mBuilder.a());
                }
            }

            // Reposts every 1000 ms until isTaskCompleted returns true.
            activity.getHandler(activity).postDelayed(activity.getPollTask(activity), 1000);
        }

    }
}
