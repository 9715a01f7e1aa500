/*
 * Volley error listener that only makes the splash retry view visible, leaving the rest of the
 * splash state, including adShown, as it was.
 */
package app.earn.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

public class SplashErrorListener implements Response.ErrorListener {
    public final Splash_Activity activity;

    public SplashErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.retryView.setVisibility(View.VISIBLE);
    }
}
