/*
 * Binds a list of TransactionItem rows to views, each showing a title, a ToggleButton mirrored
 * into the item's checked flag, and an optional description that can collapse to one line. Rows
 * reuse views through a RowHolder kept in the view tag, and listeners are detached before their
 * state is set so rebinding reports no change. Each item's single-line flag holds its expand
 * state; tapping a row flips its toggle, which collapses the other items and asks the list to
 * rebind. Taps do nothing while editable is false, and rows are then drawn faded.
 */
package com.beltera.mcs.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.ViewIds;

import java.util.List;

public class MerchantTransactionAdapter extends BaseAdapter {
    /**
     * The caller's list is used directly, so flags written by the listeners land in the caller's
     * items.
     */
    private List<TransactionItem> items;
    private Activity activity;
    private boolean editable;

    /**
     * Called from the checkbox listener; only the item at the position is updated, and the button
     * argument is not read.
     */
    private void setItemChecked(int position, CompoundButton buttonView, boolean isChecked) {
        try {
            final TransactionItem item = items.get(position);
            item.setChecked(isChecked);
        } catch (MerchantAndTransactionControlsAdapter$ParseException ex) {
        }
    }

    /**
     * Cached child views of one inflated row, stored as the row's tag so recycled rows skip
     * findViewById.
     */
    static class RowHolder {
        protected ToggleButton checkbox, toggle;
        protected TextView title, description;
    }

    public MerchantTransactionAdapter(Activity activity, boolean editable, List<TransactionItem> items) {
        this.activity = activity;
        this.editable = editable;
        this.items = items;
    }

    /**
     * BaseAdapter answers true by default, so this makes rows report disabled while editing is
     * off.
     */
    @Override
    public boolean areAllItemsEnabled() {
        try {
            return this.editable && super.areAllItemsEnabled();
        } catch (MerchantAndTransactionControlsAdapter$ParseException ex) {
            return false;
        }
    }

    public void setEditable(boolean editable) {
        try {
            this.editable = editable;
        } catch (MerchantAndTransactionControlsAdapter$ParseException ex) {
        }
    }

    @Override
    public int getCount() {
        try {
            return items.size();
        } catch (MerchantAndTransactionControlsAdapter$ParseException ex) {
            return 0;
        }
    }

    @Override
    public Object getItem(int location) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Detaching the listener first stops setChecked from firing the previous binding's handler,
     * which on a recycled view may belong to another position.
     */
    private void bindToggle(RowHolder holder, int position) {
        holder.toggle.setVisibility(View.VISIBLE);
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(items.get(position).isSingleLine());
        holder.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> onToggleChanged(holder, position, buttonView, isChecked));
    }

    /**
     * A checked toggle means a single-line description. Setting every item to single line first
     * leaves only the tapped item possibly expanded; for example, unchecking row 2 expands row 2
     * and collapses whichever row was open, and notifyDataSetChanged redraws them all.
     */
    private void onToggleChanged(RowHolder holder, int position, CompoundButton buttonView, boolean isChecked) {
        if (editable) {
            holder.description.setSingleLine(isChecked);

            for(TransactionItem item : items) {
               item.setSingleLine(true);
            }

            items.get(position).setSingleLine(isChecked);

            notifyDataSetChanged();
        }
    }

    /**
     * The toggle is disabled in getView, so a row tap is how it flips; toggle() still fires
     * onToggleChanged.
     */
    private void onRowClick(RowHolder holder, View rowView, View view) {
        if (editable) {
            holder.toggle.toggle();
            rowView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Only reached with a non-empty description. Text shorter than the number_of_caracters
     * resource is pinned to single line and its toggle hidden, leaving nothing to expand.
     */
    private void bindDescription(RowHolder holder, int position) {
        if(!TextUtils.isEmpty(items.get(position).getDescription())) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(items.get(position).getDescription());
        }

        if (holder.description.getText().length() < activity.getResources().getInteger(IntegerResources.number_of_caracters)) {
            holder.description.setSingleLine(true);
            items.get(position).setSingleLine(true);
            holder.toggle.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        RowHolder holder;

        // A row is inflated only when no recycled view is given; otherwise the holder comes from
        // the tag set here.
        if (convertView == null) {
            holder = new RowHolder();

            view = activity.getLayoutInflater().inflate(LayoutIds.row_merchant_transaction_preference, null);
            holder.checkbox = (ToggleButton) view.findViewById(ViewIds.checkbox);
            holder.toggle = (ToggleButton)view.findViewById(ViewIds.toggle_show_merchant_description);
            holder.title = (TextView) view.findViewById(ViewIds.label);
            holder.description = (TextView)view.findViewById(ViewIds.label2);

            view.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
            view = convertView;
        }

        // Bind the description before showing the toggle buttons
        holder.description.setSingleLine(items.get(position).isSingleLine());

        // TextUtils.isEmpty treats null as empty, so a missing description hides both the text and
        // its toggle.
        if (TextUtils.isEmpty(items.get(position).getDescription())) {
            holder.toggle.setVisibility(View.GONE);
            holder.description.setVisibility(View.GONE);
        } else {
            bindToggle(holder, position);
            bindDescription(holder, position);
        }

        holder.title.setText(items.get(position).getTitle());
        holder.checkbox.setTag(items.get(position));

        // Same clear-then-set order as bindToggle, so binding never calls setItemChecked for a
        // stale position.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(items.get(position).isChecked());
        holder.checkbox.setContentDescription(items.get(position).getTitle());
        holder.checkbox.setOnCheckedChangeListener((compoundButton, b) -> setItemChecked(position, compoundButton, b));
        holder.checkbox.setEnabled(items.get(position).isEnabled());
        holder.toggle.setEnabled(false);

        View row = view.findViewById(ViewIds.relativeLayout1);
        row.setOnClickListener(view1 -> onRowClick(holder, row, view1));

        // The spoken title gets one of two decoded suffixes depending on the toggle state, and the
        // description's accessibility importance changes with it.
        if (holder.toggle.isChecked()){
            holder.title.setContentDescription(new StringBuilder().append(items.get(position).getTitle()).append(StringDecoder.decode(")(jeg`l~|uu<3Pzcut|:o}m>ko!g{tdhc(\u007fcn{#", 7)).toString());

            holder.description.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
        else {
            holder.title.setContentDescription(new StringBuilder().append(items.get(position).getTitle()).append(StringDecoder.decode("{v2 );588:q Emvfic'|hz+xb.l\u007f}~rdfs7np\u007fl2", -11)).toString());

            holder.description.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        // Non-editable rows stay visible but at 40% opacity.
        view.setAlpha(this.editable ? 1 : 0.4f);

        return view;
    }
}
