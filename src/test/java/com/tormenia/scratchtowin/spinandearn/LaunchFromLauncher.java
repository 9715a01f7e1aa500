package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command's runner: starts the activity that the manifest's launcher intent resolves to,
 * the way Android's launcher does, prints the text the screen shows once the catalogue is in, and
 * goes on through the gender and age screen and the splash to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFromLauncher {

    @Test
    public void launcherOpensStartScreen() throws Exception {
        TestBackend.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertTrue(TestBackend.await(() -> Start_Activity.getLoadingView((Start_Activity) activity).getVisibility() == View.GONE));
        print(activity);
        // On as the user goes: the start control, the gender and age screen's Save, the splash.
        activity.findViewById(R.id.start_button).performClick();
        Activity gender = Robolectric.buildActivity(select_gender.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        print(gender);
        gender.findViewById(R.id.save_button).performClick();
        Activity splash = Robolectric.buildActivity(Splash_Activity.class, shadowOf(gender).getNextStartedActivity()).setup().get();
        assertTrue(TestBackend.await(() -> splash.getSharedPreferences("serverdata", 0).contains("points")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        print(Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get());
    }

    static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
