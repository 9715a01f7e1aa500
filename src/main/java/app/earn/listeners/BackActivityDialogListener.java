/*
 * Attached as a dialog button in MainActivity; the dialog and button index are ignored, and each
 * click starts backactivity with an explicit intent while MainActivity, not being finished, stays
 * beneath it.
 */
package app.earn.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.backactivity;

// Dialog button listener in MainActivity: opens the backactivity screen.
public class BackActivityDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public BackActivityDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent myIntent = new Intent(activity, backactivity.class);
        activity.startActivity(myIntent);
    }
}
