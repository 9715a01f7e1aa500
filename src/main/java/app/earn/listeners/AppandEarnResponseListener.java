/*
 * Handles a Volley string response. If its JSON status reads "true" in any letter case, it stores
 * 1 under isadd_indownload in the my_pref preferences.
 */
package app.earn.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.tormenia.scratchtowin.spinandearn.AppandEarnActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AppandEarnResponseListener implements Response.Listener<String> {
    public final AppandEarnActivity activity;

    public AppandEarnResponseListener(AppandEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject json = new JSONObject(response);
            // getString coerces a JSON boolean, so {"status":true} also yields "true". A missing
            // key or malformed body throws JSONException and stores nothing.
            String responseCode = json.getString("status");
            if (responseCode.equalsIgnoreCase("true"))

            {
                SharedPreferences preferences = activity.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("isadd_indownload", 1);
                // commit writes synchronously on the calling thread, unlike apply.
                editor.commit();

            }

        } catch (JSONException e) {


        }

    }
}
