/*
 * Facebook interstitial listener for the Information activity. Once an ad loads, it schedules
 * ShowDialogTask half a second later. On a load error, or after the ad is dismissed, it calls
 * shareApp, so sharing follows whether or not an ad was shown.
 */
package app.earn.listeners;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tormenia.scratchtowin.spinandearn.Information;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final Information information;

    public InterstitialAdHandler(Information information) {
        this.information = information;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        new Handler().postDelayed(new ShowDialogTask(this), 500L);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error path dismisses the progress dialog itself, because ShowDialogTask, which would
        // otherwise do it, is never scheduled here.
        Information.getProgressDialog(information).dismiss();
        information.shareApp();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        information.shareApp();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
