/*
 * Parses a server reply into AppInfo entries and appends them to the app list held by
 * backactivity, then tells that activity's adapter to redraw. Which JSON array is read depends on
 * the activity's dataIndex, so that field must be set before the reply arrives.
 */
package app.earn.listeners;

import android.util.Log;

import app.earn.common.AppInfo;

import com.android.volley.Response;
import com.tormenia.scratchtowin.spinandearn.backactivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListResponseListener implements Response.Listener<String> {
    public final backactivity activity;

    public AppListResponseListener(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject root = new JSONObject(response);

            JSONArray jsonArray;

            // A dataIndex of 3 selects the data3 array; any other value, including 0, falls back
            // to data1.
            if (activity.dataIndex == 3) {
                jsonArray = root.getJSONArray("data3");
            } else {
                jsonArray = root.getJSONArray("data1");
            }

            int n = jsonArray.length();
            for (int i = 0; i < n; i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                AppInfo appInfo = new AppInfo();
                appInfo.appName = item.getString("app_name");
                appInfo.packageName = item.getString("package_name");
                appInfo.appIcon = item.getString("app_icon");
                backactivity.getAppList(activity).add(appInfo);
            }
            // Refresh the list shown by the adapter
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // On a parse failure, entries added before the bad item stay in the list, and the
            // adapter is not notified.
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }
    }
}
