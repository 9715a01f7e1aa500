package app.earn.core.listeners;

import com.tormenia.scratchtowin.spinandearn.Spin_Activity;

// The listener of the interstitial that Spin_Activity preloads.
public class SpinInterstitialListener extends PreloadedInterstitialListener {
    public final Spin_Activity activity;

    public SpinInterstitialListener(Spin_Activity activity) {
        this.activity = activity;
    }
}
