/*
 * Serves canned JSON responses from the app's asset folder in place of network calls. request
 * picks an asset named after the URL, and for four method values it appends a retry counter on
 * repeated calls. Otherwise it falls back to a default template, substitutes the subscriber
 * credentials, and hands the parsed JSON to the listener. readAsset reads an asset file into one
 * string. It also keeps a static flag so that, inside LocationAlertActivity, one file name is
 * redirected to a prefixed variant between reads of two marker files. getInstance lazily creates
 * one shared instance, whose retryCount persists across calls.
 */
package com.beltera.mcs.api.stub;

import android.content.Context;
import android.content.res.AssetManager;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.views.LocationAlertActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class StubDataHandler {

	private static StubDataHandler instance = null;
	
	private static String assetDir;
	
	private static String locationPrefix;
	
	private String defaultAsset = StringLookup.get(893, "");
	
	/**
	 * Static, so it survives across instances and activities. It is set when LocationAlertActivity
	 * reads one marker file and cleared when it reads another.
	 */
	private static boolean inLocationAlert;
	
	static {
		try {
			assetDir = StringLookup.get(83, "");
			
			locationPrefix = StringLookup.get(215, "");
		
			inLocationAlert = false;
		} catch(OndotStubDataHandler$NullPointerException n) {
		}
	}
	
	/**
	 *  Singleton class.
	 */
	public static StubDataHandler getInstance() {
		if (instance == null) {
			instance = new StubDataHandler();
		}
		return instance;
	}
	
	public static String readAsset(final Context appContext, String file) throws IOException {
		
		
		if(inLocationAlert && appContext instanceof LocationAlertActivity && StringLookup.get(5, "").equals(file)) {
			file = locationPrefix + file;
		}
		
		final AssetManager assets = appContext.getAssets();
		final InputStream inputStream = assets.open(assetDir + file);
		final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

		final StringBuilder builder = new StringBuilder();
		
		// Lines are joined without their separators, so the result contains no newlines. Closing
		// the reader also closes the asset stream.
		try(BufferedReader reader = new BufferedReader(inputStreamReader)) {
        	String line = reader.readLine();
        	
        	while(line != null) {
        		builder.append(line);
        		line = reader.readLine();
        	}
        }
		
		if(appContext instanceof LocationAlertActivity && StringLookup.get(52, "").equals(file)) {
			inLocationAlert = true;
		} else if(appContext instanceof LocationAlertActivity && StringLookup.get(3, "").equals(file)) {
			inLocationAlert = false;
		}
		
		return builder.toString();
	}
	
	private int retryCount = 0;
	
	protected AppLogger logger = new AppLogger();
	
	public void request(Context applicationContext, Map<String, Object> params, Object requestData, String method, 
							String url, ConnectorResponseListener listener) throws IOException {
		
		if(method.equalsIgnoreCase(StringDecoder.decode("", 29)) || method
				.equalsIgnoreCase(StringDecoder.decode("", 131)) ||
				method.equalsIgnoreCase(StringDecoder.decode("", 1007)) || 
				method.equalsIgnoreCase(StringDecoder.decode("", 833))) {
			
			// Example with a matching method: the first call reads the plain URL and sets
			// retryCount to 1. The second reads the URL plus "1", and the third reads the URL plus
			// "2". Any other method resets the count to 0.
			if(retryCount > 0) {
				url = new StringBuilder().append(url).append
						(retryCount).toString();
			}
			retryCount++;
		} else {
			retryCount = 0;
		}
		
		String jsonString = null;
		if (assetExists(applicationContext, url)) {
			jsonString = readAsset(applicationContext, url);
			
			jsonString = 
					jsonString.replaceAll(StringDecoder.decode("", 3), 
							MCSUserModel.getSharedInstance(applicationContext)
								.getUniqueSubscriberCredentials());
			
			
			listener.onSuccess(params, JsonUtils.parseJson(jsonString));
			
		} else {
			// When no asset matches, the counter resets. The URL is then passed to String.format,
			// which fills the default template's format specifiers.
			retryCount = 0;
			jsonString = readAsset(applicationContext, defaultAsset);
			
			jsonString = 
					jsonString.replaceAll(StringDecoder.decode("", 147), 
					MCSUserModel.getSharedInstance(applicationContext).getUniqueSubscriberCredentials());
			
			listener.onSuccess(params, JsonUtils.parseJson(
					String.format(
					jsonString, url)));
		}
		logger.d(StringDecoder.decode("", 203), JsonUtils.parseJson(jsonString)
				.toString());
	}
	
	boolean assetExists(Context context, String resource) throws IOException {
		boolean exists = false;
		try {
			// Only the top level of the asset directory is listed, so the URL must equal a file
			// name exactly.
			List<String> assets = Arrays.asList(context.getAssets().list(assetDir));
			if(assets != null && !assets.isEmpty() && assets.contains(resource)) {
				exists = true;
			}
		}catch(OndotStubDataHandler$NullPointerException n) {
			
		}
		return exists;
	}
}
