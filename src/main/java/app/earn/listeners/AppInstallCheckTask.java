/*
 * Performs one polling step of the install-an-app task while the task is incomplete. If the target
 * app is marked running, it checks progress. Otherwise, once the package named by the packagename
 * server preference is installed, it marks the app running and, unless today_task is already 1,
 * credits 150 coins and shows the reward message.
 */
package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

public class AppInstallCheckTask implements Runnable {
    public final AppandEarnActivity activity;

    public AppInstallCheckTask(AppandEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (!activity.isTaskCompleted(activity)) {

            if (activity.isAppRunning(activity)) {

                activity.checkTaskProgress();

            } else if (activity.isPackageInstalled(activity, activity.serverPrefs.getString("packagename", ""))) {

                // today_task equal to 1 means the install reward was already credited, so only the
                // running flag is set.
                if (activity.appPrefs.getInt("today_task", 0) == 1) {
                    activity.setAppRunning(activity, true);

                } else {
                    activity.requestPlusOneUrl();
                    activity.getCoinTask(activity).addTransaction("Install App", 150);
                    activity.appPrefsEditor.putInt("today_task", 1).apply();
                    activity.setAppRunning(activity, true);
                    activity.showReward(activity, "Use this app 5 minutes and get 350 coins more", "Hurrey!! 150 Coins added in your account.");
                }

            }

            // Reposts the activity's poll task after 1000 ms. Once isTaskCompleted returns true,
            // nothing is posted and polling stops.
            activity.getHandler(activity).postDelayed(activity.getPollTask(activity), 1000);

        }
    }
}
