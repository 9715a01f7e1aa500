/*
 * Volley error callback that takes no action on a failed request; the activity argument is not
 * stored.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

public class AppandEarnErrorListener implements Response.ErrorListener {
    public AppandEarnErrorListener(AppandEarnActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
