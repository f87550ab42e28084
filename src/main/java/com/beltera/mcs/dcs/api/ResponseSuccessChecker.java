/*
 * Treats a response as successful only when its status is present and its response code is zero.
 */
package com.beltera.mcs.dcs.api;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;

public class ResponseSuccessChecker {

	public static boolean isSuccessful(BaseDcsResponse response) {
		
		boolean success = false;
		// A null response or a null status gives false, not an exception.
		if(response != null && response.getResponseStatus() != null) {
			if(response.getResponseStatus().getResponseCode() == 0)
				success = true;
		}
		
		return success;
	}
	

}
