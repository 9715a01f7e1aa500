/*
 * Runnable that sets delayActive on the held backactivity to false each time it runs.
 */
package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.backactivity;

public class ResetFlagTask implements Runnable {
    public final backactivity activity;

    public ResetFlagTask(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.delayActive = false;
    }
}
