/*
 * Click listener on the spin screen that starts MainActivity and then finishes the Spin_Activity,
 * so the spin screen is not left beneath the main screen.
 */
package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Spin_Activity;

public class SpinBackToMainListener implements View.OnClickListener {

    public final Spin_Activity activity;

    public SpinBackToMainListener(Spin_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
