/*
 * Walks from Start_Activity's start button into select_gender, picks female, types age 37 and
 * saves. It then checks the stored profile ints, the gender and age handed to the StartApp SDK's
 * ad preferences, and the hand-off to Splash_Activity. setUp starts the local HTTP server before
 * the Start screen loads and initialises StartAppSDK with null arguments, because the assertions
 * read StartAppSDK.getAdPreferences().
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectGenderTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        StartAppSDK.init(null, null, null);
    }

    // Female and an age, Save: stored, handed to StartApp, Splash started, screen finishing.
    @Test
    public void savesProfileAndOpensSplash() {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.findViewById(R.id.start_button).performClick();
        select_gender g = Robolectric.buildActivity(select_gender.class, shadowOf(start).getNextStartedActivity()).setup().get();
        g.findViewById(R.id.female).performClick();
        ((EditText) g.findViewById(R.id.age_input)).setText("37");
        g.findViewById(R.id.save_button).performClick();
        SharedPreferences prefs = g.getSharedPreferences("pref12364", Context.MODE_PRIVATE);
        // Joins the three ints with spaces, defaulting missing keys to 0. "1 1 37" means aa and
        // gender are both stored as 1 for female, and the age is 37.
        assertEquals("1 1 37", prefs.getInt("aa", 0) + " " + prefs.getInt("gender", 0) + " " + prefs.getInt("age", 0));
        assertEquals(SDKAdPreferences.Gender.FEMALE, StartAppSDK.getAdPreferences().getGender());
        assertEquals(37, StartAppSDK.getAdPreferences().getAge());
        assertEquals(Splash_Activity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        assertTrue(g.isFinishing());
    }
}
