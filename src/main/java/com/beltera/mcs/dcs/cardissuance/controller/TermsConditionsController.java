/*
 * Shows terms to the user and records acceptance. loadContent remembers the content id and
 * requests the terms, and the first item's content goes to the view's prompt.
 * submitContentSelection sends an update for that same id when the user accepts. Neither request
 * shows progress here, though the answers hide it, and failures of either request reach the view's
 * error handler.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.data.interactor.ApplicationStepInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TermsUpdateInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PromptViewListener;

/**
 * Loads the terms shown to the user and records the user's acceptance of them.
 */
public class TermsConditionsController extends BasePresenter implements TermsUpdateInteractorListener {
    private PromptViewListener view;
    private ApplicationStepInteractor interactor;
    /**
     * Set by loadContent and reused by submitContentSelection; before any load it holds 0, so
     * calling submitContentSelection first would update content id 0.
     */
    private int contentId;

    public TermsConditionsController(Activity hostActivity, PromptViewListener view) {
        super(hostActivity);
        this.view = view;
        interactor = new ApplicationStepInteractor();
    }

    public void loadContent(int contentId) {
        this.contentId = contentId;
        interactor.requestTerms(hostActivity, contentId, this);
    }

    /**
     * Accepting (1) records the acceptance of the loaded terms.
     */
    public void submitContentSelection(int selectedContent) {
        // Any value other than 1 does nothing: no request is sent and the view gets no callback.
        if (selectedContent == 1) {
            interactor.updateTerms(hostActivity, contentId, this);
        }
    }

    @Override
    public void onTermsFetched(TermsResponse response) {
        view.hideProgress();
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()) {
            // Only the first item's content is shown; any further items are ignored.
            view.showPrompt(response.getResponseDataList().get(0).getContent());
        } else {
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onTermsUpdated(TermsUpdateResponse response) {
        if (ResponseSuccessChecker.isSuccessful(response)) {
            view.onPromptAccepted();
        } else {
            view.hideProgress();
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onTermsFetchError(ErrorType errorType, String message) {
        view.hideProgress();
        view.handleError(hostActivity, errorType, message, false);
    }

    @Override
    public void onTermsUpdateError(ErrorType errorType, String message) {
        onTermsFetchError(errorType, message);
    }
}
