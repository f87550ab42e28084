/*
 * Connector result callbacks: plain message, success with response and operation maps, or coded
 * error.
 */
package com.beltera.mcs.api.connector;

import java.util.Map;

public interface ConnectorResponseListener {

    void onMessage(String message);
    void onSuccess(Map<String, Object> response, Map<String,Object> operation);
    void onError(int errorCode, String responseError);
}
