/*
 * Volley error callback that keeps nothing from its Spin_Activity argument and takes no action on
 * a failed request.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormenia.scratchtowin.spinandearn.Spin_Activity;

public class SpinErrorListener implements Response.ErrorListener {
    public SpinErrorListener(Spin_Activity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
