package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

/**
 * Request errors are ignored, and the constructor keeps no reference.
 */
public class AppandEarnErrorListener implements d.b.b.r.a_2 {
    public AppandEarnErrorListener(AppandEarnActivity activity) {
    }

    @Override
    public void a(d.b.b.v volleyError) {

    }
}
