package com.beltera.mcs.http;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.beltera.mcs.utils.DeviceInfoUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A request that hands the raw bytes of the response to its listener. It sends the given text as
 * its body (none when null) with the device headers, and keeps the session cookie of the response.
 */
public class ByteArrayRequest extends RawResponseRequest {

    private final Context context;
    private final String body;

    public ByteArrayRequest(int method, String url, Context context, String body,
                            Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, response -> listener.onResponse(response.data), errorListener);
        this.context = context;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() {
        return DeviceInfoUtils.buildHeaders(context);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        SessionCookieStore.getInstance().storeCookies(response.headers, context);
        return super.parseNetworkResponse(response);
    }
}
