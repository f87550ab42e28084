/*
 * Answers requests from bundled stub data instead of the network. execute posts a task to the main
 * looper, and the task runs 200 milliseconds later. It asks the StubDataHandler singleton to
 * resolve the stored URL and method and to report to the listener.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beltera.mcs.api.stub.StubDataHandler;

import java.util.Map;

public class DelayedRequestConnector implements Connector {

	private Map<String, Object> params;
	
	String url = null;
	/**
	 * Bound to the main looper, so the delayed stub lookup runs on the UI thread whichever thread
	 * calls execute.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());
	
	String method;
	
	public DelayedRequestConnector(Map<String, Object> params, String url, String method) {
		this.params = params;
		this.url = url;
		this.method = method;
	}
	
	private void sendRequest(final Context context, final ConnectorResponseListener listener) {
		try {
			StubDataHandler.getInstance().request(context, params, null,
					method, url, listener);
		}catch(Exception e) {
		}
	}
	
	@Override
	public void execute(final Context context, final ConnectorResponseListener listener) {
		mainHandler.postDelayed(() -> {
			sendRequest(context, listener);
		}, 200);
	}
	
}
