package com.beltera.mcs.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

public class RawResponseRequest extends Request<NetworkResponse>
{
        public RawResponseRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener)
        {
                super(method, url, errorListener);
        }

protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response)
{
                throw new AbstractMethodError();
}

        protected void deliverResponse(NetworkResponse response)
        {
                throw new AbstractMethodError();
        }
}
