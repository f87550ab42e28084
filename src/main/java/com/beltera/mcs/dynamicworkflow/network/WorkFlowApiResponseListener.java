/*
 * Callback receiving either an error status and message, or a response map.
 */
package com.beltera.mcs.dynamicworkflow.network;

import java.util.Map;

public interface WorkFlowApiResponseListener {
    void onError(int statusCode, String message);

    void onResponse(Map<String, Object> map);
}
