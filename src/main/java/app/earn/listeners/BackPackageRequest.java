package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.backactivity;

import java.util.HashMap;
import java.util.Map;

public class BackPackageRequest extends d.b.b.a.j {
    public final backactivity activity;

    public BackPackageRequest(backactivity activity, int method, String url, d.b.b.r.b_2 listener, d.b.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> d() {
        Map<String, String> hashMap = new HashMap<String, String>();
        // The map holds the running app's own package name, read fresh on every call.
        hashMap.put("package_name", activity.getPackageName());
        return hashMap;
    }
}
