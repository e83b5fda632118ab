/*
 * A RecyclerView that keeps a separate empty view in step with its adapter. One adapter observer,
 * together with the overrides of setAdapter and setVisibility, calls updateEmptyView whenever the
 * item count or the list's own visibility may change. The empty view is shown only while the list
 * is visible and holds no items. setEmptyView must be called before setEmptyData, which writes
 * into the empty view's child views.
 */
package com.common.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.module.R;

/**
 * A RecyclerView that shows its empty view, with a title, a description and a progress, while it
 * is visible and its list is empty.
 */
public class CustomRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * One shared observer, so setAdapter can unregister from the old adapter the exact object it
     * registered. It listens only for full changes, inserts and removes, the events that change
     * the count.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregisters from the old adapter first, so that adapter can no longer update this view's
        // empty state.
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        // Evaluated at once, because a newly set adapter may already hold items or be empty.
        updateEmptyView();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The empty view follows the list. Hiding the list also hides its empty view.
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setEmptyData(String title, String description, boolean showProgress) {
        setEmptyData(title, showProgress);
        // The two-argument overload hides the description, so the description is only set and
        // shown after that call returns.
        TextView tvDescription = emptyView.findViewById(R.id.tvEmptyDescription);
        tvDescription.setText(description);
        tvDescription.setVisibility(VISIBLE);
    }

    public void setEmptyData(String title, boolean showProgress) {
        ((TextView) emptyView.findViewById(R.id.tvEmptyTitle)).setText(title);
        emptyView.findViewById(R.id.tvEmptyDescription).setVisibility(GONE);
        // The progress indicator shows or hides independently of the title and description.
        emptyView.findViewById(R.id.pbLoader).setVisibility(showProgress ? VISIBLE : GONE);
    }

    private void updateEmptyView() {
        // Also covers calls made before setEmptyView, including any made while the superclass is
        // still being constructed.
        if (emptyView == null) return;
        // A missing adapter counts as an empty list.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty && getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
