/*
 * Runs the e-signature step. fetchTerms asks the step interactor for the signature content, and
 * that answer lands in onSignatureSubmitted, which shows its title, message and items.
 * uploadSignature builds multipart parts and sends them with the subscriber's credentials, and
 * that answer lands in onTermsAccepted. Each request shows progress first, and the three error
 * callbacks all end in onSignatureError, which hides the progress and hands the error to the view.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.cardissuance.data.interactor.ApplicationStepInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TermsAndConditionsInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureContent;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.SignatureSubmitListener;
import com.beltera.mcs.model.MCSUserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The e-signature step: loads the agreements to sign and uploads the captured signature with the
 * ids of the agreements it covers.
 */
public class RequestController extends BasePresenter implements TermsAndConditionsInteractorListener {
    private SignatureSubmitListener view;
    private ApplicationStepInteractor interactor;

    public RequestController(Activity hostActivity, SignatureSubmitListener view) {
        super(hostActivity);
        this.view = view;
        interactor = new ApplicationStepInteractor();
    }

    public void fetchTerms(int contentId) {
        view.showProgress(hostActivity);
        interactor.requestSignature(hostActivity, contentId, this);
    }

    /**
     * One part a signed agreement, each carrying the signature image. The app holds no e-mail or
     * mobile number of the subscriber, so none goes into the request.
     */
    public void uploadSignature(ArrayList<Integer> itemIds, String signatureMethod, String signedName, byte[] signature) {
        // Each id gets its own single-entry map keyed by the id as text. So itemIds [4, 7] give
        // two parts, {"4": part} and {"7": part}, each built from the same signedName, signature
        // and signatureMethod. A repeated id yields a repeated part, and an empty list sends no
        // parts.
        List<Map<String, DcsMultipartRequest.Part>> parts = new ArrayList<>();
        for (Integer itemId : itemIds) {
            Map<String, DcsMultipartRequest.Part> part = new HashMap<>();
            part.put(String.valueOf(itemId), new DcsMultipartRequest.Part(signedName, signature, signatureMethod));
            parts.add(part);
        }
        view.showProgress(hostActivity);
        // The credentials come from the MCSUserModel shared instance for this activity; the answer
        // goes to onTermsAccepted or onTermsSubmitError.
        interactor.submitApplication(hostActivity, MCSUserModel.getSharedInstance(hostActivity).getUniqueSubscriberCredentials(),
                "", "", parts, this);
    }

    @Override
    public void onTermsLoaded(TermsResponse termsResponse) {
        // Only hides the progress; the loaded terms are not passed to the view.
        view.hideProgress();
    }

    @Override
    public void onSignatureSubmitted(SignatureResponse response) {
        view.hideProgress();
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()) {
            SignatureContent content = response.getResponseDataList().get(0);
            view.onSignatureSubmitted(content.getTitle(), content.getMessage(),
                    content.getItems() != null ? new ArrayList<>(content.getItems()) : null);
        } else {
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onTermsAccepted(BaseDcsResponse response) {
        if (ResponseSuccessChecker.isSuccessful(response)) {
            // On success the view only clears its signature, and the progress is not hidden here.
            view.clearSignature();
        } else {
            view.hideProgress();
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onSignatureError(ErrorType errorType, String message) {
        view.hideProgress();
        view.handleError(hostActivity, errorType, message, false);
    }

    @Override
    public void onTermsSubmitError(ErrorType errorType, String message) {
        onSignatureError(errorType, message);
    }

    @Override
    public void onTermsError(ErrorType errorType, String message) {
        onSignatureError(errorType, message);
    }
}
