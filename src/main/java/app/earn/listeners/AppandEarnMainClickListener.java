/*
 * Click handler that starts MainActivity from the AppandEarnActivity it holds, using a plain
 * Intent with no extras or flags.
 */
package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

/**
 * Opens MainActivity. The AppandEarnActivity is not finished here.
 */
public class AppandEarnMainClickListener implements View.OnClickListener {
    public final AppandEarnActivity activity;

    public AppandEarnMainClickListener(AppandEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no flags set, pressing back in MainActivity returns to this activity on the back
        // stack.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);

    }
}
