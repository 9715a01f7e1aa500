/*
 * Reads the package name at index 2 of Start_Activity's featuredApps list through the holder and
 * views its Play Store web URL; any exception, such as a list with fewer than three entries, is
 * swallowed and the click does nothing.
 */
package app.earn.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// Opens the Play Store page of the third promoted app.
public class ThirdAppLinkListener implements View.OnClickListener {
    public final StartDataResponseListener holder;

    public ThirdAppLinkListener(StartDataResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + holder.activity.featuredApps.get(2).packageName);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            holder.activity.startActivity(i);
        } catch (Exception e) {

        }
    }
}
