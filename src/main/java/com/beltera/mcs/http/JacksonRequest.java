package com.beltera.mcs.http;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

/**
 * Posts a JSON body with the device headers and reads the response as a Jackson tree; keeps the
 * session cookie of the response.
 */
public class JacksonRequest extends JsonResponseRequest {

    private final Context context;

    public JacksonRequest(String body, String url, Context context,
                          Response.Listener<JsonNode> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, body, listener, errorListener);
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        return DeviceInfoUtils.buildHeaders(context);
    }

    @Override
    protected Response<JsonNode> parseNetworkResponse(NetworkResponse response) {
        SessionCookieStore.getInstance().storeCookies(response.headers, context);
        return super.parseNetworkResponse(response);
    }
}
