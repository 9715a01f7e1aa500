/*
 * Robolectric tests for Withdraw_money, with the wallet seeded through RewardTask before the
 * screen opens. Opening the screen shows an information dialog whose buttons either keep the
 * screen or return home. The coin field drives a live rupee preview, and the withdraw button runs
 * its checks before recording a negative "Transfer Money" row and starting
 * Sucessfully_tranjection. dialog() and message() read the most recently shown dialog, so each
 * check reads whatever the last action opened.
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.earn.listeners.RewardTask;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    RewardTask wallet;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        wallet = new RewardTask(RuntimeEnvironment.getApplication());
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test // From the home withdraw card: info dialog, balance, rupee preview, a 50000 withdrawal
    public void withdrawFromHomeCard() {
        wallet.addTransaction("Spin and Earn", 60000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.withdrawCard.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        Withdraw_money w = Robolectric.buildActivity(Withdraw_money.class, open).setup().get();
        AlertDialog info = dialog();
        // The information dialog appears as soon as the screen opens, and its positive button only
        // dismisses it.
        assertEquals("Your contact information will be shared and collected by us for the purpose of transaction.", message());
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());
        assertFalse(w.isFinishing());
        assertNull(shadowOf(w).getNextStartedActivity());
        assertEquals("60000", ((TextView) w.findViewById(R.id.coin1)).getText().toString());
        // A 60000 balance shows "3000.0" in the header.
        assertEquals("3000.0", ((TextView) w.findViewById(R.id.rupee1)).getText().toString());
        w.coinEdit.setText("49999");
        // The preview for 49999 is "499.99" in red, for non-numeric input it is "0", and for 50000
        // it is "500.0" in green.
        assertEquals("499.99", w.rupeeText.getText().toString());
        assertEquals(Color.parseColor("#FF0000"), w.rupeeText.getCurrentTextColor());
        w.coinEdit.setText("abc");
        assertEquals("0", w.rupeeText.getText().toString());
        w.coinEdit.setText("50000");
        assertEquals("500.0", w.rupeeText.getText().toString());
        assertEquals(Color.parseColor("#FF4CAF50"), w.rupeeText.getCurrentTextColor());
        w.numberEdit.setText("9876543210");
        w.withdrawButton.performClick();
        // A 50000 withdrawal from 60000 leaves "10000" and adds one matching -50000 row.
        assertEquals("10000", wallet.getBalance());
        assertEquals(1, DatabaseUtils.queryNumEntries(wallet.getReadableDatabase(), "tranjection", "category='Transfer Money' and amount=-50000"));
        assertEquals(Sucessfully_tranjection.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // Reopened with the same intent; the neutral button of the new information dialog returns
        // to MainActivity.
        Withdraw_money again = Robolectric.buildActivity(Withdraw_money.class, open).setup().get();
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test // Empty fields, then over the balance (checked first), under 50000, not a number; nothing recorded
    public void withdrawChecksInOrder() {
        wallet.addTransaction("Spin and Earn", 30000);
        Withdraw_money w = Robolectric.buildActivity(Withdraw_money.class).setup().get();
        // With both fields empty, each field gets its own error, and the single shown dialog is
        // the information dialog, so no message dialog opens.
        w.withdrawButton.performClick();
        assertEquals("Please Enter Coin Amount", w.coinEdit.getError().toString());
        assertEquals("Please Enter Mobile Number", w.numberEdit.getError().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        w.numberEdit.setText("9876543210");
        String balance = "Your balance is less than the value entered";
        // The balance is 30000. 50000 and 40000 both exceed it and get the balance message even
        // though 40000 is under the minimum, which shows the balance check runs first. 20000 fits
        // the balance but is under the minimum. Non-numeric input also gets the balance message.
        String[][] cases = {{"50000", balance}, {"40000", balance}, {"20000", "Minimum Transfer Coin Limit Is 50000"}, {"abc", balance}};
        for (String[] c : cases) {
            w.coinEdit.setText(c[0]);
            w.withdrawButton.performClick();
            // The input value serves as the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], message());
        }
        // None of the rejected attempts wrote a row or started another screen.
        assertEquals("30000", wallet.getBalance());
        assertEquals(1, DatabaseUtils.queryNumEntries(wallet.getReadableDatabase(), "tranjection"));
        assertNull(shadowOf(w).getNextStartedActivity());
    }
}
