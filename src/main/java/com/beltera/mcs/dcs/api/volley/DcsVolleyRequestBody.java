/*
 * A Volley string request that sends a raw string body with caller-supplied headers. The
 * constructor may move one header entry out of the map and keep its value as the body content
 * type. It falls back to the parent class's content type and headers when none are supplied.
 */
package com.beltera.mcs.dcs.api.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.http.StringResponseRequest;
import com.beltera.mcs.http.VolleyHttpHandler;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class DcsVolleyRequestBody extends StringResponseRequest {
	Map<String, String> headers;
	String body, contentType;

	public DcsVolleyRequestBody(int method, String body, String url, Map<String, 
			String> headers, VolleyHttpHandler.StringResponseListener listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.body = body;
		this.headers = headers;

		// The presence check and the removal use lookup key 4, but the stored value is read with
		// key 168. The caller's headers map is changed in place.
		if(headers != null && headers.containsKey(StringLookup.lookup(4, ""))) {
				contentType = headers.get(StringLookup.lookup(168, ""));
				headers.remove(StringLookup.lookup(4, ""));
		} 
	}

	@Override
	public byte[] getBody() {
		try {
			// The condition is always false, so lookup entry 185 supplies the charset name.
			return body == null ? null : body.getBytes(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 185, ""));
		} catch (UnsupportedEncodingException uee) {
			// An unsupported charset yields an empty body instead of an error.
			return new byte[0];
		}
	}

	@Override
	public String getBodyContentType() {
		return (contentType != null) ? contentType : super.getBodyContentType();
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return (headers != null) ? headers : super.getHeaders();
	}
}
