/*
 * Extends a string request so that each send carries a UTF-8 body and the device headers, and each
 * response has its cookies stored before the parent parses it.
 */
package com.beltera.mcs.http;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.beltera.mcs.utils.DeviceInfoUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A string request that sends the given text as its body with the device headers, and keeps the
 * session cookie of the response.
 */
public class StringBodyRequest extends StringResponseRequest {

    private final Context context;
    private final String body;

    public StringBodyRequest(int method, String url, Context context, String body,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.context = context;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // A null body gives null bytes; any other text is encoded as UTF-8.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The headers are rebuilt from the context on every call.
        return DeviceInfoUtils.buildHeaders(context);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cookies are stored first, whatever the parent's parse then returns.
        SessionCookieStore.getInstance().storeCookies(response.headers, context);
        return super.parseNetworkResponse(response);
    }
}
