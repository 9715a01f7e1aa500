/*
 * Click listener on a Tranjection activity that starts MainActivity. It does not call finish(), so
 * the Tranjection activity stays on the back stack beneath it.
 */
package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Tranjection;

public class TransactionToMainListener implements View.OnClickListener {

    public final Tranjection activity;

    public TransactionToMainListener(Tranjection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
