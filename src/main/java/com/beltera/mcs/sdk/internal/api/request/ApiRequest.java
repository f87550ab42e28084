package com.beltera.mcs.sdk.internal.api.request;

import java.util.Map;

/**
 * <code>ApiRequest</code> : the values of a pending request to the server: the session it
 * belongs to, its message, its data and whether it is sent again.
 */
public class ApiRequest
{
    private final String sessionId;
    private final String message;
    private final Map<String, Object> data;
    private final boolean retry;

    public ApiRequest(String sessionId, String message, Map<String, Object> data, boolean retry) {
        this.sessionId = sessionId;
        this.message = message;
        this.data = data;
        this.retry = retry;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
