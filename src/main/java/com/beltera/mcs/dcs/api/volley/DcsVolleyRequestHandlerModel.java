/*
 * A mutable holder that pairs a numeric code and a message with a DcsApiResListener. The setters
 * assign the fields directly, and the getters return them unchanged.
 */
package com.beltera.mcs.dcs.api.volley;

import com.beltera.mcs.dcs.api.DcsApiResListener;

public class DcsVolleyRequestHandlerModel {
	
	public DcsApiResListener getListener() {
		return listener;
	}

	private String message;
	private int code;
	/**
	 * This is a raw type, so the response type the listener expects is not checked here.
	 */
	private DcsApiResListener listener;

	public void setCode(int code) {
		try {
			this.code = code;
		} catch (DcsVolleyRequestHandlerModel$Exception me) {
		}
	}

	public void setListener(DcsApiResListener listener) {
		try {
			this.listener = listener;
		} catch (DcsVolleyRequestHandlerModel$Exception me) {
		}
	}

	public void setMessage(String message) {
		try {
			this.message = message;
		} catch (DcsVolleyRequestHandlerModel$Exception me) {
		}
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
	
}
