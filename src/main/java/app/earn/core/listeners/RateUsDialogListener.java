/*
 * Opens the running app's store listing through a market: link, and falls back to the web listing
 * when no activity handles that link.
 */
package app.earn.core.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tormenia.scratchtowin.spinandearn.MainActivity;

// The Rate Us button of MainActivity's exit dialog: opens this app's store page.
public class RateUsDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateUsDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // getPackageName gives the installed app's own id, so the listing opened is always
            // this app's.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // Reached only when no installed activity handles the market: link, as on a device
            // without a store app.
            Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri2);
            activity.startActivity(intent);
        }
    }
}
