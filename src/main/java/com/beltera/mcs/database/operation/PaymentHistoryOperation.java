/*
 * Saves payment history entries from a server response through PaymentHistoryProvider.
 * runOperation passes the first Context to insertPaymentHistory. That method acts only when the
 * response status parses to 0, and then inserts one row per payment entry. Each row holds the
 * entry as JSON text, the subscriber credentials from MCSUserModel, the subscriber id from the
 * request and a timestamp.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.PaymentHistoryProvider;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PaymentHistoryOperation extends AsyncDatabaseOperation {

	private String subscriberId;
	public PaymentHistoryOperation(String requestTag,Map<String, Object> requestParams,
			Map<String, Object> responseData, ConnectorResponseListener listener) {
		super();
		this.requestParams = requestParams;
		this.responseData = responseData;
		this.listener = listener;
		this.requestTag = requestTag;
	}
	
    /**
     * Returns -1 on any failure, null input included, so only a status text of "0" reaches the
     * insert branch.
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
		insertPaymentHistory(contexts[0]);
		return super.runOperation(contexts);
	}
	
	public void insertPaymentHistory(Context context) 
	{
		// A single ContentValues is reused, but each pass puts every column again, so each insert
		// carries the current entry's values.
		ContentValues values = new ContentValues();
		if (responseData == null)
			return;
		int statusCodeValue = -1;
		if (responseData.containsKey(StringLookup.decode(14, ""))) {
			final Map<String, Object> statusCodeMap = (Map<String, Object>) responseData.get(StringLookup.decode(473, ""));
			String statusCode = statusCodeMap.get(StringLookup.decode(3, "")).toString();
			statusCodeValue = parseIntOrMinusOne(statusCode);
		}

		
		if (statusCodeValue != 0) {

		} else {
			// String.valueOf turns a missing request entry into the text "null" rather than
			// failing.
			subscriberId = String.valueOf(requestParams.get(StringLookup.decode(598 / 95, ""))); // 6
			final List<Object> paymentsList = (List<Object>) responseData.get(StringLookup.decode(4, "")); // 4
			if (paymentsList != null && !paymentsList.isEmpty()) {
				for (Object paymentsEntry : paymentsList) {
					String resultsDic = null;
					try {
						// On a JSONException the entry's JSON column is stored as null.
						resultsDic = OnDotAppUtils.toJson(paymentsEntry).toString();
					} catch (JSONException e1) { }
					
					MCSUserModel mcsUserModel = MCSUserModel.getSharedInstance(context);
					values.put(StringLookup.decode(5, ""), mcsUserModel.getUniqueSubscriberCredentials()); // 5

					values.put(StringLookup.decode(4, ""), subscriberId);
					values.put(StringLookup.decode(137, ""), resultsDic);
					values.put(StringLookup.decode(627, ""), new Date().getTime());
					// Rows are inserted one at a time, with one provider call per payment entry.
					context.getContentResolver().insert(PaymentHistoryProvider.CONTENT_URI,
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
