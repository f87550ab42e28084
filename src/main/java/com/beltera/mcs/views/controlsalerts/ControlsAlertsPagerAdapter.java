/*
 * Backs a ViewPager2 with one fragment per ControlAlertItem, each built by
 * ControlsAlertsFragment.newInstance from the item at its position. setItems snapshots the current
 * list, copies the new one (null becomes empty), computes a DiffUtil result between the two, swaps
 * the contents of the shared items list and then dispatches the diff, so only changed positions
 * are notified. Page ids are the items' identity hash codes, so getItemId and containsItem let the
 * adapter keep fragments for instances still in the list and drop those whose instance was
 * replaced.
 */
package com.beltera.mcs.views.controlsalerts;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.beltera.mcs.views.controlsalerts.model.ControlAlertItem;

import java.util.ArrayList;
import java.util.List;

/** The controls and alerts pages of one card, one fragment an item. */
public class ControlsAlertsPagerAdapter extends FragmentStateAdapter {

    private final List<ControlAlertItem> items = new ArrayList<>();

    public ControlsAlertsPagerAdapter(@NonNull FragmentActivity activity, String cardId) {
        super(activity);
    }

    public List<ControlAlertItem> getItems() {
        return items;
    }

    /** Replaces the pages; pages whose content changed are rebuilt. */
    public void setItems(List<ControlAlertItem> newItems) {
        List<ControlAlertItem> oldItems = new ArrayList<>(items);
        List<ControlAlertItem> updated = newItems != null ? new ArrayList<>(newItems) : new ArrayList<>();
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ControlAlertsDiffCallback(oldItems, updated));
        items.clear();
        items.addAll(updated);
        // Dispatch only after the swap, because the notified positions are read against the new
        // contents of items.
        diff.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return ControlsAlertsFragment.newInstance(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(items.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (ControlAlertItem item : items) {
            if (System.identityHashCode(item) == itemId) {
                return true;
            }
        }
        return false;
    }
}
