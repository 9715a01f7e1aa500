/*
 * Dialog button handler that starts MainActivity with an explicit intent and then finishes the
 * Scratch activity, so pressing back later doesn't bring the scratch screen back; both callback
 * arguments are ignored.
 */
package app.earn.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Scratch;

// Dialog button listener in Scratch: returns to MainActivity.
public class ExitToMainDialogListener implements DialogInterface.OnClickListener {
    public final Scratch activity;

    public ExitToMainDialogListener(Scratch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent myIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(myIntent);
        activity.finish();
    }
}
