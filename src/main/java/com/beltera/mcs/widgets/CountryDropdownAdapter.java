/*
 * ArrayAdapter over countries that lets the base class create or reuse each row, then rewrites the
 * row text from the country's name, optionally preceded by its prefix. Only getView is overridden;
 * other row paths keep ArrayAdapter's behavior.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltera.mcs.views.travelplan.Country;

import java.util.List;

/** The country suggestions of a country field; with the flag shown before each name when asked. */
public class CountryDropdownAdapter extends ArrayAdapter<Country> {

    private final int textViewId;
    private final boolean showPrefix;

    public CountryDropdownAdapter(Context context, int layoutId, int textViewId, List<Country> countries,
                                  boolean showPrefix) {
        super(context, layoutId, textViewId, countries);
        this.textViewId = textViewId;
        this.showPrefix = showPrefix;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Country country = getItem(position);
        TextView text = view.findViewById(textViewId);
        // If the row layout has no view with textViewId, a row that is itself a TextView is used
        // instead.
        if (text == null && view instanceof TextView) {
            text = (TextView) view;
        }
        if (text != null && country != null) {
            String prefix = country.getPrefix();
            // The text is the prefix, a space, then the name; with showPrefix false or a null or
            // empty prefix, only the name shows.
            text.setText(showPrefix && prefix != null && !prefix.isEmpty()
                    ? prefix + " " + country.getName() : country.getName());
        }
        return view;
    }
}
