/*
 * Shows one agreement's text in a scrolling view, with back going straight back.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.signature;

import android.widget.ScrollView;
import android.widget.TextView;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;

/**
 * Shows the text of one agreement the user is asked to sign.
 */
public class SignatureAgreementDetailsActivity extends DcsBaseActivity {

    @Override
    public void initViews() {
        ScrollView root = new ScrollView(this);
        TextView content = new TextView(this);
        // The text comes from an intent extra whose key is looked up through StringDecoder; a
        // missing extra leaves the view empty.
        content.setText(getIntent().getStringExtra(StringDecoder.decode("", 31)));
        root.addView(content);
        replaceContent(root);
        // DISABLED makes back return without any exit prompt.
        setupBackNavigationPopup(getString(StringResourceIds.dcs_accept_terms_title), DCS_DISCARD_POPUP.DISABLED);
        setBackButtonEnabled(true);
    }
}
