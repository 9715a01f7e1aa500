package app.earn.core.listeners;

import com.tormenia.scratchtowin.spinandearn.Scratch;

// The listener of the interstitial that Scratch preloads.
public class ScratchInterstitialAdListener extends PreloadedInterstitialListener {
    public final Scratch activity;

    public ScratchInterstitialAdListener(Scratch activity) {
        this.activity = activity;
    }
}
