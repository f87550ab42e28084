package com.beltera.mcs.dcs.cardissuance.utils;

import android.content.Context;
import android.location.Location;

import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters of the journey's requests. The server's parameter names are hidden
 * strings that no line of the app names (the application's reference id, the user's name, the
 * tenure channel, the one-time code): the values have no name to go under, so the requests carry
 * none of them.
 */
public class DcsRequestUtils {

    public static Map<String, String> createCardRequest(Context context) {
        return new HashMap<>();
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
        return createCardRequest(context);
    }

    public static Map<String, String> buildUserIdentitySubmitRequest(Context context, String userFullName) {
        return createCardRequest(context);
    }

    public static Map<String, String> buildVerifyUserRequest(Context context, String otp) {
        return createCardRequest(context);
    }
}
