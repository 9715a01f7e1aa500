/*
 * Volley string request that sends no form parameters; getParams returns a fresh empty map on each
 * call, and the constructor ignores the Splash_Activity it is given.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

import java.util.HashMap;
import java.util.Map;

public class SplashEmptyRequest extends StringRequest {
    public SplashEmptyRequest(Splash_Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<String, String>();
    }
}
