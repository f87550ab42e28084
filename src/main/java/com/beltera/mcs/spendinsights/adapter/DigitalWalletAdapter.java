/*
 * BaseAdapter that turns a list of DigitalWalletModel entries into rows, each showing the Google
 * Pay logo, a title and the model's card type with number. Whether the card can still be added for
 * push provisioning decides both the title and whether the right arrow shows. The selected
 * position is only stored and returned, and getView never reads it. setWallets and changes made
 * through getWallets do not notify the list view, so callers must call notifyDataSetChanged
 * afterwards.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;

import java.util.ArrayList;
import java.util.List;

public class DigitalWalletAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before setWallets. After setWallets(null), getCount and
     * getView throw NullPointerException.
     */
    private List<DigitalWalletModel> wallets = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    private int selectedPosition;

    public DigitalWalletAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(StringLookup.lookup(33, ""));
    }

    /**
     * Returns the field itself, so edits to this list change what the adapter shows.
     */
    public List<DigitalWalletModel> getWallets() {
        return wallets;
    }

    public void setSelectedPosition(int selectedPosition) {
        try {
            this.selectedPosition = selectedPosition;
        } catch (DigitalWalletListAdapter$ParseException ignored) {
        }
    }

    public void setWallets(List<DigitalWalletModel> wallets) {
        try {
            this.wallets = wallets;
        } catch (DigitalWalletListAdapter$ParseException ignored) {
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        try {
            return wallets.size();
        } catch (DigitalWalletListAdapter$ParseException ignored) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        try {
            return wallets.get(position);
        } catch (DigitalWalletListAdapter$ParseException ignored) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DigitalWalletModel wallet = wallets.get(position);

        // A fresh row is inflated on every call and the recycled convertView is ignored. Because
        // the parent is null, the root layout parameters from the XML are not applied.
        convertView = inflater.inflate(LayoutIds.row_transaction_digital_list, null);

        convertView.setTag(context.getString(StringResourceIds.PARAM_4));
        ImageView merchantIcon = convertView.findViewById(ViewIds.merchant_icon);
        merchantIcon.setImageResource(DrawableIds.card_google_pay_logo);

        ImageView arrowImage = convertView.findViewById(ViewIds.arrow_right_list_row);
        TextView titleText = convertView.findViewById(ViewIds.txtTitle);
        // This title is replaced in both branches below, so the value that shows comes from
        // isCardCanAddToPush.
        titleText.setText(context.getString(StringResourceIds.push_provisioning_google_pay));
        TextView txnTypeText = convertView.findViewById(ViewIds.txtTxnType);
        txnTypeText.setText(wallet.getCrdTypeWithNo());
        txnTypeText.setVisibility(View.VISIBLE);

        // True shows the provisioning title with a visible arrow. False shows the added text and
        // removes the arrow from the layout with GONE.
        if (wallet.isCardCanAddToPush()) {
            titleText.setText(context.getString(StringResourceIds.push_provisioning_google_pay));
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            titleText.setText(context.getString(StringResourceIds.push_provisioning_added));
            arrowImage.setVisibility(View.GONE);
        }

        return convertView;
    }

}
