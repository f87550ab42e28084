/*
 * Adapts the screenless journey calls to the DcsApi singleton. Each method fetches the API for the
 * given activity, starts one request, and forwards the answer and the failure to separate methods
 * of a single IssueCardInteractorListener. The class keeps no state, so the caller decides the
 * order of the steps. Four methods pass the caller's parameter map on, validateLocation sends a
 * request object, requestCreditCheck takes no input and requestVerificationMethods builds its own
 * parameters.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.app.Activity;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.IssueCardInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;
import com.beltera.mcs.dcs.cardissuance.utils.DcsRequestUtils;

import java.util.Map;

/**
 * Requests of the journey steps that have no screen; each answer goes to the matching listener call.
 */
public class CardIssuanceInteractor {

    /**
     * Nothing from the caller goes into this request; the result reaches onCreditCheckResult and a
     * failure reaches onCreditCheckError.
     */
    public void requestCreditCheck(Activity activity, final IssueCardInteractorListener listener) {
        DcsApi.getInstance(activity).requestCreditCheck(new DcsApiResListener<CreditCheckResponse>() {
            @Override
            public void onResponse(CreditCheckResponse response) {
                listener.onCreditCheckResult(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onCreditCheckError(type, apiErrorMsg);
            }
        });
    }

    public void requestCardProducts(Activity activity, Map<String, String> params, final IssueCardInteractorListener listener) {
        // Whatever the method's name suggests, the parameters go to the API's risk assessment
        // call, which answers through onRiskAssessmentReceived or onRiskError.
        DcsApi.getInstance(activity).requestRiskAssessment(params, new DcsApiResListener<RiskAssessmentResponse>() {
            @Override
            public void onResponse(RiskAssessmentResponse response) {
                listener.onRiskAssessmentReceived(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onRiskError(type, apiErrorMsg);
            }
        });
    }

    public void requestCreditDecisioning(Activity activity, Map<String, String> params, final IssueCardInteractorListener listener) {
        // The decision answer goes to onCreditDecisionReceived; a failure is reported through the
        // general onIssueError, not through a callback of its own.
        DcsApi.getInstance(activity).requestCreditDecisioning(new DcsApiResListener<CreditDecisioningResponse>() {
            @Override
            public void onResponse(CreditDecisioningResponse response) {
                listener.onCreditDecisionReceived(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onIssueError(type, apiErrorMsg);
            }
        });
    }

    public void requestAddCard(Activity activity, Map<String, String> params, final IssueCardInteractorListener listener) {
        // The parameter map goes to the API's addCard call; the result goes to onCardAdded and a
        // failure to onAddCardError.
        DcsApi.getInstance(activity).addCard(params, new DcsApiResListener<AddCardResponse>() {
            @Override
            public void onResponse(AddCardResponse response) {
                listener.onCardAdded(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onAddCardError(type, apiErrorMsg);
            }
        });
    }

    public void validateLocation(Activity activity, ValidateLocationRequest request, final IssueCardInteractorListener listener) {
        // A location check answers with a plain DcsResponse routed to onDcsSuccess, and its
        // failure goes to onPreparationError.
        DcsApi.getInstance(activity).validateLocation(request, new DcsApiResListener<DcsResponse>() {
            @Override
            public void onResponse(DcsResponse response) {
                listener.onDcsSuccess(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onPreparationError(type, apiErrorMsg);
            }
        });
    }

    public void requestVerificationMethods(Activity activity, final IssueCardInteractorListener listener) {
        // The parameters are built here from the activity, with the same helper the presenters use
        // for card requests, so callers pass none.
        DcsApi.getInstance(activity).requestVerificationMethodTypes(DcsRequestUtils.createCardRequest(activity), new DcsApiResListener<VerificationMethodTypeResponse>() {
            @Override
            public void onResponse(VerificationMethodTypeResponse response) {
                listener.onVerificationMethodReceived(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onVerificationError(type, apiErrorMsg);
            }
        });
    }

    public void requestProductDetails(Activity activity, Map<String, String> params, final IssueCardInteractorListener listener) {
        // Product details answers go to onProductDetailsReceived and failures to onProductError.
        DcsApi.getInstance(activity).requestProductDetails(params, new DcsApiResListener<ProductDetailsResponse>() {
            @Override
            public void onResponse(ProductDetailsResponse response) {
                listener.onProductDetailsReceived(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onProductError(type, apiErrorMsg);
            }
        });
    }

    public void requestDuplicateCardCheck(Activity activity, Map<String, String> params, final IssueCardInteractorListener listener) {
        // The map goes to the API's checkDuplicateCard call; the result reaches
        // onDuplicateCardCheckResult and a failure reaches onDuplicateCheckError.
        DcsApi.getInstance(activity).checkDuplicateCard(params, new DcsApiResListener<DuplicateCardCheckResponse>() {
            @Override
            public void onResponse(DuplicateCardCheckResponse response) {
                listener.onDuplicateCardCheckResult(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onDuplicateCheckError(type, apiErrorMsg);
            }
        });
    }
}
