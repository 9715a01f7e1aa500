/*
 * Withdrawal screen: on creation it shows an interstitial and a native ad or banner, both chosen
 * by the is_startapp_enabel flag. It asks the user in a dialog to agree to sharing contact
 * information and shows the coin balance with its rupee value. Withdrawal, payout choice and the
 * coin amount field are handled by listener objects that receive this activity. The withdraw
 * listener also gets the RewardTask used to read the balance.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.earn.core.ads.AdLoader;
import app.earn.listeners.CoinAmountTextWatcher;
import app.earn.listeners.RewardTask;
import app.earn.listeners.WithdrawClickListener2;
import app.earn.listeners.WithdrawCloseListener;
import app.earn.listeners.WithdrawEmptyDialogListener;
import app.earn.listeners.WithdrawOkListener;
import app.earn.listeners.WithdrawRadioGroupListener;

public class Withdraw_money extends AppCompatActivity {

    public FrameLayout adContainer;
    public SharedPreferences prefs;
    public Toolbar toolbar;
    public RadioGroup radioGroup;
    public EditText coinEdit, numberEdit;
    public TextView rupeeText;

    public CardView withdrawButton;
    public NativeAdLayout nativeAd;

    // Linear Layout for Banner
    public LinearLayout bannerLayout;
    public String balance;
    public Double balanceValue;

    /**
     * Returns null when the balance could not be parsed in onCreate.
     */
    public static Double getBalanceValue(Withdraw_money withdrawMoney) {
        return withdrawMoney.balanceValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_money);

        prefs = getSharedPreferences("serverdata", MODE_PRIVATE);
        prefs.edit();


        // Flag false: a new AdLoader shows its interstitial; flag true: StartApp shows one
        // instead.
        if (!(prefs.getBoolean("is_startapp_enabel", false))) {
            AdLoader adHelper = new AdLoader(this);

            adHelper.showInterstitialAd();

        } else {

            StartAppAd.showAd(this);

        }

        String info = "Your contact information will be shared and collected by us for the purpose of transaction.";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Info");
        builder.setMessage(info);
        // Not cancelable, so neither back nor an outside tap dismisses it; the user must pick
        // Agree or Disagree, which go to the two listeners below.
        builder.setCancelable(false);
        WithdrawEmptyDialogListener agreeListener = new WithdrawEmptyDialogListener(this);
        builder.setPositiveButton("Agree", agreeListener);
        WithdrawOkListener disagreeListener = new WithdrawOkListener(this);
        builder.setNeutralButton("Disagree", disagreeListener);
        builder.show();


        // ad shw krvani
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





        // Retrieve layout views
        toolbar = findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        toolbar.setNavigationOnClickListener(new WithdrawCloseListener(this));
        radioGroup = findViewById(R.id.radio);
        coinEdit = findViewById(R.id.coin);
        rupeeText = findViewById(R.id.rupee);
        withdrawButton = findViewById(R.id.withdraw);
        numberEdit = findViewById(R.id.number);

        TextView rupee = findViewById(R.id.rupee1);
        TextView coin = findViewById(R.id.coin1);

        RewardTask wallet = new RewardTask(this);


        try {
            balance = wallet.getBalance();
            // A null or non-numeric balance throws here. The catch skips the rest, the TextViews
            // keep their layout text and balanceValue stays null.
            balanceValue = Double.valueOf(balance);

            if (balance != null) {
                coin.setText(balance);


            }

            // Rupees are coins times 2500/50000, one rupee per 20 coins: 2000 coins show 100.0.
            Double rs = balanceValue * 2500 / 50000;

            coin.setText(balance + "");
            rupee.setText(rs + "");
            Log.e("incom", "onCreate: " + balance);

        } catch (Exception e) {

        }

        // The same RewardTask instance that read the balance is handed to the withdraw listener.
        withdrawButton.setOnClickListener(new WithdrawClickListener2(this,wallet));
        radioGroup.setOnCheckedChangeListener(new WithdrawRadioGroupListener(this));
        coinEdit.addTextChangedListener(new CoinAmountTextWatcher(this));



    }



}
