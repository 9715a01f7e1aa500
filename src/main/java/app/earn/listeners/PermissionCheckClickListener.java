/*
 * Click handler on MainActivity that opens AppandEarnActivity only when
 * MainActivity.hasUsageStatsPermission is true. Otherwise it shows a non-cancelable alert whose OK
 * button, through PermissionDialogClickListener, calls requestUsageAccess on the same activity.
 */
package app.earn.listeners;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;
import com.tormenia.scratchtowin.spinandearn.MainActivity;

public class PermissionCheckClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PermissionCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.hasUsageStatsPermission(activity)) {
            Intent intent = new Intent(activity, AppandEarnActivity.class);
            activity.startActivity(intent);
        } else {
            // Alert dialog: title, message, not cancelable, then the OK button
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert");
            builder.setMessage("Please Allow Permission For traking Application");
            builder.setCancelable(false);
            // The OK listener gets this handler, not the activity, and reaches MainActivity
            // through its activity field.
            PermissionDialogClickListener okListener = new PermissionDialogClickListener(this);
            builder.setPositiveButton("OK", okListener);
            builder.show();
        }
    }
}
