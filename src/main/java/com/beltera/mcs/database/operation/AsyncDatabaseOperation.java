/*
 * Base for background database jobs. doInBackground casts its arguments to a Context array and
 * passes them to runOperation. The String result goes through onPostExecute to notifyComplete,
 * which reports requestTag to the listener when one is set. Subclasses fill the shared fields
 * below before the task runs.
 */
package com.beltera.mcs.database.operation;

import android.content.Context;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.utils.OnDotAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AsyncDatabaseOperation extends OnDotAsyncTask {

	Map<String, Object> requestParams = new HashMap<String, Object>();
	Map<String, Object> responseData = new HashMap<String, Object>();
	ConnectorResponseListener listener;
	ArrayList<String> messages = new ArrayList<String>();
	String requestTag;


	/**
	 * The listener is told before the superclass post-execute step runs; with a null listener the
	 * notice is simply skipped.
	 */
	protected void notifyComplete(String result) {
		if (listener != null) {
			listener.onMessage(requestTag);
		}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// get the passed context
		return runOperation((Context[]) params);
	}

	/**
	 * The default result is null, and subclasses return it through super.runOperation.
	 */
	protected String runOperation(Context... contexts) {
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyComplete((String) result);
	}

}
