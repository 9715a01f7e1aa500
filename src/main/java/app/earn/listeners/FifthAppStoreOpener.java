/*
 * Click listener for the fifth featured-app banner that opens the Play Store details page for the
 * package name at index 4 of the activity's featuredApps list, using an ACTION_VIEW intent.
 */
package app.earn.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Start_Activity;

public class FifthAppStoreOpener implements View.OnClickListener {
    public final Start_Activity.FifthBannerAdapter owner;

    public FifthAppStoreOpener(Start_Activity.FifthBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // With fewer than five featured apps, get(4) throws and the catch turns the click into
            // a no-op; a failed startActivity ends the same way.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.featuredApps.get(4).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
