/*
 * Shows one row per AlertType in a RecyclerView, each built from item_extended_alert as an
 * AlertCategoryViewHolder. setCategories copies the given list into the adapter's own list and
 * redraws every row. All holders share the one listener, which receives row positions rather than
 * AlertType objects, so the listener's owner must map positions back to its own data in the same
 * order.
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

public class AlertCategoryAdapter extends RecyclerView.Adapter{
    private final AlertCategoryListener listener;
    private final List<AlertType> alertTypes = new ArrayList<>();

    public interface AlertCategoryListener {
        void onCategoryEnabledChanged(int position);
        void onCategoryExpandToggled(int position);
        void onDynamicAttributeChanged(int position, int dynamicAttributeChoice);
    }

    public AlertCategoryAdapter(AlertCategoryListener listener) {
        this.listener = listener;
    }

    private AlertType getAlertType(int position) {
        try {
            return alertTypes.get(position);
        } catch (AdditionalAlertsAdapter$ParseException ignored) {
        }
        return null;
    }

    @NonNull
    @Override
    public AlertCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(
                LayoutIds.item_extended_alert, parent, false);
        return new AlertCategoryViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        try {
            return alertTypes.size();
        } catch (AdditionalAlertsAdapter$ParseException ignored) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AlertCategoryViewHolder.
        try {
            onBindViewHolder((AlertCategoryViewHolder) holder, position);
        } catch (AdditionalAlertsAdapter$ParseException ignored) {
        }
    }

    public void onBindViewHolder(@NonNull AlertCategoryViewHolder holder, int position) {
        try {
            AlertType alertType = getAlertType(position);
            holder.bind(alertType, position);
        } catch (AdditionalAlertsAdapter$ParseException ignored) {
        }

    }

    public void setCategories(List<AlertType> alertTypes) {
        this.alertTypes.clear();
        // Copying into the private list means later edits to the caller's list do not change what
        // the adapter counts until setCategories is called again.
        this.alertTypes.addAll(alertTypes);
        // A full refresh, so every visible row re-runs bind and picks up changed enabled and
        // expanded flags.
        notifyDataSetChanged();
    }
}
