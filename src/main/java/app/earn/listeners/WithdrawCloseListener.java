/*
 * Click listener that finishes the Withdraw_money activity, returning to whatever screen lies
 * beneath it on the back stack.
 */
package app.earn.listeners;

import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Withdraw_money;

public class WithdrawCloseListener implements View.OnClickListener {
    public final Withdraw_money activity;

    public WithdrawCloseListener(Withdraw_money activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
