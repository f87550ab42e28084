/*
 * Saves payment portfolio entries from a server response through PaymentPortfolioProvider.
 * runOperation hands the first Context to insertPaymentPortfolio. That method inserts nothing
 * unless the response status parses to 0. Otherwise it writes one row per listed entry, holding
 * the entry as JSON text, the credentials from MCSUserModel, the request's subscriber id and the
 * insert time in milliseconds.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.PaymentPortfolioProvider;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PaymentPortfolioOperation extends AsyncDatabaseOperation {

	private String subscriberId;
	public PaymentPortfolioOperation(String requestTag, Map<String, Object> requestParams,
			Map<String, Object> responseData, ConnectorResponseListener listener) {
		super();
		this.requestParams = requestParams;
		this.responseData = responseData;
		this.listener = listener;
		this.requestTag = requestTag;
	}
	
    /**
     * Any exception, null input included, maps to -1. For example "0" gives 0 and "x" gives -1,
     * and only 0 lets the entries be stored.
     */
    private Integer parseIntOrMinusOne(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }
			
	@Override
    protected String runOperation (Context...contexts) {
		insertPaymentPortfolio(contexts[0]);
		return super.runOperation(contexts);
	}
	
	public void insertPaymentPortfolio(Context context) 
	{
		// The same ContentValues serves every entry, and all four columns are put again on each
		// pass before its insert.
		ContentValues values = new ContentValues();
		if (responseData == null)
			return;
		int statusCodeValue = -1;
		if (responseData.containsKey(StringDecoder.decode("", 23 * 59))) {
			final Map<String, Object> statusCodeMap = (Map<String, Object>) responseData.get(StringDecoder.decode("", 1 - 22))	;
			String statusCode = statusCodeMap.get(StringDecoder.decode("", 160)).toString();
			statusCodeValue = parseIntOrMinusOne(statusCode);
		}

		
		if (statusCodeValue != 0) {

		} else {
			// A missing subscriber entry becomes the literal text "null" through String.valueOf.
			subscriberId = String.valueOf(requestParams.get(StringDecoder.decode("", 64)));
			final List<Object> paymentsList = (List<Object>) responseData.get(StringDecoder.decode("", 52 - 49));
			if (paymentsList != null && !paymentsList.isEmpty()) {
				for (Object paymentsEntry : paymentsList) {
					String resultsDic = null;
					try {
						// If conversion throws JSONException, the row is still inserted, with a
						// null JSON value.
						resultsDic = OnDotAppUtils.toJson(paymentsEntry).toString();
					} catch (JSONException e1) { }
					
					MCSUserModel mcsUserModel = MCSUserModel.getSharedInstance(context);
					values.put(StringDecoder.decode("", 343), mcsUserModel.getUniqueSubscriberCredentials());

					values.put(StringDecoder.decode("", 143), subscriberId);
					values.put(StringDecoder.decode("", 50), resultsDic);
					values.put(StringDecoder.decode("", 705), new Date().getTime());
					// Each entry is a separate insert call rather than one bulk write.
					context.getContentResolver().insert(PaymentPortfolioProvider.CONTENT_URI,
															values);
				}
				
			}

		}
}

	@Override
	protected Object doInBackground(Object[] params) {
		return runOperation((Context[]) params);
	}
}
