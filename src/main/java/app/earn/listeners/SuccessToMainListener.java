/*
 * Click listener on a Sucessfully_tranjection activity that starts MainActivity. It does not call
 * finish(), so that activity stays on the back stack beneath the main screen.
 */
package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Sucessfully_tranjection;

public class SuccessToMainListener implements View.OnClickListener {

    public final Sucessfully_tranjection activity;

    public SuccessToMainListener(Sucessfully_tranjection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
