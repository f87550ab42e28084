/*
 * Shows the Google Pay explanation and an add row, whose click goes to the hosting
 * push-provisioning activity.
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

/**
 * Explains adding the card to GooglePay and offers to do it.
 */
public class GooglePayFragment extends Fragment {

    public static GooglePayFragment newInstance() {
        return new GooglePayFragment();
    }

    public int getTitleRes() {
        return StringResourceIds.dcs_add_to_google_pay_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(getContext());
        info.setText(StringResourceIds.dcs_add_to_google_pay_sub_info);
        root.addView(info);
        // The row comes from PushProvisioningFragment.addRow, so a click calls
        // DcsPushProvisioningActivity.onClick with the addToGooglePay id. This works only while
        // that activity hosts the fragment.
        PushProvisioningFragment.addRow(root, ViewIds.addToGooglePay, StringResourceIds.dcs_add_to_google_pay_title);
        return root;
    }
}
