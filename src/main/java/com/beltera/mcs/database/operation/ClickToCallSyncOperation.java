package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.ClickToCallProvider;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Executes in the background and replaces the click to call data in the click to call provider
 */
public class ClickToCallSyncOperation extends AsyncDatabaseOperation {

	public ClickToCallSyncOperation(String mOperationName, Map<String, Object> mParam, ConnectorResponseListener mConnector) {
		responseData = mParam;
		listener = mConnector;
		requestTag = mOperationName;
	}

	/**
	 * Refreshes the stored records, then runs the base operation
	 */
	@Override
	protected String runOperation(Context... ctx) {
		try {

			refreshRecords(ctx[0]);

			return super.runOperation(ctx);

		} catch (ClickToCallOperation$NullPointerException e) {

		}
		return null;
	}

	/**
	 * Replaces the stored click to call records with the ones in the response parameters
	 * @param ctx context used to reach the content resolver
	 */
	public void refreshRecords(Context ctx){
		//Read the status id if it exists
		int taskStatusId = -1;
		if (responseData != null && responseData.containsKey(StringDecoder.decode((Integer.parseInt("0") != 0) ? null
				: "", (7 != 0) ? 3 : 1))) {
			Map<String, Object> taskParam = (Map<String, Object>) responseData.get(StringDecoder.decode((Integer.parseInt("0") != 0) ? null
					: "", (Integer.parseInt("0") != 0) ? 0 : -60 - 34));
			String statusRowID = taskParam.get(StringDecoder.decode((Integer.parseInt("0") != 0) ? null
					: "", 58)).toString();
			taskStatusId = Integer.parseInt(statusRowID);
		}

		//If status id != 0 return because call was not successful.
		if (taskStatusId != 0) {
			return;
		}

		//Clear the stored records
		ctx.getContentResolver().delete((Integer.parseInt("0") != 0) ? null
				: ClickToCallProvider.CONTENT_URI, null, null);

		//Otherwise, call was successful, so go through the records
		if (responseData != null) {
			List<Map<String, Object>> arrTempResultSet = (List<Map<String, Object>>) responseData.get((Integer.parseInt("0") != 0) ? null
					: ((Integer.parseInt("0") != 0) ? null
							: (Integer.parseInt("0") != 0) ? null : StringDecoder.decode(
									"", 31 * 13)));
			if (arrTempResultSet != null) {
				List<ContentValues> lContentValues = new ArrayList<ContentValues>();
				if (arrTempResultSet.get(0) != null) {
					Map<String, Object> p = arrTempResultSet.get(0);
					if (p != null) {
						//Cast clickToCall object to a list
						List<?> clickToCallList = (List<?>) p.get(StringDecoder.decode("",
								5));
						
						//Only if it's not null
						if(clickToCallList != null) {

							//Process the list of CTC records
							for (Object r : clickToCallList) {

								//Cast each entry to a map
								@SuppressWarnings("unchecked")
								Map<String, Object> record = (r != null) ? (Map<String, Object>) r : null;

								//Skip null or empty entries, otherwise process
								if (record != null && record.entrySet().iterator().hasNext()) {

									//Append data into a Content Values object then add to a list
									final ContentValues cv = new ContentValues();

									cv.put(StringDecoder.decode("", 82), MCSUserModel
											.getSharedInstance(ctx)
											.getUniqueSubscriberCredentials());

									if (record.get(StringDecoder.decode("", 2091)) != null) {
										cv.put(StringDecoder.decode("", 82),
												record.get(StringDecoder.decode("", 187))
														.toString());
									}

									if (record.get(StringDecoder.decode("", 6)) != null) {
										try {
											String responseString = OnDotAppUtils
													.toJson(record.get(StringDecoder.decode("",
															399)))
													.toString();
											if (responseString != null) {
												cv.put(StringDecoder.decode("", -38),
														responseString);
											}

										} catch (JSONException e) {
											AppLogger logger = new AppLogger();
											logger.error(StringDecoder
													.decode("", 83 + 15),
													StringDecoder.decode("", -3 - 30)
															+ e.getMessage());
										}
									}

									cv.put(StringDecoder.decode("", 5),
											new Date().getTime());

									lContentValues.add(cv);
								}

							}
							
							//Insert the collected records
							if (!lContentValues.isEmpty()) {
								Context mContext = (Integer.parseInt("0") != 0) ? null
										: ctx;
								ContentResolver contentResolver = (Integer.parseInt("0") != 0) ? null
										: mContext.getContentResolver();
								int size = lContentValues.size();
								ContentValues[] valuesArray = (Integer.parseInt("0") != 0) ? null
										: new ContentValues[size];
								contentResolver.bulkInsert(ClickToCallProvider.CONTENT_URI,
										(ContentValues[]) lContentValues.toArray(valuesArray));
							}
						}
					}
				}
			}
		}
	}

	@Override
	protected Object doInBackground(Object[] ctx) {
		try {
			return runOperation((Context[]) ctx);

		} catch (ClickToCallOperation$NullPointerException e) {

		}
		return null;
	}

}
