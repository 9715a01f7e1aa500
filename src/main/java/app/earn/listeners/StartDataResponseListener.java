/*
 * Volley success callback that fills the start screen from a JSON reply. It clears the activity's
 * featured and banner lists and the static moreApps list, then walks the "data2" array. Each entry
 * becomes an AppInfo, the first five also fill the matching name, description, icon and banner-URL
 * list, and a count ladder picks which of five app layouts show, which ad loaders start and which
 * banner adapters refresh. It then hides the loading view, reads "data1" into moreApps, attaches
 * click listeners to all five layouts and posts the slideshow 4000 ms later. A JSONException at
 * any point skips the remaining steps and is logged.
 */
package app.earn.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.earn.core.ads.AdLoader;
import app.earn.common.AppInfo;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.Start_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartDataResponseListener implements Response.Listener<String> {
    /**
     * Start_Activity whose lists and views this listener fills; the link and slideshow objects
     * created below are given this listener rather than the activity.
     */
    public final Start_Activity activity;

    public StartDataResponseListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Clearing first means a repeated response replaces the data instead of appending to
            // it; moreApps is static, so it is shared by every Start_Activity instance.
            activity.featuredApps.clear();
            activity.fifthBanners.clear();
            activity.fourthBanners.clear();
            activity.thirdBanners.clear();
            activity.firstBanners.clear();
            activity.secondBanners.clear();
            Start_Activity.moreApps.clear();
            JSONObject root = new JSONObject(response);
            // A missing "data2" key throws JSONException and skips everything below, including
            // hiding the loading view and attaching the click listeners.
            JSONArray featuredArray = root.getJSONArray("data2");
            for (int i = 0; i < featuredArray.length(); i++) {
                // getJSONObject throws if an element is not a JSON object, ending the whole
                // handler and not just this entry.
                JSONObject entry = featuredArray.getJSONObject(i);
                AppInfo appInfo = new AppInfo();
                // Every entry is given the array length as its count; the ladder below reads the
                // count from the first entry in featuredApps.
                appInfo.setCount(featuredArray.length());
                // getString throws JSONException when any of the four keys is missing, which stops
                // this entry and every later one.
                String appName = entry.getString("app_name");
                appInfo.setName(appName);
                appInfo.setPackageName(entry.getString("package_name"));
                String iconUrl = entry.getString("app_icon");
                appInfo.setIcon(iconUrl);
                String description = entry.getString("description");
                appInfo.setDescription(description);
                // Only positions 0 to 4 have views; a sixth or later entry still becomes an
                // AppInfo but updates no view.
                if (i == 0) {
                    activity.firstAppName.setText(appName);
                    activity.firstAppDescription.setText(description);
                    // Picasso loads the icon asynchronously and shows default_image in the view
                    // while it loads.
                    Picasso.with(activity).load(iconUrl).placeholder(R.drawable.default_image).into(activity.firstAppIcon);
                } else if (i == 1) {
                    activity.secondAppName.setText(appName);
                    activity.secondAppDescription.setText(description);
                    Picasso.with(activity).load(iconUrl).placeholder(R.drawable.default_image).into(activity.secondAppIcon);
                } else if (i == 2) {
                    activity.thirdAppName.setText(appName);
                    activity.thirdAppDescription.setText(description);
                    Picasso.with(activity).load(iconUrl).placeholder(R.drawable.default_image).into(activity.thirdAppIcon);
                } else if (i == 3) {
                    activity.fourthAppName.setText(appName);
                    activity.fourthAppDescription.setText(description);
                    Picasso.with(activity).load(iconUrl).placeholder(R.drawable.default_image).into(activity.fourthAppIcon);
                } else if (i == 4) {
                    activity.fifthAppName.setText(appName);
                    activity.fifthAppDescription.setText(description);
                    Picasso.with(activity).load(iconUrl).placeholder(R.drawable.default_image).into(activity.fifthAppIcon);
                }
                // Every entry must carry a "banner" array; each banner_img URL goes to the list
                // for this entry's position, and banners of entries past the fifth are read but
                // not stored.
                JSONArray banners = entry.getJSONArray("banner");
                for (int bannerIndex = 0; bannerIndex < banners.length(); bannerIndex++) {
                    String bannerUrl = banners.getJSONObject(bannerIndex).getString("banner_img");
                    if (i == 0) {
                        activity.firstBanners.add(bannerUrl);
                    } else if (i == 1) {
                        activity.secondBanners.add(bannerUrl);
                    } else if (i == 2) {
                        activity.thirdBanners.add(bannerUrl);
                    } else if (i == 3) {
                        activity.fourthBanners.add(bannerUrl);
                    } else if (i == 4) {
                        activity.fifthBanners.add(bannerUrl);
                    }
                }
                //----------call ad loader------------
                activity.featuredApps.add(appInfo);
                // The AppInfo is added just before this read, so get(0) exists from the first
                // iteration on; the ladder runs once per entry, each time with the same count.
                int count = activity.featuredApps.get(0).getCount();
                if (count == 0) {
                    activity.firstAppLayout.setVisibility(View.GONE);
                    activity.secondAppLayout.setVisibility(View.GONE);
                    activity.thirdAppLayout.setVisibility(View.GONE);
                    activity.fourthAppLayout.setVisibility(View.GONE);
                    activity.fifthAppLayout.setVisibility(View.GONE);
                    Start_Activity.setFirstAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getFirstAdLoader(activity).loadAd(Start_Activity.getFirstAdContainer(activity), Start_Activity.getFirstAdView(activity));
                } else if (count == 1) {
                    // Each loader is stored through the static setter before the getter reads it
                    // back to call loadAd with that slot's container and view, so the call uses
                    // the new loader.
                    Start_Activity.setFirstAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getFirstAdLoader(activity).loadAd(Start_Activity.getFirstAdContainer(activity), Start_Activity.getFirstAdView(activity));
                    activity.firstAppLayout.setVisibility(View.VISIBLE);
                    activity.secondAppLayout.setVisibility(View.GONE);
                    activity.thirdAppLayout.setVisibility(View.GONE);
                    activity.fourthAppLayout.setVisibility(View.GONE);
                    activity.fifthAppLayout.setVisibility(View.GONE);
                    // Refreshing the adapter lets the first banner list filled above show up in
                    // its view.
                    activity.firstBannerAdapter.notifyDataSetChanged();
                } else if (count == 2) {
                    Start_Activity.setFirstAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getFirstAdLoader(activity).loadAd(Start_Activity.getFirstAdContainer(activity), Start_Activity.getFirstAdView(activity));
                    Start_Activity.setSecondAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getSecondAdLoader(activity).loadAd(Start_Activity.getSecondAdContainer(activity), Start_Activity.getSecondAdView(activity));
                    activity.firstAppLayout.setVisibility(View.VISIBLE);
                    activity.secondAppLayout.setVisibility(View.VISIBLE);
                    activity.thirdAppLayout.setVisibility(View.GONE);
                    activity.fourthAppLayout.setVisibility(View.GONE);
                    activity.fifthAppLayout.setVisibility(View.GONE);
                    activity.firstBannerAdapter.notifyDataSetChanged();
                    activity.secondBannerAdapter.notifyDataSetChanged();
                } else if (count == 3) {
                    Start_Activity.setFirstAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getFirstAdLoader(activity).loadAd(Start_Activity.getFirstAdContainer(activity), Start_Activity.getFirstAdView(activity));
                    Start_Activity.setSecondAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getSecondAdLoader(activity).loadAd(Start_Activity.getSecondAdContainer(activity), Start_Activity.getSecondAdView(activity));
                    Start_Activity.setThirdAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getThirdAdLoader(activity).loadAd(Start_Activity.getThirdAdContainer(activity), Start_Activity.getThirdAdView(activity));
                    activity.firstAppLayout.setVisibility(View.VISIBLE);
                    activity.secondAppLayout.setVisibility(View.VISIBLE);
                    activity.thirdAppLayout.setVisibility(View.VISIBLE);
                    activity.fourthAppLayout.setVisibility(View.GONE);
                    activity.fifthAppLayout.setVisibility(View.GONE);
                    activity.firstBannerAdapter.notifyDataSetChanged();
                    activity.secondBannerAdapter.notifyDataSetChanged();
                    activity.thirdBannerAdapter.notifyDataSetChanged();
                } else if (count == 4) {
                    Start_Activity.setFirstAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getFirstAdLoader(activity).loadAd(Start_Activity.getFirstAdContainer(activity), Start_Activity.getFirstAdView(activity));
                    Start_Activity.setSecondAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getSecondAdLoader(activity).loadAd(Start_Activity.getSecondAdContainer(activity), Start_Activity.getSecondAdView(activity));
                    Start_Activity.setThirdAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getThirdAdLoader(activity).loadAd(Start_Activity.getThirdAdContainer(activity), Start_Activity.getThirdAdView(activity));
                    Start_Activity.setFourthAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getFourthAdLoader(activity).loadAd(Start_Activity.getFourthAdContainer(activity), Start_Activity.getFourthAdView(activity));
                    activity.firstAppLayout.setVisibility(View.VISIBLE);
                    activity.secondAppLayout.setVisibility(View.VISIBLE);
                    activity.thirdAppLayout.setVisibility(View.VISIBLE);
                    activity.fourthAppLayout.setVisibility(View.VISIBLE);
                    activity.fifthAppLayout.setVisibility(View.GONE);
                    activity.firstBannerAdapter.notifyDataSetChanged();
                    activity.secondBannerAdapter.notifyDataSetChanged();
                    activity.thirdBannerAdapter.notifyDataSetChanged();
                    activity.fourthBannerAdapter.notifyDataSetChanged();
                } else if (count == 5) {
                    Start_Activity.setFirstAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getFirstAdLoader(activity).loadAd(Start_Activity.getFirstAdContainer(activity), Start_Activity.getFirstAdView(activity));
                    Start_Activity.setSecondAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getSecondAdLoader(activity).loadAd(Start_Activity.getSecondAdContainer(activity), Start_Activity.getSecondAdView(activity));
                    Start_Activity.setThirdAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getThirdAdLoader(activity).loadAd(Start_Activity.getThirdAdContainer(activity), Start_Activity.getThirdAdView(activity));
                    Start_Activity.setFourthAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getFourthAdLoader(activity).loadAd(Start_Activity.getFourthAdContainer(activity), Start_Activity.getFourthAdView(activity));
                    Start_Activity.setFifthAdLoader(activity, new AdLoader(activity));
                    Start_Activity.getFifthAdLoader(activity).loadAd(Start_Activity.getFifthAdContainer(activity), Start_Activity.getFifthAdView(activity));
                    activity.firstAppLayout.setVisibility(View.VISIBLE);
                    activity.secondAppLayout.setVisibility(View.VISIBLE);
                    activity.thirdAppLayout.setVisibility(View.VISIBLE);
                    activity.fourthAppLayout.setVisibility(View.VISIBLE);
                    activity.fifthAppLayout.setVisibility(View.VISIBLE);
                    activity.firstBannerAdapter.notifyDataSetChanged();
                    activity.secondBannerAdapter.notifyDataSetChanged();
                    activity.thirdBannerAdapter.notifyDataSetChanged();
                    activity.fourthBannerAdapter.notifyDataSetChanged();
                    activity.fifthBannerAdapter.notifyDataSetChanged();
                }
            }
            // Runs only after every "data2" entry has parsed, and before "data1" is read, so a
            // failure in "data1" still leaves the loading view hidden.
            Start_Activity.getLoadingView(activity).setVisibility(View.GONE);
            // A missing "data1" throws and skips the click listeners and the slideshow; each entry
            // fills the same four fields as above but sets no count and touches no view.
            JSONArray moreAppsArray = root.getJSONArray("data1");
            for (int j = 0; j < moreAppsArray.length(); j++) {
                JSONObject moreAppEntry = moreAppsArray.getJSONObject(j);
                AppInfo moreApp = new AppInfo();
                moreApp.setName(moreAppEntry.getString("app_name"));
                moreApp.setPackageName(moreAppEntry.getString("package_name"));
                moreApp.setIcon(moreAppEntry.getString("app_icon"));
                moreApp.setDescription(moreAppEntry.getString("description"));
                Start_Activity.moreApps.add(moreApp);
            }
            // Listeners are attached to all five layouts whatever the count; layouts set to GONE
            // cannot receive taps. Each listener is given this object so it can reach the
            // activity.
            activity.firstAppLayout.setOnClickListener(new FirstAppLinkListener(this));
            activity.secondAppLayout.setOnClickListener(new SecondAppLinkListener(this));
            activity.thirdAppLayout.setOnClickListener(new ThirdAppLinkListener(this));
            activity.fourthAppLayout.setOnClickListener(new FourthAppLinkListener(this));
            activity.fifthAppLayout.setOnClickListener(new FifthAppLinkListener(this));
            // Set the slideshow to auto scrool
            try {
                // A new Handler and SlideshowRunnable are stored through the static setters, and
                // the first slideshow step is posted 4000 ms later on the thread running this
                // callback.
                Start_Activity.setSlideHandler(activity, new Handler());
                Start_Activity.setSlideRunnable(activity, new SlideshowRunnable(this));
                Start_Activity.getSlideHandler(activity).postDelayed(Start_Activity.getSlideRunnable(activity), 4000L);
            } catch (Exception e) {
                // On any failure while setting up the slideshow, the loading view is set to GONE
                // and the handler ends without rethrowing.
                Start_Activity.getLoadingView(activity).setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Views and lists keep whatever was set before the exception, for example the data2
            // entries parsed before a missing key.
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }
    }
}
