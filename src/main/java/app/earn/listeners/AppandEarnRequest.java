package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose getParams() always returns a fixed package_name, not the running app's own package name.
 */
public class AppandEarnRequest extends StringRequest {
    public AppandEarnRequest(AppandEarnActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap();
        hashMap.put("package_name", "com.app.earn.spin");
        return hashMap;
    }
}
