/*
 * Volley request that skips body parsing and passes the whole NetworkResponse, with its status,
 * headers and raw bytes, to the listener. The cache entry is built from the response headers.
 */
package com.beltera.mcs.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class RawResponseRequest extends Request<NetworkResponse>
{
        private final Response.Listener<NetworkResponse> listener;

        public RawResponseRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener)
        {
                super(method, url, errorListener);
                this.listener = listener;
        }

protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response)
{
                return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
}

        /**
         * Volley calls this on its delivery thread, and a null listener would throw here.
         */
        protected void deliverResponse(NetworkResponse response)
        {
                listener.onResponse(response);
        }
}
