/*
 * On each click it checks connectivity first and installation second, both through static
 * AppandEarnActivity helpers, and reads the target package from the activity's serverPrefs. The
 * click then leads to one of three steps: a store-page intent, or one of two non-cancelable OK
 * alerts whose buttons go to ConfirmDialogListener or SecondConfirmDialogListener.
 */
package app.earn.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

/**
 * Click handler that opens the store page for the package saved under "packagename", or shows an
 * alert when it is already installed or isNetworkAvailable returns false.
 */
public class PackageInstallClickListener implements View.OnClickListener {
    public final AppandEarnActivity activity;

    public PackageInstallClickListener(AppandEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppandEarnActivity.isNetworkAvailable(activity)) {
            if (!AppandEarnActivity.isPackageInstalled(activity, activity.serverPrefs.getString("packagename", ""))) {
                // If no app can open the link, the ActivityNotFoundException is swallowed and the
                // click has no visible effect.
                try {
                    // The package name is appended unencoded to the store details URL; for
                    // example, com.example.game gives a link ending in
                    // details?id=com.example.game.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.serverPrefs.getString("packagename", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            } else {
                // Alert dialog: title, message, not cancelable, then the OK button
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Alert");
                builder.setMessage("Application already installed in your device.");
                // setCancelable(false) means the back key or an outside tap won't close the alert,
                // so OK is the only way out.
                builder.setCancelable(false);
                ConfirmDialogListener okListener = new ConfirmDialogListener(this);
                builder.setPositiveButton("OK", okListener);

                builder.show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert");
            builder.setMessage("Please check your internet connectivity.");
            builder.setCancelable(false);
            SecondConfirmDialogListener okListener = new SecondConfirmDialogListener(this);
            builder.setPositiveButton("OK", okListener);

            builder.show();
        }
    }
}
