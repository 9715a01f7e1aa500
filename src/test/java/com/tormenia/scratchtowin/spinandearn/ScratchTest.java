/*
 * Robolectric tests for the scratch-card screen. Each test reaches Scratch the way a user does:
 * open() builds MainActivity, clicks its scratch card and builds Scratch from the intent that
 * click started. setUp stubs media playback and seeds shared preferences and
 * MainActivity.canShowAd before any activity exists. The first test scratches with synthetic touch
 * strokes and checks the count, the wallet row, the message and the retry path. The second calls
 * ScratchResultListener directly with chosen fractions to pin the payment threshold, then stores a
 * zero count to reach the limit alert.
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.goibibo.libs.views.ScratchRelativeLayoutView;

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
import app.earn.listeners.ScratchResultListener;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    /**
     * Opens the application's private preferences file by name. This is the same store the
     * activities use, so tests can seed it and read it back.
     */
    SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Builds Scratch from the intent MainActivity actually started, so any extras that click puts
     * on the intent reach the screen.
     */
    Scratch open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.scratchCard.performClick();
        return Robolectric.buildActivity(Scratch.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    String wallet(Context c) {
        // group_concat joins every row as "category:amount", separated by commas, so one scratch
        // worth 20 reads "Scratch:20". On an empty table the aggregate is NULL and the method
        // returns null, which the second test asserts before any payment.
        Cursor cur = new RewardTask(c).getReadableDatabase().rawQuery("select group_concat(category || ':' || amount) from tranjection", null);
        // An aggregate query without GROUP BY always yields one row, so moveToFirst has a row to
        // land on.
        cur.moveToFirst();
        return cur.getString(0);
    }

    void touch(View v, int action, float x, float y) {
        // Each event is created with down time 0 and meta state 0, and is sent straight to the
        // view's touch dispatch.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Before
    public void setUp() {
        // Gives every data source a default MediaInfo, so sound the screens play does not fail
        // under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        MainActivity.canShowAd = true;
        prefs("my_pref").edit().putInt("isadd_indownload", 1).commit();
        prefs("serverdata").edit().putString("date", "02-01-2024").commit();
    }

    // Scratching past half lowers and saves the count, pays the drawn prize once, shows it; retry deals a fresh card.
    @Test
    public void scratchPastHalfPaysDrawnPrize() {
        Scratch a = open();
        View card = a.findViewById(R.id.scratch_card);
        assertEquals(View.VISIBLE, a.findViewById(R.id.swip_hand).getVisibility());
        View coinRow = card.findViewById(R.id.coin_layout);
        // Reads the prize from the card before scratching. If the coin row is hidden, the expected
        // prize is "00", which Integer.parseInt turns into 0, giving "Scratch:0".
        String label = coinRow.getVisibility() == View.VISIBLE ? ((TextView) card.findViewById(R.id.coin)).getText().toString() : "00";
        // Three passes of 20 full-width strokes. Row centres sit at height*(row+0.5)/20, so row 0
        // is at height/40 and row 19 at 39*height/40, covering the whole card.
        for (int pass = 0; pass < 3; pass++) {
            for (int row = 0; row < 20; row++) {
                float y = card.getHeight() * (row + 0.5f) / 20;
                touch(card, MotionEvent.ACTION_DOWN, 0, y);
                touch(card, MotionEvent.ACTION_MOVE, card.getWidth(), y);
                touch(card, MotionEvent.ACTION_UP, card.getWidth(), y);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Crossing the threshold on many strokes still lowers the stored count only once, to 19.
        assertEquals(19, prefs("mypref2").getInt("left", -1));
        assertEquals("19", ((TextView) a.findViewById(R.id.left)).getText().toString());
        // An exact string match means exactly one wallet row was written, and it holds the parsed
        // label.
        assertEquals("Scratch:" + Integer.parseInt(label), wallet(a));
        // The expected text is chosen from the label: "00" gives the sorry text, "100" gives the
        // jackpot text, and any other label such as "20" gives "Hurry You Won 20 Coin".
        assertEquals(label.equals("00") ? "Sorry Better Luck Next Time .." : label.equals("100") ? "Jackpot!! You Won The 100 Points.." : "Hurry You Won " + label + " Coin",
                a.messageText.getText().toString());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, a.bottomSheet.getState());
        // Two more seconds pass, after which the result dialog must be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Retry restarts Scratch itself and finishes the current instance.
        a.retryCard.performClick();
        Intent retry = shadowOf(a).getNextStartedActivity();
        assertEquals(Scratch.class.getName(), retry.getComponent().getClassName());
        assertTrue(a.isFinishing());
        Scratch again = Robolectric.buildActivity(Scratch.class, retry).setup().get();
        // The hand hint shows on the first open only, and the reopened card keeps the lowered
        // count of 19.
        assertEquals(View.GONE, again.findViewById(R.id.swip_hand).getVisibility());
        assertEquals("19", ((TextView) again.findViewById(R.id.left)).getText().toString());
    }

    // Payment only above half and only once; at 0 left the alert's OK returns home.
    @Test
    public void paysOnceAboveHalfAndLimitAlert() {
        Scratch a = open();
        ScratchRelativeLayoutView card = a.findViewById(R.id.scratch_card);
        // The last argument picks the prize index; the payment assertion below expects
        // a.prizeLabels[1].
        ScratchResultListener listener = new ScratchResultListener(a, card, prefs("mypref2").edit(), a.findViewById(R.id.left), 1);
        // 0.3 and exactly 0.5 pay nothing, so payment needs a fraction strictly above one half.
        listener.a(card, 0.3f);
        listener.a(card, 0.5f);
        assertEquals(null, wallet(a));
        listener.a(card, 0.51f);
        // 0.9 after 0.51 adds no second row and lowers the count only once.
        listener.a(card, 0.9f);
        assertEquals("Scratch:" + a.prizeLabels[1], wallet(a));
        assertEquals(19, prefs("mypref2").getInt("left", -1));
        // A zero count makes the next open show the limit alert instead of a card.
        prefs("mypref2").edit().putInt("left", 0).commit();
        a = open();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Today Your Scratch Limit Is Over , Better Luck Tomorrow.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the OK click run before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
