/*
 * Checks the exit screen that the home screen's back dialog opens: its list of other apps, its
 * rate and exit controls, and the double-back rule that finishes it.
 */
package com.tormenia.scratchtowin.spinandearn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    // MainActivity's back, OK opens the exit screen; it lists the other apps, rate opens market:, exit closes it.
    @Test
    public void listsOtherAppsRatesAndExits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // The neutral button of the exit dialog opens the exit screen, which is built from the
        // intent MainActivity started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        backactivity b = Robolectric.buildActivity(backactivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The list fills asynchronously, so this waits until the adapter holds four apps.
        assertTrue(TestBackend.await(() -> b.adapter.getItemCount() == 4));
        RecyclerView list = b.findViewById(R.id.app_list);
        // Measuring and laying out a tall list creates a child view for each of the four rows, so
        // their names can be read in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText()).append('|');
        }
        assertEquals("Puzzle Garden|Word Quest|Daily Notes|Step Counter|", names.toString());
        b.findViewById(R.id.rate_button).performClick();
        assertEquals("market://details?id=" + b.getPackageName(), shadowOf(b).getNextStartedActivity().getDataString());
        b.findViewById(R.id.exit_button).performClick();
        assertTrue(b.isFinishing());
    }

    // A second back within 2 s finishes, one after more than 2 s does not.
    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        // 1500 ms falls inside the 2 s window and must finish the screen; 2500 ms falls outside
        // and must not. Each pass builds a fresh screen, so its first press always shows the
        // toast.
        for (int wait : new int[]{1500, 2500}) {
            backactivity b = Robolectric.buildActivity(backactivity.class).setup().get();
            b.onBackPressed();
            assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(wait));
            b.onBackPressed();
            assertEquals(wait < 2000, b.isFinishing());
        }
    }
}
