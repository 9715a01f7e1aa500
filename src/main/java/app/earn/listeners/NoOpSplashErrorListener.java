package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

/**
 * Request errors are ignored; the activity argument is not kept.
 */
public class NoOpSplashErrorListener implements d.b.b.r.a_2 {
    public NoOpSplashErrorListener(Splash_Activity activity) {
    }

    @Override
    public void a(d.b.b.v volleyError) {
    }
}
