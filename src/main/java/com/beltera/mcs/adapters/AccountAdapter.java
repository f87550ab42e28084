/*
 * Fills spinner rows from a list of OndotAccount, using one binding for both the closed view and
 * the drop-down rows: a recycled row is reused or the given layout is inflated, and its text is
 * set to a label built from the account.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltera.mcs.model.OndotAccount;

import java.util.List;

/** A spinner list of accounts, each row showing the account's name and number. */
public class AccountAdapter extends ArrayAdapter<OndotAccount> {

    private final LayoutInflater inflater;
    private final int layoutId;

    public AccountAdapter(Context context, LayoutInflater inflater, int layoutId, List<OndotAccount> accounts) {
        super(context, layoutId, accounts);
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    private View bind(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
        OndotAccount account = getItem(position);
        // The layout may be a bare TextView or contain one with id android.R.id.text1; if it has
        // neither, or the item is null, the row is returned without its text being set.
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        if (text != null && account != null) {
            text.setText(label(account));
        }
        return view;
    }

    private static String label(OndotAccount account) {
        String name = account.getactName() == null ? "" : account.getactName();
        String number = account.getactNumber() == null ? "" : account.getactNumber();
        // Nulls become empty strings; e.g. name "Savings" with number "" gives "Savings", and a
        // null name with "1234" gives " 1234", trimmed to "1234".
        return number.isEmpty() ? name : (name + " " + number).trim();
    }
}
