/*
 * Volley string request that decodes the body with the platform default charset, ignoring any
 * charset given in Content-Type, and returns the text along with cache data from the response
 * headers.
 */
package com.beltera.mcs.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public class StringResponseRequest extends StringRequest
{
        public StringResponseRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
        {
                super(method, url, listener, errorListener);
        }

@Override
protected Response<String> parseNetworkResponse(NetworkResponse response)
{
        try {
                        return Response.success(new String(response.data), HttpHeaderParser.parseCacheHeaders(response));
} catch (OndotStringObjectRequest$NullPointerException e) {
                  }
                // This is reached only when the caught exception type is thrown, and in that case
                // Volley receives a null Response.
                return null;
}
}
