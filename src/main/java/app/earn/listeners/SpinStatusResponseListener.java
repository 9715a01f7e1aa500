/*
 * Parses a Volley string response for Spin_Activity. When the JSON status reads "true" in any
 * letter case, it stores 1 under isadd_indownload in my_pref.
 */
package app.earn.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.tormenia.scratchtowin.spinandearn.Spin_Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinStatusResponseListener implements Response.Listener<String> {
    public final Spin_Activity activity;

    public SpinStatusResponseListener(Spin_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject json = new JSONObject(response);
            // getString coerces a JSON boolean true to "true". A missing status key or malformed
            // body throws JSONException, which is caught below with nothing stored.
            String responseCode = json.getString("status");
            if (responseCode.equalsIgnoreCase("true"))

            {

                SharedPreferences preferences = activity.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("isadd_indownload", 1);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();

            }
        } catch (JSONException e) {


        }
    }
}
