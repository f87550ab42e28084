/*
 * Forwards the journey requests of the card issuance flow to DcsApi and reports each result to a
 * listener, and it also reads the device's most recent location. Each server method wraps the
 * listener in an anonymous DcsApiResListener whose onResponse and onError call a listener method
 * named for that request. Several requests can therefore share one JourneyInteractorListener and
 * still be told apart by the method that is called. The class has no fields, so nothing is kept
 * between calls. The location lookup runs synchronously on the caller's thread and reports only
 * when a location was found.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.CheckPendingApplicationsInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.CreateAccountInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.JourneyInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.model.MCSUserModel;

import java.util.Map;

public class JourneyInteractor {

    public void requestPendingApplications(Activity activity, final CheckPendingApplicationsInteractorListener listener) {
        // The subscriber credentials come from the shared user model for this activity and are the
        // only value sent, so the caller passes no parameters.
        String credentials = MCSUserModel.getSharedInstance(activity).getUniqueSubscriberCredentials();
        DcsApi.getInstance(activity).requestPendingApplications(credentials, new DcsApiResListener<CheckPendingApplicationsResponse>() {
            @Override
            public void onResponse(CheckPendingApplicationsResponse response) {
                listener.onPendingApplicationsChecked(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onCheckError(type, apiErrorMsg);
            }
        });
    }

    public void requestAppReferenceId(Activity activity, Map<String, String> params, final JourneyInteractorListener listener) {
        DcsApi.getInstance(activity).requestAppReferenceId(params, new DcsApiResListener<AppReferenceIdResponse>() {
            @Override
            public void onResponse(AppReferenceIdResponse response) {
                listener.onAppReferenceIdReceived(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onLookupError(type, apiErrorMsg);
            }
        });
    }

    /**
     * Uses the same requestAppReferenceId server call as the method above but reports to a
     * CreateAccountInteractorListener, so the result lands in onAccountCreated or onAccountError
     * instead of the journey listener.
     */
    public void createApplication(Activity activity, Map<String, String> params, final CreateAccountInteractorListener listener) {
        DcsApi.getInstance(activity).requestAppReferenceId(params, new DcsApiResListener<AppReferenceIdResponse>() {
            @Override
            public void onResponse(AppReferenceIdResponse response) {
                listener.onAccountCreated(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onAccountError(type, apiErrorMsg);
            }
        });
    }

    /**
     * The card alias is sent as given; ApplicationFlowManager passes the stored application
     * reference id here, or an empty string when none is set.
     */
    public void requestJourneyType(Activity activity, String cardAlias, final JourneyInteractorListener listener) {
        DcsApi.getInstance(activity).requestJourneyType(cardAlias, new DcsApiResListener<JourneyTypeResponse>() {
            @Override
            public void onResponse(JourneyTypeResponse response) {
                listener.onJourneyTypeReceived(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onFetchError(type, apiErrorMsg);
            }
        });
    }

    /**
     * Any response goes to onSuccess whatever its content, so the listener must check whether the
     * server accepted it, as ApplicationFlowManager.onSuccess does.
     */
    public void requestDcsStatus(Activity activity, Map<String, String> params, final JourneyInteractorListener listener) {
        DcsApi.getInstance(activity).requestDcsStatus(params, new DcsApiResListener<BaseDcsResponse>() {
            @Override
            public void onResponse(BaseDcsResponse response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onSubmitError(type, apiErrorMsg);
            }
        });
    }

    /**
     * Hands the device's last known location to the listener when the location permission is held
     * (the permission BaseDrawerActivity.startCardIssuance checks; the location manager as AppStateUtils gets it).
     */
    public void requestLocation(Activity activity, JourneyInteractorListener listener) {
        // Without the permission the method returns with no listener call at all, neither success
        // nor error, so callers must not wait for an answer.
        if (ContextCompat.checkSelfPermission(activity, StringLookup.decode(247, "")) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(StringDecoder.a("", 185));
        // A missing service also ends the call silently.
        if (locationManager == null) {
            return;
        }
        Location best = null;
        // getProviders(true) lists only enabled providers, and the cached fix of each one is
        // compared so the newest by getTime wins. For example, fixes at times 1000 and 1500 keep
        // the one at 1500, and a provider with no cached fix is skipped.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // When no enabled provider has a cached fix, the listener is not called.
        if (best != null) {
            listener.onLocationReceived(best);
        }
    }
}
