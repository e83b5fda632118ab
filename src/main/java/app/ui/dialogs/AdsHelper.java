/*
 * Shows banner and interstitial ads from the mobile ads SDK once three preferences and the
 * installer check allow it. A banner goes into the caller's container, which it shows or hides
 * when loading ends. An interstitial is loaded ahead into one static slot shared across
 * activities. showInterstitial shows that ad and empties the slot, so loadInterstitial must run
 * again before the next showing.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.common.module.storage.AppPref;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Banner and interstitial ads, shown only for a store install whose user gave consent and did not
 * buy the ad-free version. The unit ids are the ad SDK's public test ids.
 */
public class AdsHelper {
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Holds the single loaded interstitial or null. It is written by load callbacks and read by
     * showInterstitial.
     */
    private static InterstitialAd interstitialAd;

    private static boolean adsAllowed(Context context) {
        AppPref pref = AppPref.getInstance(context);
        // All three must hold: the installer check, a stored consent, and no ad-free purchase.
        // Each missing preference reads as false.
        return AppUtils.isInstalledFromStore(context) && pref.getValue("ADS_CONSENT_SET_KEY", false) && !pref.getValue("REMOVE_ADS_KEY", false);
    }

    // "npa" = "1" asks for non-personalized ads when the user chose them
    private static AdRequest buildRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (AppPref.getInstance(context).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            // The extras are tied to the AdMob adapter class so that they reach that mediation
            // network.
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    public static void showBanner(ViewGroup container, Activity activity) {
        if (!adsAllowed(activity)) {
            // When ads are not allowed, the container is hidden and no view is added to it.
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        // Clears earlier children so that calling this again does not stack banners. The container
        // keeps its current visibility until the load succeeds or fails.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(buildRequest(activity));
    }

    public static void loadInterstitial(Activity activity) {
        if (!adsAllowed(activity)) return;
        InterstitialAd.load(activity, INTERSTITIAL_ID, buildRequest(activity), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load also drops any interstitial loaded earlier and not yet shown.
                interstitialAd = null;
            }
        });
    }

    // Each loaded interstitial is shown once
    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Clearing the slot right after showing means a second call does nothing until a new
            // ad has loaded.
            interstitialAd = null;
        }
    }
}
