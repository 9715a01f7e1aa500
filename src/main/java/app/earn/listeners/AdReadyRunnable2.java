/*
 * Runnable that logs a marker, dismisses the given progress dialog, sets the shared static
 * MainActivity.canShowAd flag and shows the interstitial reached through the AdShowTask host.
 */
package app.earn.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.tormenia.scratchtowin.spinandearn.MainActivity;

public class AdReadyRunnable2 implements Runnable {
    public final ProgressDialog progressDialog;
    public final AdShowTask adHost;

    public AdReadyRunnable2(AdShowTask adHost, ProgressDialog progressDialog) {
        this.adHost = adHost;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        Log.e("my_new_ad_log", "run:    show 1");
        progressDialog.dismiss();
        // Set before show(), so any code that reads the static flag already sees true while the ad
        // is on screen.
        MainActivity.canShowAd = true;
        adHost.animationListener.activity.interstitialAd.show();
    }
}
