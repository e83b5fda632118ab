/*
 * Connects each @BindView field of FragmentCover01 to its view in an inflated layout, and clears
 * those fields again on unbind. ButterKnife.bind(fragment, view) locates this class by its name
 * and calls the constructor, which looks up every id in the given view and casts it to the field's
 * type. unbind drops the link to the fragment and sets each bound field to null, and may run only
 * once per instance.
 */
package com.sm.sunshadow.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.sunshadow.R;

/**
 * ButterKnife returns this object as the Unbinder for a bind call; the instance holds the fragment
 * until unbind.
 */
public class FragmentCover01_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private FragmentCover01 target;

  /**
   * Must receive the root view that contains all the listed ids, in both the light and dark
   * layouts.
   */
  public FragmentCover01_ViewBinding(FragmentCover01 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, naming the
    // field in the message, so a layout lacking any of these views fails at bind time rather than
    // on first use.
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tvDateDay, "field 'tvDateDay'", AppCompatTextView.class);
    target.ivSunriseLogo = Utils.findRequiredViewAsType(source, R.id.ivSunriseLogo, "field 'ivSunriseLogo'", AppCompatImageView.class);
    target.tvSunRiseTitle = Utils.findRequiredViewAsType(source, R.id.tvSunRiseTitle, "field 'tvSunRiseTitle'", AppCompatTextView.class);
    target.ivSunsetLogo = Utils.findRequiredViewAsType(source, R.id.ivSunsetLogo, "field 'ivSunsetLogo'", AppCompatImageView.class);
    target.tvSunSetTitle = Utils.findRequiredViewAsType(source, R.id.tvSunSetTitle, "field 'tvSunSetTitle'", AppCompatTextView.class);
    target.tvSunriseTime = Utils.findRequiredViewAsType(source, R.id.tvSunriseTime, "field 'tvSunriseTime'", AppCompatTextView.class);
    target.tvAmPmSunrise = Utils.findRequiredViewAsType(source, R.id.tvAmPmSunrise, "field 'tvAmPmSunrise'", AppCompatTextView.class);
    target.tvSunsetTime = Utils.findRequiredViewAsType(source, R.id.tvSunsetTime, "field 'tvSunsetTime'", AppCompatTextView.class);
    target.tvAmPmSunset = Utils.findRequiredViewAsType(source, R.id.tvAmPmSunset, "field 'tvAmPmSunset'", AppCompatTextView.class);
    target.ivSunriseLogo1 = Utils.findRequiredViewAsType(source, R.id.ivSunriseLogo1, "field 'ivSunriseLogo1'", AppCompatImageView.class);
    target.ivSunsetLogo1 = Utils.findRequiredViewAsType(source, R.id.ivSunsetLogo1, "field 'ivSunsetLogo1'", AppCompatImageView.class);
    target.tvAstro = Utils.findRequiredViewAsType(source, R.id.tvAstro, "field 'tvAstro'", AppCompatTextView.class);
    target.tvASunriseTime = Utils.findRequiredViewAsType(source, R.id.tvASunriseTime, "field 'tvASunriseTime'", AppCompatTextView.class);
    target.tvASunsetTime = Utils.findRequiredViewAsType(source, R.id.tvASunsetTime, "field 'tvASunsetTime'", AppCompatTextView.class);
    target.llSubAstroView = Utils.findRequiredViewAsType(source, R.id.llSubAstroView, "field 'llSubAstroView'", LinearLayout.class);
    target.tvNautical = Utils.findRequiredViewAsType(source, R.id.tvNautical, "field 'tvNautical'", AppCompatTextView.class);
    target.tvNSunriseTime = Utils.findRequiredViewAsType(source, R.id.tvNSunriseTime, "field 'tvNSunriseTime'", AppCompatTextView.class);
    target.tvNSunsetTime = Utils.findRequiredViewAsType(source, R.id.tvNSunsetTime, "field 'tvNSunsetTime'", AppCompatTextView.class);
    target.llSubNauticalView = Utils.findRequiredViewAsType(source, R.id.llSubNauticalView, "field 'llSubNauticalView'", LinearLayout.class);
    target.tvCivil = Utils.findRequiredViewAsType(source, R.id.tvCivil, "field 'tvCivil'", AppCompatTextView.class);
    target.tvCSunriseTime = Utils.findRequiredViewAsType(source, R.id.tvCSunriseTime, "field 'tvCSunriseTime'", AppCompatTextView.class);
    target.tvCSunsetTime = Utils.findRequiredViewAsType(source, R.id.tvCSunsetTime, "field 'tvCSunsetTime'", AppCompatTextView.class);
    target.llSubCivilView = Utils.findRequiredViewAsType(source, R.id.llSubCivilView, "field 'llSubCivilView'", LinearLayout.class);
    target.tvBlueHour = Utils.findRequiredViewAsType(source, R.id.tvBlueHour, "field 'tvBlueHour'", AppCompatTextView.class);
    target.tvBSunriseTime = Utils.findRequiredViewAsType(source, R.id.tvBSunriseTime, "field 'tvBSunriseTime'", AppCompatTextView.class);
    target.tvBSunsetTime = Utils.findRequiredViewAsType(source, R.id.tvBSunsetTime, "field 'tvBSunsetTime'", AppCompatTextView.class);
    target.llSubBlueHourView = Utils.findRequiredViewAsType(source, R.id.llSubBlueHourView, "field 'llSubBlueHourView'", LinearLayout.class);
    target.tvGoldenHour = Utils.findRequiredViewAsType(source, R.id.tvGoldenHour, "field 'tvGoldenHour'", AppCompatTextView.class);
    target.tvGSunriseTime = Utils.findRequiredViewAsType(source, R.id.tvGSunriseTime, "field 'tvGSunriseTime'", AppCompatTextView.class);
    target.tvGSunsetTime = Utils.findRequiredViewAsType(source, R.id.tvGSunsetTime, "field 'tvGSunsetTime'", AppCompatTextView.class);
    target.llSubGoldenHourView = Utils.findRequiredViewAsType(source, R.id.llSubGoldenHourView, "field 'llSubGoldenHourView'", LinearLayout.class);
    target.llSubView = Utils.findRequiredViewAsType(source, R.id.llSubView, "field 'llSubView'", LinearLayout.class);
    target.cvImageToPDF = Utils.findRequiredViewAsType(source, R.id.cvImageToPDF, "field 'cvImageToPDF'", CardView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", RelativeLayout.class);
  }

  /**
   * Clears only the fields this class set; the calendars, context and other plain fields of the
   * fragment stay as they are.
   */
  @Override
  public void unbind() {
    FragmentCover01 target = this.target;
    // A second call finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binder no longer keeps the fragment
    // reachable.
    this.target = null;

    // Views used after this point are null, so code in the fragment must not touch them once
    // unbinding has run.
    target.tvDateDay = null;
    target.ivSunriseLogo = null;
    target.tvSunRiseTitle = null;
    target.ivSunsetLogo = null;
    target.tvSunSetTitle = null;
    target.tvSunriseTime = null;
    target.tvAmPmSunrise = null;
    target.tvSunsetTime = null;
    target.tvAmPmSunset = null;
    target.ivSunriseLogo1 = null;
    target.ivSunsetLogo1 = null;
    target.tvAstro = null;
    target.tvASunriseTime = null;
    target.tvASunsetTime = null;
    target.llSubAstroView = null;
    target.tvNautical = null;
    target.tvNSunriseTime = null;
    target.tvNSunsetTime = null;
    target.llSubNauticalView = null;
    target.tvCivil = null;
    target.tvCSunriseTime = null;
    target.tvCSunsetTime = null;
    target.llSubCivilView = null;
    target.tvBlueHour = null;
    target.tvBSunriseTime = null;
    target.tvBSunsetTime = null;
    target.llSubBlueHourView = null;
    target.tvGoldenHour = null;
    target.tvGSunriseTime = null;
    target.tvGSunsetTime = null;
    target.llSubGoldenHourView = null;
    target.llSubView = null;
    target.cvImageToPDF = null;
    target.rlData = null;
  }
}
