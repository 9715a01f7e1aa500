/*
 * Click handler that only calls loadInterstitialAd on the Information activity it was built with.
 */
package app.earn.listeners;

import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Information;

public class InfoActionClickListener implements View.OnClickListener {
    public final Information activity;

    public InfoActionClickListener(Information activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadInterstitialAd();
    }
}
