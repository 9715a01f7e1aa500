/*
 * Dialog button listener that keeps nothing from its activity argument and takes no action of its
 * own on click.
 */
package app.earn.listeners;

import android.content.DialogInterface;

import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

public class AppandEarnDialogListener implements DialogInterface.OnClickListener {
    public AppandEarnDialogListener(AppandEarnActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
