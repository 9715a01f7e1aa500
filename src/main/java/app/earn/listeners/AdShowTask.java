/*
 * Runs after a spin ends to show an interstitial ad. It first allows spinning again, then picks
 * the ad source from a server preference. The StartApp path shows an ad at once. The other path
 * shows a blocking progress dialog and collapses the result bottom sheet. It then either hands an
 * already loaded interstitial to AdReadyRunnable2 or attaches a load listener that closes the
 * dialog. The static MainActivity.canShowAd flag is shared with both load listeners, which set it
 * back to true on error or when the ad is dismissed.
 */
package app.earn.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.util.Log;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Spin_Activity;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdShowTask implements Runnable {
    /**
     * Gives access to the Spin_Activity whose preferences, interstitialAd field and bottom sheet
     * this task uses.
     */
    public final SpinAnimationListener animationListener;

    public AdShowTask(SpinAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        // Set before any ad work, so the next spin is allowed whichever ad branch runs below.
        Spin_Activity.canSpin = true;
        if (!animationListener.activity.serverPrefs.getBoolean("is_startapp_enabel", false)) {
            ///Fb Ad
            final ProgressDialog dialog = new ProgressDialog(animationListener.activity);
            dialog.setMessage("Please wait ad is loading");
            // Not cancelable. The load listeners and AdReadyRunnable2 receive this dialog to close
            // it.
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.show();
            Spin_Activity.getBottomSheetBehavior(animationListener.activity).setState(BottomSheetBehavior.STATE_COLLAPSED);

            // An ad that is already loaded is handed to AdReadyRunnable2 after 1000 ms.
            if (animationListener.activity.interstitialAd != null && animationListener.activity.interstitialAd.isAdLoaded()) {
                Log.e("my_new_ad_log", "run:    already loded");
                new Handler().postDelayed(new AdReadyRunnable2(this, dialog), 1000);
            } else {

                // When canShowAd is true it is cleared and a fresh interstitial is created. The
                // shown listeners set it back to true on error or dismissal, so runs in between
                // reuse the existing interstitialAd and attach SecondInterstitialAdLoadListener
                // instead.
                if (MainActivity.canShowAd) {
                    MainActivity.canShowAd = false;
                    Log.e("my_new_ad_log", "run:    is error");
                    animationListener.activity.interstitialAd = Spin_Activity.getAdHelper(animationListener.activity).createInterstitialAd();
                    animationListener.activity.interstitialAd.setAdListener(new InterstitialAdLoadListener(AdShowTask.this, dialog));
                } else {
                    Log.e("my_new_ad_log", "run:    is not error" + MainActivity.canShowAd);
                    animationListener.activity.interstitialAd.setAdListener(new SecondInterstitialAdLoadListener(AdShowTask.this, dialog));
                }

            }


        } else {

            StartAppAd.showAd(animationListener.activity);
        }

    }
}
