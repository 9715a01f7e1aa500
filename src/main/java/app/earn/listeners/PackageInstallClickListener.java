package app.earn.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertController;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.appandearn;

/**
 * Click handler that opens the store page for the package saved under "packagename", or shows an
 * alert when it is already installed or getHandler returns false.
 */
public class PackageInstallClickListener implements View.OnClickListener {
    public final appandearn activity;

    public PackageInstallClickListener(appandearn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When this is false, only the connectivity alert below is shown; no install check runs.
        if (appandearn.getHandler(activity)) {
            // Both reads use "" as the default when the key is absent.
            if (!appandearn.isPackageInstalled(activity, activity.serverPrefs.getString("packagename", ""))) {
                try {
                    // ActivityNotFoundException is swallowed, so with no handler for the link the
                    // click does nothing.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.serverPrefs.getString("packagename", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            } else {
                // Alert dialog: title, message, not cancelable, then the OK button
                b.b.i.a.m.a_2 builder = new b.b.i.a.m.a_2(activity);
                AlertController.a_2 params = builder.a;
                params.f = "Alert";
                params.h = "Application already installed in your device.";
                params.r = false;
                ConfirmDialogListener okListener = new ConfirmDialogListener(this);
                AlertController.a_2 buttonParams = builder.a;
                buttonParams.i = "OK";
                buttonParams.k = okListener;

                builder.b();
            }
        } else {
            b.b.i.a.m.a_2 builder = new b.b.i.a.m.a_2(activity);
            AlertController.a_2 params = builder.a;
            params.f = "Alert";
            params.h = "Please check your internet connectivity.";
            params.r = false;
            SecondConfirmDialogListener okListener = new SecondConfirmDialogListener(this);
            AlertController.a_2 buttonParams = builder.a;
            buttonParams.i = "OK";
            buttonParams.k = okListener;

            builder.b();
        }
    }
}
