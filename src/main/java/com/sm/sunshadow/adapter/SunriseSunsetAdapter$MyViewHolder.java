/*
 * Holds the views of one day's row in a sun-times list: a date, sunrise and sunset times, and five
 * sections (astronomical, nautical, civil, blue hour and golden hour). Each section has a label, a
 * sunrise-side time, a sunset-side time and its own container. Two further containers, llView and
 * llSubView, complete the row.
 */
package com.sm.sunshadow.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sm.sunshadow.R;

/**
 * Package-private, so only classes in this package, such as its ViewBinding, can create it or
 * write its fields.
 */
class SunriseSunsetAdapter$MyViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tvDateDay) AppCompatTextView tvDateDay;
  @BindView(R.id.tvSunriseTime) AppCompatTextView tvSunriseTime;
  @BindView(R.id.tvSunsetTime) AppCompatTextView tvSunsetTime;
  @BindView(R.id.llView) LinearLayout llView;
  @BindView(R.id.tvAstro) AppCompatTextView tvAstro;
  @BindView(R.id.tvASunriseTime) AppCompatTextView tvASunriseTime;
  @BindView(R.id.tvASunsetTime) AppCompatTextView tvASunsetTime;
  @BindView(R.id.llSubAstroView) LinearLayout llSubAstroView;
  @BindView(R.id.tvNautical) AppCompatTextView tvNautical;
  @BindView(R.id.tvNSunriseTime) AppCompatTextView tvNSunriseTime;
  @BindView(R.id.tvNSunsetTime) AppCompatTextView tvNSunsetTime;
  @BindView(R.id.llSubNauticalView) LinearLayout llSubNauticalView;
  @BindView(R.id.tvCivil) AppCompatTextView tvCivil;
  @BindView(R.id.tvCSunriseTime) AppCompatTextView tvCSunriseTime;
  @BindView(R.id.tvCSunsetTime) AppCompatTextView tvCSunsetTime;
  @BindView(R.id.llSubCivilView) LinearLayout llSubCivilView;
  @BindView(R.id.tvBlueHour) AppCompatTextView tvBlueHour;
  @BindView(R.id.tvBSunriseTime) AppCompatTextView tvBSunriseTime;
  @BindView(R.id.tvBSunsetTime) AppCompatTextView tvBSunsetTime;
  @BindView(R.id.llSubBlueHourView) LinearLayout llSubBlueHourView;
  @BindView(R.id.tvGoldenHour) AppCompatTextView tvGoldenHour;
  @BindView(R.id.tvGSunriseTime) AppCompatTextView tvGSunriseTime;
  @BindView(R.id.tvGSunsetTime) AppCompatTextView tvGSunsetTime;
  @BindView(R.id.llSubGoldenHourView) LinearLayout llSubGoldenHourView;
  @BindView(R.id.llSubView) LinearLayout llSubView;

  protected SunriseSunsetAdapter$MyViewHolder(View itemView) {
    super(itemView);
  }
}
