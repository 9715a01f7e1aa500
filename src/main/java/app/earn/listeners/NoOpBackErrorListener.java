/*
 * Error listener for backactivity requests that ignores every Volley error, so a failed request
 * leaves the screen unchanged.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormenia.scratchtowin.spinandearn.backactivity;

public class NoOpBackErrorListener implements Response.ErrorListener {
    public NoOpBackErrorListener(backactivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
