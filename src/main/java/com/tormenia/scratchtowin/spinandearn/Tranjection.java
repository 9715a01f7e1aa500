/*
 * Shows the user's coin balance, its rupee equivalent and a list of rows from the tranjection
 * table. onCreate first shows an interstitial through one of two ad providers chosen by the
 * is_startapp_enabel flag. It then fills either the native ad or the banner area by the same flag.
 * Balance and rows come from one RewardTask instance, which is closed once the rows are copied
 * into transactions for the inner adapter.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.earn.core.ads.AdLoader;
import app.earn.listeners.AppEntry;
import app.earn.listeners.RewardTask;
import app.earn.listeners.TransactionToMainListener;

import java.util.ArrayList;
import java.util.List;

public class Tranjection extends AppCompatActivity {


    public FrameLayout adContainer;
    public SharedPreferences prefs;
    public NativeAdLayout nativeAd;
    public String balance;
    public Double balanceValue;
    public Toolbar toolbar;


    // Linear layout for Banner
    public LinearLayout bannerLayout;

    /**
     * Filled once in onCreate; each AppEntry carries one database row in fields whose names differ
     * from the columns (see the mapping below).
     */
    public List<AppEntry> transactions = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranjection);

        prefs = getSharedPreferences("serverdata", MODE_PRIVATE);
        prefs.edit();



        // Flag false: a new AdLoader shows its interstitial; flag true: StartApp shows one. Either
        // way, each creation of this screen asks one provider for an interstitial.
        if (!(prefs.getBoolean("is_startapp_enabel",false))){
            AdLoader adHelper = new AdLoader(this);



            adHelper.showInterstitialAd();


        } else {


            StartAppAd.showAd(this);

        }
        if (!(prefs.getBoolean("is_startapp_enabel", false))) {
            adContainer = findViewById(R.id.native_ad_container);
            nativeAd = findViewById(R.id.native_ad_container1);
            bannerLayout = findViewById(R.id.startAppBanner);

            bannerLayout.setVisibility(View.GONE);
            AdLoader.getInstance(this).loadNativeAd(this, nativeAd, bannerLayout);

        } else {
            adContainer = findViewById(R.id.native_ad_container);
            bannerLayout = findViewById(R.id.startAppBanner);

            bannerLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
        }

        toolbar=findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        toolbar.setNavigationOnClickListener(new TransactionToMainListener(this));

        TextView rupee=findViewById(R.id.rupee);
        TextView coin=findViewById(R.id.coin);

        RewardTask wallet = new RewardTask(this);



        try {
            balance=wallet.getBalance();
            // Double.valueOf throws on a null or non-numeric balance; the catch then leaves both
            // TextViews with their layout text.
            balanceValue=Double.valueOf(balance);

            if (balance!=null)
            {
                coin.setText(balance);


            }

            // Rupees are coins times 500/20000, one rupee per 40 coins: 2000 coins show 50.0.
            Double rs=balanceValue*500/20000;

            coin.setText(balance+"");
            rupee.setText(rs+"");
            Log.e("incom", "onCreate: "+balance);

        }catch (Exception e){

        }


        // Reads every row and takes columns by position, 0 to 4 as id, category, amount, date and
        // time, so the table's column order must stay fixed.
        Cursor cursor = wallet.getReadableDatabase().rawQuery("select * from tranjection", null);
        cursor.moveToFirst();
        // Looping up to getCount and advancing with moveToNext visits each row once; an empty
        // table skips the loop.
        for (int i = 0; i < cursor.getCount(); i++) {

            String id = cursor.getString(0);
            String category = cursor.getString(1);
            String amount = cursor.getString(2);
            String date = cursor.getString(3);
            String time = cursor.getString(4);


            AppEntry appEntry = new AppEntry();
            // Mapping: title=id, packageName=category, iconUrl=amount, category=date,
            // description=time. The adapter reads the fields back in the same way.
            appEntry.title = id;
            appEntry.packageName = category;
            appEntry.iconUrl = amount;
            appEntry.category = date;
            appEntry.description = time;


            transactions.add(appEntry);
            cursor.moveToNext();

        }
        // The cursor and helper can be closed here because the rows now live in transactions.
        cursor.close();
        wallet.close();

        ListView list = findViewById(R.id.list);

        list.setAdapter(new TransactionAdapter());


    }


    /**
     * getCount alone sets the list size; rows are looked up by position in transactions, not
     * through getItem or getItemId.
     */
    class TransactionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return transactions.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new row is inflated for every position instead of reusing the passed view. With a
            // null parent, the row root's layout params are not applied.
            View view1 = getLayoutInflater().inflate(R.layout.tran_custom, null);

            TextView category =  view1.findViewById(R.id.cat);
            TextView id =  view1.findViewById(R.id.id);
            TextView sp_amount =  view1.findViewById(R.id.amount);
            TextView date =  view1.findViewById(R.id.date);
            TextView time =  view1.findViewById(R.id.time);


            // The id column must hold integer text; a non-numeric value throws
            // NumberFormatException while the row is rendered.
            int ids = Integer.parseInt(transactions.get(i).title);
            category.setText(transactions.get(i).packageName);
            id.setText(ids+"");
            sp_amount.setText(transactions.get(i).iconUrl);
            date.setText(transactions.get(i).category);
            time.setText(transactions.get(i).description);


            return view1;


        }
    }
    
}
