/*
 * Volley error listener for Start_Activity: on any failed request it hides the loading view, using
 * GONE so it takes no layout space, and shows the error view in its place.
 */
package app.earn.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormenia.scratchtowin.spinandearn.Start_Activity;

public class StartActivityLoadListener implements Response.ErrorListener {
    public final Start_Activity activity;

    public StartActivityLoadListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Start_Activity.getLoadingView(activity).setVisibility(View.GONE);
        Start_Activity.getErrorView(activity).setVisibility(View.VISIBLE);
    }
}
