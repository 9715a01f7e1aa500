package app.earn.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.utils.ApplicationClass;

import java.util.ArrayList;

/**
 * The share item of Start_Activity's menu, run once storage permission is granted: the banner
 * image is stored and shared with the app text. A refusal does nothing.
 */
public class ShareCallback implements d.k.a.c_2 {
    public final MainMenuItemListener menuHost;

    public ShareCallback(MainMenuItemListener menuHost) {
        this.menuHost = menuHost;
    }

    @Override
    public void a() {
        Bitmap bitmap = BitmapFactory.decodeResource(menuHost.owner.activity.getResources(), R.drawable.banner);
        String path = MediaStore.Images.Media.insertImage(menuHost.owner.activity.getContentResolver(), bitmap, "title", null);
        ApplicationClass.shareImage(menuHost.owner.activity, path);
    }

    @Override
    public void a(ArrayList<String> arrayList) {
    }
}
