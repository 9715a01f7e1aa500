/*
 * Opens the share screen from the home card and checks three things: each share shows a progress
 * dialog, opens a chooser with the app's share text, and pays 50 coins at most once per server
 * day, judged against the date stored in "mypref4n".
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.earn.listeners.RewardTask;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    Context app = RuntimeEnvironment.getApplication();

    Information open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.shareCard.performClick();
        return Robolectric.buildActivity(Information.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    void share(Information a) {
        a.shareCard.performClick();
        // The progress dialog is up while the share is prepared, and it is gone once the chooser
        // has started.
        assertTrue(a.progressDialog.isShowing());
        assertEquals("Processing...", shadowOf(a.progressDialog).getMessage().toString());
        // Running the main looper lets the pending share step finish and start the chooser.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("3.Share And Earn"));
        assertFalse(a.progressDialog.isShowing());
    }

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // isadd_indownload 1 keeps the home screen from sending its plus-one request; "date" is
        // the server day the share reward is checked against.
        app.getSharedPreferences("my_pref", 0).edit().putInt("isadd_indownload", 1).commit();
        app.getSharedPreferences("serverdata", 0).edit().putString("date", "02-01-2024").commit();
    }

    // After the ad stand-in's no-fill each share opens a chooser; one paid share (50) a calendar day.
    @Test
    public void firstShareOfTheDayPaysFifty() {
        Information a = open();
        share(a);
        assertEquals("50", new RewardTask(app).getBalance());
        // A second share on the same screen, and a share from a newly opened screen, pay nothing
        // on the same day.
        share(a);
        assertEquals("50", new RewardTask(app).getBalance());
        share(open());
        assertEquals("50", new RewardTask(app).getBalance());
        // Storing an older day in "mypref4n" makes the recorded share day differ from the server
        // day, so the next share pays again.
        app.getSharedPreferences("mypref4n", 0).edit().putString("date", "01-01-2024").commit();
        share(open());
        // group_concat joins every row's category and amount, so exactly two share payments must
        // exist.
        Cursor c = new RewardTask(app).getReadableDatabase().rawQuery("select group_concat(category || ':' || amount) from tranjection", null);
        c.moveToFirst();
        assertEquals("Share With Friend:50,Share With Friend:50", c.getString(0));
    }
}
