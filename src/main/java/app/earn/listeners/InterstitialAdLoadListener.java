/*
 * Load callbacks for the interstitial that AdShowTask creates when canShowAd is true. On load it
 * closes the waiting dialog and shows the ad. On error it closes the dialog, shows a StartApp ad
 * instead and sets MainActivity.canShowAd back to true. Dismissing the ad resets the flag too, so
 * the next run creates a fresh interstitial.
 */
package app.earn.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class InterstitialAdLoadListener implements InterstitialAdListener {
    public final ProgressDialog dialog;
    public final AdShowTask adShowTask;
    public InterstitialAdLoadListener(AdShowTask adShowTask, ProgressDialog dialog) {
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


        Log.e("my_new_ad_log", "run:    error");
        MainActivity.canShowAd = true;
        dialog.dismiss();
        StartAppAd.showAd(adShowTask.animationListener.activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("my_new_ad_log", "run:    load");
        dialog.dismiss();
        // Shows the activity's interstitialAd field, which AdShowTask set to the ad this listener
        // was attached to.
        adShowTask.animationListener.activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
