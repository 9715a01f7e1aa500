/*
 * Click handler in MainActivity that opens the Withdraw_money screen with an explicit intent; the
 * clicked view is ignored and MainActivity, not being finished, stays beneath it.
 */
package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Withdraw_money;

public class WithdrawClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public WithdrawClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.startActivity(new Intent(activity, Withdraw_money.class));
    }
}
