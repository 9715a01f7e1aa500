/*
 * Volley error callback with no action: the Scratch argument is not kept, and a failed request
 * produces no log, message or state change.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormenia.scratchtowin.spinandearn.Scratch;

public class IgnoringErrorListener implements Response.ErrorListener {
    public IgnoringErrorListener(Scratch scratch) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
