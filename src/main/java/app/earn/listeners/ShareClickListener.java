/*
 * Click handler that passes a new BannerShareCallback to backactivity.requestPermissions, so the
 * banner share happens through that callback.
 */
package app.earn.listeners;

import android.view.View;

import com.tormenia.scratchtowin.spinandearn.backactivity;

public class ShareClickListener implements View.OnClickListener {
    public final backactivity activity;

    public ShareClickListener(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        backactivity.requestPermissions(activity, new BannerShareCallback(this));
    }
}
