package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.backactivity;

/**
 * Errors from the request are ignored; nothing is shown.
 */
public class NoOpBackErrorListener implements d.b.b.r.a_2 {
    public NoOpBackErrorListener(backactivity activity) {
    }

    @Override
    public void a(d.b.b.v volleyError) {
    }
}
