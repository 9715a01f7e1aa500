package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.Spin_Activity;

/**
 * Request errors are ignored, and the constructor keeps no reference.
 */
public class SpinErrorListener implements d.b.b.r.a_2 {
    public SpinErrorListener(Spin_Activity activity) {
    }

    @Override
    public void a(d.b.b.v volleyError) {

    }
}
