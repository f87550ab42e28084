/*
 * Sends HTTP requests through Volley and turns each response or failure into a call on a listener
 * supplied by the caller, plus Android broadcasts for API calls, errors and downloaded card
 * images. A lazily created singleton holds three static request queues that are all built the same
 * way, each with its own HurlStack set up from the SDK's auth mode and, under host pinning, from
 * resolved host names. The send methods that take a DcsVolleyRequestHandlerModel go through
 * addToQueue onto the context queue, sendLoggedRequest uses the fallback queue, and downloadFile
 * and sendApiRequest use the default queue. Each queue is built on first use from whichever
 * Context arrives first and is never rebuilt, and cancellation reaches only the default queue.
 */
package com.beltera.mcs.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.AppInitializer;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestBody;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestHandlerModel;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestString;
import com.beltera.mcs.http.hurlstack.HurlStackFactory;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.interfaces.EventListener;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.sdk.internal.SdkConfig;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyHttpHandler {

	/**
	 * Created by the first getInstance call and returned on every later call.
	 */
	private static VolleyHttpHandler instance;

	/**
	 * Each queue is null until its getter first needs it. The Context passed at that moment builds
	 * the queue, and later Contexts play no part in it.
	 */
	private static RequestQueue defaultQueue;
	private static RequestQueue fallbackQueue;
	private static RequestQueue contextQueue;

	/**
	 * Cache filled by buildHostNames and shared by all three queues. It stays null unless the auth
	 * mode is host pinning and SdkConfig supplies names.
	 */
	private static String[] hostNames;

	private static AppLogger logger = new AppLogger();

	private VolleyHttpHandler() {
	}

	/**
	 * Every queue gets its network stack here, so all three start with the same pinning mode and
	 * host list.
	 */
	private static HurlStack createHurlStack(Context context, int pinningMode, String[] hostnames) {
		return new HurlStackFactory().create(context, pinningMode, hostnames);
	}

	/**
	 * The 180000 ms first timeout with one retry and multiplier 1.0 gives the second attempt
	 * 360000 ms, because DefaultRetryPolicy adds timeout times multiplier on each retry. If
	 * building the queue or adding the request throws, the request is only logged and the caller's
	 * listener is never called.
	 */
	private void addToQueue(Context context, Request request) {
		try {
			request.setRetryPolicy(new DefaultRetryPolicy(180000, 1, 1.0F));

			request.setShouldCache(false);

			getContextQueue(context).add(request);
		} catch (Exception e) {
			logger.error(StringLookup.decode(133, ""), e.getMessage());
		}
	}

	// Host names are only resolved for the host pinning mode and cached afterwards.
	private static String[] buildHostNames(Context context) {
		// Once hostNames is set, later calls return the cache even if the auth mode has changed.
		// In any other mode this returns null unless an earlier call already filled the cache.
		if (hostNames == null &&
				SdkConfig.getInstance().getHttpAuthMode().getValue() == HttpAuthModeEnum.HOST_PINNING.getValue()
		) {
			String[] hostnames = SdkConfig.getInstance().getHostNames();
			if (hostnames != null) {
				List<String> hosts = new ArrayList<>();
				for (String url : hostnames) {
					// Each configured URL is passed through the URL provider of the application
					// context, so the queues pin the resolved forms rather than the raw config
					// values.
					hosts.add(AppInitializer.getInstance().getUrlProvider(context.getApplicationContext()).resolve(url));
				}
				// hosts has exactly as many entries as hostnames, so toArray fills and returns
				// that same array instead of allocating a new one.
				hostNames = hosts.toArray(hostnames);
			}
		}
		return hostNames;
	}

	private RequestQueue getDefaultQueue(Context context) {
		if (defaultQueue == null) {
			initDefaultQueue(context);
		}
		return defaultQueue;
	}

	private RequestQueue getFallbackQueue(Context context) {
		if (fallbackQueue == null) {
			initFallbackQueue(context);
		}
		return fallbackQueue;
	}

	public static VolleyHttpHandler getInstance() {
		if (instance == null) {
			instance = new VolleyHttpHandler();
		}
		return instance;
	}

	private RequestQueue getContextQueue(Context context) {
		if (contextQueue == null) {
			initContextQueue(context);
		}
		return contextQueue;
	}

	/**
	 * The three init methods differ only in the field they set, so the queues differ only in the
	 * requests sent through them.
	 */
	private static void initFallbackQueue(Context context) {
		fallbackQueue = Volley.newRequestQueue(
				context,
				createHurlStack(context, SdkConfig.getInstance().getHttpAuthMode().getValue(),
						buildHostNames(context))
		);
	}

	private static void initContextQueue(Context context) {
		contextQueue = Volley.newRequestQueue(
				context,
				createHurlStack(context, SdkConfig.getInstance().getHttpAuthMode().getValue(),
						buildHostNames(context))
		);
	}

	private static void initDefaultQueue(Context context) {
		defaultQueue = Volley.newRequestQueue(
				context,
				createHurlStack(context, SdkConfig.getInstance().getHttpAuthMode().getValue(),
						buildHostNames(context))
		);
	}

	/**
	 * Builds the request from the model's code and message plus url and params. The model's
	 * DcsApiResListener receives either the Gson-parsed responseClass object or NETWORK_ERROR.
	 */
	public <T> void sendStringRequest(
			Context context,
			Class<T> responseClass,
			String url,
			Map<String, String> params,
			DcsVolleyRequestHandlerModel model
	) {
		StringResponseListener callback = new StringResponseListener(
				responseClass, model.getListener());

		ErrorCallbackListener errorListener = new ErrorCallbackListener(model.getListener());

		DcsVolleyRequestBody request =
				new DcsVolleyRequestBody(
						model.getCode(),
						url,
						model.getMessage(),
						params,
						callback,
						errorListener);

		addToQueue(context, request);
	}

	/**
	 * Same as sendStringRequest, except that it builds a DcsVolleyRequestString, which also
	 * carries the header map.
	 */
	public <T> void sendJsonRequest(
			Context context,
			Class<T> responseClass,
			String url,
			Map<String, String> params,
			Map<String, String> header,
			DcsVolleyRequestHandlerModel model
	) {
		StringResponseListener callback = new StringResponseListener(
				responseClass, model.getListener());
		ErrorCallbackListener errorListener = new ErrorCallbackListener(model.getListener());
		DcsVolleyRequestString request =
				new DcsVolleyRequestString(
						model.getCode(),
						url,
						params,
						model.getMessage(),
						header,
						callback,
						errorListener);

		addToQueue(context, request);
	}

	/**
	 * JsonResponseListener casts its response to NetworkResponse, so this request type must
	 * deliver one. No URL is passed to DcsMultipartRequest here.
	 */
	public <T> void sendMultipartRequest(
			Context context,
			Class<T> responseClass,
			List<Map<String, DcsMultipartRequest.Part>> part,
			Map<String, String> params,
			Map<String, String> headers,
			DcsVolleyRequestHandlerModel model
	) {
		JsonResponseListener callback = new JsonResponseListener(responseClass, model.getListener());
		ErrorCallbackListener errorListener = new ErrorCallbackListener(model.getListener());
		DcsMultipartRequest request =
				new DcsMultipartRequest(
						model.getCode(),
						model.getMessage(),
						part,
						params,
						headers,
						callback,
						errorListener);

		addToQueue(context, request);
	}

	/**
	 * Posts on the fallback queue without the timeout, retry or cache settings that addToQueue and
	 * sendApiRequest apply. key is passed back to listener, through onEvent on success or onValue
	 * on a parse or network failure.
	 */
	public void sendLoggedRequest(
			Context context,
			String url,
			String key,
			EventListener listener
	) {
		JsonValueListener callback = new JsonValueListener(context, url, key, listener);
		StringErrorListener errorListener = new StringErrorListener(context, url, key,
				listener);
		logger.d(
				StringLookup.decode(387, ""),
				StringLookup.decode(159, "") + url + StringLookup.decode(-90, "") + key);
		StringBodyRequest request =
				new StringBodyRequest(
						Request.Method.POST,
						url,
						context,
						key,
						callback,
						errorListener);
		getFallbackQueue(context).add(request);
	}

	/**
	 * The URL also serves as the file key, so FileDownloadListener names the stored file after the
	 * URL's hash code. Failures go to ErrorBroadcaster under action.
	 */
	public void downloadFile(
			Context context,
			Map<String, Object> params,
			String url,
			String action,
			ConnectorResponseListener listener
	) {
		FileDownloadListener callback =
				new FileDownloadListener(context, url, params);

		ErrorBroadcaster errorListener = new ErrorBroadcaster(context, action, listener);

		ByteArrayRequest request =
				new ByteArrayRequest(
						Request.Method.GET,
						url,
						context,
						null,
						callback,
						errorListener);

		getDefaultQueue(context).add(request);
	}

	public void sendApiRequest(
			Context context, final Map<String, Object> params,
			String url,
			String method,
			String action,
			ConnectorResponseListener listener
	) {
		JsonBroadcastListener callback = new JsonBroadcastListener(
				context, action, listener, params);
		ErrorBroadcaster errorListener = new ErrorBroadcaster(context, action, listener);
		// json-simple turns params into the body text. The same map is later handed back unchanged
		// to onSuccess.
		String body = org.json.simple.JSONObject.toJSONString(params);

		logger.d(
				StringLookup.decode(21, ""),
				StringLookup.decode(6, "") + method + StringLookup.decode(3, "") + body);
		JacksonRequest request =
				new JacksonRequest(body, url, context, callback, errorListener);

		// The tag is the method string, so cancelRequest(method) cancels every pending
		// default-queue request sent with that method.
		request.setTag(method);

		// Requests using this method are not retried.
		if (method.equalsIgnoreCase(StringLookup.decode(138, ""))) {
			// With multiplier 1.0, a retry would wait 60000 ms, but this branch allows only the
			// single 30000 ms attempt.
			request.setRetryPolicy(new DefaultRetryPolicy(30000,
					0,
					1.0F));
		} else {
			// Any other method gets one retry, so there are at most two attempts, of 30000 ms and
			// then 60000 ms.
			request.setRetryPolicy(new DefaultRetryPolicy(30000,
					1,
					1.0F));
		}

		request.setShouldCache(false);

		getDefaultQueue(context).add(request);
	}

	/**
	 * Matches requests by tag, so key must equal the method string given to sendApiRequest.
	 * Requests on the other two queues are left alone, and nothing happens before the default
	 * queue exists.
	 */
	public void cancelRequest(String key) {
		if (defaultQueue != null) {
			defaultQueue.cancelAll(key);
		}
	}

	public void cancelAllRequests() {
		if (defaultQueue != null) {
			// The predicate accepts every request, so all pending default-queue requests are
			// cancelled and Volley delivers none of their responses.
			defaultQueue.cancelAll(request -> true);
		}
	}

	/**
	 * Listener for requests that deliver a raw NetworkResponse: Gson maps the body bytes to
	 * responseType.
	 */
	public class JsonResponseListener implements Response.Listener {
		private DcsApiResListener callback;
		private Class responseType;

		JsonResponseListener(Class type, DcsApiResListener callback) {
			this.callback = callback;
			this.responseType = type;
		}

		@Override
		public void onResponse(Object responseBytes) {
			parseJsonBytes((NetworkResponse) responseBytes);
		}

		public void parseJsonBytes(NetworkResponse responseBytes) {
			// A null response is dropped without calling callback.
			if (responseBytes != null) {
				// Uses the platform default charset, which is UTF-8 on Android.
				String responseString = new String(responseBytes.data);
				Gson gson = new GsonBuilder().create();
				Object response;
				// Gson's syntax errors extend JsonParseException, so a malformed body reaches
				// callback as NETWORK_ERROR with the parser's message, or an empty string if there
				// is none, and onResponse is not called.
				try {
					response = gson.fromJson(responseString, responseType);
				} catch (JsonParseException e) {
					callback.onError(ErrorType.NETWORK_ERROR,
							e.getMessage() != null ? e.getMessage() : "");
					return;
				}
				callback.onResponse(response);
			}
		}
	}

	/**
	 * Maps every Volley failure, including a timeout after the retry set in addToQueue, to
	 * NETWORK_ERROR. A null message becomes an empty string.
	 */
	class ErrorCallbackListener implements Response.ErrorListener {
		private DcsApiResListener callback;

		ErrorCallbackListener(DcsApiResListener callback) {
			this.callback = callback;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			callback.onError(ErrorType.NETWORK_ERROR,
					error.getMessage() != null ? error.getMessage() : "");
		}
	}

	/**
	 * Same mapping as JsonResponseListener, but for responses that are already Strings. There is
	 * no null check: Gson returns null for a null string, and that null reaches
	 * callback.onResponse.
	 */
	public class StringResponseListener implements Response.Listener {
		private DcsApiResListener callback;
		private Class responseType;

		StringResponseListener(Class type, DcsApiResListener callback) {
			this.callback = callback;
			this.responseType = type;
		}

		@Override
		public void onResponse(Object responseString) {
			parseJsonString((String) responseString);
		}

		public void parseJsonString(String responseString) {
			Gson gson = new GsonBuilder().create();
			Object response;
			try {
				response = gson.fromJson(responseString, responseType);
			} catch (JsonParseException e) {
				callback.onError(ErrorType.NETWORK_ERROR,
						e.getMessage() != null ? e.getMessage() : "");
				return;
			}
			callback.onResponse(response);
		}
	}

	/**
	 * Error side of sendLoggedRequest. It hands the Volley message, which may be null, to onValue
	 * under the request's key, the same channel JsonValueListener uses for parse failures.
	 */
	static class StringErrorListener implements Response.ErrorListener {
		EventListener listener;
		String key;

		StringErrorListener(
				Context context,
				String url,
				String key,
				EventListener listener
		) {
			this.key = key;
			this.listener = listener;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			if (listener != null) {
				listener.onValue(key, error.getMessage());
			}
		}
	}

	/**
	 * Error side of downloadFile and sendApiRequest. It reports each failure both to callback and
	 * as a broadcast on action.
	 */
	static class ErrorBroadcaster implements Response.ErrorListener {
		private Context context;
		private String action;
		private ConnectorResponseListener callback;

		public ErrorBroadcaster(
				Context context,
				String action,
				ConnectorResponseListener callback
		) {
			this.context = context;
			this.action = action;
			this.callback = callback;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			logger.d(
					StringDecoder.decode("", -65),
					error.getMessage());

			// org.json drops a key whose value is null, so a failure without a message yields an
			// object holding only the first key.
			JSONObject result = new JSONObject();

			try {
				result.put(StringDecoder.decode("", 73),
						"");
				result.put(StringDecoder.decode("", 6),
						error.getMessage());

				// 440 is passed as the code for every Volley failure here, whatever the HTTP
				// status was.
				callback.onError(440,
						result.toString());
			} catch (JSONException e) {
				// On JSONException the callback is skipped, but the broadcast below still sends
				// whatever result holds.
				logger.error(
						StringDecoder.decode("", 35),
						StringDecoder.decode("", 123) + error.getMessage(),
						e);
			}

			// The error is also broadcast to receivers holding the package permission.
			Intent intent = new Intent(action);
			// setPackage limits delivery to receivers in this app's own package.
			intent.setPackage(context.getPackageName());
			intent.putExtra(StringDecoder.decode("", -61),
					result.toString());
			context.sendBroadcast(intent,
					context.getPackageName() + StringDecoder.decode("", 5));
		}
	}

	/**
	 * Writes a downloaded body under the app's files directory and announces card images once the
	 * write has been attempted.
	 */
	static class FileDownloadListener implements Response.Listener<byte[]> {
		String fileKey;
		private Context context;

		FileDownloadListener(
				Context context,
				String key,
				Map<String, Object> params
		) {
			this.context = context;
			this.fileKey = key;
		}

		// The cached file is named after the hash code of its key.
		private File resolveCacheFile(File cacheDir,
									  String filename) {
			// For the key "ab" the name is 97*31+98 = 3105. Keys with equal hash codes share one
			// file, and a null directory or key gives null.
			if (cacheDir != null && filename != null) {
				String safeKey = String.valueOf(filename.hashCode());
				return new File(cacheDir, safeKey);
			}
			return null;
		}

		private void closeStreamQuietly(InputStream is) {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Log.e(StringLookup.decode(29, ""),
							e.getMessage(), e);
				}
			}
		}

		private void writeStreamToFile(
				InputStream responseStream,
				File cacheDir
		) {
			File file = resolveCacheFile(cacheDir, fileKey);
			try (
					BufferedOutputStream bos =
							new BufferedOutputStream(new FileOutputStream(file))
			) {
				// Copies in 1024-byte chunks and writes only bytesRead bytes of each, so a short
				// final read adds no stray bytes.
				byte[] dataBuffer = new byte[1024];
				int bytesRead;
				while ((bytesRead = responseStream.read(dataBuffer)) != -1) {
					bos.write(dataBuffer, 0, bytesRead);
				}
				bos.flush();
			} catch (IOException e) {
				// Write failures are only logged, and saveAndBroadcast still goes on to the
				// broadcasts.
				Log.e(StringLookup.decode(793, ""),
						e.getMessage(), e);
			} finally {
				// Closes the input even on failure. The caller's try-with-resources closes it
				// again, which does nothing to a ByteArrayInputStream.
				closeStreamQuietly(responseStream);
			}
		}

		@Override
		public void onResponse(byte[] responseBytes) {
			saveAndBroadcast(responseBytes);
		}

		public void saveAndBroadcast(byte[] responseBytes) {
			if (responseBytes != null) {
				try (InputStream is = new ByteArrayInputStream(responseBytes)) {
					// The folder is getFilesDir plus a name taken from a string resource. The
					// result of mkdirs is not checked, so a failure shows up as an IOException
					// inside writeStreamToFile.
					final File folderPath = new File(context.getFilesDir(),
							context.getResources().getString(StringResourceIds.app_appName_value));

					if (!folderPath.exists()) {
						folderPath.mkdirs();
					}

					writeStreamToFile(is, folderPath);

					// Card images are announced both globally and locally.
					if (fileKey.contains(
							context.getResources().getString(StringResourceIds.app_cards_cardImageFront_value))
							||
							fileKey.contains(
									context.getResources().getString(StringResourceIds.app_cards_cardImageFront_bin_type_prefix_value))) {
						Intent cardImageIntent = new Intent(StringDecoder.decode("", -37));
						cardImageIntent.setPackage(context.getPackageName());
						cardImageIntent.putExtra(StringDecoder.decode("", 105), fileKey);
						context.sendBroadcast(cardImageIntent,
								context.getPackageName() + StringDecoder.decode("", 2501));

						final Intent intent = new Intent(StringDecoder.decode("", 6));
						intent.putExtra(StringDecoder.decode("", 244), fileKey);
						LocalBroadcastManager
								.getInstance(context)
								.sendBroadcast(intent);
					}
				} catch (Exception e) {
					// Catches anything else, such as a failed resource lookup, and only logs it.
					Log.e(StringDecoder.decode("", -73),
							e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Success side of sendLoggedRequest, which delivers the parsed JSON value under key.
	 */
	static class JsonValueListener implements Response.Listener {
		String key;
		EventListener listener;

		public JsonValueListener(
				Context context,
				String url,
				String key,
				EventListener listener
		) {
			this.key = key;
			this.listener = listener;
		}

		@Override
		public void onResponse(Object resultString) {
			parseJsonValue((String) resultString);
		}

		public void parseJsonValue(String resultString) {
			logger.d(StringDecoder.decode("", 3),
					resultString);

			JsonParser parser = new JsonParser();
			JsonElement value;
			try {
				// Gson's syntax errors extend JsonParseException, so malformed text is reported
				// through onValue and onEvent is not called.
				value = parser.parse(resultString);
			} catch (JsonParseException e) {
				if (listener != null) {
					listener.onValue(key, e.getMessage());
				}
				return;
			}

			// Arrays and objects stay Gson elements, and primitives are unwrapped: "true" gives
			// Boolean.TRUE, "42" a Number and "[1,2]" a JsonArray. A JSON null leaves result null.
			Object result = null;
			if (value.isJsonArray()) {
				result = value.getAsJsonArray();
			} else if (value.isJsonObject()) {
				result = value.getAsJsonObject();
			} else if (value.isJsonPrimitive()) {
				if (value.getAsJsonPrimitive().isBoolean()) {
					result = value.getAsJsonPrimitive().getAsBoolean();
				} else if (value.getAsJsonPrimitive().isString()) {
					result = value.getAsJsonPrimitive().getAsString();
				} else if (value.getAsJsonPrimitive().isNumber()) {
					result = value.getAsJsonPrimitive().getAsNumber();
				}
			}

			if (listener != null) {
				listener.onEvent(key, result);
			}
		}
	}

	static class JsonBroadcastListener implements Response.Listener {
		/**
		 * Replaced in the constructor by the caller's map, which onSuccess hands back unchanged.
		 */
		private Map<String, Object> params = new HashMap<>();
		private Context context;
		private String action;
		private ConnectorResponseListener callback;

		public JsonBroadcastListener(
				Context context,
				String action,
				ConnectorResponseListener callback,
				Map<String, Object> params
		) {
			this.context = context;
			this.action = action;
			this.callback = callback;
			this.params = params;
		}

		@Override
		public void onResponse(Object result) {
			handleJsonResponse((JsonNode) result);
		}

		public void handleJsonResponse(
				JsonNode result
		) {
			// The broadcast goes out before the callback and carries only an empty-string extra,
			// so receivers learn that the action finished but not the body.
			Intent intent = new Intent(action);

			intent.setPackage(context.getPackageName());

			intent.putExtra(StringLookup.decode(1215, ""),
					"");
			context.sendBroadcast(intent,
					context.getPackageName() + StringLookup.decode(90, ""));

			// Failures in JsonUtils.parseJson or onSuccess are only logged at debug level. The
			// broadcast has already gone out, and ErrorBroadcaster plays no part.
			try {
				callback.onSuccess(params,
						JsonUtils.parseJson(
								result.toString()));
				logger.d(StringLookup.decode(4, ""),
						result.toString());
			} catch (Exception e) {
				logger.d(StringLookup.decode(3, ""),
						e.toString());
			}
		}
	}

}
