/*
 * Drives a screen that lists user identities: it shows progress, asks the interactor to fetch or
 * submit identification, and routes the interactor's callbacks back to the view. Each public
 * request calls showProgress first and passes this presenter as the listener, so progress is
 * hidden later in the matching callback. A successful fetch hands the first data entry's full
 * names to the view as a string list. A submit whose status matches dismisses the list. Other
 * outcomes show the server's user message as a toast when there is one, and error callbacks go to
 * the view's error handler.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.data.interactor.UserIdentityInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.UserIdentificationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;
import com.beltera.mcs.dcs.cardissuance.utils.DcsRequestUtils;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.StringListViewListener;

public class UserIdentityPresenter extends BasePresenter implements UserIdentificationInteractorListener {
    private StringListViewListener view;
    private UserIdentityInteractor interactor;

    public UserIdentityPresenter(Activity hostActivity, StringListViewListener view) {
        super(hostActivity);
        this.view = view;
        interactor = new UserIdentityInteractor();
    }

    /**
     * Shared by both error callbacks: it hides progress before handing the error to the view, and
     * it always passes false as the last argument.
     */
    private void showErrorDialog(ErrorType error, String message) {
        view.hideProgress();
        view.handleError(hostActivity, error, message, false);
    }

    @Override
    public void onIdentityVerified(UserIdentificationResponse response) {
        view.hideProgress();

        // The names are shown only when the response passes the success check and has a non-empty
        // data list whose first entry is not null; entries after the first are ignored.
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0) != null) {
            view.showStringList(response.getResponseDataList().get(0).getUserFullNames());
        } else {
            // A failed or empty response gives a toast rather than an error dialog, and a null
            // message leaves the screen with no feedback beyond hidden progress.
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onIdentityError(ErrorType error, String message) {
        showErrorDialog(error, message);
    }

    @Override
    public void onIdentitySubmitted(UserIdentitySubmitResponse response) {
        // Progress stays visible when the list is dismissed, so it is hidden only on the failure
        // path.
        boolean needsHideProgress = true;

        // The first entry's status is compared, ignoring case, with a looked-up constant; any
        // other value, including a null status, counts as failure.
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0).getIdentificationStatus() != null && response.getResponseDataList().get(0).getIdentificationStatus().equalsIgnoreCase(StringLookup.decode(49, ""))) {
            view.onListDismissed();
            needsHideProgress = false;
        } else {
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }

        if (needsHideProgress)
            view.hideProgress();
    }

    @Override
    public void onIdentitySubmitError(ErrorType error, String message) {
        showErrorDialog(error, message);
    }

    public void loadUserIdentification() {
        view.showProgress(hostActivity);
        interactor.fetchUserIdentification(hostActivity, DcsRequestUtils.createCardRequest(hostActivity), this);
    }

    public void submitUserIdentity(String stringIdentity) {
        view.showProgress(hostActivity);
        interactor.submitUserIdentity(hostActivity, DcsRequestUtils.buildUserIdentitySubmitRequest(hostActivity, stringIdentity), this);
    }
}
