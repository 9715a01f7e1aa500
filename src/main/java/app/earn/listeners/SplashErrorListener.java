package app.earn.listeners;

import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

public class SplashErrorListener implements d.b.b.r.a_2 {
    public final Splash_Activity activity;

    public SplashErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.b.b.v volleyError) {
        // On any request error, only the retry view is made visible.
        activity.retryView.setVisibility(View.VISIBLE);
    }
}
