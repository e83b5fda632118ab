/*
 * Binds DemoActivity's image and text fields by id and wires the clicks. A tap on tvNavigate calls
 * the no-argument onViewClicked and then onViewClicked(view); a tap on tvSkip calls only
 * onViewClicked(view). unbind clears the fields and both listeners; after the first call, another
 * one throws.
 */
package com.sm.sunshadow.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.sunshadow.R;

public class DemoActivity_ViewBinding implements Unbinder {
    private DemoActivity target;

    private View navigateView;
    /**
     * The activity has no field for tvSkip, so this is its only reference, kept so unbind can
     * remove its listener.
     */
    private View skipView;

    public DemoActivity_ViewBinding(final DemoActivity target, View source) {
        this.target = target;

        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
        // The description lists onViewClicked twice because two methods are bound to the same
        // view.
        view = Utils.findRequiredView(source, R.id.tvNavigate, "field 'tvNavigate', method 'onViewClicked', and method 'onViewClicked'");
        target.tvNavigate = Utils.castView(view, R.id.tvNavigate, "field 'tvNavigate'", AppCompatTextView.class);
        navigateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The no-argument method runs first, and then the switch in onViewClicked(view)
                // opens the store URL.
                target.onViewClicked();
                target.onViewClicked(clicked);
            }
        });
        // tvSkip is required although no field receives it, so a layout without that id fails
        // here.
        view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onViewClicked'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DemoActivity target = this.target;
        // Clearing target before the fields means a repeated unbind throws rather than touching a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvName = null;
        target.tvDescription = null;
        target.tvNavigate = null;

        navigateView.setOnClickListener(null);
        navigateView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
