package app.earn.core.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Spin_Activity;

/**
 * Click handler of the spin card in MainActivity: opens Spin_Activity without finishing
 * MainActivity.
 */
public class SpinClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SpinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.startActivity(new Intent(activity, Spin_Activity.class));
    }
}
