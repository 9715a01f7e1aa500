package app.earn.listeners;

import android.content.Intent;
import android.support.v7.app.AlertController;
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
        // Information opens only when online; offline taps show the Alert dialog and stay on
        // MainActivity.
        if (activity.isNetworkAvailable()) {
            Intent myIntent = new Intent(activity, Information.class);
            activity.startActivity(myIntent);
        } else {

            b.b.i.a.m.a_2 dialogBuilder = new b.b.i.a.m.a_2(activity);
            AlertController.a_2 params = dialogBuilder.a;
            params.f = "Alert";
            params.h = "Please check your internet connectivity.";
            params.r = false;
            // OK gets a listener with an empty body, so tapping it runs no extra code.
            CheckDialogOkListener okListener = new CheckDialogOkListener(this);
            params = dialogBuilder.a;
            params.i = "OK";
            params.k = okListener;
            dialogBuilder.b();
        }
    }
}
