/*
 * Click handler that starts MainActivity from the Information activity with a plain explicit
 * intent; this handler does not finish Information.
 */
package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Information;
import com.tormenia.scratchtowin.spinandearn.MainActivity;

public class OpenMainClickListener implements View.OnClickListener {
    public final Information activity;

    public OpenMainClickListener(Information activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
