/*
 * Stores off-network entries from a server response through OffNetworksProvider, for one network
 * id and one service id taken from the request. On a background run, runOperation calls
 * syncOffNetworks with the first Context. When the response status parses to 0, deleteOldEntries
 * first removes the stored rows for that id pair. Each entry of the first results element then
 * becomes a ContentValues row, and all rows are written in one bulkInsert. Completion reaches the
 * listener through the base class.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.OffNetworksProvider;
import com.beltera.mcs.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OffNetworksOperation extends AsyncDatabaseOperation {


	/**
	 * Both ids stay the empty string when the request lacks them, and that empty value is then
	 * used in the delete selection and in every stored row.
	 */
	private String networkId = "";
	private String serviceId = "";
	
	public OffNetworksOperation(String requestTag, Map<String, Object> requestParams,
			Map<String, Object> responseData, ConnectorResponseListener listener) {
		super();
		this.requestParams = requestParams;
		this.responseData = responseData;
		this.listener = listener;
		this.requestTag = requestTag;
		
		Object networkIdObject = requestParams.get(StringLookup.decode(2279, ""));
		if (networkIdObject != null) {
			this.networkId = requestParams.get(StringLookup.decode(-78, "")).toString();
		}
		
		Object serviceIdObject = requestParams.get(StringLookup.decode(1045, ""));
		if (serviceIdObject != null) {
			this.serviceId = requestParams.get(StringLookup.decode(1891, "")).toString();
		}
		
	}
	
	
    /**
     * Any parse failure, including null input, gives -1. So "0" yields 0 and "abc" yields -1, and
     * only 0 lets the sync go on.
     */
    private Integer parseIntOrMinusOne(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }
    
    /**
     * The ids are joined directly into the selection text, and no selection arguments are passed
     * to delete.
     */
    private void deleteOldEntries(Context context) 
	{
    	StringBuilder selection = new StringBuilder();
		
		selection.append(StringLookup.decode(14, ""));
		selection.append(networkId);
		selection.append(StringLookup.decode(516/160, ""));
		selection.append(StringLookup.decode(117 - 64, ""));
		selection.append(StringLookup.decode(99, ""));
		selection.append(serviceId);
		selection.append("");
		
		context.getContentResolver().delete(OffNetworksProvider.CONTENT_URI, selection.toString(), null);
			
		
	}
			
	/**
	 * Only the first Context is used, and the returned value is the base default.
	 */
	@Override
    protected String runOperation (Context...context) {
		syncOffNetworks(context[0]);
		return super.runOperation(context);
	}
	
	public void syncOffNetworks(Context context) 
	{
		if (responseData == null) {
			return;
		}
		int statusCodeValue = -1;
		if (responseData.containsKey(StringLookup.decode(4, ""))) {
			final Map<String, Object> statusCodeMap = (Map<String, Object>) responseData
					.get(StringLookup.decode(153, ""));
			String statusCode = statusCodeMap.get(StringLookup.decode(50, "")).toString();
			statusCodeValue = parseIntOrMinusOne(statusCode);
		}

		// A missing status entry leaves the value at -1, so the method returns without touching
		// stored data.
		if (statusCodeValue != 0) {
			return;
		}

		// The delete happens before the results check, so a status-0 response with no results
		// still clears the rows for this network and service.
		deleteOldEntries(context);
		List<Object> resultsList = (List<Object>) responseData.get(StringLookup.decode(80, ""));
		if (resultsList == null || resultsList.isEmpty())
			return;

		// Only the first element of the results list is read, and a null element ends the sync
		// after the delete.
		Map<String, Object> resultsMap = (Map<String, Object>) resultsList.get(0);
		if (resultsMap == null)
			return;

		if (resultsMap.containsKey(StringLookup.decode(100, ""))
				&& resultsMap.get(StringLookup.decode(100, "")) != null) {
			List<Object> offNetworkList = (List<Object>) resultsMap.get(StringLookup.decode(100, ""));
			if (offNetworkList == null && offNetworkList.isEmpty())
				return; // imposible
			
			List<ContentValues> contentValueList = new ArrayList<ContentValues>();
			for (Object offNetworkMap  : offNetworkList) {
				ContentValues values = new ContentValues();
				if (((Map<String, Object>) offNetworkMap).get(StringLookup.decode(101, "")) != null) {
					// If reading or reformatting the date throws, the row is still added, just
					// without a date column.
					try {
						String date = ((Map<String, Object>) offNetworkMap).get(StringLookup.decode(3, "")).toString();
						date = DateFormatUtils.reformatDate (date, StringLookup.decode(109 + 43, ""), StringLookup.decode(44 - 29, ""));
						 values.put(StringLookup.decode(86, ""), date);

					} catch (Exception e) {
					}
				}
				if (((Map<String, Object>) offNetworkMap).get(StringLookup.decode(1431, "")) != null) {
					values.put(StringLookup.decode(6, ""),
							((Map<String, Object>) offNetworkMap).get(StringLookup.decode(357, "")).toString());
				}
				
				if (((Map<String, Object>) offNetworkMap).get(StringLookup.decode(5, "")) != null) {
					values.put(StringLookup.decode(55, ""),
							((Map<String, Object>) offNetworkMap).get(StringLookup.decode(50, "")).toString());
				}
				
				if (((Map<String, Object>) offNetworkMap).get(StringLookup.decode(63, "")) != null) {
					values.put(StringLookup.decode(24, ""),
							((Map<String, Object>) offNetworkMap).get(StringLookup.decode(134, "")).toString());
				}
				
				// Every row gets the request's ids and the current time in milliseconds, taken as
				// each row is built.
				values.put(StringLookup.decode(399, ""), networkId);
				values.put(StringLookup.decode(3, ""), serviceId);
				
				values.put(StringLookup.decode(51, ""), new Date().getTime());
				
			
				contentValueList.add(values);
		
			}
			// One bulkInsert writes all the rows, and it is skipped when nothing was collected.
			if (!contentValueList.isEmpty()) {
				context.getContentResolver().bulkInsert(OffNetworksProvider.CONTENT_URI, 
						contentValueList.toArray(new ContentValues[contentValueList.size()]));
			}

		}


	}

	@Override
	protected Object doInBackground(Object[] params) {
		return runOperation((Context[]) params);
	}

}
