package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.Scratch;

/**
 * Every request error is dropped, and the Scratch argument is not kept.
 */
public class IgnoringErrorListener implements d.b.b.r.a_2 {
    public IgnoringErrorListener(Scratch scratch) {
    }

    @Override
    public void a(d.b.b.v error) {

    }
}
