/*
 * Links a city row holder's fields to the views in its row layout and later releases them. The
 * constructor finds six views by id in source and stores each in the matching field of target.
 * unbind() clears target and those same six fields, and may run only once per binding.
 */
package com.sm.sunshadow.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.sunshadow.R;

public class AllCityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind() sets this to null, which is how a second unbind() call is
   * detected.
   */
  private AllCityAdapter.MyViewHolder target;

  public AllCityAdapter$MyViewHolder_ViewBinding(AllCityAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view has another class, so every layout inflated for this holder must contain all six
    // ids.
    target.ivLocationLogo = Utils.findRequiredViewAsType(source, R.id.ivLocationLogo, "field 'ivLocationLogo'", AppCompatImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", AppCompatTextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    target.ivItemNotification = Utils.findRequiredViewAsType(source, R.id.ivItemNotification, "field 'ivItemNotification'", AppCompatImageView.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.ivDone, "field 'ivDone'", AppCompatImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AllCityAdapter.MyViewHolder target = this.target;
    // A second unbind() finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLocationLogo = null;
    target.tvCity = null;
    target.rlView = null;
    target.ivItemNotification = null;
    target.ivDone = null;
    target.ivSelected = null;
  }
}
