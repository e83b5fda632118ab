/*
 * Wires the twenty-five view fields of a sun-times row holder to the views in its row layout and
 * clears them on unbind(). The constructor looks up each id in source and writes the result into
 * target, so every layout used for this row must contain all twenty-five ids with matching view
 * classes. unbind() first detaches target and then nulls each field, so the holder no longer keeps
 * those views reachable. A binding can be released only once.
 */
package com.sm.sunshadow.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.sunshadow.R;

public class SunriseSunsetAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value marks a released binding.
   */
  private SunriseSunsetAdapter$MyViewHolder target;

  public SunriseSunsetAdapter$MyViewHolder_ViewBinding(SunriseSunsetAdapter$MyViewHolder target,
      View source) {
    // target is stored before any lookup, so if a lookup throws, no binding object is returned and
    // the fields already assigned stay on the holder.
    this.target = target;

    // findRequiredViewAsType searches source's view tree for the id and casts the result to the
    // given class, throwing IllegalStateException with the quoted field text in its message when
    // the view is missing or has another type.
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tvDateDay, "field 'tvDateDay'", AppCompatTextView.class);
    target.tvSunriseTime = Utils.findRequiredViewAsType(source, R.id.tvSunriseTime, "field 'tvSunriseTime'", AppCompatTextView.class);
    target.tvSunsetTime = Utils.findRequiredViewAsType(source, R.id.tvSunsetTime, "field 'tvSunsetTime'", AppCompatTextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    // From here, five groups repeat one pattern: a label, a sunrise-side time, a sunset-side time
    // and the group's LinearLayout, for astro, nautical, civil, blue hour and golden hour.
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
    // The lookups do not depend on one another, but the first missing id stops all the ones after
    // it.
    target.llSubView = Utils.findRequiredViewAsType(source, R.id.llSubView, "field 'llSubView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SunriseSunsetAdapter$MyViewHolder target = this.target;
    // Calling unbind() twice throws here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which marks this binding as released.
    this.target = null;

    // After this, the holder no longer references the row's views, and any use of these fields
    // throws NullPointerException until the holder is bound again.
    target.tvDateDay = null;
    target.tvSunriseTime = null;
    target.tvSunsetTime = null;
    target.llView = null;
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
  }
}
