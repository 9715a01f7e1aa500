/*
 * Click handler that starts MainActivity from the held AppandEarnActivity with a plain Intent. The
 * current activity is not finished here, so it stays beneath MainActivity.
 */
package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;
import com.tormenia.scratchtowin.spinandearn.MainActivity;

public class OpenMainActivityClickListener implements View.OnClickListener {
    public final AppandEarnActivity activity;

    public OpenMainActivityClickListener(AppandEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
