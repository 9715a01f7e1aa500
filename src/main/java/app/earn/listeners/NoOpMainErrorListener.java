/*
 * Volley error listener for MainActivity requests that drops every error; nothing is logged or
 * shown.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormenia.scratchtowin.spinandearn.MainActivity;

public class NoOpMainErrorListener implements Response.ErrorListener {
    public NoOpMainErrorListener(MainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
