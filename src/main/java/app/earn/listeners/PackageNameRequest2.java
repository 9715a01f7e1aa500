package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.Spin_Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose only parameter is package_name, set to this app's own package name.
 */
public class PackageNameRequest2 extends d.b.b.a.j
{
        public final Spin_Activity activity;

        public PackageNameRequest2(Spin_Activity activity, int method, String url, d.b.b.r.b_2 responseListener, d.b.b.r.a_2 errorListener) {
                super(method, url,responseListener,errorListener);
                this.activity = activity;
        }

        @Override
        public Map<String, String> d()
        {
                // A new map is built on each call and holds only package_name.
                Map<String,String> localhashMap = new HashMap<>();
                localhashMap.put("package_name", activity.getPackageName());
                return localhashMap;
        }

}
