/*
 * Binds one alert category row and turns its clicks into AlertCategoryListener calls. bind stores
 * the row position in a field that every click handler reports, so clicks refer to the last bound
 * row; before any bind they report 0. The nested DynamicAttributeAdapter is made once per holder
 * and is shown only when the type has a dynamic attribute and is both enabled and expanded. Its
 * index callbacks are forwarded with this row's position.
 */
package com.beltera.mcs.views.additionalalerts;

import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.AlertType;

import java.util.ArrayList;
import java.util.List;

public class AlertCategoryViewHolder extends RecyclerView.ViewHolder{
    private final TextView categoryTextView;
    private final TextView alertTypesTextView;
    private final ToggleButton categoryToggle;
    private final ToggleButton arrowToggle;
    private final RecyclerView attributesRecyclerView;
    private final DynamicAttributeAdapter attributeAdapter;
    private int position;

    public AlertCategoryViewHolder(View itemView, AlertCategoryAdapter.AlertCategoryListener listener) {
        super(itemView);
        arrowToggle = itemView.findViewById(ViewIds.toggleArrow);
        categoryTextView = itemView.findViewById(ViewIds.textViewAlertCategory);
        alertTypesTextView = itemView.findViewById(ViewIds.textViewAlertTypes);
        categoryToggle = itemView.findViewById(ViewIds.alertCategoryToggleButton);
        attributesRecyclerView = itemView.findViewById(ViewIds.recyclerViewDynamicAttributes);
        attributesRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        categoryToggle.setOnClickListener(v -> notifyCategoryToggled(listener, v));
        arrowToggle.setOnClickListener(v -> notifyArrowToggled(listener, v));
        // Tapping anywhere on the row has the same effect as the arrow: it asks the listener to
        // toggle expansion.
        itemView.setOnClickListener(v -> notifyItemClicked(listener, v));
        attributeAdapter = new DynamicAttributeAdapter(index -> notifyDynamicAttributeChanged(listener, index));
    }

    public void bind(AlertType alertType, int position) {
        // Negative positions, such as RecyclerView.NO_POSITION, leave the holder showing its
        // previous data.
        if (position < 0) {
            return;
        }
        this.position = position;
        if (!TextUtils.isEmpty(alertType.getDisplayLabel())) {
            categoryTextView.setText(alertType.getDisplayLabel());
        } else {
            // Clearing the label keeps a recycled holder from showing the previous row's text.
            categoryTextView.setText("");
        }

        bindAlertTypes(alertTypesTextView, attributesRecyclerView, alertType);
        categoryToggle.setChecked(alertType.isEnabled());
        // Arrow and text state are the inverse of isExpanded: a collapsed type (isExpanded false)
        // gets a checked arrow and setTypesExpanded(true, true), which limits the description to
        // one line ellipsized at the end; an expanded type gets an unchecked arrow and unlimited
        // lines.
        arrowToggle.setChecked(!alertType.isExpanded());
        setTypesExpanded(!alertType.isExpanded(), true);
    }

    private void bindAlertTypes(TextView alertTypesTextView, RecyclerView dynamicAttributesView, AlertType alertType) {
        try {
            List<AlertType> types = new ArrayList<>();
            String description = null;
            boolean showAttribute = false;
            if (alertType != null) {
                description = alertType.getDescription();
                // All three must hold: for example, an enabled type with a dynamic attribute that
                // is collapsed keeps the nested list hidden.
                showAttribute = (alertType.getDynamicAttribute() != null) && alertType.isEnabled() && alertType.isExpanded();
                if (showAttribute) {
                    // The type is the nested list's only item, so its list position is 0.
                    alertType.setListPosition(0);
                    types.add(alertType);
                }
            }
            if (!TextUtils.isEmpty(description)) {
                alertTypesTextView.setVisibility(View.VISIBLE);
                alertTypesTextView.setText(description);
            }
            else {
                // GONE rather than INVISIBLE, so an empty description takes no space in the row.
                alertTypesTextView.setVisibility(View.GONE);
            }
            if (showAttribute) {
                dynamicAttributesView.setVisibility(View.VISIBLE);
                dynamicAttributesView.setAdapter(attributeAdapter);
                // setAlertTypes sends no change notice to the RecyclerView.
                attributeAdapter.setAlertTypes(types);
            }
            else {
                dynamicAttributesView.setVisibility(View.GONE);
            }
        } catch (AlertCategoryViewHolder$ParseException ignored) {
        }
    }

    // true shows the alert types as a single ellipsized line, false shows all lines.
    private void setTypesExpanded(boolean expanded, boolean fullClick) {
        if (expanded) {
            alertTypesTextView.setLines(1);
            // Ellipsizing and the single-line transformation are applied only when fullClick is
            // set; the one-line height applies either way. bind always passes true.
            if (fullClick) {
                alertTypesTextView.setEllipsize(TextUtils.TruncateAt.END);
                alertTypesTextView.setTransformationMethod(SingleLineTransformationMethod.getInstance());
            }
        }
        else {
            alertTypesTextView.setEllipsize(null);
            // Integer.MAX_VALUE as the line cap means the text grows to fit all its lines.
            alertTypesTextView.setMaxLines(Integer.MAX_VALUE);
            if (fullClick) {
                alertTypesTextView.setTransformationMethod(null);
            }
        }
    }

    private void notifyCategoryToggled(AlertCategoryAdapter.AlertCategoryListener listener, View view) {
        try {
            listener.onCategoryEnabledChanged(position);
        } catch (AlertCategoryViewHolder$ParseException ignored) {
        }
    }

    private void notifyArrowToggled(AlertCategoryAdapter.AlertCategoryListener listener, View view) {
        try {
            listener.onCategoryExpandToggled(position);
        } catch (AlertCategoryViewHolder$ParseException ignored) {
        }
    }

    private void notifyItemClicked(AlertCategoryAdapter.AlertCategoryListener listener, View view) {
        try {
            listener.onCategoryExpandToggled(position);
        } catch (AlertCategoryViewHolder$ParseException ignored) {
        }
    }

    private void notifyDynamicAttributeChanged(AlertCategoryAdapter.AlertCategoryListener listener, int index) {
        try {
            listener.onDynamicAttributeChanged(position, index);
        } catch (AlertCategoryViewHolder$ParseException ignored) {
        }
    }

}
