/*
 * Dialog click listener that starts MainActivity from a Withdraw_money activity when the user
 * confirms.
 */
package app.earn.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Withdraw_money;

public class WithdrawOkListener implements DialogInterface.OnClickListener {
    public final Withdraw_money activity;

    public WithdrawOkListener(Withdraw_money activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // finish() is not called, so the Withdraw_money activity stays on the back stack beneath
        // the new MainActivity.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
