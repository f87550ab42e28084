package com.beltera.mcs.login;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.sdk.internal.api.response.ApiResponse;

/**
 * A class for holding methods for performing checks against login responses.
 */
public final class LoginResponseChecks {

    /**
     * Checks whether the response code is 2 and the message code matches one of two expected codes.
     * @param response : Response status.
     * @return true if the condition is met, otherwise false.
     */
    public static boolean isCode2Error(McsResponseStatus response){
        return response.getResponseCode() == 2 && (StringLookup.lookup(4, "").equalsIgnoreCase(response.getMessageCode()) || StringLookup.lookup(78, "").equalsIgnoreCase(response.getMessageCode()));
    }

    /**
     * Checks if status code satisfies the condition or not.
     * @param response : Response from api.
     * @return true if condition satisfy else false.
     */
    public static boolean isCode1WithMessage(ApiResponse response){
        return response.getStatusCode() == 1 && StringLookup.lookup(5, "").equalsIgnoreCase(response.getStatusText());
    }

    /**
     * Checks whether the message code of the response matches the expected code.
     * @param response : Response status.
     * @return Boolean result of expression
     */
    public static boolean hasMessageCode(McsResponseStatus response){
        return StringLookup.lookup(95, "").equalsIgnoreCase(response.getMessageCode());
    }

    /**
     * Checks whether the response code is 1 and the message code matches the expected code.
     * @param response : Response status.
     * @return true if the condition is met, otherwise false.
     */
    public static boolean isCode1Error(McsResponseStatus response){
        return response.getResponseCode() == 1 && StringLookup.lookup(5, "").equalsIgnoreCase(response.getMessageCode());
    }
}
