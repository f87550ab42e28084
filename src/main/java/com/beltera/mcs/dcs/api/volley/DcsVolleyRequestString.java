/*
 * A Volley string request whose form params, content type and headers are fixed in the
 * constructor. Null headers or a null content type fall back to the parent class's values.
 */
package com.beltera.mcs.dcs.api.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.beltera.mcs.http.StringResponseRequest;
import com.beltera.mcs.http.VolleyHttpHandler;

import java.util.Map;

public class DcsVolleyRequestString extends StringResponseRequest {
	Map<String, String> headers, params;
	String contentType;

	public DcsVolleyRequestString(int requestType, String contentType, Map<String,String> params, 
			String url, Map<String, String> headers,  VolleyHttpHandler.StringResponseListener listener, Response.ErrorListener errorListener) {
		super(requestType, url, listener, errorListener);
		
		this.params = params;
		this.contentType = contentType;
		this.headers = headers;
	}

	@Override
	public String getBodyContentType() {
		return (contentType != null) ? contentType : super.getBodyContentType();
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return (headers != null) ? headers : super.getHeaders();
	}

	/**
	 * Unlike the other getters, this one returns params even when it is null, with no fallback to
	 * the parent class.
	 */
	@Override
	protected Map<String, String> getParams() {
		return params;
	}

}
