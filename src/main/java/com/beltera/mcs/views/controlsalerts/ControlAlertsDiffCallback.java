package com.beltera.mcs.views.controlsalerts;

import androidx.recyclerview.widget.DiffUtil;

import com.beltera.mcs.views.controlsalerts.model.ControlAlertItem;

import java.util.List;

/**
 * Callback to perform the "diff" between two list of controls and alerts
 */
public class ControlAlertsDiffCallback extends DiffUtil.Callback {
    private final List<ControlAlertItem> oldItems;
    private final List<ControlAlertItem> newItems;

    /**
     * Both lists are kept by reference, so they must not change while a diff is running.
     */
    public ControlAlertsDiffCallback(List<ControlAlertItem> oldCardItems, List<ControlAlertItem> newCardItems) {
        oldItems = oldCardItems;
        newItems = newCardItems;
    }

    // Items are equal
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Content equality depends on ControlAlertItem.equals. Positions outside either list throw
        // IndexOutOfBoundsException.
        return ((!Boolean.parseBoolean("0") ? oldItems.get(oldItemPosition) : null).equals(newItems.get(newItemPosition)));
    }

    // Items have the same type
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Compared with ==, so this relies on how getType values compare by identity.
        return (!Boolean.parseBoolean("0") ? oldItems.get(oldItemPosition).getType() : null) ==
                newItems.get(newItemPosition).getType();
    }

    // Payload of the new item
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        try {
            // A ControlAlertsDiffException yields a null payload.
            return newItems.get(newItemPosition).getPayload();
        } catch (ControlAlertsDiffException ex) {
        }
        return null;
    }

    // Size of the new list
    @Override
    public int getNewListSize() {
        try {
            // A ControlAlertsDiffException is treated as an empty new list.
            return newItems.size();
        } catch (ControlAlertsDiffException ex) {
            return 0;
        }
    }

    // Size of the old list
    @Override
    public int getOldListSize() {
        try {
            // A ControlAlertsDiffException is treated as an empty old list.
            return oldItems.size();
        } catch (ControlAlertsDiffException ex) {
            return 0;
        }
    }
}
