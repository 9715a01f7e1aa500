/*
 * Click handler for the splash screen button. With network, it restarts Splash_Activity by
 * launching a new instance and finishing this one. Without network, it opens the system Settings
 * screen for a result with request code 0.
 */
package app.earn.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

public class SplashButtonClickListener implements View.OnClickListener {
    public final Splash_Activity activity;

    public SplashButtonClickListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // hasNetwork is refreshed every second by SplashRetryTask.
        if (activity.hasNetwork) {
            activity.startActivity(new Intent(activity, Splash_Activity.class));
            activity.finish();
        } else {
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
        }
    }
}
