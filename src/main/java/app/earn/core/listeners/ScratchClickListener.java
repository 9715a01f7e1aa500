package app.earn.core.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Scratch;

/**
 * Click handler of the scratch card in MainActivity: opens Scratch without finishing
 * MainActivity.
 */
public class ScratchClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ScratchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.startActivity(new Intent(activity, Scratch.class));
    }
}
