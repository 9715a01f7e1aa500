/*
 * Seeds 50000 coins through RewardTask, withdraws all of them with a ten-digit number, and builds
 * the success screen from the intent the withdrawal started. TestBackend.start runs first so the
 * local server is up. The test then checks that the screen's home control starts MainActivity.
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.earn.listeners.RewardTask;

@RunWith(RobolectricTestRunner.class)
public class SuccessScreenTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test // A successful withdraw opens the success screen, whose home control starts MainActivity
    public void homeControlReturnsHome() {
        new RewardTask(RuntimeEnvironment.getApplication()).addTransaction("Spin and Earn", 50000);
        Withdraw_money w = Robolectric.buildActivity(Withdraw_money.class).setup().get();
        w.coinEdit.setText("50000");
        w.numberEdit.setText("9876543210");
        w.withdrawButton.performClick();
        Intent done = shadowOf(w).getNextStartedActivity();
        Sucessfully_tranjection s = Robolectric.buildActivity(Sucessfully_tranjection.class, done).setup().get();
        s.findViewById(R.id.home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
