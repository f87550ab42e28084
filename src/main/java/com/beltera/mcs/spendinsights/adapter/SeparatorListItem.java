/*
 * Summary list row that reports itself only as a separator and inflates the separator layout,
 * which SummaryListAdapter then strips of click and long-click handling.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;

public class SeparatorListItem implements SummaryListAdapter.SummaryRow {

    private Context context;

    public SeparatorListItem(Context context) {
        this.context = context;
    }

    public View createView() {
        // A new view is inflated with no parent on each call, so separators are never reused.
        return ((LayoutInflater) context.getSystemService(StringDecoder.decode("", 85))).inflate(LayoutIds.separator_list_views, null);
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isSeparator() {
        return true;
    }
}
