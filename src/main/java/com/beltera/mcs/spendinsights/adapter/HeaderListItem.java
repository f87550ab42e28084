/*
 * Summary list row that inflates the header layout and puts its title text into it. It reports
 * itself only as a header, so SummaryListAdapter casts it to HeaderListItem and makes its view
 * non-clickable.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;

public class HeaderListItem implements SummaryListAdapter.SummaryRow {

    private String title;
    private Context context;

    public HeaderListItem(String title, Context context) {
        this.title = title;
        this.context = context;
    }

    /**
     * Inflates a new view with no parent on every call, so nothing is cached between list redraws.
     */
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringLookup.lookup(6, ""));
        View view = inflater.inflate(LayoutIds.header_title_list_view, null);

        TextView titleText = view.findViewById(ViewIds.title_header_text);
        titleText.setText(title);
        return view;
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isSeparator() {
        return false;
    }
}
