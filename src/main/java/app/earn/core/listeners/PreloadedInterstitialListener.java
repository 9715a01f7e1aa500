package app.earn.core.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tormenia.scratchtowin.spinandearn.MainActivity;

/**
 * Attached when a screen preloads its interstitial, after clearing canShowAd. The flag is set back
 * on error and on dismissal, so the next visit may load a fresh one.
 */
public class PreloadedInterstitialListener implements InterstitialAdListener {

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Ad dismissed.
        MainActivity.canShowAd = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        MainActivity.canShowAd = true;
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
