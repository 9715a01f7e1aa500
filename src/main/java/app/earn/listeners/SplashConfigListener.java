/*
 * Volley listener for the splash config reply. It copies fields of the first object in the JSON
 * array into the splash activity's preferences editor and flags startapp support when this app's
 * package is listed. It then takes part in a hand-off with SplashDelayTask through adShown:
 * whichever of the two runs second opens MainActivity and closes the splash. A reply that fails to
 * parse shows the retry view instead.
 */
package app.earn.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.tormenia.scratchtowin.spinandearn.MainActivity;
import com.tormenia.scratchtowin.spinandearn.Splash_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigListener implements Response.Listener<String> {
    public final Splash_Activity activity;

    public SplashConfigListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            // Only index 0 is read; an empty array throws JSONException and goes to the retry
            // path.
            JSONObject config = array.getJSONObject(0);

            // Each key is applied on its own, so a missing field part-way through keeps the values
            // saved before it.
            activity.prefsEditor.putString("date", config.getString("Date")).apply();
            activity.prefsEditor.putString("time", config.getString("Time")).apply();
            activity.prefsEditor.putString("timestamp", config.getString("Timestamp")).apply();
            activity.prefsEditor.putString("appandearn", config.getString("AppandEarnenabel")).apply();
            activity.prefsEditor.putString("appname", config.getString("appname")).apply();
            activity.prefsEditor.putString("packagename", config.getString("packeg_name")).apply();
            activity.prefsEditor.putString("desc", config.getString("desc")).apply();
            activity.prefsEditor.putString("applogo", config.getString("app_logo")).apply();
            activity.prefsEditor.putString("points", config.getString("points")).apply();

            JSONArray enabledPackages = config.getJSONArray("isstartappenabel");
            for (int i = 0; i < enabledPackages.length(); i++) {
                // The loop doesn't stop at a match, and nothing here sets the flag back to false
                // when no entry matches.
                if (enabledPackages.getString(i).equalsIgnoreCase(activity.getPackageName())) {
                    activity.prefsEditor.putBoolean("is_startapp_enabel", true).apply();
                    Toast.makeText(activity, "true", Toast.LENGTH_LONG).show();
                }
            }

            if (activity.adShown) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.adShown = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
            // A reply that can't be read is a request error: the retry view lets the user start again.
            activity.retryView.setVisibility(View.VISIBLE);
        }
    }
}
