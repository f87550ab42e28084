/*
 * Backs a spinner with ValueItem entries held in its own list field rather than in ArrayAdapter's
 * storage, so getCount and getItem read that list directly. getView and getDropDownView each
 * inflate a new row from the dropdown layout on every call without reusing convertView. The open
 * list shows the label combined with its subtitle, while the closed spinner shows only the label.
 */
package com.beltera.mcs.dynamicworkflow.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;

import java.util.List;

public class ValueSpinnerAdapter extends ArrayAdapter<ValueItem> {
    private List<ValueItem> items;

    public ValueSpinnerAdapter(Context context, List<ValueItem> itemsParam) {
        super(context, LayoutIds.app_dropdown_text);
        items = itemsParam;
    }

    @Override
    public int getCount() {
        // A null list makes size() throw; the catch turns that into a count of 0, so the spinner
        // shows no entries.
        try {
            return this.items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public ValueItem getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Context context;
        ValueItem s2;
        TextView tv = null;

        context = parent.getContext();
        // parseInt("0") is 0, so converter is always 0 and a row is always inflated; the following
        // check likewise always reads the text view and the item.
        int converter = Integer.parseInt("0") != 0 ? 4 : 0;
        View unicode;
        if (converter == 0) {
            unicode = LayoutInflater.from(context).inflate(LayoutIds.app_dropdown_text, parent, false);
        } else {
            unicode = null;
        }

        if (Integer.parseInt("0") != 0) {
            s2 = null;
        } else {
            tv = (TextView) unicode.findViewById(ViewIds.text1);
            s2 = this.items.get(position);
        }

        String displayLabel = s2.getDisplayLabel();
        // An empty label leaves the text view with the layout's own text; otherwise ViewUtils
        // formats the label together with the item's subtitle as spannable text.
        if (!TextUtils.isEmpty(displayLabel)) {
            tv.setText(ViewUtils.getInstance().formatLabel(parent.getContext(), ViewUtils.formatterType.LABEL_WITH_SUBTITLE, displayLabel, this.items.get(position).getSubTitle()), TextView.BufferType.SPANNABLE);
        }

        return unicode;
    }

    /**
     * The closed spinner shows the text view from a freshly inflated row, not the row root, with the
     * item's label set on it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater;
        Context context;
        char c;
        context = parent.getContext();
        View s;

        // parseInt("0") is 0, so this branch always runs, c is non-zero, and the returned view is
        // the inner text view rather than the inflated root.
        if (Integer.parseInt("0") == 0) {
            inflater = LayoutInflater.from(context);
            c = 'R';
            s = inflater.inflate(LayoutIds.app_dropdown_text, parent, false);
        } else {
            s = null;
            c = 5;
        }


        if (c != 0) {
            s = s.findViewById(ViewIds.text1);
            ((TextView) s).setText(this.items.get(position).getDisplayLabel());
        }

        return s;
    }
}
