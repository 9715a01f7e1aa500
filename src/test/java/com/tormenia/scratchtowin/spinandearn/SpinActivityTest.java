/*
 * Robolectric tests for the spin wheel, reached through MainActivity's spin card just like the
 * scratch screen. setUp resets the static Spin_Activity.canSpin flag and seeds the same
 * preferences, because statics and preferences otherwise carry over between tests. One test runs a
 * full spin and checks the count in mypref1, the single wallet row, the message and the two-second
 * lockout. The other pins the angle-to-prize sectors, the limit alert at zero, and the reset to 20
 * when the stored server date changes.
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.earn.listeners.RewardTask;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {
    SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    Spin_Activity open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.spinCard.performClick();
        return Robolectric.buildActivity(Spin_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // canSpin is static, so a spin left locked by an earlier test would block this one.
        Spin_Activity.canSpin = true;
        MainActivity.canShowAd = true;
        prefs("my_pref").edit().putInt("isadd_indownload", 1).commit();
        prefs("serverdata").edit().putString("date", "02-01-2024").commit();
    }

    // A spin lowers and saves the count, records the prize, shows the result, and allows the next spin 2 s later.
    @Test
    public void spinRecordsPrizeAndShowsResult() {
        Spin_Activity a = open();
        assertEquals("20", a.leftText.getText().toString());
        a.spinButton.performClick();
        assertFalse(Spin_Activity.canSpin);
        // 4800 ms lets the spin finish and its result be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4800));
        assertEquals(19, prefs("mypref1").getInt("left", -1));
        assertEquals("19", a.leftText.getText().toString());
        // Recomputes the prize from the final rotation. For example, currentRotation 1100 gives
        // 1100 % 360 = 20, so the angle passed is 340. A null prize counts as 0 coins.
        String prize = Spin_Activity.getPrize(a, 360 - a.currentRotation % 360);
        int amount = prize == null ? 0 : Integer.parseInt(prize);
        Cursor c = new RewardTask(a).getReadableDatabase().rawQuery("select category, amount from tranjection", null);
        assertTrue(c.moveToFirst());
        assertEquals("Spin and Earn", c.getString(0));
        assertEquals(amount, c.getInt(1));
        // Exactly one row, so a spin pays once.
        assertEquals(1, c.getCount());
        String msg = a.messageText.getText().toString();
        // The first argument is only the failure message. The expected text is picked as in
        // ScratchTest: 0 gives the sorry text, 100 the jackpot text, otherwise the "Hurry You Won"
        // text.
        assertEquals(msg, amount == 0 ? "Sorry Better Luck Next Time .." : amount == 100 ? "Jackpot!! You Won The 100 Points.." : "Hurry You Won " + prize + " Coin", msg);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, a.bottomSheetBehavior.getState());
        // Still locked while the result is shown, and unlocked 2000 ms later.
        assertFalse(Spin_Activity.canSpin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(Spin_Activity.canSpin);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // The prize sectors by final angle, the limit alert at 0 left, and the reset to 20 on a new server date.
    @Test
    public void prizeSectorsLimitAndDailyReset() {
        Spin_Activity a = open();
        // Edges: 15 and 44 give "10", 45 gives "20", and 374 gives "00". 14 and 375 give null, so
        // the accepted angles run from 15 through 374, including angles above 360.
        assertEquals("10", Spin_Activity.getPrize(a, 15));
        assertEquals("10", Spin_Activity.getPrize(a, 44));
        assertEquals("20", Spin_Activity.getPrize(a, 45));
        assertEquals("00", Spin_Activity.getPrize(a, 374));
        assertNull(Spin_Activity.getPrize(a, 14));
        assertNull(Spin_Activity.getPrize(a, 375));
        prefs("mypref1").edit().putInt("left", 0).commit();
        a = open();
        // At zero left, a click shows the limit alert and leaves canSpin true, so no spin has
        // started.
        a.spinButton.performClick();
        assertEquals("Today Your Spin Limit Is Over , Better Luck Tomorrow.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(Spin_Activity.canSpin);
        // A different server date makes the next open reset the stored count to 20.
        prefs("serverdata").edit().putString("date", "03-01-2024").commit();
        a = open();
        assertEquals(20, prefs("mypref1").getInt("left", -1));
        assertEquals("20", a.leftText.getText().toString());
    }
}
