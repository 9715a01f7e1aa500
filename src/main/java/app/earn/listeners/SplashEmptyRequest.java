package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

import java.util.HashMap;
import java.util.Map;

public class SplashEmptyRequest extends d.b.b.a.j {
    public SplashEmptyRequest(Splash_Activity activity, int method, String url, d.b.b.r.b_2 listener, d.b.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> d() {
        return new HashMap<String, String>();
    }
}
