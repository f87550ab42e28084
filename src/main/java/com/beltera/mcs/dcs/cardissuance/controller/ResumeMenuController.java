/*
 * Starts a fresh card application from the resume menu: startNewApplication clears the application
 * held by the DcsManager singleton, then asks the journey interactor to create a new one. A
 * successful answer with at least one item becomes the stored application and is passed to the
 * view. Otherwise, or on a network error, the progress is hidden and the user is told why.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.data.interactor.JourneyInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.CreateAccountInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.DcsRequestUtils;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.AppReferenceIdListener;

/**
 * The resume menu's "start new" choice: a new application replaces the pending one.
 */
public class ResumeMenuController extends BasePresenter implements CreateAccountInteractorListener {
    private AppReferenceIdListener view;
    private JourneyInteractor interactor;

    public ResumeMenuController(Activity hostActivity, AppReferenceIdListener view) {
        super(hostActivity);
        this.view = view;
        interactor = new JourneyInteractor();
    }

    public void startNewApplication() {
        view.showProgress(hostActivity);
        // The application is cleared before the request, so if creation fails, no application
        // stays stored, not even the earlier one.
        DcsManager.getInstance().setApplication(null);
        interactor.createApplication(hostActivity, DcsRequestUtils.createCardRequest(hostActivity), this);
    }

    @Override
    public void onAccountCreated(AppReferenceIdResponse response) {
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()) {
            // Only the first item of the list is kept as the application; the progress is left on
            // in this branch.
            DcsManager.getInstance().setApplication(response.getResponseDataList().get(0));
            view.onAppReferenceIdReceived(response);
        } else {
            view.hideProgress();
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onAccountError(ErrorType errorType, String message) {
        view.hideProgress();
        view.handleError(hostActivity, errorType, message, false);
    }
}
