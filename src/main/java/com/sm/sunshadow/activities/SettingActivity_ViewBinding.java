/*
 * Connects SettingActivity to its inflated settings layout. The constructor looks up each view by
 * resource id and stores it in the matching activity field with the declared widget type. It also
 * attaches a click listener to the fourteen tappable rows, arrows and back button. Every listener
 * forwards to the single target.onViewClicked(View), so the activity tells taps apart by the view
 * it receives. The clickable views are kept in this object's own fields so unbind() can detach
 * their listeners later, and unbind() may run only once.
 */
package com.sm.sunshadow.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.sunshadow.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private SettingActivity target;

  /**
   * This and the following View fields are kept only so unbind() can remove the click listeners
   * set on them. Each is the same object stored in the matching activity field, e.g. rateAppView
   * and target.llRateApp.
   */
  private View rateAppView;

  private View shareAppView;

  private View licensesView;

  private View consentView;

  private View inAppView;

  private View privacyView;

  private View rightArrowView;

  private View alarmView;

  private View rightArrowDateView;

  private View checkUpdateView;

  private View dateFormateView;

  private View backView;

  private View rightArrowSilenceView;

  private View silenceView;

  /**
   * source is the root that is searched by id. Any id absent from it, or present with a different
   * widget type, makes Utils throw an IllegalStateException whose message includes the quoted
   * field description, so the layout and the activity's field types must stay in step.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first, so the same reference can both
    // be cast into the activity field and be given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llRateApp, "field 'llRateApp' and method 'onViewClicked'");
    target.llRateApp = Utils.castView(view, R.id.llRateApp, "field 'llRateApp'", LinearLayout.class);
    rateAppView = view;
    // DebouncingOnClickListener drops taps that follow another too closely before it calls
    // doClick. The anonymous class captures the constructor's target, so it keeps the activity
    // reachable until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store and listen sequence as the rate row; only the id, the field and the
    // kept reference change.
    view = Utils.findRequiredView(source, R.id.llShareApp, "field 'llShareApp' and method 'onViewClicked'");
    target.llShareApp = Utils.castView(view, R.id.llShareApp, "field 'llShareApp'", LinearLayout.class);
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLicenses, "field 'llLicenses' and method 'onViewClicked'");
    target.llLicenses = Utils.castView(view, R.id.llLicenses, "field 'llLicenses'", LinearLayout.class);
    licensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llConsent, "field 'llConsent' and method 'onViewClicked'");
    target.llConsent = Utils.castView(view, R.id.llConsent, "field 'llConsent'", LinearLayout.class);
    consentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInApp, "field 'llInApp' and method 'onViewClicked'");
    target.llInApp = Utils.castView(view, R.id.llInApp, "field 'llInApp'", LinearLayout.class);
    inAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Privacy is the last of the six LinearLayout rows handled this way; the views that follow mix
    // display-only fetches with more clickable ones.
    view = Utils.findRequiredView(source, R.id.llPrivacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener, so this binding
    // keeps no separate reference to them.
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.tvAlarmTitle = Utils.findRequiredViewAsType(source, R.id.tvAlarmTitle, "field 'tvAlarmTitle'", AppCompatTextView.class);
    target.ivSnoozeLogo = Utils.findRequiredViewAsType(source, R.id.ivSnoozeLogo, "field 'ivSnoozeLogo'", AppCompatImageView.class);
    target.tvSnoozeLength = Utils.findRequiredViewAsType(source, R.id.tvSnoozeLength, "field 'tvSnoozeLength'", AppCompatTextView.class);
    // The arrow and rlAlarm just below are wired separately, so a tap on either one reaches
    // onViewClicked with a different view.
    view = Utils.findRequiredView(source, R.id.ivRightArrow, "field 'ivRightArrow' and method 'onViewClicked'");
    target.ivRightArrow = Utils.castView(view, R.id.ivRightArrow, "field 'ivRightArrow'", AppCompatImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAlarm, "field 'rlAlarm' and method 'onViewClicked'");
    target.rlAlarm = Utils.castView(view, R.id.rlAlarm, "field 'rlAlarm'", RelativeLayout.class);
    alarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVibrate = Utils.findRequiredViewAsType(source, R.id.tvVibrate, "field 'tvVibrate'", AppCompatTextView.class);
    target.rlAlarmData = Utils.findRequiredViewAsType(source, R.id.rlAlarmData, "field 'rlAlarmData'", RelativeLayout.class);
    target.tvDateAndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvDateAndTimeTitle, "field 'tvDateAndTimeTitle'", AppCompatTextView.class);
    target.ivTimeLogo = Utils.findRequiredViewAsType(source, R.id.ivTimeLogo, "field 'ivTimeLogo'", AppCompatImageView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    target.ivDateLogo = Utils.findRequiredViewAsType(source, R.id.ivDateLogo, "field 'ivDateLogo'", AppCompatImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.tvDateFormate = Utils.findRequiredViewAsType(source, R.id.tvDateFormate, "field 'tvDateFormate'", AppCompatTextView.class);
    // The date arrow is clickable, and so is rlDateFormate further down; both report through the
    // same handler.
    view = Utils.findRequiredView(source, R.id.ivRightArrowDate, "field 'ivRightArrowDate' and method 'onViewClicked'");
    target.ivRightArrowDate = Utils.castView(view, R.id.ivRightArrowDate, "field 'ivRightArrowDate'", AppCompatImageView.class);
    rightArrowDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDateAndTime = Utils.findRequiredViewAsType(source, R.id.rlDateAndTime, "field 'rlDateAndTime'", RelativeLayout.class);
    target.tvNotificationAndWallpaper = Utils.findRequiredViewAsType(source, R.id.tvNotificationAndWallpaper, "field 'tvNotificationAndWallpaper'", AppCompatTextView.class);
    target.ivSpeakLogo = Utils.findRequiredViewAsType(source, R.id.ivSpeakLogo, "field 'ivSpeakLogo'", AppCompatImageView.class);
    target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
    target.rlNotificationAndWallpaper = Utils.findRequiredViewAsType(source, R.id.rlNotificationAndWallpaper, "field 'rlNotificationAndWallpaper'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llCheckUpdate, "field 'llCheckUpdate' and method 'onViewClicked'");
    target.llCheckUpdate = Utils.castView(view, R.id.llCheckUpdate, "field 'llCheckUpdate'", LinearLayout.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlDateFormate is a RelativeLayout, unlike the LinearLayout rows above, so the cast type must
    // match the layout's actual element.
    view = Utils.findRequiredView(source, R.id.rlDateFormate, "field 'rlDateFormate' and method 'onViewClicked'");
    target.rlDateFormate = Utils.castView(view, R.id.rlDateFormate, "field 'rlDateFormate'", RelativeLayout.class);
    dateFormateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three switches are only bound here; no checked-change listener is set, so any reaction
    // to toggling is left to the activity.
    target.swAlarmVibration = Utils.findRequiredViewAsType(source, R.id.swAlarmVibration, "field 'swAlarmVibration'", SwitchCompat.class);
    target.swTime = Utils.findRequiredViewAsType(source, R.id.swTime, "field 'swTime'", SwitchCompat.class);
    target.swSpeak = Utils.findRequiredViewAsType(source, R.id.swSpeak, "field 'swSpeak'", SwitchCompat.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    // The back arrow also goes through onViewClicked rather than a dedicated handler, so the
    // activity must recognise it by its view.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
    target.ivSilenceLogo = Utils.findRequiredViewAsType(source, R.id.ivSilenceLogo, "field 'ivSilenceLogo'", AppCompatImageView.class);
    target.tvSilenceLength = Utils.findRequiredViewAsType(source, R.id.tvSilenceLength, "field 'tvSilenceLength'", AppCompatTextView.class);
    // The silence arrow and rlSilence after it are the last two clickable views; both are kept for
    // listener removal in unbind().
    view = Utils.findRequiredView(source, R.id.ivRightArrowSilence, "field 'ivRightArrowSilence' and method 'onViewClicked'");
    target.ivRightArrowSilence = Utils.castView(view, R.id.ivRightArrowSilence, "field 'ivRightArrowSilence'", AppCompatImageView.class);
    rightArrowSilenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSilence, "field 'rlSilence' and method 'onViewClicked'");
    target.rlSilence = Utils.castView(view, R.id.rlSilence, "field 'rlSilence'", RelativeLayout.class);
    silenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice, because the first call nulls this.target; the local copy keeps the
   * activity reachable while its fields are cleared.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 38 view fields the constructor set, in the same order, so the activity
    // holds no views once the binding is released.
    target.llRateApp = null;
    target.llShareApp = null;
    target.llLicenses = null;
    target.llConsent = null;
    target.llInApp = null;
    target.llPrivacy = null;
    target.rlAds = null;
    target.tvAlarmTitle = null;
    target.ivSnoozeLogo = null;
    target.tvSnoozeLength = null;
    target.ivRightArrow = null;
    target.rlAlarm = null;
    target.tvVibrate = null;
    target.rlAlarmData = null;
    target.tvDateAndTimeTitle = null;
    target.ivTimeLogo = null;
    target.rlTime = null;
    target.ivDateLogo = null;
    target.tvDate = null;
    target.tvDateFormate = null;
    target.ivRightArrowDate = null;
    target.rlDateAndTime = null;
    target.tvNotificationAndWallpaper = null;
    target.ivSpeakLogo = null;
    target.rlNotification = null;
    target.rlNotificationAndWallpaper = null;
    target.llCheckUpdate = null;
    target.rlDateFormate = null;
    target.swAlarmVibration = null;
    target.swTime = null;
    target.swSpeak = null;
    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tbMain = null;
    target.ivSilenceLogo = null;
    target.tvSilenceLength = null;
    target.ivRightArrowSilence = null;
    target.rlSilence = null;

    // Clearing each listener removes from the view the anonymous listener that references the
    // activity; the kept reference is then nulled as well.
    rateAppView.setOnClickListener(null);
    rateAppView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    licensesView.setOnClickListener(null);
    licensesView = null;
    consentView.setOnClickListener(null);
    consentView = null;
    inAppView.setOnClickListener(null);
    inAppView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    alarmView.setOnClickListener(null);
    alarmView = null;
    rightArrowDateView.setOnClickListener(null);
    rightArrowDateView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    dateFormateView.setOnClickListener(null);
    dateFormateView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightArrowSilenceView.setOnClickListener(null);
    rightArrowSilenceView = null;
    silenceView.setOnClickListener(null);
    silenceView = null;
  }
}
