/*
 * Volley string request that sends this app's package name as a body parameter; method, URL and
 * both callbacks go straight to StringRequest, and the activity is kept only so getPackageName()
 * can be read.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tormenia.scratchtowin.spinandearn.Scratch;

import java.util.HashMap;
import java.util.Map;

public class PackageNameRequest extends StringRequest {
    public final Scratch activity;

    public PackageNameRequest(Scratch activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url,listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("package_name", activity.getPackageName());
        return map;
    }
}
