/*
 * Runnable posted by InterstitialAdHandler after an ad loads. It dismisses the Information
 * progress dialog if it is showing, then shows the loaded interstitial.
 */
package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.Information;

public class ShowDialogTask implements Runnable {
    public final InterstitialAdHandler handler;

    public ShowDialogTask(InterstitialAdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (Information.getProgressDialog(handler.information).isShowing() && Information.getProgressDialog(handler.information) != null) {
            Information.getProgressDialog(handler.information).dismiss();
        }
        Information.getInterstitialAd(handler.information).show();
    }
}
