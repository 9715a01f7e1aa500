/*
 * Click listener for the third featured-app banner that opens the Play Store details page for the
 * package name at index 2 of the activity's featuredApps list, using an ACTION_VIEW intent.
 */
package app.earn.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Start_Activity;

public class ThirdAppStoreOpener implements View.OnClickListener {
    public final Start_Activity.ThirdBannerAdapter owner;

    public ThirdAppStoreOpener(Start_Activity.ThirdBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // With fewer than three featured apps, get(2) throws and the catch turns the click
            // into a no-op; a failed startActivity ends the same way.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.featuredApps.get(2).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
