/*
 * OK-button listener for the spin-limit alert that has no action; the SpinButtonListener argument
 * is not stored.
 */
package app.earn.listeners;

import android.content.DialogInterface;

public class SpinLimitOkListener implements DialogInterface.OnClickListener {
    public SpinLimitOkListener(SpinButtonListener owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }


}
