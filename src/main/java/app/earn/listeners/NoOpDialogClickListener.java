/*
 * Dialog button handler that does nothing when pressed; its constructor ignores the MainActivity
 * it receives.
 */
package app.earn.listeners;

import android.content.DialogInterface;

import com.tormenia.scratchtowin.spinandearn.MainActivity;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
