/*
 * Request contract: a URL and parameter map, answered through a listener.
 */
package com.beltera.mcs.dynamicworkflow.network;

import java.util.Map;

public interface WorkFlowApiClient {
    void request(String url, Map<String, Object> map, WorkFlowApiResponseListener workFlowApiResponseListener);
}
