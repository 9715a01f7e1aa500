/*
 * Posted one second after AdLoadRunnable finds the shared interstitial already loaded. It
 * dismisses the dialog first, then reopens the canShowAd gate so a later run may request a fresh
 * ad, then shows the ad.
 */
package app.earn.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.tormenia.scratchtowin.spinandearn.MainActivity;

// Dismisses the loading dialog and shows the already loaded interstitial.
public class AdReadyRunnable implements Runnable {
    public final ProgressDialog dialog;

    public AdReadyRunnable(AdLoadRunnable owner, ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Log.e("my_new_ad_log", "run:    show 1");
        dialog.dismiss();
        MainActivity.canShowAd = true;
        MainActivity.interstitialAd.show();
    }
}
