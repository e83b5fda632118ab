/*
 * Shows saved places as rows of "address, country", each with a selected mark, an optional done
 * tick and a reminder icon, and reports taps and long presses to a listener by position.
 * onCreateViewHolder picks a light or dark row layout from a stored preference. onBindViewHolder
 * compares each place's address with the stored selected city and writes the result back into the
 * place through setDoneSelection. setLocations swaps the whole list and redraws every row.
 */
package com.sm.sunshadow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.R;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;

import java.util.ArrayList;

public class AllCityAdapter extends RecyclerView.Adapter<AllCityAdapter.MyViewHolder> {
    /**
     * Holds the row view inflated most recently; every onCreateViewHolder call overwrites it.
     */
    View inflatedView;
    private Context context;
    /**
     * Held by reference, so the caller's later edits reach the screen only after a notify call
     * such as the one in setLocations.
     */
    private ArrayList<LocationDetail> locations;
    private OnCityClickListener listener;
    private boolean showDone;

    /**
     * showDone enables the ivDone tick in onBindViewHolder. When it is false, this adapter never
     * changes ivDone's visibility.
     */
    public AllCityAdapter(Context context, ArrayList<LocationDetail> locations, boolean showDone, OnCityClickListener listener) {
        this.context = context;
        this.locations = locations;
        this.showDone = showDone;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The preference is read each time a row is created, so a theme change affects only rows
        // created afterwards; recycled rows keep the layout they were built with.
        if (AppPref.getInstance(context).getValue("isLightTheme ", false)) inflatedView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        else inflatedView = LayoutInflater.from(context).inflate(R.layout.item_city_dark, parent, false);
        return new MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final LocationDetail location = locations.get(position);

        if (AppPref.getInstance(context).getValue("selectedCity", "")!=null) {
            // A row counts as selected only when its address exactly equals the stored
            // selectedCity, and a place with a null address is never selected; the flag is written
            // into the shared LocationDetail, so binding changes the caller's data as well as the
            // view.
            if (location.getLocationAddress()!=null && location.getLocationAddress().equals(AppPref.getInstance(context).getValue("selectedCity", ""))) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                location.setDoneSelection(true);
            } else {
                holder.ivSelected.setVisibility(View.GONE);
                location.setDoneSelection(false);
            }
        }

        if (showDone) {
            // The tick follows location.isSelected(), not the address match written just above.
            if (location.isSelected()) holder.ivDone.setVisibility(View.VISIBLE);
            else holder.ivDone.setVisibility(View.GONE);
        }

        // Shown as "address, country", e.g. "Paris, France"; a place without an address shows its
        // country alone.
        holder.tvCity.setText(location.getLocationAddress() == null ? location.getCountryName() : location.getLocationAddress().concat(", ").concat(location.getCountryName()));
        // The bell shows when either reminder flag is set; both branches set visibility because a
        // recycled row keeps the previous row's state.
        if (location.isSunRiseReminder || location.isSunSetReminder) holder.ivItemNotification.setVisibility(View.VISIBLE);
         else holder.ivItemNotification.setVisibility(View.GONE);

        // position is the index at bind time, and the listener gets that value even if the list
        // shifts before the tap and the row is not rebound.
        holder.itemView.setOnClickListener(view -> {
            if (listener!=null) listener.onCityItemClick(view, position);
        });
        holder.itemView.setOnLongClickListener(view -> {
            if(listener!=null) listener.onItemLongClick(view, position);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public void setLocations(ArrayList<LocationDetail> locations) {
        this.locations = locations;
        // Rebinding every visible row also reapplies the selected-city comparison against the
        // current preference.
        notifyDataSetChanged();
    }

    /**
     * Both callbacks get the tapped row view and its bound position; with a null listener, taps
     * are ignored.
     */
    public interface OnCityClickListener {
        void onCityItemClick(View itemView, int position);
        void onItemLongClick(View itemView, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLocationLogo) AppCompatImageView ivLocationLogo;
        @BindView(R.id.tvCity) AppCompatTextView tvCity;
        @BindView(R.id.rlView) RelativeLayout rlView;
        @BindView(R.id.ivItemNotification) AppCompatImageView ivItemNotification;
        @BindView(R.id.ivDone) AppCompatImageView ivDone;
        @BindView(R.id.ivSelected) AppCompatImageView ivSelected;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the six @BindView fields from itemView, so both row layouts must contain every
            // one of those ids or construction fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
