/*
 * Drives the card choice screen: requestProductList and submitCardDetails show the view's
 * progress, then call a step interactor with this presenter as its listener, and the interactor's
 * callbacks come back here. A list answer reaches the view only when it succeeds and carries at
 * least one item. Otherwise the server's user message, if there is one, goes to a toast. Both
 * error callbacks end in the same dialog path.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.data.interactor.ApplicationStepInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.ProductListInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.DcsRequestUtils;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ProductSelectionViewListener;

/**
 * The card selection step: loads the cards offered to the user and sends the card details.
 */
public class CardSelectionPresenter extends BasePresenter implements ProductListInteractorListener {
    private ProductSelectionViewListener view;
    private ApplicationStepInteractor interactor;

    public CardSelectionPresenter(Activity hostActivity, ProductSelectionViewListener view) {
        super(hostActivity);
        this.view = view;
        interactor = new ApplicationStepInteractor();
    }

    public void requestProductList() {
        view.showProgress(hostActivity);
        // The URL path from the DcsManager singleton is passed as the interactor's cardAlias
        // argument.
        interactor.requestProductList(hostActivity, DcsManager.getInstance().getUrlPath(hostActivity), this);
    }

    public void submitCardDetails() {
        view.showProgress(hostActivity);
        // The request parameters are built fresh from the host activity on each call; the answer
        // arrives in onProductListSuccess or onRequestError.
        interactor.submitCardDetails(hostActivity, DcsRequestUtils.createCardRequest(hostActivity), this);
    }

    private void showErrorDialog(ErrorType errorType, String message) {
        view.hideProgress();
        // Progress is hidden before the error is handed on, and the last flag passed here is
        // false.
        view.handleError(hostActivity, errorType, message, false);
    }

    @Override
    public void onProductListLoaded(ProductListResponse response) {
        view.hideProgress();
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()) {
            view.onProductListReceived(response);
        } else {
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onProductListSuccess(BaseDcsResponse response) {
        // Unlike the list answer, this one is passed on without a success check, and the progress
        // is not hidden here.
        view.onBaseResponse(response);
    }

    @Override
    public void onServiceError(ErrorType errorType, String message) {
        showErrorDialog(errorType, message);
    }

    @Override
    public void onRequestError(ErrorType errorType, String message) {
        showErrorDialog(errorType, message);
    }
}
