/*
 * Volley string request whose body parameters hold one entry, package_name, set to the running
 * app's package name as read from the held Start_Activity.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tormenia.scratchtowin.spinandearn.Start_Activity;

import java.util.HashMap;
import java.util.Map;

public class StartPackageRequest extends StringRequest {
    public final Start_Activity activity;

    public StartPackageRequest(Start_Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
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
