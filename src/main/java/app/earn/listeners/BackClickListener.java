/*
 * Click handler that closes the backactivity it was built with by calling finish on it.
 */
package app.earn.listeners;

import android.view.View;

import com.tormenia.scratchtowin.spinandearn.backactivity;

public class BackClickListener implements View.OnClickListener {
    public final backactivity activity;

    public BackClickListener(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
