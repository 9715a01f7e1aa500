/*
 * Runnable that forms the other half of the splash hand-off with SplashConfigListener: the first
 * of the two to run only sets adShown, and the second opens MainActivity and finishes the splash.
 */
package app.earn.listeners;

import android.content.Intent;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

public class SplashDelayTask implements Runnable {
    public final Splash_Activity activity;

    public SplashDelayTask(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.adShown) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.adShown = true;
        }
    }
}
