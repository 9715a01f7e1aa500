/*
 * Load callbacks that AdShowTask attaches when it reuses the existing interstitialAd instead of
 * creating one. Loading closes the waiting dialog and shows the ad. An error closes the dialog,
 * sets MainActivity.canShowAd to true and shows a StartApp ad in its place. Dismissing the ad also
 * sets the flag to true, so the next AdShowTask run creates a fresh interstitial.
 */
package app.earn.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class SecondInterstitialAdLoadListener implements InterstitialAdListener {
    public final ProgressDialog dialog;
    public final AdShowTask adShowTask;
    public SecondInterstitialAdLoadListener(AdShowTask adShowTask, ProgressDialog dialog) {

        this.adShowTask=adShowTask;
        this.dialog=dialog;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad){

    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Ad dismissed.
        MainActivity.canShowAd = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {


        Log.e("my_new_ad_log", "run:    errror 2");
        dialog.dismiss();
        MainActivity.canShowAd = true;
        // The fallback ad is shown on the same spin activity that the waiting dialog belonged to.
        StartAppAd.showAd(adShowTask.animationListener.activity);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("my_new_ad_log", "run:    loaded 2");
        dialog.dismiss();
        adShowTask.animationListener.activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
