/*
 * Click handler on the Scratch screen that starts MainActivity with an explicit intent and
 * finishes Scratch; these are the same steps as ExitToMainDialogListener, attached to a view
 * instead of a dialog button.
 */
package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Scratch;

// Click handler in Scratch: returns to MainActivity.
public class ToMainClickListener implements View.OnClickListener {
    public final Scratch activity;

    public ToMainClickListener(Scratch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(myIntent);
        activity.finish();
    }
}
