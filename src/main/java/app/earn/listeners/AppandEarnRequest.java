package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose d() always returns a fixed package_name, not the running app's own package name.
 */
public class AppandEarnRequest extends d.b.b.a.j {
    public AppandEarnRequest(AppandEarnActivity activity, int method, String url, d.b.b.r.b_2 listener, d.b.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> d() {
        Map<String, String> hashMap = new HashMap();
        hashMap.put("package_name", "com.app.earn.spin");
        return hashMap;
    }
}
