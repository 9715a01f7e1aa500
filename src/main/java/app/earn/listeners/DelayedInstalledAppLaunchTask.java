/*
 * Runs after the "already installed" dialog delay. It starts the activity's polling, launches the
 * installed app named by the packagename server preference, then dismisses the dialog.
 */
package app.earn.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

public class DelayedInstalledAppLaunchTask implements Runnable {
    public final InstallButtonClickListener installClickListener;
    public final ProgressDialog dialog;

    public DelayedInstalledAppLaunchTask(InstallButtonClickListener installClickListener, ProgressDialog dialog) {
        this.installClickListener = installClickListener;
        this.dialog = dialog;
    }

    @Override
    public void run() {


        // Any exception from the lookup or the launch is swallowed, so the dismiss below always
        // runs.
        try {

            // Polling starts before the launch, so it is running even when the launch fails.
            installClickListener.activity.startPolling();

            PackageManager manager = installClickListener.activity.getPackageManager();
            Intent i = manager.getLaunchIntentForPackage(installClickListener.activity.serverPrefs.getString("packagename", ""));
            installClickListener.activity.startActivity(i);

        } catch (Exception e) {
        }

        dialog.dismiss();

    }
}
