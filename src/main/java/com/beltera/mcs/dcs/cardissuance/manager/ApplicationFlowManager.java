/*
 * Drives the card issuance journey as a chain of asynchronous server calls. Launching first
 * creates an application and stores it in DcsManager; the journey type for its reference id is
 * then fetched and either opened as a screen or run in a CardIssuanceController. The singleton
 * keeps the activity, confirmation callback and feedback listener of the latest call in shared
 * fields, and every JourneyInteractor answer returns here and reads those fields, so a newer call
 * replaces the context that an earlier answer will use. A failed request or unsuccessful status
 * hides the loading and shows an error through the feedback listener.
 */
package com.beltera.mcs.dcs.cardissuance.manager;

import android.app.Activity;
import android.location.Location;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.controller.CardIssuanceController;
import com.beltera.mcs.dcs.cardissuance.data.interactor.JourneyInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.JourneyInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.utils.DcsRequestUtils;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyNavigator;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyTypeListener;

/**
 * Moves the journey from step to step: asks the server for the current step (its journey type)
 * and opens its screen through JourneyNavigator, or runs it in CardIssuanceController when it has
 * no screen.
 */
public class ApplicationFlowManager implements JourneyTypeListener, JourneyInteractorListener {

    /**
     * Single shared instance, created lazily by getInstance, through which every journey step
     * passes.
     */
    private static ApplicationFlowManager instance;

    /**
     * One interactor serves every request, and since it has no fields, reusing it carries nothing
     * over between requests.
     */
    private final JourneyInteractor interactor = new JourneyInteractor();
    /**
     * Context of the latest request, which hold sets and the asynchronous answer reads later;
     * showError shows nothing while this is null.
     */
    private Activity activity;
    /**
     * Callback that confirm runs once a screen opens, and confirm clears it so it runs only once.
     */
    private ConfirmationCallBack callBack;
    /**
     * Target for loading and error feedback. setFeedbackListener sets it, or hold takes it from
     * the activity, and the previous listener stays when the activity is not a listener.
     */
    private ActivityFeedbackListener feedbackListener;
    /**
     * True from resumeApplication until the next screen opens, so that JourneyNavigator starts
     * that screen as a resumed step.
     */
    private boolean resumeFlow;

    private ApplicationFlowManager() {
    }

    /**
     * Synchronized, so two threads calling at the same time cannot create two instances.
     */
    public static synchronized ApplicationFlowManager getInstance() {
        if (instance == null) {
            instance = new ApplicationFlowManager();
        }
        return instance;
    }

    public void setFeedbackListener(ActivityFeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    /**
     * Every entry point calls this first, so that the answer to its request sees this activity and
     * callback. An activity that implements ActivityFeedbackListener also replaces the stored
     * listener.
     */
    private void hold(Activity activity, ConfirmationCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        if (activity instanceof ActivityFeedbackListener) {
            feedbackListener = (ActivityFeedbackListener) activity;
        }
    }

    /**
     * Creates the application on the server, then continues with its first step.
     */
    @Override
    public void launchJourney(Activity activity, ConfirmationCallBack callBack) {
        hold(activity, callBack);
        // Reset so that a new application's first screen does not open as resumed after an earlier
        // resume was started.
        resumeFlow = false;
        // The answer arrives in onAppReferenceIdReceived, which stores the application and then
        // asks for its step through continueFlow.
        interactor.requestAppReferenceId(activity, DcsRequestUtils.createCardRequest(activity), this);
    }

    public void resumeApplication(Activity activity, ConfirmationCallBack callBack) {
        // Set before continueFlow, so that selectJourneyType passes the flag to the first screen
        // it opens.
        resumeFlow = true;
        continueFlow(activity, callBack);
    }

    /**
     * Asks the server for the step the application stands at.
     */
    public void continueFlow(Activity activity, ConfirmationCallBack callBack) {
        hold(activity, callBack);
        // The path is the stored reference id, or an empty string when none is stored; the answer
        // comes to onJourneyTypeReceived.
        interactor.requestJourneyType(activity, DcsManager.getInstance().getUrlPath(activity), this);
    }

    /**
     * Reports the step the screen stands on to the server; once it is recorded the journey goes on.
     */
    public void requestDcsStatus(Activity activity, ConfirmationCallBack callBack) {
        hold(activity, callBack);
        // The answer arrives in onSuccess, which asks for the next step when the status is
        // successful.
        interactor.requestDcsStatus(activity, DcsRequestUtils.createCardRequest(activity), this);
    }

    @Override
    public void resumeJourney(Activity activity, ConfirmationCallBack callBack) {
        // A null callback keeps the one already stored, so a step resumed without its own callback
        // still confirms the original caller.
        continueFlow(activity, callBack != null ? callBack : this.callBack);
    }

    @Override
    public void selectJourneyType(Activity activity, JourneyTypeResponse.Content journeyType) {
        JourneyType type = JourneyType.fromProcessType(journeyType.getProcessType());
        // A null result from fromProcessType ends the step with a validation error that has no
        // message.
        if (type == null) {
            showError(ErrorType.VALIDATION, null);
            return;
        }
        // Steps with a screen open it and confirm the caller, and the resume flag applies only to
        // this one screen before it is cleared.
        if (JourneyNavigator.getActivityClass(type) != null) {
            JourneyNavigator.startJourney(activity, activity, type, journeyType.getContentIdList(), resumeFlow);
            resumeFlow = false;
            confirm();
            return;
        }
        // Steps without a screen run in a new controller that is given this manager, and a type
        // without a case here falls to default and does nothing.
        CardIssuanceController controller = new CardIssuanceController(activity, feedbackListener, this);
        switch (type) {
            case CREDIT_CHECK:
                controller.requestCreditCheck(activity);
                break;
            case RISK_ASSESSMENT:
                controller.requestCardProducts(activity);
                break;
            case CREDIT_DECISIONING:
                controller.requestCreditDecisioning(activity);
                break;
            case PRODUCT_DETAILS:
                controller.requestProductDetails(activity);
                break;
            case DUPLICATE_CARD_CHECK:
                controller.requestDuplicateCardCheck(activity);
                break;
            case ADD_CARD:
                controller.requestAddCard(activity);
                break;
            case CUSTOMER_INFO_VALIDATION:
                controller.validateCustomerInfo(activity);
                break;
            case USER_VERIFICATION:
                controller.requestVerificationMethods(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeJourneyScreen(Activity activity) {
        JourneyNavigator.finishUnlessResuming(activity);
    }

    /**
     * Hides the loading shown while a step was requested.
     */
    public void dismissProgress() {
        if (feedbackListener != null) {
            feedbackListener.hideLoading();
        }
    }

    private void confirm() {
        if (callBack != null) {
            // The field is cleared before onConfirm runs, so a callback that starts another
            // request and stores a new callback does not lose it, and a second confirm does
            // nothing.
            ConfirmationCallBack done = callBack;
            callBack = null;
            done.onConfirm();
        }
    }

    private void showError(ErrorType errorType, String message) {
        dismissProgress();
        // Without a stored activity and a listener, the error is dropped after the loading is
        // hidden.
        if (feedbackListener != null && activity != null) {
            feedbackListener.showError(activity, errorType, message, false);
        }
    }

    public void requestLocation(Activity activity) {
        interactor.requestLocation(activity, this);
    }

    /**
     * Answer to the location permission asked by DcsManager.startIssuance.
     */
    public void onPermissionResult(Activity activity, boolean granted) {
        // Issuance restarts only while DcsManager is still waiting for this answer and the
        // activity can show feedback. It re-enters startIssuance with the permission flag set, so
        // no second permission request is made.
        if (DcsManager.getInstance().isCardIssuanceActive() && activity instanceof ActivityFeedbackListener) {
            DcsManager.getInstance().startIssuance(activity, (ActivityFeedbackListener) activity, true);
        }
    }

    @Override
    public void onAppReferenceIdReceived(AppReferenceIdResponse appReferenceIdResponse) {
        // Only the first entry of the list is used. A failed status, or a null or empty list, is
        // shown as a validation error with the server's user message.
        if (ResponseSuccessChecker.isSuccessful(appReferenceIdResponse) && appReferenceIdResponse.getResponseDataList() != null
                && !appReferenceIdResponse.getResponseDataList().isEmpty()) {
            DcsManager.getInstance().setApplication(appReferenceIdResponse.getResponseDataList().get(0));
            // Continues with the context held from the launch, so the caller's callback is
            // confirmed when the first screen opens.
            continueFlow(activity, callBack);
        } else {
            showError(ErrorType.VALIDATION, ResponseMessageHelper.extractUserMessage(appReferenceIdResponse));
        }
    }

    @Override
    public void onJourneyTypeReceived(JourneyTypeResponse journeyTypeResponse) {
        if (ResponseSuccessChecker.isSuccessful(journeyTypeResponse) && journeyTypeResponse.getResponseDataList() != null
                && !journeyTypeResponse.getResponseDataList().isEmpty()) {
            // Only the first step in the list is acted on.
            selectJourneyType(activity, journeyTypeResponse.getResponseDataList().get(0));
        } else {
            showError(ErrorType.VALIDATION, ResponseMessageHelper.extractUserMessage(journeyTypeResponse));
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        // Stored for later steps, with nothing reported back to the screen.
        DcsManager.getInstance().setLocation(location);
    }

    @Override
    public void onSuccess(BaseDcsResponse baseDcsResponse) {
        if (ResponseSuccessChecker.isSuccessful(baseDcsResponse)) {
            // Resumes with the held callback, which asks the server for the next step.
            resumeJourney(activity, callBack);
        } else {
            showError(ErrorType.VALIDATION, ResponseMessageHelper.extractUserMessage(baseDcsResponse));
        }
    }

    @Override
    public void onLookupError(ErrorType errorType, String message) {
        showError(errorType, message);
    }

    @Override
    public void onSubmitError(ErrorType errorType, String message) {
        showError(errorType, message);
    }

    @Override
    public void onFetchError(ErrorType errorType, String message) {
        showError(errorType, message);
    }

    @Override
    public void onComplete() {
        // This only hides the loading and starts no further step.
        dismissProgress();
    }
}
