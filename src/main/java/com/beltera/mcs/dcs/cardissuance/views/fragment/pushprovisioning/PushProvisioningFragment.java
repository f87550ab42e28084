/*
 * Shows the wallet choice: a Google Pay row, a Samsung Pay row and a "later" row. Each visibility
 * is kept in a field, so the host can set it before or after the view exists. onCreateView applies
 * the stored values, and the setters update live rows directly.
 */
package com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning.DcsPushProvisioningActivity;

/**
 * The wallet choice: a row for Google Pay and one for Samsung Pay, shown for the wallets the card
 * can go to, and "later".
 */
public class PushProvisioningFragment extends Fragment {
    /**
     * Both wallet rows start hidden and appear only after the host calls a setter with VISIBLE.
     */
    private int googlePayVisibility = View.GONE;
    private int samsungPayVisibility = View.GONE;
    private View googlePayRow;
    private View samsungPayRow;

    public static PushProvisioningFragment newInstance() {
        return new PushProvisioningFragment();
    }

    public int getTitleRes() {
        return StringResourceIds.dcs_add_to_pay_addl_info;
    }

    /**
     * Before onCreateView the row is null, so the value is only stored and is applied once the
     * view is built.
     */
    public void setGooglePayVisibility(int visibility) {
        googlePayVisibility = visibility;
        if (googlePayRow != null) {
            googlePayRow.setVisibility(visibility);
        }
    }

    public void setSamsungPayVisibility(int visibility) {
        samsungPayVisibility = visibility;
        if (samsungPayRow != null) {
            samsungPayRow.setVisibility(visibility);
        }
    }

    /**
     * Shared with GooglePayFragment. Each row forwards its click to the hosting
     * DcsPushProvisioningActivity by casting the view's context, so the row's id tells the
     * activity which choice was made.
     */
    static TextView addRow(LinearLayout root, int id, int textRes) {
        TextView row = new TextView(root.getContext());
        row.setId(id);
        row.setText(textRes);
        row.setOnClickListener(v -> ((DcsPushProvisioningActivity) v.getContext()).onClick(v));
        root.addView(row);
        return row;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        googlePayRow = addRow(root, ViewIds.layoutGooglePay, StringResourceIds.dcs_add_to_google_pay_title);
        googlePayRow.setVisibility(googlePayVisibility);
        samsungPayRow = addRow(root, ViewIds.layoutSamsungPay, StringResourceIds.dcs_add_to_samsung_pay_title);
        samsungPayRow.setVisibility(samsungPayVisibility);
        // The "later" row has no visibility setting and is always shown.
        addRow(root, ViewIds.textLater, StringResourceIds.dcs_save_and_return_later_text);
        return root;
    }
}
