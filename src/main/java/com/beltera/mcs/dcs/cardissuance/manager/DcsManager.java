/*
 * Keeps the state of one card issuance journey in a lazily created singleton and starts the
 * journey from the app. When the permission is not held, startIssuance asks for it and marks
 * issuance active, so the answer can restart it through ApplicationFlowManager. Once the
 * permission is held, it reads the location, checks the server for a pending application, and
 * opens ResumeMenuActivity or launches a new application. The application that
 * ApplicationFlowManager receives is stored here with its reference id, which later requests use
 * as their path and wallet id. Step data such as product details, instant card info and location
 * is kept here between screens.
 */
package com.beltera.mcs.dcs.cardissuance.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.beltera.mcs.StringCodec;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interactor.JourneyInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.CheckPendingApplicationsInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RequestCardFormData;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.views.activity.resumemenu.ResumeMenuActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.model.OndotCard;

import java.util.ArrayList;

/**
 * Holds the state of the card issuance journey (the application, the data of its steps) and starts
 * it from the app's entry points.
 */
public class DcsManager {

    public enum USER_TYPE {
        APP_USER,
        EXTERNAL_USER
    }

    private static DcsManager instance;

    /**
     * Result of the last pending-application check, reset to null at the start of each answer.
     */
    private CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplicationInfo;
    private AppReferenceIdResponse.Content identityData;
    /**
     * Kept in step with identityData by setApplication, and null until an application is set.
     */
    private String applicationReferenceId;
    private ProductDetailsResponse.ResponseDataList productDetails;
    private InstantCardInfoResponse.ResponseDataList instantCardInfoData;
    private RequestCardFormData requestCardFormData;
    private Location location;
    /**
     * Together with issuanceActive this decides isCardIssuanceActive, and exiting clears
     * issuanceActive so that a late permission answer does not restart the journey.
     */
    private boolean journeyExited;
    private boolean issuanceActive;

    private DcsManager() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized DcsManager getInstance() {
        if (instance == null) {
            instance = new DcsManager();
        }
        return instance;
    }

    /**
     * Starts the journey: without the location permission it asks for it first (the answer comes
     * back through ApplicationFlowManager.onPermissionResult); then a pending application opens the
     * resume menu, otherwise a new application is launched.
     */
    public void startIssuance(final Activity activity, final ActivityFeedbackListener feedbackListener, boolean permissionGranted) {
        // A new start clears an earlier exit, so the permission answer for this start is honoured.
        journeyExited = false;
        // The listener reaches the flow manager before any request is sent, so loading and errors
        // from every step can be shown through it.
        ApplicationFlowManager.getInstance().setFeedbackListener(feedbackListener);
        if (!permissionGranted) {
            // Marks the wait so ApplicationFlowManager.onPermissionResult can restart issuance.
            // The requested permission string depends on the platform level, and the answer
            // returns to the activity under request code 1114.
            issuanceActive = true;
            // the permission BaseDrawerActivity.dismissLoading asks for under the same request code
            ActivityCompat.requestPermissions(activity, new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? StringCodec.decode(4, "") : StringCodec.decode(56, "")}, 1114);
            return;
        }
        // Cleared once the permission is held, so that a later permission answer does not start a
        // second journey.
        issuanceActive = false;
        // The location lookup runs synchronously and reaches setLocation through the flow manager
        // before the pending check is sent.
        ApplicationFlowManager.getInstance().requestLocation(activity);
        checkPendingApplication(activity, new PendingApplicationListener() {
            @Override
            public void showPendingApplication(CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplication) {
                feedbackListener.hideLoading();
                activity.startActivity(new Intent(activity, ResumeMenuActivity.class));
            }

            @Override
            public void onNoPendingApplications() {
                // No callback is passed, so no caller is confirmed when the first screen opens.
                ApplicationFlowManager.getInstance().launchJourney(activity, null);
            }
        });
    }

    public void checkPendingApplication(final Activity activity, final PendingApplicationListener listener) {
        new JourneyInteractor().requestPendingApplications(activity, new CheckPendingApplicationsInteractorListener() {
            @Override
            public void onPendingApplicationsChecked(CheckPendingApplicationsResponse response) {
                // Cleared first, so that stale data from an earlier check never survives an answer
                // that fails or is empty.
                pendingApplicationInfo = null;
                if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null
                        && !response.getResponseDataList().isEmpty()) {
                    pendingApplicationInfo = response.getResponseDataList().get(0);
                }
                // A pending application counts only when it reports one and has a start menu
                // option list; otherwise the new-application path runs even when info was stored.
                if (pendingApplicationInfo != null && pendingApplicationInfo.hasPendingApplication()
                        && pendingApplicationInfo.getJourneyStartMenuOptionList() != null) {
                    listener.showPendingApplication(pendingApplicationInfo);
                } else {
                    listener.onNoPendingApplications();
                }
            }

            @Override
            public void onCheckError(ErrorType errorType, String message) {
                // A failed check is handled like having no pending application, so the user starts
                // a new application instead of seeing an error.
                pendingApplicationInfo = null;
                listener.onNoPendingApplications();
            }
        });
    }

    public CheckPendingApplicationsResponse.PendingApplicationInfo getPendingApplicationInfo() {
        return pendingApplicationInfo;
    }

    /**
     * Card issuance is offered when the issuance server is configured.
     */
    public boolean isDcsEnabled(Context context) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so either value
        // disables issuance.
        return !TextUtils.isEmpty(DcsPreference.getBaseUrl(context));
    }

    /**
     * True while a started issuance waits for the permission answer.
     */
    public boolean isCardIssuanceActive() {
        return issuanceActive && !journeyExited;
    }

    public void updateCards(ArrayList<OndotCard> cards) {
    }

    /**
     * Returns an empty string instead of null, so a path can always be built before an application
     * is stored.
     */
    public String getUrlPath(Context context) {
        return applicationReferenceId != null ? applicationReferenceId : "";
    }

    public void setApplication(AppReferenceIdResponse.Content application) {
        this.identityData = application;
        // A null application clears both the data and the reference id, so later paths become
        // empty.
        this.applicationReferenceId = application != null ? application.getApplicationReferenceId() : null;
    }

    public String getApplicationReferenceId() {
        return applicationReferenceId;
    }

    public AppReferenceIdResponse.Content getIdentityData() {
        return identityData;
    }

    public InstantCardInfoResponse.ResponseDataList getInstantCardInfoData() {
        return instantCardInfoData;
    }

    public void setInstantCardInfoData(InstantCardInfoResponse.ResponseDataList instantCardInfoData) {
        this.instantCardInfoData = instantCardInfoData;
    }

    public ProductDetailsResponse.ResponseDataList getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetailsResponse.ResponseDataList productDetails) {
        this.productDetails = productDetails;
    }

    public RequestCardFormData getRequestCardFormData() {
        return requestCardFormData;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getWalletId(Context context) {
        // The wallet id is the same value as the URL path: the application reference id, or an
        // empty string.
        return getUrlPath(context);
    }

    public void setJourneyExited(boolean journeyExited) {
        this.journeyExited = journeyExited;
        // Only exiting clears issuanceActive, and passing false leaves it as it was.
        if (journeyExited) {
            issuanceActive = false;
        }
    }
}
