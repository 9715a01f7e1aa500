/*
 * Volley string request whose form parameters carry the running app's own package name, read from
 * the held backactivity when Volley asks for the body.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tormenia.scratchtowin.spinandearn.backactivity;

import java.util.HashMap;
import java.util.Map;

public class BackPackageRequest extends StringRequest {
    public final backactivity activity;

    public BackPackageRequest(backactivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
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
