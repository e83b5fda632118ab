/*
 * Binds MainActivity's toolbar, tab, pager, loading and ad views from its layout. It connects
 * seven views (location, in-app, end, app center, alarm, ivFiltter and today) to one shared
 * onViewClicked(View) handler. Every lookup happens in the constructor, so a layout lacking any of
 * these ids, or holding one with an unexpected type, fails as soon as binding runs. unbind()
 * undoes both halves: it nulls the activity's fields and detaches the seven click listeners, and
 * it refuses to run twice.
 */
package com.sm.sunshadow.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sm.sunshadow.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value here is how a repeated unbind() is detected.
   */
  private MainActivity target;

  /**
   * One field per clickable view, kept apart from the activity's fields so unbind() can still
   * reach each view to remove its listener.
   */
  private View locationView;

  private View inAppView;

  private View endView;

  private View appCenterView;

  private View alarmView;

  private View filterView;

  private View todayView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and type check for views that need a field but no
    // click handler.
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rlLoad, "field 'rlLoad'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // Clickable views are found as plain View first, so the same reference can receive the
    // listener and then be cast into the typed activity field.
    view = Utils.findRequiredView(source, R.id.ivLocation, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.ivLocation, "field 'ivLocation'", AppCompatImageView.class);
    locationView = view;
    // All seven listeners call the same handler with the clicked view, so the handler can only
    // tell them apart by the view's id. A new clickable view needs a block here, a listener field
    // and a clearing step in unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivInApp, "field 'ivInApp' and method 'onViewClicked'");
    target.ivInApp = Utils.castView(view, R.id.ivInApp, "field 'ivInApp'", AppCompatImageView.class);
    inAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivEnd, "field 'ivEnd' and method 'onViewClicked'");
    target.ivEnd = Utils.castView(view, R.id.ivEnd, "field 'ivEnd'", AppCompatImageView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAppCenter, "field 'ivAppCenter' and method 'onViewClicked'");
    target.ivAppCenter = Utils.castView(view, R.id.ivAppCenter, "field 'ivAppCenter'", AppCompatImageView.class);
    appCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAlarm, "field 'ivAlarm' and method 'onViewClicked'");
    target.ivAlarm = Utils.castView(view, R.id.ivAlarm, "field 'ivAlarm'", AppCompatImageView.class);
    alarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textClock = Utils.findRequiredViewAsType(source, R.id.textClock, "field 'textClock'", TextClock.class);
    view = Utils.findRequiredView(source, R.id.ivFiltter, "field 'ivFiltter' and method 'onViewClicked'");
    target.ivFiltter = Utils.castView(view, R.id.ivFiltter, "field 'ivFiltter'", AppCompatImageView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvToday is a TextView rather than an icon but is routed to the same handler as the image
    // views.
    view = Utils.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tvToday, "field 'tvToday'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rlButton, "field 'rlButton'", RelativeLayout.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pbLoad, "field 'pbLoad'", ProgressBar.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tvLoad, "field 'tvLoad'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws if unbind() was already called on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eighteen fields the constructor assigned, so the activity keeps no references to
    // the layout's views.
    target.rlLoad = null;
    target.tabs = null;
    target.ivLocation = null;
    target.viewPager = null;
    target.ivInApp = null;
    target.tvToolbarTitle = null;
    target.ivEnd = null;
    target.tbMain = null;
    target.rlAds = null;
    target.ivAppCenter = null;
    target.tvLocation = null;
    target.ivAlarm = null;
    target.textClock = null;
    target.ivFiltter = null;
    target.tvToday = null;
    target.rlButton = null;
    target.pbLoad = null;
    target.tvLoad = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listeners capture.
    locationView.setOnClickListener(null);
    locationView = null;
    inAppView.setOnClickListener(null);
    inAppView = null;
    endView.setOnClickListener(null);
    endView = null;
    appCenterView.setOnClickListener(null);
    appCenterView = null;
    alarmView.setOnClickListener(null);
    alarmView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    todayView.setOnClickListener(null);
    todayView = null;
  }
}
