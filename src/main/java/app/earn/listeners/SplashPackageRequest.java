package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

import java.util.HashMap;
import java.util.Map;

public class SplashPackageRequest extends d.b.b.a.j {
    public final Splash_Activity activity;

    public SplashPackageRequest(Splash_Activity activity, int method, String url, d.b.b.r.b_2 listener, d.b.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> d() {
        Map<String, String> hashMap = new HashMap<String, String>();
        // Unlike AppandEarnRequest, this puts the running app's own package name in the map, read
        // on each call.
        hashMap.put("package_name", activity.getPackageName());
        return hashMap;
    }
}
