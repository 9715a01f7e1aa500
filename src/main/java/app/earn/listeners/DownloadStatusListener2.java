/*
 * Volley listener that reads the status field of a JSON reply and, when it equals true in any
 * letter case, stores 1 under isadd_indownload in the private my_pref preferences.
 */
package app.earn.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.tormenia.scratchtowin.spinandearn.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadStatusListener2 implements Response.Listener<String> {
    public final MainActivity activity;

    public DownloadStatusListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            String status = result.getString("status");
            if (status.equalsIgnoreCase("true")) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("isadd_indownload", 1);
                // commit writes synchronously on the calling thread, unlike apply; a missing
                // status field or bad JSON is swallowed and leaves the flag untouched.
                edit.commit();
            }
        } catch (JSONException ignored) {
        }
    }
}
