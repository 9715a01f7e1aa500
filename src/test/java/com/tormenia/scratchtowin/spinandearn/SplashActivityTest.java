/*
 * Robolectric tests for the splash screen, reached through select_gender's save button. The
 * configuration reply is handled in SplashConfigListener: stored keys are written to the
 * serverdata preferences, and the screen hands off to MainActivity only when both the three-second
 * delay and a complete reply have happened, in either order. online() controls what
 * ConnectivityManager reports, which selects between the retry view and a request to the local
 * server started in setUp. CONFIG is a single-quoted JSON object that one test feeds to the
 * listener directly, wrapped in an array.
 */
package com.tormenia.scratchtowin.spinandearn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import app.earn.listeners.SplashConfigListener;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static final String CONFIG = "{'Date':'01-02-2025','Time':'10:00:00','Timestamp':'1738400400','AppandEarnenabel':'true','appname':'P',"
            + "'packeg_name':'com.example.p','desc':'D','app_logo':'L','points':'500','isstartappenabel':[]}";

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * Saves select_gender with no input, then builds Splash_Activity from the intent that save
     * started.
     */
    private static Splash_Activity splash() {
        select_gender g = Robolectric.buildActivity(select_gender.class).setup().get();
        g.findViewById(R.id.save_button).performClick();
        return Robolectric.buildActivity(Splash_Activity.class, shadowOf(g).getNextStartedActivity()).setup().get();
    }

    /**
     * true installs a connected Wi-Fi NetworkInfo as the active network, and false clears it to
     * null.
     */
    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    // Online, the configuration is stored; MainActivity opens once, 3 s after create when the reply came first.
    @Test
    public void storesConfigurationThenOpensMain() throws Exception {
        Splash_Activity s = splash();
        SharedPreferences p = s.getSharedPreferences("serverdata", Context.MODE_PRIVATE);
        // Waits for "points" to be stored, then checks that date and time have two-digit groups
        // with a four-digit year and that the timestamp has ten digits.
        assertTrue(TestBackend.await(() -> p.contains("points")));
        assertTrue(p.getString("date", "").matches("\\d\\d-\\d\\d-\\d{4}") && p.getString("time", "").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(p.getString("timestamp", "").matches("\\d{10}"));
        assertEquals("true|Partner App|com.example.partnerapp|Install Partner App and use it for a few minutes to earn coins.|http://127.0.0.1:8765/images/partner.png|500",
                String.join("|", p.getString("appandearn", ""), p.getString("appname", ""), p.getString("packagename", ""),
                        p.getString("desc", ""), p.getString("applogo", ""), p.getString("points", "")));
        // Nothing starts at 2500 ms. MainActivity starts by 3000 ms, and no second start follows
        // in the next 5 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(s).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(s).getNextStartedActivity());
        assertTrue(s.isFinishing());
    }

    // 3 s first then config hands off once; a reply missing "desc" keeps the earlier keys only, shows the retry view and does not hand off.
    @Test
    public void handsOffOnlyOnSecondOfDelayAndCompleteConfig() {
        online(false);
        Splash_Activity s = splash();
        // Offline, no reply arrives, so the elapsed delay alone does not hand off.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(s).getNextStartedActivity());
        // The view is hidden first, so its visibility below proves that the incomplete reply
        // showed it.
        s.retryView.setVisibility(View.GONE);
        new SplashConfigListener(s).onResponse("[" + CONFIG.replace("'desc':'D',", "") + "]");
        assertEquals(View.VISIBLE, s.retryView.getVisibility());
        SharedPreferences p = s.getSharedPreferences("serverdata", Context.MODE_PRIVATE);
        assertEquals("com.example.p", p.getString("packagename", null));
        // Keys written before the missing "desc" are kept, while desc, applogo and points are
        // absent, so storing stops at the first missing key.
        assertTrue(!p.contains("desc") && !p.contains("applogo") && !p.contains("points"));
        assertNull(shadowOf(s).getNextStartedActivity());
        // The delay has already passed, so a complete reply hands off at once, and only once.
        new SplashConfigListener(s).onResponse("[" + CONFIG + "]");
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    // Offline, the retry view and text; retry opens settings offline and restarts the splash online.
    @Test
    public void offlineRetryOpensSettingsThenRestarts() {
        online(false);
        Splash_Activity s = splash();
        assertEquals(View.VISIBLE, s.retryView.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Please Connect To Internet", s.retryText.getText().toString());
        s.retryButton.performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(s).getNextStartedActivity().getAction());
        // Once online, within a second the text changes to "Retry", and the button restarts the
        // splash and finishes this one.
        online(true);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Retry", s.retryText.getText().toString());
        s.retryButton.performClick();
        assertEquals(Splash_Activity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }
}
