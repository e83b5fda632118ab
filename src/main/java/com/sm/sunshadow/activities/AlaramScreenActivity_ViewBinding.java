/*
 * Binds AlaramScreenActivity's view fields to the views in source by id and sends clicks on the
 * snooze and done layouts to onViewClicked through debouncing listeners. unbind clears the fields
 * and listeners; once the target is cleared, a second call throws.
 */
package com.sm.sunshadow.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.sunshadow.R;

public class AlaramScreenActivity_ViewBinding implements Unbinder {
    private AlaramScreenActivity target;

    /**
     * Kept so that unbind can remove the click listeners; these are the only references the
     * binding holds to the clickable views.
     */
    private View snoozeView;
    private View doneView;

    public AlaramScreenActivity_ViewBinding(final AlaramScreenActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an IllegalStateException that names the description
        // string when the id is absent from source or the view has another type.
        target.tvReminderTime = Utils.findRequiredViewAsType(source, R.id.tvReminderTime, "field 'tvReminderTime'", AppCompatTextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", AppCompatTextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.llSnooze, "field 'llSnooze' and method 'onViewClicked'");
        target.llSnooze = Utils.castView(view, R.id.llSnooze, "field 'llSnooze'", LinearLayout.class);
        snoozeView = view;
        // Debouncing listeners ignore a click that arrives before the previous one has been fully
        // handled. A fast tap on both snooze and done therefore runs only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDone, "field 'llDone' and method 'onViewClicked'");
        target.llDone = Utils.castView(view, R.id.llDone, "field 'llDone'", LinearLayout.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llbutton = Utils.findRequiredViewAsType(source, R.id.llbutton, "field 'llbutton'", LinearLayout.class);
        target.cdReminder = Utils.findRequiredViewAsType(source, R.id.cdReminder, "field 'cdReminder'", CardView.class);
    }

    @Override
    public void unbind() {
        AlaramScreenActivity target = this.target;
        // target is taken into a local and the field cleared first, so the check makes a second
        // unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReminderTime = null;
        target.tvType = null;
        target.tvValue = null;
        target.llSnooze = null;
        target.llDone = null;
        target.llbutton = null;
        target.cdReminder = null;

        // Removing the listeners stops a late click from calling onViewClicked on an activity
        // whose fields are already null.
        snoozeView.setOnClickListener(null);
        snoozeView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
