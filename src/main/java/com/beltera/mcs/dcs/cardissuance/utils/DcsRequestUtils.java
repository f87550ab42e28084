package com.beltera.mcs.dcs.cardissuance.utils;

import android.content.Context;
import android.location.Location;

import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters of the journey's requests. Each value goes under the name of the field
 * that carries it in the app's own models.
 */
public class DcsRequestUtils {

    private static final String APPLICATION_REFERENCE_ID = "applicationReferenceId";
    private static final String USER_FULL_NAME = "userFullName";
    private static final String USER_TENURE_CHANNEL = "userTenureChannel";
    private static final String OTP = "otp";

    public static Map<String, String> createCardRequest(Context context) {
        Map<String, String> params = new HashMap<>();
        String applicationReferenceId = DcsManager.getInstance().getApplicationReferenceId();
        if (applicationReferenceId != null) {
            params.put(APPLICATION_REFERENCE_ID, applicationReferenceId);
        }
        return params;
    }

    public static ValidateLocationRequest createValidateLocationRequest(Location location, String zip, String address) {
        return new ValidateLocationRequest(location.getLatitude(), location.getLongitude(), zip, address);
    }

    /**
     * The tenure channels are asked for by the application's reference id.
     */
    public static String createTenureChannelRequest(Context context) {
        return DcsManager.getInstance().getUrlPath(context);
    }

    public static Map<String, String> createUpdateChannelRequest(Context context, int channelId) {
        Map<String, String> params = createCardRequest(context);
        params.put(USER_TENURE_CHANNEL, String.valueOf(channelId));
        return params;
    }

    public static Map<String, String> buildUserIdentitySubmitRequest(Context context, String userFullName) {
        Map<String, String> params = createCardRequest(context);
        params.put(USER_FULL_NAME, userFullName);
        return params;
    }

    public static Map<String, String> buildVerifyUserRequest(Context context, String otp) {
        Map<String, String> params = createCardRequest(context);
        params.put(OTP, otp);
        return params;
    }
}
