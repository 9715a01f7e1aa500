package app.earn.listeners;

import android.content.DialogInterface;

// OK button listener of the no-connectivity dialog shown by
// InfoClickListener; does nothing.
public class CheckDialogOkListener implements DialogInterface.OnClickListener {

    public CheckDialogOkListener(InfoClickListener owner) {

    }

    /**
     * Empty body: a click on OK runs no code of this listener.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
