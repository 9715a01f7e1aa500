package com.tormenia.scratchtowin.spinandearn;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.tormenia.scratchtowin.utils.ApplicationClass;

import app.earn.common.AppInfo;
import app.earn.listeners.AppListResponseListener;
import app.earn.listeners.BackClickListener;
import app.earn.listeners.BackPackageRequest;
import app.earn.listeners.NoOpBackErrorListener;
import app.earn.listeners.OverflowMenuClickListener2;
import app.earn.listeners.RateAppClickListener;
import app.earn.listeners.ResetFlagTask;
import app.earn.listeners.ShareClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Exit screen, opened from MainActivity's exit dialog. It lists the catalogue's other apps and
 * offers rate, share and the overflow menu; back twice within 2 s closes it.
 */
public class backactivity extends AppCompatActivity {

    // 3 reads "data3" from the catalogue; any other value reads "data1".
    public int dataIndex = 1;
    // True for 2 s after the first back press; ResetFlagTask clears it.
    public boolean delayActive;
    public List<AppInfo> appList = new ArrayList<>();
    public AppListAdapter adapter;
    public View menuButton;
    // Kept by requestPermissions() while the storage permission is asked for.
    public d.k.a.c_2 permissionCallback;

    public static List<AppInfo> getAppList(backactivity activity) {
        return activity.appList;
    }

    /**
     * Runs callback.a() at once when storage may be written; otherwise asks for the permission
     * with request code 1 and onRequestPermissionsResult answers the callback.
     */
    public static void requestPermissions(backactivity activity, d.k.a.c_2 callback) {
        activity.permissionCallback = callback;
        Start_Activity.askStoragePermission(activity, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        RecyclerView appListView = findViewById(R.id.app_list);
        appListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppListAdapter(this);
        appListView.setAdapter(adapter);

        findViewById(R.id.rate_button).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.share_button).setOnClickListener(new ShareClickListener(this));
        menuButton = findViewById(R.id.menu_button);
        menuButton.setOnClickListener(new OverflowMenuClickListener2(this));
        findViewById(R.id.exit_button).setOnClickListener(new BackClickListener(this));

        // AppListResponseListener appends to appList and refreshes the adapter; errors are ignored.
        ApplicationClass.getInstance().addToRequestQueue(new BackPackageRequest(this, Request.Method.POST, getString(R.string.url_catalogue),
                new AppListResponseListener(this), new NoOpBackErrorListener(this)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Start_Activity.answerStoragePermission(permissionCallback, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        if (delayActive) {
            finish();
            return;
        }
        delayActive = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new ResetFlagTask(this), 2000);
    }

    // One row per app of appList: its icon and name.
    public static class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppHolder> {
        public final backactivity activity;

        public AppListAdapter(backactivity activity) {
            this.activity = activity;
        }

        @Override
        public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(activity).inflate(R.layout.item_app, parent, false);
            return new AppHolder(row);
        }

        @Override
        public void onBindViewHolder(AppHolder holder, int position) {
            AppInfo appInfo = activity.appList.get(position);
            holder.appName.setText(appInfo.appName);
            Picasso.with(activity).load(appInfo.appIcon).placeholder(R.drawable.default_image).into(holder.appIcon);
        }

        @Override
        public int getItemCount() {
            return activity.appList.size();
        }

        public static class AppHolder extends RecyclerView.ViewHolder {
            public final ImageView appIcon;
            public final TextView appName;

            public AppHolder(View row) {
                super(row);
                appIcon = row.findViewById(R.id.app_icon);
                appName = row.findViewById(R.id.app_name);
            }
        }
    }
}
