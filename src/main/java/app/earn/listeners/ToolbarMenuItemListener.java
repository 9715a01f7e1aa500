/*
 * Item listener for the backactivity popup menu, reaching the activity through the
 * OverflowMenuClickListener2 that built it. The more_app item opens the developer page on the
 * store, and share hands a MenuShareCallback to backactivity.requestPermissions. rate_us and every
 * other item open this app's store page, using the market URI first with an https fallback. Each
 * click is reported as handled.
 */
package app.earn.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.backactivity;

public class ToolbarMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final OverflowMenuClickListener2 owner;

    public ToolbarMenuItemListener(OverflowMenuClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.more_app:
                // A missing handler is swallowed here, with no web fallback, unlike the rate
                // branches.
                try {
                    // The developer id comes from the devloper_name string resource and is
                    // appended unencoded, so the resource value must already be URL-safe.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + owner.activity.getResources().getString(R.string.devloper_name));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            case R.id.rate_us:
                try {
                    Uri uri = Uri.parse("market://details?id=" + owner.activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.activity.startActivity(intent);
                }
                break;
            case R.id.share:
                backactivity.requestPermissions(owner.activity, new MenuShareCallback(this));
                break;
            // The default branch repeats rate_us, so any unmatched item id opens this app's store
            // page.
            default:
                try {
                    Uri uri = Uri.parse("market://details?id=" + owner.activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.activity.startActivity(intent);
                }
                break;
        }
        // Returning true marks every click as consumed, including the default case.
        return true;
    }
}
