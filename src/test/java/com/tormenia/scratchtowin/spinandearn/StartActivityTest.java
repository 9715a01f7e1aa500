/*
 * Robolectric tests for the start screen, which loads featured apps from the local server. setUp
 * starts that server and zeroes Start_Activity's static slide positions, which would otherwise
 * carry over between tests. The first test checks the filled slots, the timed slideshow, store
 * links, the privacy link, each overflow-menu item and the start control. The second stops the
 * server and expects the error view on the start screen and the retry view on the splash,
 * restarting the server afterwards.
 */
package com.tormenia.scratchtowin.spinandearn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Start_Activity.firstSlidePosition = Start_Activity.secondSlidePosition = Start_Activity.thirdSlidePosition = 0;
    }

    /**
     * Depth-first search for the first ListView in a view tree; returns null if there is none.
     */
    private static ListView list(View v) {
        ListView found = v instanceof ListView ? (ListView) v : null;
        for (int i = 0; v instanceof ViewGroup && found == null && i < ((ViewGroup) v).getChildCount(); i++) found = list(((ViewGroup) v).getChildAt(i));
        return found;
    }

    // Featured slots, 4 s wrapping slideshow, store pages, privacy link, overflow menu, start control.
    @Test
    public void showsFeaturedAppsAndOpensTheirPages() throws Exception {
        Start_Activity a = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // Load replies are delivered on the main looper, so await idles it until the loading view
        // is gone.
        assertTrue(TestBackend.await(() -> a.loadingView.getVisibility() == View.GONE));
        assertEquals("Photo Frames|Cricket Live|Recipe Book", a.firstAppName.getText() + "|" + a.secondAppName.getText() + "|" + a.thirdAppName.getText());
        // Three apps fill slots one to three, and the fourth and fifth slots stay hidden.
        assertEquals(View.VISIBLE, a.thirdAppLayout.getVisibility());
        assertEquals(View.GONE, a.fourthAppLayout.getVisibility());
        assertEquals(View.GONE, a.fifthAppLayout.getVisibility());
        StringBuilder slides = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
            slides.append(a.firstSlider.getCurrentItem()).append(a.secondSlider.getCurrentItem()).append(' ');
        }
        // Each 4 s tick records both sliders. The first slider goes 0,1,2,0, wrapping after three
        // pages; the second goes 0,1,0,1, wrapping after two.
        assertEquals("00 11 20 01 ", slides.toString());
        a.firstAppLayout.performClick();
        assertEquals(STORE + "com.example.photoframes", shadowOf(a).getNextStartedActivity().getDataString());
        a.secondSlider.getChildAt(0).performClick();
        assertEquals(STORE + "com.example.cricketlive", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.privacy_policy).performClick();
        assertEquals("https://example.com/privacy-policy", shadowOf(a).getNextStartedActivity().getDataString());
        // Granted before the menu is used, so the third item can open its chooser.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] expected = {"https://play.google.com/store/apps/developer?id=ExampleDeveloper", "market://details?id=" + a.getPackageName(), Intent.ACTION_CHOOSER};
        for (int i = 0; i < 3; i++) {
            a.menuButton.performClick();
            shadowOf(getMainLooper()).idle();
            // The popup's list sits in the most recently added window, so the last view is
            // searched.
            List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
            list(windows.get(windows.size() - 1)).performItemClick(null, i, 0);
            Intent next = shadowOf(a).getNextStartedActivity();
            // The third item is checked by its chooser action, and the others by their data URI.
            assertEquals(expected[i], i == 2 ? next.getAction() : next.getDataString());
        }
        a.findViewById(R.id.start_button).performClick();
        assertEquals(select_gender.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // Jobs 1 and 3: with the backend down the error view replaces the loading view, and the splash shows its retry view.
    @Test
    public void backendDownShowsErrorView() throws Exception {
        TestBackend.stop();
        try {
            Start_Activity a = Robolectric.buildActivity(Start_Activity.class).setup().get();
            assertTrue(TestBackend.await(() -> a.errorView.getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, a.loadingView.getVisibility());
            Splash_Activity s = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            assertTrue(TestBackend.await(() -> s.retryView.getVisibility() == View.VISIBLE));
        } finally {
            // Restarted in finally, so later tests still find the server even if an assertion
            // fails.
            TestBackend.start();
        }
    }
}
