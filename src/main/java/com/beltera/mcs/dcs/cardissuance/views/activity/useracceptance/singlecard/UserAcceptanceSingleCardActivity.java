package com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.singlecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.controller.IssuancePresenter;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.InstantCardInfoListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuerLogoLoader;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceDialogs;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;

/**
 * Activity that allows the issued card to be accepted or declined for a single card.
 */
public class UserAcceptanceSingleCardActivity extends DcsBaseActivity implements InstantCardInfoListener, View.OnClickListener, ConfirmationCallBack {
    private IssuancePresenter presenter;

    private String selectedCardId;

    private ProductDetailsResponse.ResponseDataList productDetails;
    private LinearLayout layoutAccept;

    @Override
    public void onConfirm() {
        hideProgress();
    }

    @Override
    public void onAfterInit() {

    }


    /**
     * Shows the accept layout and binds the product details to it.
     *
     * @param productDetails the product details to bind to the view
     */
    private void bindProductDetails(ProductDetailsResponse.ResponseDataList productDetails) {
        if (productDetails.getProductDetails() != null) {
            layoutAccept.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.credit)).setText(productDetails.getProductDetails().getCreditLimit());
            ((TextView) findViewById(R.id.apr)).setText(productDetails.getProductDetails().getApr());

            // Load card issuer logo
            CardIssuerLogoLoader.loadLogo(this, (ImageView) findViewById(R.id.card_issuer_logo));
        }
    }

    /**
     * Reads any data sent to the activity.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        selectedCardId = intent.getStringExtra(StringDecoder.decode("apfpsyGmsopx", 18));

        productDetails = DcsManager.getInstance().getProductDetails();
    }

    /**
     * Callback with the instant card information.
     *
     * @param responseData the instant card information response
     */
    @Override
    public void showCardInfo(InstantCardInfoResponse.ResponseDataList responseData) {
        boolean shouldHideLoading = true;

        String stateStatus = responseData.getStateStatus();
        if (stateStatus != null) {
            if (responseData.getStateStatus().equalsIgnoreCase(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 6, "BBF@OO"))) {
                finish();
            } else {
                shouldHideLoading = false;
                ApplicationFlowManager.getInstance().continueFlow(this, this);
            }
        }

        if (shouldHideLoading) {
            hideLoading();
        }

    }

    /**
     * Shows the decline dialog for a single card
     */
    public void showDeclineDialog() {
        try {
            showDialog(new EmptyListenerAdapter() {
                                    @Override
                                    public void onStop() {
                                        if (Integer.parseInt("0") == 0) {
                                            navigateBack(UserAcceptanceSingleCardActivity.this);
                                        }
                                        presenter.submitAcceptance(false);
                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                }, getString(R.string.dcs_instant_issuance_decline_popup_title), getString(R.string.dcs_instant_issuance_decline_single_card_popup_msg)
                    , null, getString(R.string.dcs_decline_text), getString(R.string.app_global_cancel_text));
        } catch (UserAcceptanceSingleCardActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void showCardError(ErrorType errorType, String errorDescription) {

    }

    @Override
    public void setLoadingVisible(final boolean isLoading) {

    }

    @Override
    public void initViews() {

        presenter = new IssuancePresenter(this, this);

        LayoutInflater inflater = (LayoutInflater) UserAcceptanceSingleCardActivity.this.getSystemService(StringLookup.decode(-42, ":6!6//\u0003409, 6&6"));
        View view = inflater.inflate(R.layout.activity_issuance_single_card, null);

        readIntentData();
        replaceContent(view);

        setupBackNavigationPopup(selectedCardId, DcsBaseActivity.DCS_DISCARD_POPUP.SHOW);

        setBottomNavVisible(true);

        Button buttonAccept = (Button) findViewById(R.id.buttonAccept);
        Button buttonDecline = (Button) findViewById(R.id.buttonDecline);
        TextView learnMore = (TextView) findViewById(R.id.learn_more);
        layoutAccept = (LinearLayout) findViewById(R.id.layout_accept);

        buttonAccept.setOnClickListener(this);
        buttonDecline.setOnClickListener(this);
        learnMore.setOnClickListener(this);

    }

    /**
     * Handles click events on the screen.
     *
     * @param v the view
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonAccept) {
            navigateBack(UserAcceptanceSingleCardActivity.this);
            presenter.submitAcceptance(true);
        } else if (v.getId() == R.id.buttonDecline) {
            showDeclineDialog();
        } else if (v.getId() == R.id.learn_more) {
            CardIssuanceDialogs.showLearnMore(this);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            bindProductDetails(productDetails);
        } catch (UserAcceptanceSingleCardActivity$ArrayOutOfBoundsException e) {
        }
    }

}
