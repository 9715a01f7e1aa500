package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.Start_Activity;

import java.util.HashMap;
import java.util.Map;

public class StartPackageRequest extends d.b.b.a.j {
    public final Start_Activity activity;

    public StartPackageRequest(Start_Activity activity, int method, String url, d.b.b.r.b_2 listener, d.b.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> d() {
        Map<String, String> hashMap = new HashMap<String, String>();
        // The package name is read from the activity on each call, not at construction.
        hashMap.put("package_name", activity.getPackageName());
        return hashMap;
    }
}
