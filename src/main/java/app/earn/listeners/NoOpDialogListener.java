package app.earn.listeners;

import android.content.DialogInterface;

// OK button listener of the no-connectivity dialog shown by
// RateUsClickListener; does nothing.
public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(RateUsClickListener owner) {

    }

    /**
     * Empty body: a click on OK runs no code of this listener.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
