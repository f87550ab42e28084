/*
 * Adapts each screen step's request to the DcsApi singleton. Every method gets the API instance
 * for the given activity, starts one call, and passes an anonymous DcsApiResListener that forwards
 * the answer to one listener method and the failure to another. The class has no fields, so calls
 * share no state. The API method and listener method names do not always match the interactor
 * method's name, so the pairings below are what route each answer.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.app.Activity;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DynamicFormInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.ProductListInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TermsAndConditionsInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TermsUpdateInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;
import com.beltera.mcs.dcs.cardissuance.views.model.ApplicationForm;

import java.util.List;
import java.util.Map;

/**
 * Requests of the journey steps that have a screen: the card choice, the form, the terms, the
 * signature, the offer acceptance and the issued card.
 */
public class ApplicationStepInteractor {

    /**
     * The listener is final so the anonymous callback can capture it. The content id goes to the
     * API as given; the form arrives in onDynamicFormLoaded and a failure in onDynamicFormError.
     */
    public void requestDynamicForm(Activity activity, String contentId, final DynamicFormInteractorListener listener) {
        DcsApi.getInstance(activity).requestDynamicForm(contentId, new DcsApiResListener<DynamicFormResponse>() {
            @Override
            public void onResponse(DynamicFormResponse response) {
                listener.onDynamicFormLoaded(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onDynamicFormError(type, apiErrorMsg);
            }
        });
    }

    public void submitPageInfo(Activity activity, List<ApplicationForm> forms, final DynamicFormInteractorListener listener) {
        // A save answer goes to onDynamicFormSaved and a failure to onDynamicFormSubmitError,
        // which keeps load failures and save failures apart for the listener.
        DcsApi.getInstance(activity).submitPageInfo(forms, new DcsApiResListener<BaseDcsResponse>() {
            @Override
            public void onResponse(BaseDcsResponse response) {
                listener.onDynamicFormSaved(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onDynamicFormSubmitError(type, apiErrorMsg);
            }
        });
    }

    public void requestTerms(Activity activity, int contentId, final TermsUpdateInteractorListener listener) {
        // Fetched terms go to onTermsFetched and failures to onTermsFetchError, using the same
        // listener that the later update reports to.
        DcsApi.getInstance(activity).requestTerms(contentId, new DcsApiResListener<TermsResponse>() {
            @Override
            public void onResponse(TermsResponse response) {
                listener.onTermsFetched(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onTermsFetchError(type, apiErrorMsg);
            }
        });
    }

    public void updateTerms(Activity activity, int contentId, final TermsUpdateInteractorListener listener) {
        // The update's answer goes to onTermsUpdated and a failure to onTermsUpdateError.
        DcsApi.getInstance(activity).updateTerms(contentId, new DcsApiResListener<TermsUpdateResponse>() {
            @Override
            public void onResponse(TermsUpdateResponse response) {
                listener.onTermsUpdated(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onTermsUpdateError(type, apiErrorMsg);
            }
        });
    }

    public void requestSignature(Activity activity, int contentId, final TermsAndConditionsInteractorListener listener) {
        // The signature content's answer is routed to onSignatureSubmitted, not to onTermsLoaded,
        // so that is where RequestController shows it.
        DcsApi.getInstance(activity).requestSignature(contentId, new DcsApiResListener<SignatureResponse>() {
            @Override
            public void onResponse(SignatureResponse response) {
                listener.onSignatureSubmitted(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onSignatureError(type, apiErrorMsg);
            }
        });
    }

    public void submitApplication(Activity activity, String credentialsHash, String email, String mobileNo, List<Map<String, DcsMultipartRequest.Part>> parts, final TermsAndConditionsInteractorListener listener) {
        // The credentials, e-mail, mobile number and multipart parts are handed to the API as
        // given; success goes to onTermsAccepted and failure to onTermsSubmitError.
        DcsApi.getInstance(activity).submitApplication(credentialsHash, email, mobileNo, parts, new DcsApiResListener<BaseDcsResponse>() {
            @Override
            public void onResponse(BaseDcsResponse response) {
                listener.onTermsAccepted(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onTermsSubmitError(type, apiErrorMsg);
            }
        });
    }

    public void updateInstantCardInfo(Activity activity, Map<String, String> params, final InstantIssuanceInteractorListener listener) {
        // This update path uses fetchInstantCardInfo, and requestInstantCardInfo uses
        // getInstantCardInfo, but IssuancePresenter funnels both answers into
        // onInstantCardInfoUpdated.
        DcsApi.getInstance(activity).fetchInstantCardInfo(params, new DcsApiResListener<InstantCardInfoResponse>() {
            @Override
            public void onResponse(InstantCardInfoResponse response) {
                listener.onInstantCardInfoUpdated(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onInstantIssueError(type, apiErrorMsg);
            }
        });
    }

    public void requestProductList(Activity activity, String cardAlias, final ProductListInteractorListener listener) {
        // The cardAlias string is passed straight to the API; its answer goes to
        // onProductListLoaded and failures to onServiceError.
        DcsApi.getInstance(activity).requestProductList(cardAlias, new DcsApiResListener<ProductListResponse>() {
            @Override
            public void onResponse(ProductListResponse response) {
                listener.onProductListLoaded(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onServiceError(type, apiErrorMsg);
            }
        });
    }

    public void submitCardDetails(Activity activity, Map<String, String> params, final ProductListInteractorListener listener) {
        // Card details answers come back through onProductListSuccess and failures through
        // onRequestError, so the listener can tell them apart from list failures.
        DcsApi.getInstance(activity).submitCardDetails(params, new DcsApiResListener<BaseDcsResponse>() {
            @Override
            public void onResponse(BaseDcsResponse response) {
                listener.onProductListSuccess(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onRequestError(type, apiErrorMsg);
            }
        });
    }

    public void requestInstantCardInfo(Activity activity, Map<String, String> params, final InstantIssuanceInteractorListener listener) {
        // The first load reports to onInstantCardInfoLoaded or onInstantCardError, which are
        // separate from the update path's callbacks.
        DcsApi.getInstance(activity).getInstantCardInfo(params, new DcsApiResListener<InstantCardInfoResponse>() {
            @Override
            public void onResponse(InstantCardInfoResponse response) {
                listener.onInstantCardInfoLoaded(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onInstantCardError(type, apiErrorMsg);
            }
        });
    }
}
