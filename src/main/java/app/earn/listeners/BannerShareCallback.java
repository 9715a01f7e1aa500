/*
 * Callback passed to backactivity.requestPermissions by ShareClickListener. Its no-argument method
 * decodes the banner drawable, saves it to the device image store and hands the returned path to
 * ApplicationClass.shareImage; the list-taking method does nothing.
 */
package app.earn.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.utils.ApplicationClass;

import java.util.ArrayList;

public class BannerShareCallback implements d.k.a.c_2 {
    public final ShareClickListener wrapper;

    public BannerShareCallback(ShareClickListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void a() {
        Bitmap bitmap = BitmapFactory.decodeResource(wrapper.activity.getResources(), R.drawable.banner);
        String path = MediaStore.Images.Media.insertImage(wrapper.activity.getContentResolver(), bitmap, "title", null);
        ApplicationClass.shareImage(wrapper.activity, path);
    }

    @Override
    public void a(ArrayList<String> arrayList) {
    }
}
