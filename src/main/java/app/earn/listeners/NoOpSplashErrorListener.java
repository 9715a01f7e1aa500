/*
 * Volley error listener that ignores every error; unlike SplashErrorListener, it does not reveal
 * the splash retry view.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

public class NoOpSplashErrorListener implements Response.ErrorListener {
    public NoOpSplashErrorListener(Splash_Activity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
