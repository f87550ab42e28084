/*
 * Downloads a file through the shared Volley handler when the stored method string equals one
 * looked-up value, passing the parameters, URL and auth token along with the listener; a null or
 * any other method does nothing.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.http.VolleyHttpHandler;
import com.beltera.mcs.logger.AppLogger;

import java.util.Map;

public class ApiRequestConnector implements Connector {

	AppLogger logger = new AppLogger();
	
	private Map<String, Object> params;
	
	private String method;
	
	String authToken = null;

	String url;
	
	public ApiRequestConnector(Map<String, Object> params, String method, String url, 
			String authToken, String baseUrl) {
		
		this.params = params;
		this.method = method;
		this.authToken = authToken;
		this.url = url;
	}

	@Override
	public void execute(final Context context, final ConnectorResponseListener listener) {
		
		if(this.method != null) {
			// Only this one method value starts a download. An exception thrown while starting it
			// is logged here, and this method makes no listener call of its own.
			if(this.method.equals(StringLookup.get(51, "")) ) {
				try {
					VolleyHttpHandler.getInstance().downloadFile(context, params, url, authToken, listener);
				}catch(Exception e) {
					logger.error(StringLookup.get(1395, ""), StringLookup.get(28, "") + e.getMessage(),
							e);
				}
			}
		}
	}
}
