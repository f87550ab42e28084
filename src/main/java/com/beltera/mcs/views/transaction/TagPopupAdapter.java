/*
 * Builds the tag menu rows from the platform's one-line list layout, with the option text in
 * text1, and gives each row that same text as its content description.
 */
package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/** The rows of a transaction's tag menu: one text row an option. */
public class TagPopupAdapter extends ArrayAdapter<String> {

    public TagPopupAdapter(Activity activity, List<String> options, int layoutRes) {
        super(activity, android.R.layout.simple_list_item_1, android.R.id.text1, options);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView) {
            // Copying the shown text lets accessibility services announce the option's name; a row
            // that is not a TextView keeps its own description.
            view.setContentDescription(((TextView) view).getText());
        }
        return view;
    }
}
