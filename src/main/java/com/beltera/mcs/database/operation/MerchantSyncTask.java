/*
 * Writes merchant records from a parsed server response into the merchant content provider, then
 * deletes provider rows that match values gathered during the insert pass. The constructor stores
 * the request tag, listener and response map in inherited fields. The background entry point
 * passes the context array to runOperation, which runs the replace step first and only then calls
 * the parent operation. The replace step does one bulk insert per merchant that has records, then
 * at most one delete after all merchants are processed. The inherited messages list carries the
 * gathered values from the insert loop to the delete.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.R;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.MyMerchantProvider;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SqlPlaceholders;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MerchantSyncTask extends AsyncDatabaseOperation {    
    
    /**
     * Only stores state here; nothing is read or written until the task runs, and a null response
     * map makes the later replace step a no-op.
     */
    public MerchantSyncTask(String requestIdentifier, Map<String, Object> responseData, ConnectorResponseListener listener)
    {
        this.requestTag = requestIdentifier;
        this.listener = listener;
        this.responseData = responseData;
    }
    
    @SuppressWarnings({"unchecked"})
    private void replaceMerchantRecords(Context context)
    {
    	// The status starts at -1 and only changes when the header key is present, so a response
    	// without that key writes and deletes nothing. The header value must parse as an int or
    	// parseInt throws, e.g. "4" passes the check below and "2" does not.
    	if (responseData != null)
    	{
	    	int status_code = -1;
	    	if (responseData.containsKey(StringLookup.lookup(6, "")))
			{
				Map<String, Object> response_header = (Map<String, Object>)responseData.get(StringLookup.lookup(3, ""));
				status_code = Integer.parseInt(response_header.get(StringLookup.lookup(3477, "")).toString());
			}	
	    	
	    	if (status_code == 0 || status_code == 4)
            {
	    		List<Map<String, Object>> merchant_list = (List<Map<String, Object>>)responseData.get(StringLookup.lookup(133, ""));
	    		
	    		if (merchant_list != null)
	    		{
			    	for (Map<String, Object> merchant_object : merchant_list)
			    	{
			    		Map<String, Object> merchant = merchant_object;
			    		
			    		// A null entry becomes an empty map, so the non-empty check below skips
			    		// null and empty merchants alike.
			    		if (merchant == null) { merchant = new HashMap<String, Object>(); }
			    		
			    		if (merchant != null && merchant.entrySet().iterator().hasNext())
			    		{
					    	// The id stays null when its key is absent, and then every row of that
					    	// merchant gets a null id column.
					    	String id = null;
					    	if (merchant.containsKey(StringLookup.lookup(-39, "")))
							{
								id = "" + merchant.get(StringLookup.lookup(3721, ""));
							}
					    	
					    	// The default empty list is replaced by the map's value when the key
					    	// exists, which may be null; the next check skips both null and empty
					    	// lists.
					    	List<Map<String, Object>> merchant_records = new ArrayList<Map<String, Object>>();
					    	if (merchant.containsKey(StringLookup.lookup(-65, "")))
							{
					    		merchant_records = (List<Map<String, Object>>)merchant.get(StringLookup.lookup(113, ""));
							}
							if (merchant_records != null && !merchant_records.isEmpty())
			    			{
								List<ContentValues> contentValuesList = new ArrayList<ContentValues>();
								for (Map<String, Object> merchant_detail : merchant_records)
						    	{
									ContentValues values = new ContentValues();
									// Each row is tagged with the current subscriber's credentials
									// from the shared user model.
									values.put(StringLookup.lookup(1419, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
									values.put(StringLookup.lookup(-4, ""), id);
			    					
									// The group id falls back to the app's default resource string
									// unless the record has the key with a non-null value.
									String group_id = context.getString(R.string.app_default_group_id);
									if (merchant_detail.containsKey(StringLookup.lookup(495, "")))
									{
										if (merchant_detail.get(StringLookup.lookup(5, "")) != null)
										{
											group_id = merchant_detail.get(StringLookup.lookup(95, "")).toString();
										}
									}
									values.put(StringLookup.lookup(-44, ""), group_id);
									
									if (merchant_detail.get(StringLookup.lookup(202, "")) != null)
									{
										values.put(StringLookup.lookup(-21, ""), merchant_detail.get(StringLookup.lookup(26, "")).toString());
										// Each record that has this value adds one entry to
										// messages, and these entries become the delete arguments
										// after the loop.
										messages.add(merchant_detail.get(StringLookup.lookup(885, "")).toString());
									}
									
									if (merchant_detail.containsKey(StringLookup.lookup(24, "")))
									{
										// The stored value must be a Boolean; a null or another
										// type fails on the cast or unboxing and stops the whole
										// task.
										boolean is_open = (Boolean)merchant_detail.get(StringLookup.lookup(2079, ""));
										values.put(StringLookup.lookup(75, ""), is_open);
									}
									
									if (merchant_detail.containsKey(StringLookup.lookup(50, "")))
									{
										values.put(StringLookup.lookup(40, ""), merchant_detail.get(StringLookup.lookup(5, "")).toString());
									}
									
									if (merchant_detail.containsKey(StringLookup.lookup(3591, "")))
									{
										values.put(StringLookup.lookup(4, ""), merchant_detail.get(StringLookup.lookup(58, "")).toString());
									}
									
									if (merchant_detail.containsKey(StringLookup.lookup(3, "")))
									{
										boolean requires_location = (Boolean)merchant_detail.get(StringLookup.lookup(4, ""));
										values.put(StringLookup.lookup(403, ""), requires_location);
									}
									
									if (merchant_detail.get(StringLookup.lookup(5, "")) != null)
									{
										values.put(StringLookup.lookup(-34, ""), merchant_detail.get(StringLookup.lookup(531, "")).toString());
									}
									
									if (merchant_detail.get(StringLookup.lookup(3, "")) != null)
									{
										values.put(StringLookup.lookup(3, ""), merchant_detail.get(StringLookup.lookup(21, "")).toString());
									}
									
									if (merchant_detail.get(StringLookup.lookup(175, "")) != null)
									{
										values.put(StringLookup.lookup(109, ""), merchant_detail.get(StringLookup.lookup(-50, "")).toString());
									}
									
									if (merchant_detail.get(StringLookup.lookup(214, "")) != null)
									{
										values.put(StringLookup.lookup(6, ""), merchant_detail.get(StringLookup.lookup(-7, "")).toString());
									}
									
									if (merchant_detail.get(StringLookup.lookup(124, "")) != null)
									{
										values.put(StringLookup.lookup(17, ""), merchant_detail.get(StringLookup.lookup(-33, "")).toString());
									}
									
									if (merchant_detail.get(StringLookup.lookup(325, "")) != null)
									{
										String ordered_payment_networks = null;
										try
										{
											ordered_payment_networks = OnDotAppUtils.toJson(merchant_detail.get(StringLookup.lookup(2907, ""))).toString();
										} 
										catch (JSONException e) { /* stored as null when conversion fails */ }
										
										values.put(StringLookup.lookup(73, ""), ordered_payment_networks);
									}
									
									if (merchant_detail.get(StringLookup.lookup(103, "")) != null)
									{
										String hours = null;
										try
										{
											hours = OnDotAppUtils.toJson(merchant_detail.get(StringLookup.lookup(3, ""))).toString();
										} 
										catch (JSONException e) { /* stored as null when conversion fails */ }
										values.put(StringLookup.lookup(119, ""), hours);
									}
									
									// Each row gets its own time in milliseconds since the epoch,
									// taken when that row is built.
									values.put(StringLookup.lookup(95, ""), new Date().getTime());
									
									contentValuesList.add(values);
						    	}
								
								int contentValuesCount = contentValuesList.size();
								// The array is sized to the list, so toArray fills it in place and
								// the whole merchant goes to the provider in one bulkInsert call.
								ContentValues[] cv_matrix = new ContentValues[contentValuesCount];
								ContentResolver cr = context.getContentResolver();
								
								cr.bulkInsert(MyMerchantProvider.CONTENT_URI, contentValuesList.toArray(cv_matrix));
			    			}
			    		}
			    	}
			    	
			    	// This runs once after all merchants, even when none of them inserted
			    	// anything.
			    	ContentResolver cr = context.getContentResolver();
					Cursor c = cr.query(MyMerchantProvider.CONTENT_URI, new String[] { StringLookup.lookup(-49, "") }, null, null, null);
					
					// The delete only happens when the one-column query returns at least one row.
					if (c != null && c.getCount() > 0)
					{
						StringBuilder stringBuilder = new StringBuilder();
						stringBuilder.append(MyMerchantProvider.CONTENT_URI);
						stringBuilder.append(StringLookup.lookup(1575, ""));
						Uri uri = Uri.parse(stringBuilder.toString());
						// The arguments keep the order in which the values were collected across
						// all merchants.
						String[] args = new String[messages.size()];
						args = messages.toArray(args);
						if (status_code == 0 || status_code == 4)
						{
							// selection only when merchant ids were collected
							String selection = null;
							if (args.length > 0)
							{
								StringBuilder nestedStringBuilder = new StringBuilder();
								nestedStringBuilder.append(StringLookup.lookup(4, ""));
								// One placeholder is requested per collected value, so the count
								// matches the arguments, e.g. three values give
								// buildPlaceholders(3) bound to three args.
								nestedStringBuilder.append(SqlPlaceholders.buildPlaceholders(args.length)).append("");
								selection = nestedStringBuilder.toString();
							}
							// When no values were collected, this passes a null selection with an
							// empty argument array to the appended-path URI.
							context.getContentResolver().delete(uri, selection, args);
						}
					}
					
					// The cursor is closed whether or not the delete ran.
					if (c != null) { c.close(); }
			    }
			}
    	}
    }
    
    @Override
    protected String runOperation(Context... context)
    {
    	try
    	{
	    	// The context array needs at least one element, or indexing it throws before anything
	    	// is written.
	    	replaceMerchantRecords(context[0]);
	    	
	    	// The parent operation runs only after the provider writes are done.
	    	return super.runOperation(context);
    	}
    	catch (MyMerchantListOperation$IOException e)
    	{
    		return null;
    	}
    }
    
    @Override
    protected Object doInBackground(Object[] params)
    {
    	try
    	{
    		// The cast only works if the task was started with an array created as Context[]; any
    		// other Object[] throws ClassCastException.
    		return runOperation((Context[]) params);
    	}
    	catch (MyMerchantListOperation$IOException e)
    	{
    		return null;
    	}
    }
}
