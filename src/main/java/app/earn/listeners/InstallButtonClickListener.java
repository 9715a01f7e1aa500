/*
 * Handles a tap on the install button. With network and the server-named package missing, it opens
 * the Play Store and starts polling. If the package is already installed, it shows a progress
 * dialog and, 3000 ms later, hands off to DelayedInstalledAppLaunchTask to launch the app. Without
 * network it only shows an alert.
 */
package app.earn.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

public class InstallButtonClickListener implements View.OnClickListener {
    public final AppandEarnActivity activity;

    public InstallButtonClickListener(AppandEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isNetworkAvailable(activity)) {

            if (!activity.isPackageInstalled(activity, activity.serverPrefs.getString("packagename", ""))) {

                activity.openPlayStore();
                activity.startPolling();

            } else {

                // This dialog keeps the default cancelable setting, so the user can close it
                // before the delayed task dismisses it.
                final ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage("Application Already Installed Just Use For 5 Minutes & Get Reward.");
                dialog.setIndeterminate(true);
                dialog.show();

                new Handler().postDelayed(new DelayedInstalledAppLaunchTask(InstallButtonClickListener.this, dialog), 3000);
            }

        } else {
            activity.showAlert(activity, "Please check your internet connectivity.");
        }

    }
}
