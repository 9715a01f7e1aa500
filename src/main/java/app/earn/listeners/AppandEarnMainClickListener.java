package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.appandearn;

/**
 * Opens MainActivity. The appandearn activity is not finished here.
 */
public class AppandEarnMainClickListener implements View.OnClickListener {
    public final appandearn activity;

    public AppandEarnMainClickListener(appandearn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);

    }
}
