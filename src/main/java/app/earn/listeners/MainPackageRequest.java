/*
 * Volley string request whose only form parameter is package_name, set to the running app's
 * package name, which is taken from MainActivity when Volley builds the request body.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tormenia.scratchtowin.spinandearn.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class MainPackageRequest extends StringRequest {
    public final MainActivity activity;

    public MainPackageRequest(MainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("package_name", activity.getPackageName());
        return hashMap;
    }
}
