/*
 * Runnable that dismisses the stored progress dialog when run. The activity argument is accepted
 * but not kept.
 */
package app.earn.listeners;

import android.app.ProgressDialog;

import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

public class DismissDialogTask implements Runnable {
    public final ProgressDialog dialog;

    public DismissDialogTask(AppandEarnActivity activity, ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
