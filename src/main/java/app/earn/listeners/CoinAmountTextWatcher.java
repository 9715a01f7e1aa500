/*
 * Converts the coin amount typed on the withdraw screen into a rupee figure on every text change.
 * It colors the figure by whether it reaches 500.
 */
package app.earn.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.tormenia.scratchtowin.spinandearn.Withdraw_money;

public class CoinAmountTextWatcher implements TextWatcher {
    public final Withdraw_money withdrawActivity;

    public CoinAmountTextWatcher(Withdraw_money withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Empty or non-numeric text makes Double.valueOf throw. The catch then shows 0 and leaves
        // the color unchanged.
        try {
            Double amount = Double.valueOf(String.valueOf(s));
            // 500 rupees per 50000 coins, which is coins / 100. For example, 50000 gives 500.0 and
            // the first color, and 49900 gives 499.0 and the second.
            Double rupee = (amount * 500) / 50000;
            withdrawActivity.rupeeText.setText("" + rupee);
            if (rupee >= 500) {
                withdrawActivity.rupeeText.setTextColor(Color.parseColor("#FF4CAF50"));
            } else {
                withdrawActivity.rupeeText.setTextColor(Color.parseColor("#FF0000"));
            }
        } catch (Exception e) {
            withdrawActivity.rupeeText.setText("0");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
