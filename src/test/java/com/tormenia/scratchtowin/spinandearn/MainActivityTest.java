/*
 * Exercises the home screen. It covers the wallet balance in coins and rupees, the cards and
 * drawer entry that open other screens, the offline alerts and the exit dialog. It also checks the
 * rules that show the app-and-earn card and reset today_task on a new server day, and the plus-one
 * request that is sent until it is acknowledged. setUp marks the plus-one request as acknowledged
 * and stores a server day with the task enabled.
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Scanner;

import app.earn.listeners.RewardTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns the class name of the next activity the home screen started; each call consumes that
     * record.
     */
    String next(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString();
    }

    @Before
    public void setUp() {
        prefs("my_pref").edit().putInt("isadd_indownload", 1).commit();
        prefs("serverdata").edit().putString("date", "02-01-2024").putString("appandearn", "true").commit();
    }

    // Balance in coins and rupees, the cards and drawer open their screens, offline alerts, exit dialog.
    @Test
    public void homeShowsWalletAndOpensScreens() {
        // 2000 plus 400 coins give 2400, which the screen shows as 60.0 rupees.
        new RewardTask(app).addTransaction("Spin and Earn", 2000);
        new RewardTask(app).addTransaction("Scratch", 400);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("2400", a.coinText.getText().toString());
        assertEquals("60.0", a.rupeeText.getText().toString());
        a.spinCard.performClick();
        assertEquals(Spin_Activity.class.getName(), next(a));
        a.scratchCard.performClick();
        assertEquals(Scratch.class.getName(), next(a));
        a.shareCard.performClick();
        assertEquals(Information.class.getName(), next(a));
        a.withdrawCard.performClick();
        assertEquals(Withdraw_money.class.getName(), next(a));
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Transaction, 0);
        assertEquals(Tranjection.class.getName(), next(a));
        // With no active network, share and rate-us show the Alert dialog instead of starting a
        // screen; the first dialog is dismissed so the second is the latest.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.shareCard.performClick();
        assertEquals("Alert", dialogTitle());
        ShadowDialog.getLatestDialog().dismiss();
        a.rateUsCard.performClick();
        assertEquals("Alert", dialogTitle());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back shows the Exit dialog, whose positive button is Rate Us, and leaves the screen
        // open.
        a.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("Exit", shadowOf(exit).getTitle().toString());
        assertEquals("Rate Us", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(a.isFinishing());
    }

    // The app-and-earn card needs appandearn "true" and today_task 0; a new server date resets today_task.
    @Test
    public void appEarnCardAndDailyReset() {
        // Each case holds appandearn, today_task and the expected visibility, where 0 is
        // View.VISIBLE and 8 is View.GONE. "TRUE" also shows the card, so the match ignores case;
        // today_task 1 or "false" hides it.
        String[][] cases = {{"true", "0", "0"}, {"TRUE", "0", "0"}, {"true", "1", "8"}, {"false", "0", "8"}};
        for (String[] c : cases) {
            prefs("serverdata").edit().putString("appandearn", c[0]).commit();
            prefs("app_pref").edit().putInt("today_task", Integer.parseInt(c[1])).commit();
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(c[0] + c[1], Integer.parseInt(c[2]), a.appEarnCard.getVisibility());
        }
        // With the server day unchanged, today_task stays 1; a new server day resets it to 0 and
        // copies that day into "mypref3".
        prefs("app_pref").edit().putInt("today_task", 1).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, prefs("app_pref").getInt("today_task", -1));
        prefs("serverdata").edit().putString("date", "03-01-2024").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, prefs("app_pref").getInt("today_task", -1));
        assertEquals("03-01-2024", prefs("mypref3").getString("date", ""));
    }

    int plusOneCount() throws Exception {
        // Asks the local backend how many plus-one requests it has received for this package, read
        // from the JSON "count".
        URL url = new URL("http://127.0.0.1:8765/plus_one?package_name=" + app.getPackageName());
        // The \\A delimiter makes next() return the whole response body.
        try (Scanner s = new Scanner(url.openStream()).useDelimiter("\\A")) {
            return new JSONObject(s.next()).getInt("count");
        }
    }

    // The plus-one request goes out while isadd_indownload is 0, the acknowledgement sets it to 1, and then it stops.
    @Test
    public void plusOneSentUntilAcknowledged() throws Exception {
        TestBackend.start();
        int before = plusOneCount();
        // Reads the count every 300 ms until two reads agree, so requests still in flight from
        // earlier tests are not counted.
        for (int settled = -1; settled != before; ) { // requests of earlier tests may still land
            settled = before;
            Thread.sleep(300);
            before = plusOneCount();
        }
        // With isadd_indownload 1 the first home screen sends nothing; after it is set to 0 the
        // second one sends, and the await ends once the flag is back at 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        prefs("my_pref").edit().putInt("isadd_indownload", 0).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestBackend.await(() -> prefs("my_pref").getInt("isadd_indownload", 0) == 1));
        // Exactly one new request shows that the first screen sent none and the second sent one.
        assertEquals(before + 1, plusOneCount());
    }
}
