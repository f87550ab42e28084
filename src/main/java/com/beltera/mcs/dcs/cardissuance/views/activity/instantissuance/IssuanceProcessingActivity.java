/*
 * Runs the issuance-status step. initViews adds a presenter, and the button asks it for the
 * instant card info. The presenter drives the loading indicator through setLoadingVisible and
 * reports back through showCardInfo or showCardError. A card whose policy matches one of two
 * lookup strings opens the dual or single card screen through JourneyNavigator.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.controller.IssuancePresenter;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsStepActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyNavigator;
import com.beltera.mcs.dcs.cardissuance.views.constants.DcsUiConstants$CARD_ISSUANCE_POLICY;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.InstantCardInfoListener;

/**
 * The step shown while the card is being issued: continuing asks for the issued card, which the
 * single or dual card screen then shows, as its issuance policy says.
 */
public class IssuanceProcessingActivity extends DcsStepActivity implements InstantCardInfoListener {

    private IssuancePresenter presenter;

    @Override
    protected int getTitleRes() {
        return StringResourceIds.dcs_instant_issuance_status_screen_title;
    }

    @Override
    protected int getInfoRes() {
        return StringResourceIds.dcs_issuance_processing_view_info;
    }

    @Override
    protected int getButtonRes() {
        return StringResourceIds.app_global_continue_text;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The presenter is created once the base views exist, and before any button click can use
        // it.
        presenter = new IssuancePresenter(this, this);
    }

    @Override
    protected void onButtonClicked() {
        // No progress is shown here; the presenter turns it on through setLoadingVisible.
        presenter.requestInstantCardInfo();
    }

    @Override
    public void showCardInfo(InstantCardInfoResponse.ResponseDataList cardInfo) {
        // Progress is hidden before branching, so an unmatched policy still leaves the screen
        // usable.
        hideProgress();
        String cardIssuancePolicy = cardInfo.getCardIssuancePolicy();
        // The policy is matched ignoring case against two lookup strings: the first leads to the
        // dual card screen, the second to the single card screen. Any other value, including null,
        // starts no screen.
        if (StringLookup.decode(377, "").equalsIgnoreCase(cardIssuancePolicy)) {
            JourneyNavigator.startInstantIssuance(this, DcsUiConstants$CARD_ISSUANCE_POLICY.DUAL_CARD);
        } else if (StringLookup.decode(-27, "").equalsIgnoreCase(cardIssuancePolicy)) {
            JourneyNavigator.startInstantIssuance(this, DcsUiConstants$CARD_ISSUANCE_POLICY.SINGLE_CARD);
        }
    }

    @Override
    public void showCardError(ErrorType errorType, String errorMessage) {
        // Errors are shown with no back-button action.
        handleError(this, errorType, errorMessage, false);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The presenter's loading flag maps directly onto the base progress dialog.
        if (visible) {
            showProgress(this);
        } else {
            hideProgress();
        }
    }
}
