/*
 * Dialog click listener that keeps nothing from its WithdrawClickListener2 argument and takes no
 * action on click.
 */
package app.earn.listeners;

import android.content.DialogInterface;

public class TransferErrorDialogListener implements DialogInterface.OnClickListener {
    public TransferErrorDialogListener(WithdrawClickListener2 wallet) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
