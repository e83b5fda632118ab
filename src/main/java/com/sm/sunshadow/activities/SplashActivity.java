/*
 * Splash screen that waits for an interstitial ad or a timeout and then moves on at most once.
 * onCreate records whether the app came from the store, then calls init() right away when offline
 * or when ad consent or ad removal is already stored; otherwise init() runs when onComplete() is
 * called. init() starts the ad load and a CountDownTimer whose length computeDelay() picks.
 * Whichever comes first (timer finish, ad load, or ad failure plus 3 seconds) calls
 * goToNextScreen(), and the proceeded flag ignores the rest. Until that method sets finished,
 * stopping the activity or pressing back ends the whole process.
 */
package com.sm.sunshadow.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import com.common.module.storage.AppPref;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sm.sunshadow.R;

import lib.app.common.interfaces.Presenter;
import app.ui.dialogs.AppUtils;
import app.ui.dialogs.FirebaseLogger;

public class SplashActivity extends BaseActivity implements Presenter {
    /**
     * Set on the first goToNextScreen() call, so later timer or ad callbacks do nothing.
     */
    boolean proceeded = false;
    InterstitialAd interstitialAd;
    CountDownTimer countDownTimer;
    int delayMillis;
    /**
     * Set just before the splash finishes itself, telling onStop() and onBackPressed() that
     * leaving is expected and the process should stay alive.
     */
    boolean finished = false;
    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;

    /**
     * Ends the app rather than only this screen: the task is sent to the back and the process is
     * killed.
     */
    private void exitApp() {
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * The null check lets the ad callbacks and the delayed runnable call this after the timer is
     * already gone.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Does nothing unless the install came from the store and the ads-consent flag is stored; in
     * that case the timer alone decides when to move on.
     */
    private void loadInterstitialAd() {
        if (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false))
            return;
        if (!AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false))
            return;

        Bundle extras = new Bundle();
        // npa=1 is the AdMob network extra that requests non-personalized ads; the bundle is
        // attached only when the stored preference asks for them.
        extras.putString("npa", "1");

        AdRequest request;
        if (AppPref.getInstance(this).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false))
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        else
            request = new AdRequest.Builder()
                    .build();

        FirebaseLogger.logEvent("Testing", "firebaseCall Interstitial");
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        interstitialAd = ad;
                        // Stops the countdown so goToNextScreen() runs now, with the ad ready to
                        // show, rather than at timeout.
                        cancelTimer();
                        goToNextScreen();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        // Cancelling here makes the fallback 3 seconds after the failure instead
                        // of the rest of the countdown; e.g. a failure at 2 s with a 15 s delay
                        // moves on at about 5 s.
                        cancelTimer();

                        // on failure wait 3 seconds, then continue to the next screen
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cancelTimer();
                                goToNextScreen();
                            }
                        }, 3000);
                    }
                });
    }

    /**
     * Being offline with isStatusChanged stored leads to DemoActivity; every other case leads to
     * PermissionCheckActivity. The loaded ad is shown after the next screen is launched, and only
     * for store installs.
     */
    private void goToNextScreen() {
        if (!proceeded) {
            proceeded = true;

            if (!AppUtils.isNetworkConnected(SplashActivity.this) && AppPref.getInstance(SplashActivity.this).getValue("isStatusChanged", false)) {
                Intent intent = new Intent(SplashActivity.this, DemoActivity.class);
                startActivity(intent);
                finish();
            }
            else
                launchActivity(new Intent(this, PermissionCheckActivity.class));

            if (AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
                if (interstitialAd != null)
                    interstitialAd.show(this);
            }
            // Set before finish() so the onStop() that follows does not call exitApp().
            finished = true;
            finish();
        }
    }

    /**
     * 15000 ms applies only to an online store install without ad removal. Ad removal, no network
     * or a non-store install each give 3000 ms.
     */
    private void computeDelay() {
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false))
            delayMillis = 3000;
        else
            delayMillis = 15000;

        if (!AppUtils.isNetworkConnected(this))
            delayMillis = 3000;

        if (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false))
            delayMillis = 3000;
    }

    private void showVersion() {
        tvAppVersion.setText(getString(R.string.version).concat("1.0.3"));
    }

    @Override
    public void onComplete() {
        init();
    }

    /**
     * Runs only if the version view is bound. computeDelay() must set delayMillis before the
     * CountDownTimer reads it; the 1000 ms tick does nothing, and only onFinish acts.
     */
    private void init() {
        if (tvAppVersion != null) {
            showVersion();
            loadInterstitialAd();
            computeDelay();

            countDownTimer = new CountDownTimer(delayMillis, 1000L) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    goToNextScreen();
                }
            }.start();
        }
    }

    @Override
    protected Presenter createPresenter() {
        return this;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Leaving the splash before goToNextScreen() has finished it, e.g. by switching apps during
     * the wait, ends the whole process.
     */
    @Override
    protected void onStop() {
        if (!finished) {
            exitApp();
        }
        super.onStop();
    }

    /**
     * Same rule for back: pressed during the wait, it ends the process instead of only closing the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (!finished) {
            exitApp();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ads are turned off when they were removed or when a purchase is still pending.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false) || AppPref.getInstance(this).getValue("IS_PURCHASE_PENDING", false))
            disableAds();
        // The store-install flag is refreshed on every launch, before loadInterstitialAd() and
        // computeDelay() read it.
        AppPref.getInstance(this).setValue("IS_FROM_PLAY_STORE", AppUtils.isInstalledFromStore(this));

        // When online with neither consent nor ad removal stored, nothing starts here, and init()
        // waits for onComplete().
        if (!AppUtils.isNetworkConnected(SplashActivity.this)) {
            init();
        } else if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false) || AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            init();
        }
    }
}
