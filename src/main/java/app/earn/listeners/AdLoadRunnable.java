/*
 * Runs on the Scratch activity, reached through the owning ScratchResultListener, to put an ad on
 * screen. It reads the activity's serverPrefs, bottom sheet and adHelper. It also reads two
 * statics shared with MainActivity and the listener classes. The static
 * MainActivity.interstitialAd holds the current ad. MainActivity.canShowAd is a gate that is
 * cleared while a request is open and set again by whichever callback ends it.
 */
package app.earn.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.util.Log;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Scratch;
import com.startapp.android.publish.adsCommon.StartAppAd;

// Shows the Facebook interstitial behind a loading dialog in Scratch, or a
// StartAppAd when "is_startapp_enabel" is set.
public class AdLoadRunnable implements Runnable {
    public final ScratchResultListener owner;

    public AdLoadRunnable(ScratchResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The flag defaults to false, so a missing key takes the interstitial path with the
        // dialog.
        if (!owner.scratchActivity.serverPrefs.getBoolean("is_startapp_enabel", false)) {

            ProgressDialog dialog = new ProgressDialog(owner.scratchActivity);
            dialog.setMessage("Please wait ad is loading");
            // Not cancelable, so the dialog stays until AdReadyRunnable or one of the ad callbacks
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.show();
            Scratch.getBottomSheet(owner.scratchActivity).setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isAdLoaded()) {
                Log.e("my_new_ad_log", "run:    already loded");
                new Handler().postDelayed(new AdReadyRunnable(this, dialog), 1000);
            } else {
                // Gate open: a new interstitial from adHelper gets a listener tied to this dialog,
                // and the gate is closed. Gate closed and ad not loaded: the existing
                // interstitial's listener is replaced, so this dialog is the one its callbacks
                // dismiss.
                if (MainActivity.canShowAd) {
                    MainActivity.canShowAd = false;
                    Log.e("my_new_ad_log", "run:    is error");
                    MainActivity.interstitialAd = owner.scratchActivity.adHelper.createInterstitialAd();
                    MainActivity.interstitialAd.setAdListener(new InterstitialErrorListener(this, dialog));
                } else {
                    Log.e("my_new_ad_log", "run:    is not error" + MainActivity.canShowAd);
                    MainActivity.interstitialAd.setAdListener(new InterstitialFallbackListener(this, dialog));
                }
            }
        } else {
            StartAppAd.showAd(owner.scratchActivity);
        }

    }
}
