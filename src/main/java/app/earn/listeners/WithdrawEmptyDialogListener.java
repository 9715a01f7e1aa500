/*
 * Dialog click listener with no action; the Withdraw_money argument is neither stored nor used, so
 * a click has no effect of its own.
 */
package app.earn.listeners;

import android.content.DialogInterface;

import com.tormenia.scratchtowin.spinandearn.Withdraw_money;

public class WithdrawEmptyDialogListener implements DialogInterface.OnClickListener {
    public WithdrawEmptyDialogListener(Withdraw_money mainActivity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
