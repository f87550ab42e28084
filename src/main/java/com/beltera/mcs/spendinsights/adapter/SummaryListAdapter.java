/*
 * BaseAdapter over a list of SummaryRow entries that builds each row view from the row's own
 * flags. getView checks the separator flag first, then the header flag, and treats any other row
 * as a SummaryRowBuilder. That builder makes a card view when the row is expandable and an account
 * view when it is not. Every non-null row gets a freshly built view, so recycled views are not
 * reused.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.List;

public class SummaryListAdapter extends BaseAdapter {

    /**
     * getView casts on these flags: a separator must be a SeparatorListItem, a header a
     * HeaderListItem, and anything else a SummaryRowBuilder, or a ClassCastException follows.
     */
    public interface SummaryRow {
        boolean isHeader();

        boolean isExpandable();

        boolean isSeparator();
    }

    /**
     * Kept by reference, and setRows does not notify, so callers must call notifyDataSetChanged
     * after replacing or editing the list.
     */
    private List<SummaryRow> rows;

    public SummaryListAdapter(List<SummaryRow> rows) {
        this.rows = rows;
    }

    public void setRows(List<SummaryRow> rows) {
        try {
            this.rows = rows;
        } catch (SummaryListAdaptor$ArrayOutOfBoundsException ignored) {
        }
    }

    @Override
    public int getCount() {
        try {
            return rows.size();
        } catch (SummaryListAdaptor$ArrayOutOfBoundsException ignored) {

            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        try {
            return rows.get(position);
        } catch (SummaryListAdaptor$ArrayOutOfBoundsException ignored) {

            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SummaryRow row = rows.get(position);
        // A null entry returns the incoming convertView unchanged, which is null when the list has
        // no recycled view.
        if (row != null) {
            // The separator flag is tested first, so a row reporting both flags is drawn as a
            // separator.
            if (row.isSeparator()) {
                SeparatorListItem item = (SeparatorListItem) row;
                convertView = item.createView();
                convertView.setOnClickListener(null);
                convertView.setOnLongClickListener(null);
                convertView.setLongClickable(false);
            } else if (row.isHeader()) {
                HeaderListItem item = (HeaderListItem) row;
                convertView = item.createView();
                convertView.setOnClickListener(null);
                convertView.setOnLongClickListener(null);
                convertView.setLongClickable(false);
                convertView.setClickable(false);
                // keep the header non-clickable for accessibility services as well
                ViewCompat.setAccessibilityDelegate(convertView, new AccessibilityDelegateCompat() {
                    @Override
                    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                        try {
                            host.setClickable(false);
                        } catch (SummaryListAdaptor$ArrayOutOfBoundsException e) {
                        }
                    }
                });
                // The header view itself is not reported to accessibility services, in addition to
                // being made non-clickable.
                convertView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            } else {
                SummaryRowBuilder builder = (SummaryRowBuilder) row;
                // Expandable rows get the card layout, and all others get the account layout.
                if (builder.isExpandable()) {
                    convertView = builder.createCardView();
                } else {
                    convertView = builder.createAccountView();
                }
            }
        }
        return convertView;
    }

}
