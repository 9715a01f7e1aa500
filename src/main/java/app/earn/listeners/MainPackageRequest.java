package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class MainPackageRequest extends d.b.b.a.j {
    public final MainActivity activity;

    public MainPackageRequest(MainActivity activity, int method, String url, d.b.b.r.b_2 listener, d.b.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> d() {
        Map<String, String> hashMap = new HashMap<>();
        // Same as BackPackageRequest: the app's own package name, not a fixed string.
        hashMap.put("package_name", activity.getPackageName());
        return hashMap;
    }
}
