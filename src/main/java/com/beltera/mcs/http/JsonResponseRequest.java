/*
 * Volley request that sends the given body as is and turns each response into a Jackson JsonNode
 * tree. parseNetworkResponse decodes the bytes to text, logs the response, then parses the text.
 * On success it returns the tree along with cache data from the response headers. An unsupported
 * charset and malformed JSON both raise IOException, and either one becomes a ParseError.
 */
package com.beltera.mcs.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.logger.AppLogger;

import java.io.IOException;

public class JsonResponseRequest extends JsonRequest<JsonNode> {

	public JsonResponseRequest(int method, String url, String requestBody, Response.Listener<JsonNode> listener, Response.ErrorListener errorListener)
	{
		super(method, url, requestBody, listener, errorListener);
	}

	@Override
	protected Response<JsonNode> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header, and the decoded default name is used
			// when that header names none.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, StringLookup.decode(4, "")));
			AppLogger logger = null;
			String check = "0";

			// parseInt of "0" is always zero, so the logger is always created before it is used
			// below.
			if (Integer.parseInt("0") == 0)
			{
				logger = new AppLogger();
			}

			String tag = StringLookup.decode(-3, "");
			StringBuilder message = new StringBuilder();
			if (Integer.parseInt(check) == 0)
			{
				message.append(StringLookup.decode(3, ""));
				// This appends NetworkResponse's own toString, not the decoded body text.
				message.append(response);
			}
			logger.d(tag, message.toString());
			ObjectMapper mapper = new ObjectMapper();
			// A fresh ObjectMapper is built per response, and readTree throws IOException on
			// malformed input, which the catch below handles.
			return Response.success(mapper.readTree(json), HttpHeaderParser.parseCacheHeaders(response));
		} catch (IOException e) {
			return Response.error(new ParseError(e));
		}
	}
}
