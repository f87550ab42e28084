/*
 * A callback that receives either a typed response, or an ErrorType plus the API's message.
 */
package com.beltera.mcs.dcs.api;

public interface DcsApiResListener<T> { 
	public void onResponse(T response);
	public void onError(ErrorType type, String apiErrorMsg);
}
