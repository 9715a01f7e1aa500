/*
 * Click listener that restarts the scratch screen: it launches a new Scratch activity and then
 * finishes the current one, so the old instance is not left beneath the new one.
 */
package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Scratch;

public class ScratchRestartListener implements View.OnClickListener {

    public final Scratch activity;

    public ScratchRestartListener(Scratch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Scratch.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
