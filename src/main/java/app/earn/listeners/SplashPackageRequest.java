/*
 * Volley string request that sends the running app's package name as package_name, read from the
 * Splash_Activity it holds.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

import java.util.HashMap;
import java.util.Map;

public class SplashPackageRequest extends StringRequest {
    public final Splash_Activity activity;

    public SplashPackageRequest(Splash_Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("package_name", activity.getPackageName());
        return hashMap;
    }
}
