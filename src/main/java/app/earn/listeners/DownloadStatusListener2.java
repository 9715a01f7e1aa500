package app.earn.listeners;

import android.content.SharedPreferences;

import com.tormenia.scratchtowin.spinandearn.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadStatusListener2 implements d.b.b.r.b_2 {
    public final MainActivity activity;

    public DownloadStatusListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String str = (String) response;
        try {
            JSONObject result = new JSONObject(str);
            String status = result.getString("status");
            // Only a status equal to "true", ignoring case, sets isadd_indownload to 1; other
            // values or bad JSON change nothing.
            if (status.equalsIgnoreCase("true")) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("my_pref", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("isadd_indownload", 1);
                // commit writes synchronously, unlike the apply calls used elsewhere.
                edit.commit();
            }
        } catch (JSONException ignored) {
        }
    }
}
