/*
 * Click handler in MainActivity that checks isNetworkAvailable() on every click: online it starts
 * Information, leaving MainActivity beneath it; offline it builds a dialog with a single OK
 * button.
 */
package app.earn.listeners;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Information;
import com.tormenia.scratchtowin.spinandearn.MainActivity;

// Opens Information when online, else shows an "Alert" dialog.
public class InfoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkAvailable()) {
            Intent myIntent = new Intent(activity, Information.class);
            activity.startActivity(myIntent);
        } else {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle("Alert");
            dialogBuilder.setMessage("Please check your internet connectivity.");
            // Back and outside taps can't close it; only OK does, through the dialog's default
            // button dismissal, since CheckDialogOkListener itself does nothing.
            dialogBuilder.setCancelable(false);
            CheckDialogOkListener okListener = new CheckDialogOkListener(this);
            dialogBuilder.setPositiveButton("OK", okListener);
            dialogBuilder.show();
        }
    }
}
