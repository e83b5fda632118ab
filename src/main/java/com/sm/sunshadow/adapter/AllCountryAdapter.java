/*
 * Lists city search results as "city, country" rows and passes a tapped row's current position to
 * a listener. The row layout is chosen from the same light-theme preference and item_city layouts
 * as the saved-city list, but only the text is bound; the logo, container and reminder icon are
 * left as inflated. getLocations exposes the live list, so a listener can map the reported
 * position back to a CityLocationModel.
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
import com.sm.sunshadow.activities.LocationPickerActivity;
import com.sm.sunshadow.datalayers.model.CityLocationModel;

import java.util.ArrayList;

public class AllCountryAdapter extends RecyclerView.Adapter<AllCountryAdapter.MyViewHolder> {
    View inflatedView;
    private Context context;
    /**
     * This empty list is always replaced by the constructor's argument.
     */
    private ArrayList<CityLocationModel> locations = new ArrayList<>();
    private OnCountryClickListener listener;

    /**
     * Accepts only a LocationPickerActivity, which is stored as the plain Context used for the
     * preference read and inflation.
     */
    public AllCountryAdapter(LocationPickerActivity context, ArrayList<CityLocationModel> locations, OnCountryClickListener listener) {
        this.context = context;
        this.locations = locations;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (AppPref.getInstance(context).getValue("isLightTheme ", false)) inflatedView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        else inflatedView = LayoutInflater.from(context).inflate(R.layout.item_city_dark, parent, false);
        return new MyViewHolder(inflatedView);
    }

    public ArrayList<CityLocationModel> getLocations() {
        return locations;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CityLocationModel location = locations.get(position);

        // Both names must be non-null: calling concat on a null city name throws, and so does
        // passing a null country name to concat.
        holder.tvCity.setText(location.getCityName().concat(", ").concat(location.getCountryName()));

        holder.itemView.setOnClickListener(view -> {
            // getAdapterPosition is read at tap time, so the index follows later inserts or
            // removals; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
            if (listener != null) listener.onItemClick(view, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public void setLocations(ArrayList<CityLocationModel> locations) {
        this.locations = locations;
        // After the swap, positions reported to the listener refer to the new list.
        notifyDataSetChanged();
    }

    public interface OnCountryClickListener {
        void onItemClick(View itemView, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLocationLogo) AppCompatImageView ivLocationLogo;
        @BindView(R.id.tvCity) AppCompatTextView tvCity;
        @BindView(R.id.rlView) RelativeLayout rlView;
        @BindView(R.id.ivItemNotification) AppCompatImageView ivItemNotification;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
