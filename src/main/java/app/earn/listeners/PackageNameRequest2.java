/*
 * Volley string request whose form parameters carry this app's own package name under the key
 * package_name.
 */
package app.earn.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tormenia.scratchtowin.spinandearn.Spin_Activity;

import java.util.HashMap;
import java.util.Map;

public class PackageNameRequest2 extends StringRequest
{
        public final Spin_Activity activity;

        public PackageNameRequest2(Spin_Activity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
                super(method, url,responseListener,errorListener);
                this.activity = activity;
        }

        /**
         * Volley reads getParams to build a form-encoded body, which is sent only for methods that
         * carry a body such as POST. With GET, this map is not sent.
         */
        @Override
        public Map<String, String> getParams()
        {
                Map<String,String> localhashMap = new HashMap<>();
                localhashMap.put("package_name", activity.getPackageName());
                return localhashMap;
        }

}
