/*
 * Fills the four view fields of a country-list row holder from its row view and clears them again
 * on unbind(). It looks up no tick or selected-mark ids, so its layouts need only these four.
 */
package com.sm.sunshadow.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.sunshadow.R;

public class AllCountryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AllCountryAdapter.MyViewHolder target;

  public AllCountryAdapter$MyViewHolder_ViewBinding(AllCountryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the quoted field when the id is missing or the view has another
    // class.
    target.ivLocationLogo = Utils.findRequiredViewAsType(source, R.id.ivLocationLogo, "field 'ivLocationLogo'", AppCompatImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", AppCompatTextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    target.ivItemNotification = Utils.findRequiredViewAsType(source, R.id.ivItemNotification, "field 'ivItemNotification'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AllCountryAdapter.MyViewHolder target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLocationLogo = null;
    target.tvCity = null;
    target.rlView = null;
    target.ivItemNotification = null;
  }
}
