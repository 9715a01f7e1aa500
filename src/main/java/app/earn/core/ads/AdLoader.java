package app.earn.core.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.tormenia.scratchtowin.utils.ApplicationClass;

/**
 * Loads the Facebook ads of every screen: interstitials with ApplicationClass.interstitialAdId,
 * and the native ad slots, which are hidden when no ad loads.
 */
public class AdLoader {
    public static final String nativeAdId = "YOUR_PLACEMENT_ID";

    public final Context context;

    public AdLoader(Context context) {
        this.context = context;
    }

    // A loader keeps nothing but its context, so each call gets its own.
    public static AdLoader getInstance(Context context) {
        return new AdLoader(context);
    }

    /**
     * Returns the interstitial while it is still loading; the caller sets its listener and shows
     * it once loaded.
     */
    public InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(context, ApplicationClass.interstitialAdId);
        interstitialAd.loadAd();
        return interstitialAd;
    }

    // Shows the interstitial as soon as it loads; an error shows nothing.
    public void showInterstitialAd() {
        final InterstitialAd interstitialAd = createInterstitialAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    // With no native ad the layout is hidden.
    public void loadNativeAd(NativeAdLayout nativeAdLayout) {
        loadNativeAd(context, nativeAdLayout, null);
    }

    // With no native ad the layout is hidden and the banner layout shown in its place.
    public void loadNativeAd(Context context, NativeAdLayout nativeAdLayout, LinearLayout bannerLayout) {
        NativeAd nativeAd = new NativeAd(context, nativeAdId);
        nativeAd.setAdListener(new NativeSlotListener(nativeAdLayout, bannerLayout));
        nativeAd.loadAd();
    }

    // The slots of Start_Activity: the same as loadNativeAd with a banner layout.
    public void loadAd(NativeAdLayout container, LinearLayout bannerLayout) {
        loadNativeAd(context, container, bannerLayout);
    }

    /**
     * Hides the native slot on error and shows the banner layout, when there is one, instead.
     */
    public static class NativeSlotListener implements NativeAdListener {
        public final NativeAdLayout nativeAdLayout;
        public final LinearLayout bannerLayout;

        public NativeSlotListener(NativeAdLayout nativeAdLayout, LinearLayout bannerLayout) {
            this.nativeAdLayout = nativeAdLayout;
            this.bannerLayout = bannerLayout;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            nativeAdLayout.setVisibility(View.GONE);
            if (bannerLayout != null) {
                bannerLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
