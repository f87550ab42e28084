/*
 * Drives the card issuance journey for a screen. Public request methods store the current Activity
 * and hand a request to CardIssuanceInteractor or ChannelInteractor, with this controller as the
 * listener. The listener callbacks then resume the journey, open a follow-up screen, or close the
 * journey screen and show an error. Every callback reads the shared activity field, so results
 * land on whichever Activity the latest request method received. The ApplicationFlowManager
 * progress is left running while the flow continues into another step, and is dismissed when the
 * flow stops or opens a new screen. A second constructor serves the push provisioning step alone,
 * calling DcsApi directly and reporting through a RetryMessageViewListener.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.data.interactor.CardIssuanceInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interactor.ChannelInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.IssueCardInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TenureChannelInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningSendResultRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RequestCardFormData;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.DcsRequestUtils;
import com.beltera.mcs.dcs.cardissuance.views.activity.info.DcsInfoActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyNavigator;
import com.beltera.mcs.dcs.cardissuance.views.activity.userverification.ConfirmDOBActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.userverification.ConfirmSSNActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.userverification.VerificationChannelSelectionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.userverification.VerificationTokenActivity;
import com.beltera.mcs.dcs.cardissuance.views.constants.DcsUiConstants$CARD_ISSUANCE_POLICY;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyTypeListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.RetryMessageViewListener;
import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;

import java.io.Serializable;
import java.util.List;

public class CardIssuanceController implements IssueCardInteractorListener, TenureChannelInteractorListener {

    /**
     * Moves the journey on with resumeJourney, or closes its screen on failure; it is set only by
     * the journey constructor.
     */
    private JourneyTypeListener navigator;
    private CardIssuanceInteractor cardIssuanceInteractor;
    /**
     * Shows error dialogs and server messages for the journey steps; it is null on instances built
     * for push provisioning.
     */
    private ActivityFeedbackListener view;
    /**
     * Replaced by every request method that takes an Activity; all callbacks start intents and
     * navigate from this field.
     */
    private Activity activity;
    /**
     * Stays null until a product-details response carries one of the two recognised policy values,
     * then keeps its last value for later responses.
     */
    private DcsUiConstants$CARD_ISSUANCE_POLICY issuancePolicy;
    private ChannelInteractor verificationInteractor;
    /**
     * Set only when exactly one tenure channel comes back, and read later by onChannelUpdated when
     * it opens the token screen.
     */
    private TenureChannel selectedTenureChannel;
    private RetryMessageViewListener retryView;

    /**
     * Builds the controller for the journey steps and creates both interactors; retryView stays
     * null, so postWalletInfo and showStatus need the other constructor.
     */
    public CardIssuanceController(Activity activity, ActivityFeedbackListener view, JourneyTypeListener navigator) {
        this.activity = activity;
        this.view = view;
        this.navigator = navigator;
        cardIssuanceInteractor = new CardIssuanceInteractor();
        verificationInteractor = new ChannelInteractor();
    }

    /**
     * The push provisioning step, which reports to a RetryMessageViewListener screen.
     */
    public CardIssuanceController(Activity activity, RetryMessageViewListener retryView) {
        // Only activity and retryView are set: the interactors, view and navigator stay null, so
        // on this instance only postWalletInfo and showStatus can be called.
        this.activity = activity;
        this.retryView = retryView;
    }

    /**
     * Asks for the reference id of the issued card, which the screen then shows.
     */
    public void postWalletInfo(String applicationReferenceId) {
        retryView.showProgress(activity);
        // The screen gets the first cardReferenceId of a successful, non-empty response, and null
        // in every other case, so showText must accept null.
        DcsApi.getInstance(activity).requestCardRefId(applicationReferenceId, new DcsApiResListener<GetCardRefIdResponse>() {
            @Override
            public void onResponse(GetCardRefIdResponse response) {
                retryView.hideProgress();
                if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null
                        && !response.getResponseDataList().isEmpty()) {
                    retryView.showText(response.getResponseDataList().get(0).getCardReferenceId());
                } else {
                    retryView.showText(null);
                }
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                retryView.hideProgress();
                // Progress is hidden before handleError so no spinner remains over the error;
                // false is passed as the last argument, as in the journey's own error path.
                retryView.handleError(activity, type, apiErrorMsg, false);
            }
        });
    }

    /**
     * Reports the outcome of adding the card to a wallet; once recorded the screen moves on.
     */
    public void showStatus(String status, String message, String issuerToken, String walletType, String tokenId, String network) {
        // Maps the arguments onto the request: status becomes the result code, message the
        // results, issuerToken the provisioning token, tokenId the user wallet id and network the
        // payment network type.
        PushProvisioningSendResultRequest request = new PushProvisioningSendResultRequest();
        request.setResultCode(status);
        request.setResults(message);
        request.setProvisioningToken(issuerToken);
        request.setWalletType(walletType);
        request.setUserWalletId(tokenId);
        request.setPaymentNetworkType(network);
        retryView.showProgress(activity);
        DcsApi.getInstance(activity).sendPushProvisioningResult(request, new DcsApiResListener<DcsResponse>() {
            @Override
            public void onResponse(DcsResponse response) {
                // The response body is not inspected, so any reply, successful or not, hides
                // progress and calls onRetry; only onError reaches handleError.
                retryView.hideProgress();
                retryView.onRetry();
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                retryView.hideProgress();
                retryView.handleError(activity, type, apiErrorMsg, false);
            }
        });
    }

    /**
     * Reads the accept flag of the first data entry, so callers must first confirm a non-empty
     * list through hasResponseData; response types other than the two credit responses give false.
     */
    private boolean isResponseAccepted(BaseDcsResponse baseDcsResponse) {
        boolean isAccept = false;
        if (baseDcsResponse instanceof CreditCheckResponse)
            isAccept = ((CreditCheckResponse.Content) ((CreditCheckResponse) baseDcsResponse).getResponseDataList().get(0)).isAccept();
        else if (baseDcsResponse instanceof RiskAssessmentResponse)
            isAccept = ((RiskAssessmentResponse.Content) ((RiskAssessmentResponse) baseDcsResponse).getResponseDataList().get(0)).isAccept();
        return isAccept;
    }

    private void showResponseError(BaseDcsResponse response) {
        // Shows the server's user message only when one can be extracted; when it is null nothing
        // is shown, and the caller's closeJourneyScreen is the only visible effect.
        String errorMessage = ResponseMessageHelper.extractUserMessage(response);
        if (errorMessage != null)
            view.showMessage(activity, errorMessage, false);
    }

    private void showError(ErrorType mErrorType, String message) {
        // The journey screen is closed and the progress dismissed before the error dialog is shown
        // on the stored activity.
        navigator.closeJourneyScreen(activity);
        ApplicationFlowManager.getInstance().dismissProgress();
        view.showError(activity, mErrorType, message, false);
    }

    @SuppressWarnings("EmptyCatchBlock")
    private void showErrorSafe(ErrorType mErrorType, String message) {
        try {
            // Every error callback except onPreparationError goes through this wrapper.
            showError(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    private void openInfoScreen() {
        // Opens the info screen with a fixed pair of extras for a rejected credit or risk check,
        // then passes the current activity to JourneyNavigator.finishUnlessResuming.
        Intent intent = new Intent(activity, DcsInfoActivity.class);
        intent.putExtra(StringDecoder.decode("", 5), StringDecoder.decode("", 111));
        activity.startActivity(intent);
        JourneyNavigator.finishUnlessResuming(activity);
    }

    private void setIssuancePolicy(String cardIssuancePolicy) {
        // Compares the policy without regard to case against two looked-up values to choose
        // DUAL_CARD or SINGLE_CARD; null or any other value leaves issuancePolicy unchanged.
        if (cardIssuancePolicy != null) {
            if (StringLookup.decode(377, "").equalsIgnoreCase(cardIssuancePolicy)) {
                issuancePolicy = DcsUiConstants$CARD_ISSUANCE_POLICY.DUAL_CARD;
            } else if (StringLookup.decode(-27, "").equalsIgnoreCase(cardIssuancePolicy)) {
                issuancePolicy = DcsUiConstants$CARD_ISSUANCE_POLICY.SINGLE_CARD;
            }
        }
    }

    private void hideLoading(boolean isError) {
        // Dismisses progress only for true. Callers pass false when resumeJourney or a follow-up
        // request keeps the flow going, and true when the flow stops or hands over to a new
        // screen.
        if (isError) {
            ApplicationFlowManager.getInstance().dismissProgress();
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    private boolean hasResponseData(BaseDcsResponse baseDcsResponse) {
        // True only for a successful CreditCheckResponse or RiskAssessmentResponse with a
        // non-null, non-empty data list. For example, a successful CreditCheckResponse with an
        // empty list gives false, and handleCreditResponse treats it as an error.
        boolean hasResponseData = false;
        try {
            if (ResponseSuccessChecker.isSuccessful(baseDcsResponse)) {
                if (baseDcsResponse instanceof CreditCheckResponse) {
                    if (((CreditCheckResponse) baseDcsResponse).getResponseDataList() != null
                            && !((CreditCheckResponse) baseDcsResponse).getResponseDataList().isEmpty())
                        hasResponseData = true;
                } else if (baseDcsResponse instanceof RiskAssessmentResponse) {
                    if (((RiskAssessmentResponse) baseDcsResponse).getResponseDataList() != null
                            && !((RiskAssessmentResponse) baseDcsResponse).getResponseDataList().isEmpty())
                        hasResponseData = true;
                }
            }
        } catch (DcsJourneyNoUiController.IOException e) {
        }
        return hasResponseData;
    }

    @SuppressWarnings("EmptyCatchBlock")
    private void handleCreditResponse(BaseDcsResponse baseDcsResponse) {
        // Three outcomes: accepted data resumes the journey with progress kept; rejected data
        // opens the info screen; missing data closes the journey screen and shows the server
        // message. The last two dismiss progress.
        boolean hideLoading = true;
        try {
            // hasResponseData must pass before isResponseAccepted runs, because that method reads
            // index 0 without checking the list.
            if (hasResponseData(baseDcsResponse)) {
                if (isResponseAccepted(baseDcsResponse)) {
                    hideLoading = false;
                    navigator.resumeJourney(activity, null);
                } else {
                    openInfoScreen();
                }
            } else {
                navigator.closeJourneyScreen(activity);
                showResponseError(baseDcsResponse);
            }
            hideLoading(hideLoading);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    /**
     * Each request method stores the given activity before the call, because the asynchronous
     * callbacks navigate from the field rather than from a parameter.
     */
    public void requestCreditCheck(Activity activity) {
        this.activity = activity;
        cardIssuanceInteractor.requestCreditCheck(this.activity, this);
    }

    public void requestCardProducts(Activity activity) {
        this.activity = activity;
        // createCardRequest builds the request body from the activity; the credit decisioning, add
        // card, product details and duplicate check requests are built the same way.
        cardIssuanceInteractor.requestCardProducts(this.activity, DcsRequestUtils.createCardRequest(this.activity), this);
    }

    public void requestCreditDecisioning(Activity activity) {
        this.activity = activity;
        cardIssuanceInteractor.requestCreditDecisioning(this.activity, DcsRequestUtils.createCardRequest(this.activity), this);
    }

    public void requestAddCard(Activity activity) {
        this.activity = activity;
        cardIssuanceInteractor.requestAddCard(this.activity, DcsRequestUtils.createCardRequest(this.activity), this);
    }

    @SuppressWarnings("EmptyCatchBlock")
    public void validateLocation(ValidateLocationRequest validateLocationRequest) {
        try {
            // Uses the stored activity field, so an earlier call must have set it;
            // validateCustomerInfo sets it before it gets here.
            cardIssuanceInteractor.validateLocation(activity, validateLocationRequest, this);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    public void requestVerificationMethods(Activity activity) {
        this.activity = activity;
        cardIssuanceInteractor.requestVerificationMethods(this.activity, this);
    }

    public void requestProductDetails(Activity activity) {
        this.activity = activity;
        cardIssuanceInteractor.requestProductDetails(this.activity, DcsRequestUtils.createCardRequest(this.activity), this);
    }

    public void requestDuplicateCardCheck(Activity activity) {
        this.activity = activity;
        cardIssuanceInteractor.requestDuplicateCardCheck(this.activity, DcsRequestUtils.createCardRequest(this.activity), this);
    }

    public void validateCustomerInfo(Activity mActivity) {
        this.activity = mActivity;
        // Form data must already be stored in DcsManager; without it the progress is dismissed and
        // a validation error is shown instead of any request.
        RequestCardFormData requestCardFormData = DcsManager.getInstance().getRequestCardFormData();
        if (requestCardFormData == null) {
            ApplicationFlowManager.getInstance().dismissProgress();
            // The message is a StringDecoder prefix followed by the customer-info error resource,
            // and the last argument here is true, whereas showError passes false.
            view.showError(activity, ErrorType.VALIDATION, StringDecoder.decode("", 312 / 60) + activity.getString(StringResourceIds.dcs_customer_info_error_msg), true);
            return;
        }
        String addr = requestCardFormData.getAddress1();
        // address2 is appended directly after address1 only when it is non-empty, so the combined
        // string is what the location request receives.
        if (!TextUtils.isEmpty(requestCardFormData.getAddress2()))
            addr = addr + "" + requestCardFormData.getAddress2();
        Location location = DcsManager.getInstance().getLocation();
        // A stored location, a zip and a non-empty combined address are all required. For example,
        // address1 set, address2 empty and the zip missing stops here with the same validation
        // error as missing form data.
        if (location == null || TextUtils.isEmpty(requestCardFormData.getZip()) || TextUtils.isEmpty(addr)) {
            ApplicationFlowManager.getInstance().dismissProgress();
            view.showError(activity, ErrorType.VALIDATION, StringDecoder.decode("", 102 - 37) + activity.getString(StringResourceIds.dcs_customer_info_error_msg), true);
            return;
        }
        // Only when every check passes does the location request go out, built from the location,
        // the zip and the combined address.
        validateLocation(DcsRequestUtils.createValidateLocationRequest(location, requestCardFormData.getZip(), addr));
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onAddCardError(ErrorType mErrorType, String message) {
        try {
            showErrorSafe(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onPreparationError(ErrorType mErrorType, String message) {
        try {
            // Unlike the other error callbacks, this one calls showError directly; the result is
            // the same close, dismiss and error sequence.
            showError(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onProductError(ErrorType mErrorType, String message) {
        try {
            showErrorSafe(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onVerificationError(ErrorType mErrorType, String message) {
        try {
            showErrorSafe(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onRiskError(ErrorType mErrorType, String message) {
        try {
            showErrorSafe(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onDuplicateCheckError(ErrorType mErrorType, String message) {
        try {
            showErrorSafe(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onIssueError(ErrorType mErrorType, String message) {
        try {
            showErrorSafe(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onUpdateChannelError(ErrorType mErrorType, String message) {
        try {
            showErrorSafe(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onCreditCheckError(ErrorType mErrorType, String message) {
        try {
            showErrorSafe(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onTenureError(ErrorType mErrorType, String message) {
        try {
            showErrorSafe(mErrorType, message);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onDcsSuccess(DcsResponse response) {
        try {
            // A plain successful DcsResponse just resumes the journey, leaving progress running
            // for the next step.
            navigator.resumeJourney(activity, null);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onCreditCheckResult(CreditCheckResponse creditCheckResponse) {
        try {
            // Credit check and risk assessment results share one handler, since both carry an
            // accept flag in their first data entry.
            handleCreditResponse(creditCheckResponse);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onRiskAssessmentReceived(RiskAssessmentResponse riskAssessmentResponse) {
        try {
            handleCreditResponse(riskAssessmentResponse);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }

    @Override
    public void onCreditDecisionReceived(CreditDecisioningResponse creditDecisioningResponse) {
        // The first data entry's decision status selects the path: APPROVED resumes with progress
        // kept; DECLINED and any other status open the info screen with the policy text, using
        // different extras; a failed or empty response closes the journey screen.
        boolean hideLoading = false;
        if (ResponseSuccessChecker.isSuccessful(creditDecisioningResponse) && creditDecisioningResponse.getResponseDataList() != null
                && !creditDecisioningResponse.getResponseDataList().isEmpty()) {
            String decisionStatus = ((CreditDecisioningResponse.Content) creditDecisioningResponse.getResponseDataList().get(0)).getDecisionStatus();
            String policyContentText = ((CreditDecisioningResponse.Content) creditDecisioningResponse.getResponseDataList().get(0)).getPolicyContentText();
            // TextUtils.equals accepts null, so a missing status falls through to the last
            // info-screen branch rather than throwing.
            if (TextUtils.equals(decisionStatus, CreditDecisioningResponse.APPROVED)) {
                navigator.resumeJourney(activity, null);
            } else {
                if (TextUtils.equals(decisionStatus, CreditDecisioningResponse.DECLINED)) {
                    Intent intent = new Intent(activity, DcsInfoActivity.class);
                    intent.putExtra(StringDecoder.decode("", 21), StringDecoder.decode("", 51));
                    intent.putExtra(StringDecoder.decode("", 25), policyContentText);
                    activity.startActivity(intent);
                    JourneyNavigator.finishUnlessResuming(activity);
                } else {
                    Intent intent = new Intent(activity, DcsInfoActivity.class);
                    intent.putExtra(StringDecoder.decode("", 66), StringDecoder.decode("", 2703));
                    intent.putExtra(StringDecoder.decode("", 441), policyContentText);
                    activity.startActivity(intent);
                    JourneyNavigator.finishUnlessResuming(activity);
                }
                // Both info-screen paths dismiss progress, because the journey hands over to a new
                // screen.
                hideLoading = true;
            }
        } else {
            hideLoading = true;
            navigator.closeJourneyScreen(activity);
            showResponseError(creditDecisioningResponse);
        }
        hideLoading(hideLoading);
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onVerificationMethodReceived(VerificationMethodTypeResponse verificationMethodTypeResponse) {
        boolean hideLoading = true;
        // The first data entry must be non-null as well as present, since its verification method
        // decides the next screen.
        if (ResponseSuccessChecker.isSuccessful(verificationMethodTypeResponse) && verificationMethodTypeResponse.getResponseDataList() != null
                && !verificationMethodTypeResponse.getResponseDataList().isEmpty()
                && verificationMethodTypeResponse.getResponseDataList().get(0) != null) {
            Intent intent = null;
            // The method is matched without regard to case against three looked-up values in
            // order. The first match fetches tenure channels and keeps progress, the second opens
            // ConfirmSSNActivity and the third ConfirmDOBActivity; a value matching none opens
            // nothing, but progress is still dismissed.
            if (verificationMethodTypeResponse.getResponseDataList().get(0).getVerificationMethod()
                    .equalsIgnoreCase(StringLookup.decode(2303, ""))) {
                hideLoading = false;
                // Keeps the flow inside this controller: the result comes back through
                // onTenureChannelLoaded.
                verificationInteractor.requestTenureChannels(this.activity, DcsRequestUtils.createTenureChannelRequest(this.activity), this);
            } else if (verificationMethodTypeResponse.getResponseDataList().get(0).getVerificationMethod()
                    .equalsIgnoreCase(StringLookup.decode(9 * 25, ""))) {
                intent = new Intent(this.activity, ConfirmSSNActivity.class);
            } else if (verificationMethodTypeResponse.getResponseDataList().get(0).getVerificationMethod()
                    .equalsIgnoreCase(StringLookup.decode(591 / 130, ""))) {
                intent = new Intent(this.activity, ConfirmDOBActivity.class);
            }
            // Only the SSN and DOB branches set an intent; the tenure branch and unmatched methods
            // leave it null, so the current activity is not finished then.
            if (intent != null) {
                this.activity.startActivity(intent);
                JourneyNavigator.finishUnlessResuming(this.activity);
            }
        } else {
            navigator.closeJourneyScreen(this.activity);
            showResponseError(verificationMethodTypeResponse);
        }
        hideLoading(hideLoading);
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onCardAdded(AddCardResponse addCardResponse) {
        boolean hideLoading = false;
        // Success needs a non-null first reference id in the first data entry; any gap along that
        // chain is handled as a failed response.
        if (ResponseSuccessChecker.isSuccessful(addCardResponse) && addCardResponse.getResponseDataList() != null
                && !addCardResponse.getResponseDataList().isEmpty() && addCardResponse.getResponseDataList().get(0) != null
                && addCardResponse.getResponseDataList().get(0).getCardReferenceIds() != null
                && !addCardResponse.getResponseDataList().get(0).getCardReferenceIds().isEmpty()
                && addCardResponse.getResponseDataList().get(0).getCardReferenceIds().get(0) != null) {
            navigator.resumeJourney(activity, null);
        } else {
            hideLoading = true;
            navigator.closeJourneyScreen(activity);
            showResponseError(addCardResponse);
        }
        hideLoading(hideLoading);
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onTenureChannelLoaded(TenureChannelResponse tenureChannelResponse) {
        boolean hideLoading = true;
        // The tenure channel list of the first entry must be non-null for the channel branches to
        // run; otherwise the journey screen closes with the server message.
        if (ResponseSuccessChecker.isSuccessful(tenureChannelResponse) && tenureChannelResponse.getResponseDataList() != null
                && !tenureChannelResponse.getResponseDataList().isEmpty()
                && tenureChannelResponse.getResponseDataList().get(0).getTenureChannels() != null) {
            List<TenureChannel> tenureChannels = tenureChannelResponse.getResponseDataList().get(0).getTenureChannels();
            if (tenureChannels != null) {
                // For example, two or more channels open the selection screen and dismiss
                // progress; exactly one is chosen automatically and sent through updateChannel
                // with progress kept; an empty list opens nothing and only dismisses progress.
                if (tenureChannels.size() > 1) {
                    Intent intent = new Intent(activity, VerificationChannelSelectionActivity.class);
                    // The list is passed as an intent extra through a cast, so the returned list
                    // object must be Serializable or the cast throws.
                    intent.putExtra(StringLookup.decode(2025, ""), (Serializable) tenureChannels);
                    activity.startActivity(intent);
                    JourneyNavigator.finishUnlessResuming(activity);
                } else if (tenureChannels.size() == 1) {
                    // Stored before updateChannel because onChannelUpdated needs the chosen
                    // channel for the token screen.
                    selectedTenureChannel = tenureChannels.get(0);
                    hideLoading = false;
                    // The update request carries only the chosen channel's id; its result arrives
                    // in onChannelUpdated.
                    verificationInteractor.updateChannel(activity, DcsRequestUtils.createUpdateChannelRequest(activity, selectedTenureChannel.getId()), this);
                }
            }
        } else {
            hideLoading = true;
            navigator.closeJourneyScreen(activity);
            showResponseError(tenureChannelResponse);
        }
        hideLoading(hideLoading);
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onProductDetailsReceived(ProductDetailsResponse productDetailsResponse) {
        boolean hideLoading = true;
        // A non-null state status on the first entry is required; the issuance policy inside it is
        // optional.
        if (ResponseSuccessChecker.isSuccessful(productDetailsResponse) && productDetailsResponse.getResponseDataList() != null
                && !productDetailsResponse.getResponseDataList().isEmpty()
                && productDetailsResponse.getResponseDataList().get(0).getStateStatus() != null) {
            if (productDetailsResponse.getResponseDataList().get(0).getCardIssuancePolicy() != null)
                setIssuancePolicy(productDetailsResponse.getResponseDataList().get(0).getCardIssuancePolicy());
            // The product details are kept in DcsManager for later steps before the user
            // acceptance screen starts.
            DcsManager.getInstance().setProductDetails(productDetailsResponse.getResponseDataList().get(0));
            // issuancePolicy may still be null here if no response so far carried a recognised
            // policy, or it may hold the value from an earlier response.
            JourneyNavigator.startUserAcceptance(activity, issuancePolicy);
        } else {
            navigator.closeJourneyScreen(activity);
            showResponseError(productDetailsResponse);
        }
        // hideLoading is never cleared in this method, so progress is dismissed on both paths.
        hideLoading(hideLoading);
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onChannelUpdated(UpdateChannelResponse updateChannelResponse) {
        // Progress is dismissed before any check, so every outcome below runs without it.
        ApplicationFlowManager.getInstance().dismissProgress();
        if (ResponseSuccessChecker.isSuccessful(updateChannelResponse) && updateChannelResponse.getResponseDataList() != null
                && !updateChannelResponse.getResponseDataList().isEmpty()) {
            if (updateChannelResponse.getResponseDataList().get(0).getStateStatus() != null) {
                // A state status matching either of two looked-up values, without regard to case,
                // leads to token entry; any other status, or a null one, closes the journey screen
                // with the server message.
                if (updateChannelResponse.getResponseDataList().get(0).getStateStatus()
                        .equalsIgnoreCase(StringDecoder.decode("", 54 - 37))
                        || updateChannelResponse.getResponseDataList().get(0).getStateStatus()
                        .equalsIgnoreCase(StringDecoder.decode("", 79 - 36))) {
                    Intent intent = new Intent(activity, VerificationTokenActivity.class);
                    // Passes the channel stored by onTenureChannelLoaded; this field is set only
                    // on the single-channel path.
                    intent.putExtra(StringDecoder.decode("", 1617), selectedTenureChannel);
                    activity.startActivity(intent);
                    JourneyNavigator.finishUnlessResuming(activity);
                } else {
                    navigator.closeJourneyScreen(activity);
                    showResponseError(updateChannelResponse);
                }
            } else {
                navigator.closeJourneyScreen(activity);
                showResponseError(updateChannelResponse);
            }
        } else {
            navigator.closeJourneyScreen(activity);
            showResponseError(updateChannelResponse);
        }
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void onDuplicateCardCheckResult(DuplicateCardCheckResponse duplicateCardCheckResponse) {
        boolean hideLoading = true;
        try {
            // Only the success flag is checked here, not the data list: success resumes the
            // journey with progress kept.
            if (ResponseSuccessChecker.isSuccessful(duplicateCardCheckResponse)) {
                hideLoading = false;
                navigator.resumeJourney(activity, null);
            } else {
                if (duplicateCardCheckResponse != null && duplicateCardCheckResponse.getResponseStatus() != null
                        && duplicateCardCheckResponse.getResponseStatus().getResponseCode() == 101) {
                    Intent intent = new Intent(activity, DcsInfoActivity.class);
                    intent.putExtra(StringLookup.decode(2401, ""), StringLookup.decode(697, ""));
                    activity.startActivity(intent);
                    JourneyNavigator.finishUnlessResuming(activity);
                } else {
                    navigator.closeJourneyScreen(activity);
                    showResponseError(duplicateCardCheckResponse);
                }
            }
            hideLoading(hideLoading);
        } catch (DcsJourneyNoUiController.IOException e) {
        }
    }
}
