/*
 * Adapter for the nested list inside a category row, showing AlertType items as
 * AdditionalAlertViewHolder rows inflated from item_alert_type_dynamic_attribute. Every holder
 * receives the single listener given at construction, which reports an attribute index;
 * AlertCategoryViewHolder adds its own row position. setAlertTypes swaps the list silently, so the
 * RecyclerView only sees the new items once it re-reads the adapter, as when the adapter is set
 * again.
 */
package com.beltera.mcs.views.additionalalerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.model.AlertType;

import java.util.ArrayList;
import java.util.List;

public class DynamicAttributeAdapter extends RecyclerView.Adapter{
    /**
     * Package-private, so code in this package can read or change the items directly, bypassing
     * setAlertTypes.
     */
    List<AlertType> alertTypes = new ArrayList<>();
    List<String> labels = new ArrayList<>();
    private final DynamicAttributeListener listener;

    public interface DynamicAttributeListener {
        void onAttributeChanged(int index);
    }

    public DynamicAttributeAdapter(DynamicAttributeListener listener) {
        this.listener = listener;
    }

    private AlertType getAlertType(int position) {
        try {
            return alertTypes.get(position);
        } catch (DynamicAttributeAdapter$ParseException ignored) {
        }
        return null;
    }

    @NonNull
    @Override
    public AdditionalAlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(
                LayoutIds.item_alert_type_dynamic_attribute, parent, false);
        return new AdditionalAlertViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        try {
            return alertTypes.size();
        } catch (DynamicAttributeAdapter$ParseException ignored) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only creates AdditionalAlertViewHolder.
            onBindViewHolder((AdditionalAlertViewHolder) holder, position);
        } catch (DynamicAttributeAdapter$ParseException ignored) {
        }
    }

    public void onBindViewHolder(@NonNull AdditionalAlertViewHolder holder, int position) {
        try {
            holder.bindAlertType(getAlertType(position));
        } catch (DynamicAttributeAdapter$ParseException ignored) {
        }

    }

    // Replaces the items without notifying observers.
    public void setAlertTypes(List<AlertType> alertTypes) {
        this.alertTypes.clear();
        this.labels.clear();
        // The list is cleared before addAll, so a null argument, which makes addAll throw
        // NullPointerException, leaves the adapter empty.
        this.alertTypes.addAll(alertTypes);
    }
}
