/*
 * Checks connectivity once a second for the splash screen. It updates hasNetwork and the retry
 * text, and shows the retry view when offline.
 */
package app.earn.listeners;

import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

public class SplashRetryTask implements Runnable {
    public final Splash_Activity activity;

    public SplashRetryTask(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Splash_Activity.isNetworkAvailable(activity)) {
            activity.hasNetwork = true;
            activity.retryText.setText("Retry");
        } else {
            // This task only makes the retry view visible and never hides it, so it stays shown
            // after the network returns.
            activity.retryView.setVisibility(View.VISIBLE);
            activity.hasNetwork = false;
            activity.retryText.setText("Please Connect To Internet");
        }
        // Reposts itself on the activity's first handler, so it keeps running until that handler's
        // callbacks are removed.
        Splash_Activity.getFirstHandler(activity).postDelayed(this, 1000);
    }
}
