/*
 * Binds PermissionCheckActivity's permission text and enable button from its layout and sends
 * button clicks to the activity's no-argument onViewClicked(). Binding fails at once if either id
 * is missing or has another type. unbind() clears both fields and the button's listener and may be
 * called only once.
 */
package com.sm.sunshadow.activities;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.sunshadow.R;

public class PermissionCheckActivity_ViewBinding implements Unbinder {
  private PermissionCheckActivity target;

  private View btnEnableView;

  public PermissionCheckActivity_ViewBinding(final PermissionCheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvPermissionText = Utils.findRequiredViewAsType(source, R.id.tvPermissionText, "field 'tvPermissionText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnEnable, "field 'btnEnable' and method 'onViewClicked'");
    target.btnEnable = Utils.castView(view, R.id.btnEnable, "field 'btnEnable'", Button.class);
    btnEnableView = view;
    // The handler takes no view argument, so this button is the only click source it serves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermissionText = null;
    target.btnEnable = null;

    btnEnableView.setOnClickListener(null);
    btnEnableView = null;
  }
}
