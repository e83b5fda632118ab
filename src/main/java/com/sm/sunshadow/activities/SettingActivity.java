/*
 * Settings screen that shows stored preferences from AppPref and writes switch changes straight
 * back to it. The preferences are vibration, speak, snooze and silence lengths, date format and
 * 24-hour clock. Snooze, silence and date-format values are edited in AppDialogs dialogs, which
 * call back through the SettingsChangeListener methods so the labels can be refreshed. Other rows
 * lead to rating, sharing, licenses, update checks, privacy policy, ad consent and an ad-free
 * purchase; the consent and purchase rows are shown or hidden from stored ad and region flags.
 * Date-format and 24-hour changes are kept in fields and returned to the caller as a RESULT_OK
 * extra when the user leaves by back press.
 */
package com.sm.sunshadow.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.model.Consent;
import com.common.module.storage.AppPref;
import com.module.utils.Utils;
import com.sm.sunshadow.R;

import lib.app.common.interfaces.Presenter;
import lib.app.common.interfaces.ViewCallback;
import app.ui.dialogs.AdsHelper;
import app.ui.dialogs.AppDialogs;
import app.ui.dialogs.AppUtils;
import app.ui.dialogs.DateFormats;
import app.ui.dialogs.DisplayMetricsUtil;

import java.text.SimpleDateFormat;

/**
 * Acts as its own presenter (see createPresenter) and as the listener passed to AppDialogs, so
 * dialog callbacks land on this same instance.
 */
public class SettingActivity extends BaseActivity implements Presenter, ViewCallback, AppDialogs.SettingsChangeListener {

    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.swAlarmVibration)
    SwitchCompat swAlarmVibration;
    @BindView(R.id.tvVibrate)
    AppCompatTextView tvVibrate;
    @BindView(R.id.rlAlarm)
    RelativeLayout rlAlarm;
    @BindView(R.id.tvSnoozeLength)
    AppCompatTextView tvSnoozeLength;
    @BindView(R.id.rlAlarmData)
    RelativeLayout rlAlarmData;
    @BindView(R.id.ivRightArrow)
    AppCompatImageView ivRightArrow;
    @BindView(R.id.ivSnoozeLogo)
    AppCompatImageView ivSnoozeLogo;
    @BindView(R.id.rlSilence)
    RelativeLayout rlSilence;
    @BindView(R.id.ivRightArrowSilence)
    AppCompatImageView ivRightArrowSilence;
    @BindView(R.id.ivSilenceLogo)
    AppCompatImageView ivSilenceLogo;
    @BindView(R.id.tvSilenceLength)
    AppCompatTextView tvSilenceLength;
    @BindView(R.id.swSpeak)
    SwitchCompat swSpeak;
    @BindView(R.id.ivSpeakLogo)
    AppCompatImageView ivSpeakLogo;
    @BindView(R.id.rlDateFormate)
    RelativeLayout rlDateFormate;
    @BindView(R.id.ivRightArrowDate)
    AppCompatImageView ivRightArrowDate;
    @BindView(R.id.tvDateFormate)
    AppCompatTextView tvDateFormate;
    @BindView(R.id.ivDateLogo)
    AppCompatImageView ivDateLogo;
    @BindView(R.id.swTime)
    SwitchCompat swTime;
    @BindView(R.id.ivTimeLogo)
    AppCompatImageView ivTimeLogo;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.llRateApp)
    LinearLayout llRateApp;
    @BindView(R.id.llInApp)
    LinearLayout llInApp;
    @BindView(R.id.llLicenses)
    LinearLayout llLicenses;
    @BindView(R.id.llShareApp)
    LinearLayout llShareApp;
    @BindView(R.id.llPrivacy)
    LinearLayout llPrivacy;
    @BindView(R.id.llCheckUpdate)
    LinearLayout llCheckUpdate;
    @BindView(R.id.tvAlarmTitle)
    AppCompatTextView tvAlarmTitle;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.rlDateAndTime)
    RelativeLayout rlDateAndTime;
    @BindView(R.id.tvDateAndTimeTitle)
    AppCompatTextView tvDateAndTimeTitle;
    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;
    @BindView(R.id.rlNotificationAndWallpaper)
    RelativeLayout rlNotificationAndWallpaper;
    @BindView(R.id.tvNotificationAndWallpaper)
    AppCompatTextView tvNotificationAndWallpaper;
    @BindView(R.id.llConsent)
    LinearLayout llConsent;

    // Changes reported back to the caller when leaving the screen
    private boolean dateFormatChanged = false;
    /**
     * The 24-hour switch listener sets these two flags and nothing resets them, so turning the
     * switch on and then off leaves both true; onBackPressed only checks whether either is set.
     */
    private boolean hours24Enabled = false;
    private boolean hours24Disabled = false;

    AppPref appPref;

    /**
     * Built once in init from DateFormats; loadSettings and onDateFormatChanged pick one by the
     * stored pattern key to show today's date as a preview of the chosen format.
     */
    SimpleDateFormat dateFormatDayMonth, dateFormatMdy, dateFormatDmy,dateFormatDmyShort,dateFormatMdyShort;

    /**
     * Each dialog helper passes this activity as the SettingsChangeListener, so the matching
     * on...Changed callback refreshes the label after the user picks a value.
     */
    private void showDateFormatDialog() {
        AppDialogs.showDateFormatDialog(this);
    }

    private void showSilenceDialog() {
        AppDialogs.showSilenceAfterDialog(this);
    }

    private void showAlarmDialog() {
        AppDialogs.showSnoozeDialog(this);
    }

    @Override
    protected Presenter createPresenter() {
        return this;
    }

    /**
     * Each arrow opens the same dialog as its row, so tapping the row or its arrow behaves the
     * same.
     */
    @OnClick({R.id.llRateApp,R.id.ivRightArrow,R.id.rlSilence,R.id.ivBack,R.id.llLicenses,R.id.rlDateFormate,R.id.rlAlarm, R.id.ivRightArrowDate, R.id.ivRightArrowSilence,R.id.llShareApp,R.id.llPrivacy,R.id.llInApp,R.id.llCheckUpdate,R.id.llConsent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlAlarm:
                showAlarmDialog();
                break;
            case R.id.rlDateFormate:
                showDateFormatDialog();
                break;
            case R.id.rlSilence:
                showSilenceDialog();
                break;
            case R.id.ivRightArrow:
                showAlarmDialog();
                break;
            case R.id.ivRightArrowDate:
                showDateFormatDialog();
                break;
            case R.id.ivRightArrowSilence:
                showSilenceDialog();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.llConsent:
                // The consent form is offered only when online and ads have not been removed. With
                // consent cached in DisplayMetricsUtil the form is shown directly; otherwise a
                // consent request is made first.
                if(AppUtils.isNetworkConnected(this)) {
                    if(!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {

                        Consent consent = DisplayMetricsUtil.consent;
                        if (consent == null) {
                            requestConsent(this);
                        } else {
                            showConsentForm(true, this, consent);
                        }
                    }
                } else {
                    AppDialogs.showInternetConnectionDialog(this);
                    return;
                }
                break;
            case R.id.llInApp:
                if(AppUtils.isNetworkConnected(this)) {
                    // The purchase starts only after the user confirms in the ad-free dialog.
                    Utils.showDialogBuyAdFree(this, (View v) -> {
                        purchaseAdFree();
                    });
                }else {
                    AppDialogs.showInternetConnectionDialog(this);
                }
                break;
            case R.id.llRateApp:
                Utils.showRateAppDialog(this, (View v) -> {
                    AppUtils.openStoreListing(this);
                });
                break;
            case R.id.llShareApp:
                AppUtils.shareText(this,getString(R.string.share_app_message));
                break;
            case R.id.llPrivacy:
                if(AppUtils.isNetworkConnected(this)) {
                    // Nothing happens while the inherited consentShown flag is set. Without cached
                    // consent the request path is taken, because openPrivacyPolicy reads the
                    // policy URL from the cached consent.
                    if(!consentShown) {
                        Consent consent = DisplayMetricsUtil.consent;
                        if (consent == null) {
                            requestConsentForPrivacy(this);
                        } else {
                            openPrivacyPolicy();
                        }
                    }
                }else {

                    AppDialogs.showInternetConnectionDialog(this);
                }

                break;
            case R.id.llLicenses:
                openLicenses();
                break;
            case R.id.llCheckUpdate:
                AppDialogs.showUpdateCheckDialog(this);
                break;
        }
    }

    private void init() {
        tvToolbarTitle.setText(getString(R.string.settings));
        appPref = AppPref.getInstance(this);

        dateFormatDayMonth = DateFormats.getWeekdayDayMonthFormat();
        dateFormatDmy = DateFormats.getDateFormatddMMyyyy();
        dateFormatMdy = DateFormats.getDateFormatMMddyyyy();
        dateFormatMdyShort = DateFormats.getDateFormatMMddyy();
        dateFormatDmyShort = DateFormats.getDateFormatddMMyy();

        loadSettings();

        // In-app purchase needs ads not removed and a Play Store install; consent also needs the
        // EEA_USER flag. For example, a Play Store install with ads not removed and EEA_USER false
        // shows only the purchase row.
        if(AppPref.getInstance(this).getValue("REMOVE_ADS_KEY",false)) {
            llConsent.setVisibility(View.GONE);

            llInApp.setVisibility(View.GONE);
        }else if(!(AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE",false))){
            llConsent.setVisibility(View.GONE);

            llInApp.setVisibility(View.GONE);
        }

        if(!AppPref.getInstance(this).getValue("EEA_USER",false)) {
            llConsent.setVisibility(View.GONE);

        }

        // The interstitial loaded here is shown later from onBackPressed.
        AdsHelper.showBanner(rlAds,this);
        AdsHelper.loadInterstitial(this);
    }

    private void openLicenses() {
        Intent intent = new Intent(this, LicenseDetailActivity.class);
        launchActivity(intent);
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        // Precondition: DisplayMetricsUtil.consent must be non-null because the URL is read
        // through it; the click handler calls this only in that case.
        intent.putExtra("url",DisplayMetricsUtil.consent.getData().getAccount().getUrlPp());
        startActivity(intent);
    }

    private void loadSettings() {
        // Each switch is set checked before its listener is attached, so restoring the stored
        // value neither writes it back nor marks a change.
        boolean vibrate = appPref.getValue("VIBRATE",true);
        swAlarmVibration.setChecked(vibrate);
        swAlarmVibration.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            appPref.setValue("VIBRATE",isChecked);
        });

        // The defaults here are 10 snooze minutes and 2 silence minutes; a stored snooze of 10 is
        // shown as "10" followed by the localized minutes string.
        int snoozeTime = appPref.getValue("SNOOZE_TIME", 10);
        tvSnoozeLength.setText(String.format("%d %s", snoozeTime, getString(R.string.minutes)));

        int silenceTime = appPref.getValue("SILENCE_TIME", 2);
        tvSilenceLength.setText(String.format("%d %s", silenceTime, getString(R.string.minutes)));

        boolean speak = appPref.getValue("SPEAK", true);
        swSpeak.setChecked(speak);
        swSpeak.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {

            appPref.setValue("SPEAK",isChecked);

        });

        // The stored value is the pattern key itself; a value that matches no case leaves the
        // label as it was in the layout.
        String dateFormat = appPref.getValue("dateformte", "EEE,dd MMM");


        switch (dateFormat) {
            case "EEE,dd MMM":
                tvDateFormate.setText(dateFormatDayMonth.format(System.currentTimeMillis()));
                break;
            case "MM/dd/yyyy":
                tvDateFormate.setText(dateFormatMdy.format(System.currentTimeMillis()));
                break;
            case "dd/MM/yyyy":
                tvDateFormate.setText(dateFormatDmy.format(System.currentTimeMillis()));
                break;
            case "MM/dd/yy":
                tvDateFormate.setText(dateFormatMdyShort.format(System.currentTimeMillis()));
                break;
            case "dd/MM/yy":
                tvDateFormate.setText(dateFormatDmyShort.format(System.currentTimeMillis()));
                break;
        }

        boolean hours24 = appPref.getValue("hours24", false);
        swTime.setChecked(hours24);
        // Only this listener sets the hours flags. Any toggle marks a change for the caller, even
        // one that ends back at the original state.
        swTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    appPref.setValue("hours24",isChecked);
                    hours24Enabled = true;
                }else {
                    appPref.setValue("hours24",false);
                    hours24Disabled = true;
                }
            }
        });
    }


    @Override
    protected Integer getLayoutId() {
        // The light layout is used only when the stored theme flag is true; in every other case,
        // including an unset flag, the dark layout is used.
        if(AppPref.getInstance(this).getValue("isLightTheme ", false)) {
            return R.layout.activity_settings;
        }
        return R.layout.activity_settings_dark;
    }


    @Override
    public void onSnoozeChanged() {
        // Called after the snooze dialog stores the new value. The read uses a default of 0, not
        // the 10 used in loadSettings, so a missing key would show 0 minutes.
        int value = appPref.getValue("SNOOZE_TIME",0);
        tvSnoozeLength.setText(String.format("%d %s", value, getString(R.string.minutes)));
    }

    @Override
    public void onSilenceChanged() {

        // Same pattern as onSnoozeChanged, also with a default of 0 instead of the 2 used in
        // loadSettings.
        int value = appPref.getValue("SILENCE_TIME",0);
        tvSilenceLength.setText(String.format("%d %s", value, getString(R.string.minutes)));
    }

    @Override
    public void onPrivacyPolicyClicked() {
       // Route from a dialog to the policy; it depends on the same cached consent as
       // openPrivacyPolicy.
       openPrivacyPolicy();
    }

    @Override
    public void onDateFormatChanged() {
        // Marks the date format as changed even when the same pattern is chosen again; an empty or
        // unknown stored value keeps the previous label.
        String value = appPref.getValue("dateformte","");
        dateFormatChanged = true;
        switch (value) {
            case "EEE,dd MMM":
                tvDateFormate.setText(dateFormatDayMonth.format(System.currentTimeMillis()));
                break;
            case "MM/dd/yyyy":
                tvDateFormate.setText(dateFormatMdy.format(System.currentTimeMillis()));
                break;
            case "dd/MM/yyyy":
                tvDateFormate.setText(dateFormatDmy.format(System.currentTimeMillis()));
                break;
            case "MM/dd/yy":
                tvDateFormate.setText(dateFormatMdyShort.format(System.currentTimeMillis()));
                break;
            case "dd/MM/yy":
                tvDateFormate.setText(dateFormatDmyShort.format(System.currentTimeMillis()));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested on every back press, before deciding how to finish. With
        // no changes the default back handling runs; otherwise RESULT_OK is set with one extra.
        // When both the date format and the clock mode changed, only EXTRA_DATE_FORMAT_CHANGED is
        // sent, because that branch is checked first.
        AdsHelper.showInterstitial(this);
        if(!dateFormatChanged && !hours24Enabled && !hours24Disabled) {

            super.onBackPressed();
        }else if(dateFormatChanged){

            Intent intent = new Intent();
            intent.putExtra(DisplayMetricsUtil.EXTRA_DATE_FORMAT_CHANGED, true);
            setResult(RESULT_OK, intent);
            finish();

        }else if(hours24Enabled || hours24Disabled){
            Intent intent = new Intent();
            intent.putExtra(DisplayMetricsUtil.EXTRA_HOURS24_CHANGED, true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {

            case android.R.id.home :
                // Toolbar home calls the superclass back handling directly, which skips the
                // interstitial and the result extras of the onBackPressed override.
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onComplete() {
        // Re-reads the purchase flags. Once REMOVE_ADS_KEY is set, the banner, consent and
        // purchase rows are hidden; otherwise the banner is shown again. The pending-purchase
        // notice is shown separately whenever its flag is set.
        if(AppPref.getInstance(this).getValue("REMOVE_ADS_KEY",false)){
            rlAds.setVisibility(View.GONE);
            llConsent.setVisibility(View.GONE);
        }else {
            AdsHelper.showBanner(rlAds,this);
        }

        if(AppPref.getInstance(this).getValue("REMOVE_ADS_KEY",false)) {
            llInApp.setVisibility(View.GONE);
        }

        if(AppPref.getInstance(this).getValue("IS_PURCHASE_PENDING",false)){
            AppDialogs.showBuyAdFreePendingDialog(this);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
}
