/*
 * Click handler that opens the store page for this app's own package. It tries a market URI first
 * and, if no activity handles that, falls back to the https store link.
 */
package app.earn.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.backactivity;

public class RateAppClickListener implements View.OnClickListener {
    public final backactivity activity;

    public RateAppClickListener(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // The fallback call has no catch of its own, so an ActivityNotFoundException here
            // leaves onClick.
            Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri2);
            activity.startActivity(intent);
        }
    }
}
