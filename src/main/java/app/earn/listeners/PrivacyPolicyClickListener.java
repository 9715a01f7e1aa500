/*
 * On every click the adcoich_privacy_policy string of Start_Activity is parsed as a Uri and opened
 * with ACTION_VIEW; if anything throws, for example when no app can handle the link, the exception
 * is swallowed and nothing happens.
 */
package app.earn.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.Start_Activity;

// Opens the privacy policy page from Start_Activity.
public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Start_Activity activity;

    public PrivacyPolicyClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse(activity.getResources().getString(R.string.adcoich_privacy_policy));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
