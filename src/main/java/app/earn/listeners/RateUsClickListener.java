/*
 * On each click MainActivity.isNetworkAvailable() is checked. Online, it first tries a market:
 * link for this app's own package so an installed store app opens, and on
 * ActivityNotFoundException retries the https Play Store URL. Offline, a non-cancelable dialog
 * shows, whose OK button only closes it.
 */
package app.earn.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.MainActivity;

// Click handler in MainActivity: opens the app's Play Store page, or shows
// an "Alert" dialog when there's no connectivity.
public class RateUsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkAvailable()) {
            Intent i;
            try {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                activity.startActivity(i);
            } catch (ActivityNotFoundException anfe) {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                activity.startActivity(i);
            }
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle("Alert");
            dialogBuilder.setMessage("Please check your internet connectivity.");
            // Back and outside taps are blocked, so OK is the only way out; NoOpDialogListener
            // adds nothing beyond the default dismissal.
            dialogBuilder.setCancelable(false);
            NoOpDialogListener okListener = new NoOpDialogListener(this);
            dialogBuilder.setPositiveButton("OK", okListener);
            dialogBuilder.show();
        }
    }
}
