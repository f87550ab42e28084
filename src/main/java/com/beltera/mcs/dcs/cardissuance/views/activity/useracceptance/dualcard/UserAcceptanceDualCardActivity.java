/*
 * Shows a dual-card offer (credit limit and APR) and lets the user accept, decline through a
 * confirmation dialog, or open a learn-more dialog. initViews sets up the presenter, reads the
 * source id and the cached product details, inflates the layout and wires the buttons. onCreate
 * then fills the text views from that cached data. Accepting or confirming a decline navigates
 * back and sends the choice through IssuancePresenter.submitAcceptance. The card-info callback
 * either finishes the screen or continues the application flow.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.dualcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltera.mcs.LayoutRes;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.controller.IssuancePresenter;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.InstantCardInfoListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceDialogs;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuerLogoLoader;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;

public class UserAcceptanceDualCardActivity extends DcsBaseActivity implements InstantCardInfoListener, View.OnClickListener, ConfirmationCallBack {

    private IssuancePresenter issuancePresenter;

    /**
     * Read from the launching intent in loadIntentExtras and passed to setupBackNavigationPopup.
     */
    private String sourceId;
    /**
     * Product details cached in the DcsManager singleton; may be null, which
     * populateProductDetails tolerates.
     */
    private ProductDetailsResponse.ResponseDataList responseData;

    private TextView creditLimitView;
    private TextView aprView;
    private ScrollView descriptionScrollView;
    private LinearLayout acceptLayout;

    @Override
    public void setLoadingVisible(boolean isVisible) {

    }

    @Override
    public void onAfterInit() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Depends on initViews having already set responseData and the view fields; if
            // responseData is still null, the guard in populateProductDetails skips all view
            // access.
            populateProductDetails(responseData);
        } catch (UserAcceptanceDualCardActivity$ParseException p) {
        }
    }

    private void populateProductDetails(ProductDetailsResponse.ResponseDataList mResponseData) {
        // Both levels are checked because the texts come from the nested product details. When
        // either is missing, no text is set and the description and accept areas keep their
        // layout-defined visibility.
        if (mResponseData != null && mResponseData.getProductDetails() != null){
            creditLimitView.setText(mResponseData.getProductDetails().getCreditLimit());
            aprView.setText(mResponseData.getProductDetails().getApr());
            descriptionScrollView.setVisibility(View.VISIBLE);
            acceptLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadIntentExtras() {
        Intent data = getIntent();
        // The extra key is decoded at runtime; a missing extra leaves sourceId null.
        sourceId = data.getStringExtra(StringLookup.decode(3, "pgwcbfV~bxak"));
        responseData = DcsManager.getInstance().getProductDetails();
    }


    @Override
    public void showCardInfo(InstantCardInfoResponse.ResponseDataList response) {
        // Loading is hidden unless the flow is continued below, since continueFlow may start a new
        // loading step.
        boolean shouldHideLoading = true;
        if (response.getStateStatus() != null) {
            // A status matching the decoded value, ignoring case, closes this screen. Any other
            // non-null status navigates back and hands control to the application flow. A null
            // status does neither and only hides loading.
            if (response.getStateStatus().equalsIgnoreCase(StringLookup.decode(119, "\u0013\u001d\u0017\u0013\u001e\u0018"))) {
                finish();
            } else {
                shouldHideLoading = false;
                navigateBack(this);
                ApplicationFlowManager.getInstance().continueFlow(this, this);
            }
        }

        if (shouldHideLoading) //should not dismiss loading if started loading again...
            hideLoading();
    }



    @Override
    public void showCardError(ErrorType errorType, String message) {
    }

    public void showDeclinePopup() {
        try {
            showDialog(new EmptyListenerAdapter() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                    try {
                        // Navigation happens before submitting, mirroring the accept path in
                        // onClick, but with false to record the decline.
                        navigateBack(UserAcceptanceDualCardActivity.this);
                        issuancePresenter.submitAcceptance(false);
                    } catch (UserAcceptanceDualCardActivity$ParseException p) {
                    }
                }

                @Override
                public void onFinish() {
                }
            }, getString(StringResourceIds.dcs_instant_issuance_decline_popup_title), getString(StringResourceIds.dcs_instant_issuance_decline_dual_card_popup_msg), null, getString(StringResourceIds.dcs_decline_text), getString(StringResourceIds.app_global_cancel_text));
        } catch (UserAcceptanceDualCardActivity$ParseException p) {

        }
    }


    @Override
    public void initViews() {
        // The activity is passed as both constructor arguments.
        issuancePresenter = new IssuancePresenter(this, this);
        // The service name is decoded at runtime; the inflater is cast from the returned object.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("gmtazdN{}rywc}k", 171));
        View view = inflater.inflate(LayoutRes.activity_issuance_dual_card, null);

        // Must run before setupBackNavigationPopup, which needs sourceId.
        loadIntentExtras();

        replaceContent(view);

        setupBackNavigationPopup(sourceId, DCS_DISCARD_POPUP.SHOW);

        setBackButtonEnabled(true);

        // These lookups come after replaceContent(view), so they search the layout it installed.
        Button buttonAccept = findViewById(ViewIds.buttonAccept);
        Button buttonDecline =  findViewById(ViewIds.buttonDecline);
        TextView learnMore = findViewById(ViewIds.learn_more);
        creditLimitView =  findViewById(ViewIds.credit);
        aprView =  findViewById(ViewIds.apr);
        descriptionScrollView =  findViewById(ViewIds.inssuance_description_view);
        ImageView cardIssuerlogoDigital = findViewById(ViewIds.card_issuer_logo_digital);
        ImageView cardIssuerlogoPhysical = findViewById(ViewIds.card_issuer_logo_physical);
        acceptLayout = findViewById(ViewIds.layout_accept);
        // The same logo loader fills both the digital and physical card images.
        CardIssuerLogoLoader.loadLogo(this, cardIssuerlogoDigital);
        CardIssuerLogoLoader.loadLogo(this, cardIssuerlogoPhysical);


        buttonAccept.setOnClickListener(this);
        buttonDecline.setOnClickListener(this);
        learnMore.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.buttonAccept) {
            // Navigating back before submitting matches the decline path, so both choices leave
            // this screen the same way.
            navigateBack(this);
            issuancePresenter.submitAcceptance(true);
        } else if (view.getId() == ViewIds.buttonDecline) {
            showDeclinePopup();
        } else if (view.getId() == ViewIds.learn_more){
            CardIssuanceDialogs.showLearnMore(this);
        }
    }

    @Override
    public void onConfirm() {
        // The only reaction to a confirmation is hiding the progress indicator.
        hideProgress();
    }
}
