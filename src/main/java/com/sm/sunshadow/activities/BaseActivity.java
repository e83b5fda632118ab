/*
 * Shared base for screens. It sets the layout and view binding, then, on a start while online with
 * no stored consent and no ad-free purchase, asks the consent server whether the user is in the
 * EEA and, if so, shows a consent form. Every server call goes through enqueue, which hands the
 * body or null to a callback on the main thread and drops it once the activity is destroyed. The
 * presenter's onComplete marks the end of the consent step or of a purchase update. A completed
 * purchase stores REMOVE_ADS_KEY, which also stops the consent step on later starts.
 */
package com.sm.sunshadow.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.common.module.model.AdDataResponse;
import com.common.module.model.Consent;
import com.common.module.storage.AppPref;
import com.common.module.utils.FileUtils;
import com.google.gson.Gson;
import com.sm.sunshadow.R;
import com.sm.sunshadow.datalayers.retrofit.ApiInterface;
import com.sm.sunshadow.datalayers.retrofit.RetrofitProvider;
import com.sm.sunshadow.datalayers.serverad.OnAdLoaded;

import lib.app.common.interfaces.Presenter;
import lib.app.common.interfaces.ViewCallback;
import app.ui.dialogs.AppUtils;
import app.ui.dialogs.DisplayMetricsUtil;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Common base of the app's screens: layout, view binding, the consent step, the server's app
 * status and the ad-free purchase.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The same id is used to query the product and to pick matching purchases in
     * onPurchasesUpdated.
     */
    private static final String AD_FREE_PRODUCT_ID = "remove_ads";

    // True while the consent form is on screen
    protected boolean consentShown = false;
    /**
     * Set by disableAds. When true, fetchConsent skips the form and ends the step at once.
     */
    private boolean adsDisabled = false;
    /**
     * May be null. In that case onCreate skips the consent step and complete does nothing.
     */
    private Presenter presenter;
    /**
     * Created anew by each purchaseAdFree call. Its listener feeds onPurchasesUpdated, which
     * acknowledges purchases through it.
     */
    private BillingClient billingClient;

    /**
     * setContentView unboxes this value, so it must not be null.
     */
    protected abstract Integer getLayoutId();

    protected abstract Presenter createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        // The start-up step: ask for consent once, when online and ads may still be shown. The
        // presenter hears onComplete when it ends, whether or not the server answered.
        AppPref pref = AppPref.getInstance(this);
        if (presenter != null && AppUtils.isNetworkConnected(this)
                && !pref.getValue(AppPref.ADS_CONSENT_SET_KEY, false) && !pref.getValue(AppPref.REMOVE_ADS_KEY, false)) {
            requestConsent(this);
        }
    }

    protected void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void showMessage(String message, boolean isLong) {
        Toast.makeText(this, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void disableAds() {
        adsDisabled = true;
    }

    /**
     * Tells the presenter that a step ended. It is reached from fetchConsent, saveConsent and
     * onPurchasesUpdated.
     */
    private void complete() {
        if (presenter != null) {
            presenter.onComplete();
        }
    }

    /**
     * Runs the call in the background and hands its body, or null when the server fails, to
     * onResult on the main thread.
     */
    private <T> void enqueue(Call<T> call, Consumer<T> onResult) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit gives a null body for an unsuccessful HTTP status, so error replies
                // reach onResult as null, just like network failures.
                deliver(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                deliver(null);
            }

            private void deliver(T body) {
                runOnUiThread(() -> {
                    // Results that arrive after the screen is destroyed are dropped, so onResult
                    // never runs for a destroyed activity.
                    if (!isDestroyed()) onResult.accept(body);
                });
            }
        });
    }

    // -------------------------------------------------------------------------------------------------
    // Server status
    // -------------------------------------------------------------------------------------------------

    public void loadAds(OnAdLoaded onAdLoaded) {
        // The server is queried by the signing-certificate fingerprint that getAppKey builds.
        enqueue(RetrofitProvider.createAdService(ApiInterface.class).getServerAdsUsingAppKey(getAppKey()), (AdDataResponse data) -> {
            // Only a received body overwrites the stored file and the status flag. A failure keeps
            // the earlier values.
            if (data != null) {
                FileUtils.writeJsonFileToStoreAdResponse(this, new Gson().toJson(data));
                AppPref.getInstance(this).setValue(AppPref.IS_STATUS_CHANGED, data.getChangeStatus() != null);
            }
            // True whenever a body arrived, even without changeStatus.
            onAdLoaded.adLoad(data != null);
        });
    }

    /**
     * SHA-1 fingerprint of the app's signing certificate, e.g. "AB:CD:...", or "" when unsigned.
     */
    private String getAppKey() {
        try {
            // Only the first certificate is hashed. Any failed lookup or digest falls through to
            // the catch.
            byte[] cert = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder key = new StringBuilder();
            // Each byte becomes two uppercase hex digits, with colons only between bytes. For
            // example, bytes 0x0A and 0xFF give "0A:FF", and a 20-byte SHA-1 digest gives 59
            // characters.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(cert)) {
                key.append(key.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return key.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // -------------------------------------------------------------------------------------------------
    // Consent
    // -------------------------------------------------------------------------------------------------

    public void requestConsent(Activity activity) {
        // The start-up path ends either with the consent form or with complete.
        fetchConsent(activity, false);
    }

    public void requestConsentForPrivacy(Activity activity) {
        // Only refreshes the stored answer and opens the privacy policy. It never shows the form
        // or calls complete.
        fetchConsent(activity, true);
    }

    private void fetchConsent(Activity activity, boolean forPrivacy) {
        HashMap<String, Object> headers = new HashMap<>();
        // The server chooses its answer by the package name sent as a header.
        headers.put("packageName", activity.getPackageName());
        enqueue(RetrofitProvider.createConsentService(ApiInterface.class).getConsent(headers), (Consent consent) -> {
            AppPref pref = AppPref.getInstance(activity);
            // A failed request counts as non-EEA for the branch below, but only a real answer is
            // stored.
            boolean eeaUser = consent != null && consent.getData().isEeaUser();
            if (consent != null) {
                DisplayMetricsUtil.consent = consent;
                pref.setValue(AppPref.EEA_USER_KEY, eeaUser);
            }
            if (forPrivacy) {
                // The policy opens only when a fresh answer arrived and this activity implements
                // ViewCallback.
                if (consent != null && activity instanceof ViewCallback) {
                    ((ViewCallback) activity).onPrivacyPolicyClicked();
                }
            } else if (eeaUser && !adsDisabled) {
                // complete is deferred until the user picks an option, which calls saveConsent.
                showConsentForm(false, activity, consent);
            } else {
                // Outside the EEA no choice is asked for: ads may be shown as they are.
                if (consent != null && !eeaUser) pref.setValue(AppPref.ADS_CONSENT_SET_KEY, true);
                // After a failed request, or for an EEA user while ads are disabled, the consent
                // key stays unset, so the next start asks again. The presenter still hears
                // complete now.
                complete();
            }
        });
    }

    /**
     * Asks an EEA user for personalised or non-personalised ads. From the settings the form can
     * be dismissed without a choice.
     */
    public void showConsentForm(boolean fromSettings, Activity activity, Consent consent) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_consent);
        // At start-up the back key cannot close the form, so the step ends only when the user
        // makes a choice.
        dialog.setCancelable(fromSettings);
        // Resets the flag however the dialog closes. A cancel from settings calls neither
        // saveConsent nor complete.
        dialog.setOnDismissListener(d -> consentShown = false);
        dialog.findViewById(R.id.tvPersonalized).setOnClickListener(v -> {
            dialog.dismiss();
            // The personalised option stores nonPersonalized as false.
            saveConsent(activity, false);
        });
        dialog.findViewById(R.id.tvNonPersonalized).setOnClickListener(v -> {
            dialog.dismiss();
            saveConsent(activity, true);
        });
        consentShown = true;
        dialog.show();
    }

    private void saveConsent(Activity activity, boolean nonPersonalized) {
        // Both preferences are written before the post, so a failed post changes nothing locally.
        AppPref.getInstance(activity).setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        AppPref.getInstance(activity).setValue(AppPref.SHOW_NON_PERSONALIZE_ADS_KEY, nonPersonalized);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("packageName", activity.getPackageName());
        dataMap.put("nonPersonalized", nonPersonalized);
        // The choice is kept locally whether or not the server takes it.
        enqueue(RetrofitProvider.createConsentService(ApiInterface.class).postSelection(dataMap), response -> {
        });
        // Runs straight away, without waiting for the server's reply.
        complete();
    }

    // -------------------------------------------------------------------------------------------------
    // Billing
    // -------------------------------------------------------------------------------------------------

    /**
     * Buys the ad-free product through Play Billing. Without a store the setup fails and nothing is
     * stored, so the app stays unpaid.
     */
    public void purchaseAdFree() {
        billingClient = BillingClient.newBuilder(this)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup ends the flow silently: no message and no presenter call.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(AD_FREE_PRODUCT_ID)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()))
                        .build();
                billingClient.queryProductDetailsAsync(params, (result, productDetails) -> {
                    // An error or an unknown product also ends it silently. Otherwise only the
                    // first returned product is offered.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetails.isEmpty()) return;
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails.get(0))
                                    .build()))
                            .build();
                    // The billing screen is launched from the main thread.
                    runOnUiThread(() -> billingClient.launchBillingFlow(BaseActivity.this, flowParams));
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, returns before complete, so the presenter is
        // not told.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) return;
        AppPref pref = AppPref.getInstance(this);
        for (Purchase purchase : purchases) {
            // Purchases of any other product are skipped.
            if (!purchase.getProducts().contains(AD_FREE_PRODUCT_ID)) continue;
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                pref.setValue(AppPref.REMOVE_ADS_KEY, true);
                // A completed purchase clears the pending flag that an earlier PENDING update may
                // have set.
                pref.setValue(AppPref.IS_PURCHASE_PENDING, false);
                if (!purchase.isAcknowledged()) {
                    // Purchases not yet acknowledged are acknowledged here. The acknowledgement's
                    // result is not checked.
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                    });
                }
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                pref.setValue(AppPref.IS_PURCHASE_PENDING, true);
            }
        }
        // Runs once for each update that returned OK, even when no purchase matched the product.
        runOnUiThread(this::complete);
    }
}
