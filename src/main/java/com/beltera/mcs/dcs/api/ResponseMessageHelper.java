package com.beltera.mcs.dcs.api;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;

public class ResponseMessageHelper {
	
	public static String extractUserMessage(BaseDcsResponse response) {
		
		String userMessage = null;
		try {
			if(response != null && response.getResponseStatus() != null)
				userMessage = response.getResponseStatus().getUserMessage();
		} catch (ErrorHandler$ArrayOutOfBoundsException e) {
			//continue on, don't worry
			//other cases.  Just set user message to null
			userMessage = null;
		}
		
		return userMessage;
	}
	
}
