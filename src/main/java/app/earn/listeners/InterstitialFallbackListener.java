/*
 * AdLoadRunnable puts this listener on the shared interstitial when the canShowAd gate is closed
 * and the ad isn't loaded yet. It binds that ad to the new loading dialog. Loading dismisses the
 * dialog and shows the ad. An error dismisses it, reopens the gate and shows a StartAppAd.
 */
package app.earn.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

// Listener of the interstitial that is still loading: shows it once loaded,
// falls back to a StartAppAd on error.
public class InterstitialFallbackListener implements InterstitialAdListener {
    public final AdLoadRunnable parent;
    public final ProgressDialog dialog;

    public InterstitialFallbackListener(AdLoadRunnable parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("my_new_ad_log", "run:    loaded 2");
        dialog.dismiss();
        MainActivity.interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("my_new_ad_log", "run:    errror 2");
        dialog.dismiss();
        // Reopening the gate here lets the next AdLoadRunnable run build a fresh interstitial
        // instead of waiting on this failed one.
        MainActivity.canShowAd = true;
        StartAppAd.showAd(parent.owner.scratchActivity);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Closing the shown ad reopens the gate as well.
        MainActivity.canShowAd = true;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
