/*
 * Dialog button listener with no action; the WithdrawClickListener2 argument is not stored, so a
 * click has no effect of its own.
 */
package app.earn.listeners;

import android.content.DialogInterface;

public class EmptyDialogListener implements DialogInterface.OnClickListener {
    public EmptyDialogListener(WithdrawClickListener2 owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }


}
