package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.MainActivity;

/**
 * Request errors are dropped; the activity argument is not kept.
 */
public class NoOpMainErrorListener implements d.b.b.r.a_2 {
    public NoOpMainErrorListener(MainActivity activity) {
    }

    @Override
    public void a(d.b.b.v volleyError) {
    }
}
