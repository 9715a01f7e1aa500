package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.Scratch;

import java.util.HashMap;
import java.util.Map;

public class PackageNameRequest extends d.b.b.a.j {
    public final Scratch activity;

    public PackageNameRequest(Scratch activity, int method, String url, d.b.b.r.b_2 listener, d.b.b.r.a_2 errorListener) {
        super(method, url,listener, errorListener);
        this.activity = activity;
    }

    /**
     * Returns a new map on each call, holding only package_name set to this app's own package
     * name.
     */
    @Override
    public Map<String, String> d() {
        Map<String, String> map = new HashMap<>();
        map.put("package_name", activity.getPackageName());
        return map;
    }
}
