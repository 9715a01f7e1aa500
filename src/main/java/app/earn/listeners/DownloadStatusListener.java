/*
 * Volley success callback that parses the reply as JSON and, when its "status" field reads true in
 * any letter case, records that in the app's private "my_pref" preferences.
 */
package app.earn.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.tormenia.scratchtowin.spinandearn.Scratch;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadStatusListener implements Response.Listener<String> {

    public final Scratch activity;

    public DownloadStatusListener(Scratch activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            String statusText=jsonObject.getString("status");
            // Any other status leaves the preference untouched; a missing "status" key or a
            // non-JSON reply throws JSONException, which also leaves it as it was.
            if (statusText.equalsIgnoreCase("true")){
                SharedPreferences.Editor prefs = activity.getSharedPreferences(
                        "my_pref",
                        Context.MODE_PRIVATE).edit();
                // Stores 1 under "isadd_indownload"; apply() writes in the background without
                // blocking this callback.
                prefs.putInt("isadd_indownload",1);
                prefs.apply();

            }
        } catch (JSONException e) {
        }
    }
}
