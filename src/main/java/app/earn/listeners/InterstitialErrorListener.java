/*
 * Set by AdLoadRunnable on the interstitial it creates while the canShowAd gate is open, so it
 * owns that request's loading dialog. On load it dismisses the dialog and shows
 * MainActivity.interstitialAd. On error it reopens the gate, dismisses the dialog and shows a
 * StartAppAd on the Scratch activity instead.
 */
package app.earn.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

// Listener of a newly created interstitial: shows it once loaded, falls back
// to a StartAppAd on error.
public class InterstitialErrorListener implements InterstitialAdListener {
    public final AdLoadRunnable parent;
    public final ProgressDialog dialog;

    public InterstitialErrorListener(AdLoadRunnable parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("my_new_ad_log", "run:    load");
        dialog.dismiss();
        MainActivity.interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("my_new_ad_log", "run:    error");
        MainActivity.canShowAd = true;
        dialog.dismiss();
        StartAppAd.showAd(parent.owner.scratchActivity);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * The gate stays closed while the ad is on screen; closing it reopens the gate, so a later
     * AdLoadRunnable run that finds no loaded ad may create a new interstitial.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        MainActivity.canShowAd = true;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
