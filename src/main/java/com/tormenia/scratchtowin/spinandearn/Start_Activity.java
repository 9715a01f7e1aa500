/*
 * Builds the launcher screen and fills it from the catalogue. onCreate binds five parallel sets of
 * slot widgets, gives each slider an adapter over its own banner list, wires the privacy, menu and
 * start controls, and queues one POST request. The response and error listeners, reached through
 * the static accessors, fill the lists and views later, after onCreate has returned. Storage
 * permission for sharing flows through share, askStoragePermission and answerStoragePermission,
 * which backactivity also calls. onDestroy stops the slideshow that the handler fields hold.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.facebook.ads.NativeAdLayout;
import com.squareup.picasso.Picasso;
import com.tormenia.scratchtowin.utils.ApplicationClass;

import app.earn.common.AppInfo;
import app.earn.core.ads.AdLoader;
import app.earn.listeners.FifthAppStoreOpener;
import app.earn.listeners.FirstAppStoreOpener;
import app.earn.listeners.FourthAppStoreOpener;
import app.earn.listeners.OverflowMenuClickListener;
import app.earn.listeners.PrivacyPolicyLinkListener;
import app.earn.listeners.SecondAppStoreOpener;
import app.earn.listeners.StartActivityLoadListener;
import app.earn.listeners.StartDataResponseListener;
import app.earn.listeners.StartPackageRequest;
import app.earn.listeners.ThirdAppStoreOpener;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen. It asks the catalogue for up to five featured apps, each shown in its own slot
 * with a banner slideshow, and its start control leads on to select_gender.
 */
public class Start_Activity extends AppCompatActivity {

    /**
     * Per-instance list of catalogue entries, unlike the static moreApps below, so a new instance
     * starts with it empty.
     */
    public List<AppInfo> featuredApps = new ArrayList<>();
    // Filled from "data1"; static, so every instance shares the same list.
    public static List<AppInfo> moreApps = new ArrayList<>();
    /**
     * Banner URLs of the first slot. FirstBannerAdapter reads this field through banners() on
     * every call, so items added here appear once the adapter is told its data changed.
     */
    public List<String> firstBanners = new ArrayList<>();
    public List<String> secondBanners = new ArrayList<>();
    public List<String> thirdBanners = new ArrayList<>();
    public List<String> fourthBanners = new ArrayList<>();
    public List<String> fifthBanners = new ArrayList<>();

    /**
     * Five parallel widget sets, one per featured slot in order first to fifth; the same position
     * in each list belongs to the same app.
     */
    public TextView firstAppName, secondAppName, thirdAppName, fourthAppName, fifthAppName;
    public TextView firstAppDescription, secondAppDescription, thirdAppDescription, fourthAppDescription, fifthAppDescription;
    public ImageView firstAppIcon, secondAppIcon, thirdAppIcon, fourthAppIcon, fifthAppIcon;
    public LinearLayout firstAppLayout, secondAppLayout, thirdAppLayout, fourthAppLayout, fifthAppLayout;
    public ViewPager firstSlider, secondSlider, thirdSlider, fourthSlider, fifthSlider;

    /**
     * Created once in onCreate and never replaced, so the sliders keep the same adapter for the
     * life of the screen.
     */
    public FirstBannerAdapter firstBannerAdapter;
    public SecondBannerAdapter secondBannerAdapter;
    public ThirdBannerAdapter thirdBannerAdapter;
    public FourthBannerAdapter fourthBannerAdapter;
    public FifthBannerAdapter fifthBannerAdapter;

    // Slide counters of SlideshowRunnable; static, so they carry over to a new instance.
    public static int firstSlidePosition, secondSlidePosition, thirdSlidePosition, fourthSlidePosition, fifthSlidePosition;

    /**
     * Both stay null until their setters run; onDestroy checks only the handler before removing
     * the runnable.
     */
    public Handler slideHandler;
    public Runnable slideRunnable;
    /**
     * Views found in onCreate from activity_start; they are null before setContentView has run.
     */
    public ProgressBar loadingView;
    public TextView errorView;
    public View menuButton;
    /**
     * Stay null until their setters are called; nothing in this class creates an AdLoader.
     */
    public AdLoader firstAdLoader, secondAdLoader, thirdAdLoader, fourthAdLoader, fifthAdLoader;
    /**
     * Native ad slots and the fallback layouts that AdLoader.NativeSlotListener makes visible when
     * the ad fails.
     */
    public NativeAdLayout firstAdContainer, secondAdContainer, thirdAdContainer, fourthAdContainer, fifthAdContainer;
    public LinearLayout firstAdView, secondAdView, thirdAdView, fourthAdView, fifthAdView;
    // Kept by share() while the storage permission is asked for.
    public d.k.a.c_2 permissionCallback;

    /**
     * Static accessors. Each reads or writes the field of the given instance directly, with no
     * null check, so a getter returns whatever is stored, including null before the field is set.
     */
    public static Handler getSlideHandler(Start_Activity activity) {
        return activity.slideHandler;
    }

    public static void setSlideHandler(Start_Activity activity, Handler handler) {
        activity.slideHandler = handler;
    }

    public static Runnable getSlideRunnable(Start_Activity activity) {
        return activity.slideRunnable;
    }

    public static void setSlideRunnable(Start_Activity activity, Runnable runnable) {
        activity.slideRunnable = runnable;
    }

    public static ProgressBar getLoadingView(Start_Activity activity) {
        return activity.loadingView;
    }

    public static TextView getErrorView(Start_Activity activity) {
        return activity.errorView;
    }

    public static View getMenuAnchor(Start_Activity activity) {
        return activity.menuButton;
    }

    public static AdLoader getFirstAdLoader(Start_Activity activity) {
        return activity.firstAdLoader;
    }

    public static void setFirstAdLoader(Start_Activity activity, AdLoader adLoader) {
        activity.firstAdLoader = adLoader;
    }

    public static AdLoader getSecondAdLoader(Start_Activity activity) {
        return activity.secondAdLoader;
    }

    public static void setSecondAdLoader(Start_Activity activity, AdLoader adLoader) {
        activity.secondAdLoader = adLoader;
    }

    public static AdLoader getThirdAdLoader(Start_Activity activity) {
        return activity.thirdAdLoader;
    }

    public static void setThirdAdLoader(Start_Activity activity, AdLoader adLoader) {
        activity.thirdAdLoader = adLoader;
    }

    public static AdLoader getFourthAdLoader(Start_Activity activity) {
        return activity.fourthAdLoader;
    }

    public static void setFourthAdLoader(Start_Activity activity, AdLoader adLoader) {
        activity.fourthAdLoader = adLoader;
    }

    public static AdLoader getFifthAdLoader(Start_Activity activity) {
        return activity.fifthAdLoader;
    }

    public static void setFifthAdLoader(Start_Activity activity, AdLoader adLoader) {
        activity.fifthAdLoader = adLoader;
    }

    public static NativeAdLayout getFirstAdContainer(Start_Activity activity) {
        return activity.firstAdContainer;
    }

    public static NativeAdLayout getSecondAdContainer(Start_Activity activity) {
        return activity.secondAdContainer;
    }

    public static NativeAdLayout getThirdAdContainer(Start_Activity activity) {
        return activity.thirdAdContainer;
    }

    public static NativeAdLayout getFourthAdContainer(Start_Activity activity) {
        return activity.fourthAdContainer;
    }

    public static NativeAdLayout getFifthAdContainer(Start_Activity activity) {
        return activity.fifthAdContainer;
    }

    public static LinearLayout getFirstAdView(Start_Activity activity) {
        return activity.firstAdView;
    }

    public static LinearLayout getSecondAdView(Start_Activity activity) {
        return activity.secondAdView;
    }

    public static LinearLayout getThirdAdView(Start_Activity activity) {
        return activity.thirdAdView;
    }

    public static LinearLayout getFourthAdView(Start_Activity activity) {
        return activity.fourthAdView;
    }

    public static LinearLayout getFifthAdView(Start_Activity activity) {
        return activity.fifthAdView;
    }

    /**
     * Runs callback.a() at once when storage may be written; otherwise asks for the permission
     * with request code 1 and onRequestPermissionsResult answers the callback.
     */
    public static void share(Start_Activity activity, d.k.a.c_2 callback) {
        // Stored before the check so onRequestPermissionsResult can answer it later; a second
        // share() before the answer replaces the first callback, and only the newer one is
        // answered.
        activity.permissionCallback = callback;
        askStoragePermission(activity, callback);
    }

    // The storage check of share(), also used by backactivity.requestPermissions.
    public static void askStoragePermission(Activity activity, d.k.a.c_2 callback) {
        // When the permission is already held no dialog appears and the callback runs at once, on
        // the caller's thread.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback.a();
        } else {
            // Request code 1 is the only code answerStoragePermission accepts; changing it here
            // without changing the check there would leave the callback unanswered.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    // Answers the callback kept while the permission was asked for; also used by backactivity.
    public static void answerStoragePermission(d.k.a.c_2 callback, int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or arriving when no callback was kept, are ignored.
        if (requestCode != 1 || callback == null) {
            return;
        }
        // Collects each permission whose result is not GRANTED. Example: permissions
        // {WRITE_EXTERNAL_STORAGE} with grantResults {PERMISSION_DENIED} gives denied =
        // [WRITE_EXTERNAL_STORAGE], so the callback's a(denied) runs instead of a().
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result (the request was cancelled) counts as denied.
        if (grantResults.length > 0 && denied.isEmpty()) {
            callback.a();
        } else {
            callback.a(denied);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_start);
        loadingView = findViewById(R.id.loading_view);
        errorView = findViewById(R.id.error_view);
        menuButton = findViewById(R.id.menu_button);

        // Every lookup assumes activity_start holds all these ids; a missing id leaves the field
        // null and the first use of it throws.
        firstAppLayout = findViewById(R.id.first_app_layout);
        firstAppIcon = findViewById(R.id.first_app_icon);
        firstAppName = findViewById(R.id.first_app_name);
        firstAppDescription = findViewById(R.id.first_app_description);
        firstSlider = findViewById(R.id.first_slider);
        firstAdContainer = findViewById(R.id.first_ad_container);
        firstAdView = findViewById(R.id.first_ad_view);

        secondAppLayout = findViewById(R.id.second_app_layout);
        secondAppIcon = findViewById(R.id.second_app_icon);
        secondAppName = findViewById(R.id.second_app_name);
        secondAppDescription = findViewById(R.id.second_app_description);
        secondSlider = findViewById(R.id.second_slider);
        secondAdContainer = findViewById(R.id.second_ad_container);
        secondAdView = findViewById(R.id.second_ad_view);

        thirdAppLayout = findViewById(R.id.third_app_layout);
        thirdAppIcon = findViewById(R.id.third_app_icon);
        thirdAppName = findViewById(R.id.third_app_name);
        thirdAppDescription = findViewById(R.id.third_app_description);
        thirdSlider = findViewById(R.id.third_slider);
        thirdAdContainer = findViewById(R.id.third_ad_container);
        thirdAdView = findViewById(R.id.third_ad_view);

        fourthAppLayout = findViewById(R.id.fourth_app_layout);
        fourthAppIcon = findViewById(R.id.fourth_app_icon);
        fourthAppName = findViewById(R.id.fourth_app_name);
        fourthAppDescription = findViewById(R.id.fourth_app_description);
        fourthSlider = findViewById(R.id.fourth_slider);
        fourthAdContainer = findViewById(R.id.fourth_ad_container);
        fourthAdView = findViewById(R.id.fourth_ad_view);

        fifthAppLayout = findViewById(R.id.fifth_app_layout);
        fifthAppIcon = findViewById(R.id.fifth_app_icon);
        fifthAppName = findViewById(R.id.fifth_app_name);
        fifthAppDescription = findViewById(R.id.fifth_app_description);
        fifthSlider = findViewById(R.id.fifth_slider);
        fifthAdContainer = findViewById(R.id.fifth_ad_container);
        fifthAdView = findViewById(R.id.fifth_ad_view);

        // The adapters read the banner lists directly; StartDataResponseListener fills the lists
        // and refreshes the adapters.
        firstBannerAdapter = new FirstBannerAdapter(this);
        secondBannerAdapter = new SecondBannerAdapter(this);
        thirdBannerAdapter = new ThirdBannerAdapter(this);
        fourthBannerAdapter = new FourthBannerAdapter(this);
        fifthBannerAdapter = new FifthBannerAdapter(this);
        // The lists are still empty here, so each slider starts with a count of 0 and shows no
        // pages until the lists are filled.
        firstSlider.setAdapter(firstBannerAdapter);
        secondSlider.setAdapter(secondBannerAdapter);
        thirdSlider.setAdapter(thirdBannerAdapter);
        fourthSlider.setAdapter(fourthBannerAdapter);
        fifthSlider.setAdapter(fifthBannerAdapter);

        // Each listener gets this activity and reaches its fields through the static accessors or
        // public fields.
        findViewById(R.id.privacy_policy).setOnClickListener(new PrivacyPolicyLinkListener(this));
        menuButton.setOnClickListener(new OverflowMenuClickListener(this));
        findViewById(R.id.start_button).setOnClickListener(new StartClickListener(this));

        // The slot click listeners and the slideshow are set up by StartDataResponseListener once
        // the catalogue has answered; an error only swaps the loading view for the error view.
        ApplicationClass.getInstance().addToRequestQueue(new StartPackageRequest(this, Request.Method.POST, getString(R.string.url_catalogue),
                new StartDataResponseListener(this), new StartActivityLoadListener(this)));
    }

    /**
     * Calling super first keeps the default permission handling; the kept callback is then
     * answered, or the call does nothing if share() was never called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        answerStoragePermission(permissionCallback, requestCode, permissions, grantResults);
    }

    /**
     * Runs even when the catalogue never answered; slideHandler is then still null, which the
     * check below covers.
     */
    @Override
    public void onDestroy() {
        // The slideshow re-posts itself every 4 s; without this it would outlive the screen.
        if (slideHandler != null) {
            slideHandler.removeCallbacks(slideRunnable);
        }
        super.onDestroy();
    }

    // Opens select_gender; this screen stays on the back stack.
    public static class StartClickListener implements View.OnClickListener {
        /**
         * Kept so the click can start the next screen from this activity's context.
         */
        public final Start_Activity activity;

        public StartClickListener(Start_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // No flags and no finish(), so back from select_gender returns here.
            activity.startActivity(new Intent(activity, select_gender.class));
        }
    }

    /**
     * Shared page logic of the five slideshows: one ImageView per banner URL, loaded with
     * Picasso, whose tap opens the store page of the slot's app.
     */
    public abstract static class BannerAdapter extends PagerAdapter {
        /**
         * Subclasses read their banner list and build their opener through this reference.
         */
        public final Start_Activity activity;

        public BannerAdapter(Start_Activity activity) {
            this.activity = activity;
        }

        // The banner list of this slot, read on every call.
        public abstract List<String> banners();

        // The store opener of this slot.
        public abstract View.OnClickListener newOpener();

        @Override
        public int getCount() {
            // Follows the list's current size; a PagerAdapter also needs notifyDataSetChanged
            // after the size changes, or the pager can throw on a count mismatch.
            return banners().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the ImageView itself, so identity is
            // the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh ImageView per page; FIT_XY stretches the banner to fill the page, ignoring
            // its aspect ratio.
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // The placeholder shows until Picasso finishes the download; position must be below
            // banners().size(), which getCount guarantees.
            Picasso.with(activity).load(banners().get(position)).placeholder(R.drawable.default_image).into(image);
            // A new opener per page, built by the subclass, so every page of a slot opens the same
            // app.
            image.setOnClickListener(newOpener());
            // The view is added to the container before it is returned, as PagerAdapter requires.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView instantiateItem added; the pager passes it back as
            // object.
            container.removeView((View) object);
        }
    }

    /**
     * Ties slot one to firstBanners and to FirstAppStoreOpener; the four classes below repeat this
     * pattern for their own slot.
     */
    public static class FirstBannerAdapter extends BannerAdapter {
        public FirstBannerAdapter(Start_Activity activity) {
            super(activity);
        }

        @Override
        public List<String> banners() {
            return activity.firstBanners;
        }

        @Override
        public View.OnClickListener newOpener() {
            // The opener receives this adapter and reaches the activity through its activity
            // field.
            return new FirstAppStoreOpener(this);
        }
    }

    public static class SecondBannerAdapter extends BannerAdapter {
        public SecondBannerAdapter(Start_Activity activity) {
            super(activity);
        }

        @Override
        public List<String> banners() {
            return activity.secondBanners;
        }

        @Override
        public View.OnClickListener newOpener() {
            return new SecondAppStoreOpener(this);
        }
    }

    public static class ThirdBannerAdapter extends BannerAdapter {
        public ThirdBannerAdapter(Start_Activity activity) {
            super(activity);
        }

        @Override
        public List<String> banners() {
            return activity.thirdBanners;
        }

        @Override
        public View.OnClickListener newOpener() {
            return new ThirdAppStoreOpener(this);
        }
    }

    public static class FourthBannerAdapter extends BannerAdapter {
        public FourthBannerAdapter(Start_Activity activity) {
            super(activity);
        }

        @Override
        public List<String> banners() {
            return activity.fourthBanners;
        }

        @Override
        public View.OnClickListener newOpener() {
            return new FourthAppStoreOpener(this);
        }
    }

    public static class FifthBannerAdapter extends BannerAdapter {
        public FifthBannerAdapter(Start_Activity activity) {
            super(activity);
        }

        @Override
        public List<String> banners() {
            return activity.fifthBanners;
        }

        @Override
        public View.OnClickListener newOpener() {
            return new FifthAppStoreOpener(this);
        }
    }
}
