/*
 * Validates a withdrawal from the withdraw screen and, if it passes, debits the coins and opens
 * the success screen. The coin and mobile number fields must both be non-empty. The coin count
 * must not exceed the balance from Withdraw_money.getBalanceValue and must be at least 50000. Each
 * failed check shows an OK alert. Any exception, such as coin text that is not an integer, shows
 * the balance message.
 */
package app.earn.listeners;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Sucessfully_tranjection;
import com.tormenia.scratchtowin.spinandearn.Withdraw_money;

public class WithdrawClickListener2 implements View.OnClickListener {
    public final Withdraw_money withdrawActivity;
    /**
     * RewardTask that records the debit once a withdrawal passes every check.
     */
    public final RewardTask wallet;

    public WithdrawClickListener2(Withdraw_money withdrawActivity, RewardTask wallet) {
        this.withdrawActivity = withdrawActivity;
        this.wallet = wallet;
    }

    @Override
    public void onClick(View v) {

        try {
            if(!withdrawActivity.coinEdit.getText().toString().equals("") && !withdrawActivity.numberEdit.getText().toString().equals("")) {
                int coins = Integer.parseInt(withdrawActivity.coinEdit.getText().toString());
                // The balance check comes first, so an amount both above the balance and below
                // 50000 gets the balance message.
                if (coins > Withdraw_money.getBalanceValue(withdrawActivity)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(withdrawActivity);
                    alertBuilder.setTitle("Message");
                    alertBuilder.setMessage("Your balance is less than the value entered");
                    alertBuilder.setPositiveButton("OK", new EmptyDialogListener(WithdrawClickListener2.this));
                    alertBuilder.show();

                } else if (coins < 50000) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(withdrawActivity);
                    alertBuilder.setTitle("Message");
                    alertBuilder.setMessage("Minimum Transfer Coin Limit Is 50000");
                    alertBuilder.setPositiveButton("OK", new MinimumLimitDialogListener(WithdrawClickListener2.this));
                    alertBuilder.show();

                } else {
                    // Debited as a negative amount, so withdrawing 50000 coins records -50000.
                    wallet.addTransaction("Transfer Money", 0 - coins);
                    Intent intent = new Intent(withdrawActivity, Sucessfully_tranjection.class);
                    withdrawActivity.startActivity(intent);

                }
            }
            else {
                // The two checks run separately, so when both fields are empty each gets its own
                // error.
                if(withdrawActivity.coinEdit.getText().toString().equals(""))
                {
                    withdrawActivity.coinEdit.setError("Please Enter Coin Amount");
                }
                if(withdrawActivity.numberEdit.getText().toString().equals(""))
                    {
                        withdrawActivity.numberEdit.setError("Please Enter Mobile Number");
                    }
            }
        } catch (Exception e) {
            // Reached, for example, when coinEdit holds "12a" or a number too large for int, since
            // parseInt throws NumberFormatException.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(withdrawActivity);
            alertBuilder.setTitle("Message");
            alertBuilder.setMessage("Your balance is less than the value entered");
            alertBuilder.setPositiveButton("OK", new TransferErrorDialogListener(WithdrawClickListener2.this));
            alertBuilder.show();

        }
    }
}
