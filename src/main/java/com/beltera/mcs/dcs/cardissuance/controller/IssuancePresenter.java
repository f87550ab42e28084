package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.data.interactor.ApplicationStepInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.DcsRequestUtils;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.InstantCardInfoListener;

import java.util.Map;

/**
 * Sends the user's answer to the card offer and hands the issued card's information to the screen.
 */
public class IssuancePresenter extends BasePresenter implements InstantIssuanceInteractorListener {
    private InstantCardInfoListener view;
    private ApplicationStepInteractor interactor;

    public IssuancePresenter(Activity hostActivity, InstantCardInfoListener view) {
        super(hostActivity);
        this.view = view;
        interactor = new ApplicationStepInteractor();
    }

    public void submitAcceptance(boolean accept) {
        view.showProgress(hostActivity);
        Map<String, String> params = DcsRequestUtils.createCardRequest(hostActivity);
        params.put("accept", String.valueOf(accept));
        interactor.updateInstantCardInfo(hostActivity, params, this);
    }

    @Override
    public void onInstantCardInfoLoaded(InstantCardInfoResponse response) {
        onInstantCardInfoUpdated(response);
    }

    @Override
    public void onInstantCardError(ErrorType errorType, String message) {
        onInstantIssueError(errorType, message);
    }

    @Override
    public void onInstantCardInfoUpdated(InstantCardInfoResponse response) {
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()) {
            DcsManager.getInstance().setInstantCardInfoData(response.getResponseDataList().get(0));
            view.showCardInfo(response.getResponseDataList().get(0));
        } else {
            view.hideProgress();
            view.showCardError(ErrorType.VALIDATION, ResponseMessageHelper.extractUserMessage(response));
        }
    }

    @Override
    public void onInstantIssueError(ErrorType errorType, String message) {
        view.hideProgress();
        view.handleError(hostActivity, errorType, message, false);
    }

    /**
     * Asks for the card issued to the user; the screen gets it through showCardInfo.
     */
    public void requestInstantCardInfo() {
        view.showProgress(hostActivity);
        interactor.requestInstantCardInfo(hostActivity, DcsRequestUtils.createCardRequest(hostActivity), this);
    }
}
