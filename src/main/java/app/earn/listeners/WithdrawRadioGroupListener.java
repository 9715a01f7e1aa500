/*
 * Radio group listener that keeps nothing from its Withdraw_money argument and takes no action
 * when the checked button changes.
 */
package app.earn.listeners;

import android.widget.RadioGroup;

import com.tormenia.scratchtowin.spinandearn.Withdraw_money;

public class WithdrawRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public WithdrawRadioGroupListener(Withdraw_money withdrawActivity) {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }
}
