/*
 * Volley listener that keeps the raw reply in the static Splash_Activity.currentUrl, but only when
 * it parses as a JSON object; otherwise it logs the error and leaves the field unchanged.
 */
package app.earn.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseListener implements Response.Listener<String> {
    public ConfigResponseListener(Splash_Activity activity) {
    }

    @Override
    public void onResponse(String response) {
        try {
            // Only stored if the response parses as JSON
            new JSONObject(response);
            Splash_Activity.currentUrl = response;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }
    }
}
