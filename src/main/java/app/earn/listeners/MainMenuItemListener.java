/*
 * Handles item clicks from the popup menu that OverflowMenuClickListener inflates on
 * Start_Activity, reaching the activity through that owner. The item id picks the developer's Play
 * Store listing, Start_Activity.share with a ShareCallback, or this app's own store page.
 */
package app.earn.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.Start_Activity;

// Handles the items of the popup menu opened from Start_Activity.
public class MainMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final OverflowMenuClickListener owner;

    public MainMenuItemListener(OverflowMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.more_app:
                try {
                    // The developer id comes from the devloper_name string resource; if nothing
                    // can handle the URL, the ActivityNotFoundException is swallowed and nothing
                    // opens.
                    Intent otherApps = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + owner.activity.getResources().getString(R.string.devloper_name)));
                    owner.activity.startActivity(otherApps);
                } catch (ActivityNotFoundException e) {

                }
                break;
            case R.id.share:
                Start_Activity.share(owner.activity, new ShareCallback(this));
                break;
            case R.id.rate_us:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.activity.getPackageName()));
                    owner.activity.startActivity(i);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName()));
                    owner.activity.startActivity(i);
                }
                break;
            // Any id other than the three above gets the same rate flow as rate_us.
            default:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.activity.getPackageName()));
                    owner.activity.startActivity(i);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName()));
                    owner.activity.startActivity(i);
                }
        }
        // Returning true marks every click as handled, including ids that only reach the default
        // branch.
        return true;
    }
}
