/*
 * Saves one page of merchant transactions from a service response into the recent-transactions
 * content provider and prunes stored rows when no further page is expected. The constructor keeps
 * the response, the pagination parameters, the listener and the person id in inherited fields.
 * doInBackground hands its parameters to runOperation, which runs saveTransactions on the first
 * context before delegating to the superclass. saveTransactions bulk-inserts one row per item,
 * updates the shared TransactionsCurrentValue "have next" flag and adds item ids to the shared
 * ViewConstants id list. Pruning runs afterwards and depends on both of those shared values.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.R;
import com.beltera.mcs.TextLookup;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.database.MerchantRecentTransactionsProvider;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.utils.SqlPlaceholders;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs as an AsyncDatabaseOperation, so the saving happens in the background step, before the
 * superclass's own runOperation work.
 */
public class MerchantTransactionListOperation extends AsyncDatabaseOperation {

	/**
	 * Maps the arguments onto the inherited fields; personId becomes the request tag rather than
	 * being kept under its own field.
	 */
	public MerchantTransactionListOperation(String personId, Map<String, Object> pagination,
			Map<String, Object> response, ConnectorResponseListener serviceListener){
		this.responseData = response;
		this.requestParams = pagination;
		this.listener = serviceListener;
		this.requestTag = personId;
	}
	
	/**
	 * Returns nothing and reports no failure; its effects are the inserted rows, the deleted rows
	 * and the two shared singletons it updates.
	 */
	private void saveTransactions(Context context){
        // Stays -1 when the response lacks the code key, which fails the 0-or-4 test below, so
        // nothing is written or deleted.
        int responseCode = -1;
        // Both page ids are declared outside the loop, so a value read from one transaction entry
        // carries over to later entries that lack the key.
        String currentPageId = "";
    	String lastPageId = "";
    	Map<String, Object> response = responseData;
    	List<Map<String, Object>> transactionsMap = null;
    	
    	try{
            if(response != null){
            	
            	if(response.containsKey(TextLookup.decode("", 1815))){
                    responseCode = Integer.parseInt(((Map<String, Object>) response.get(TextLookup.decode("", -43))).get(TextLookup.decode("", 413)).toString());
            	}
            	
            	// Only response codes 0 and 4 lead to saving; any other code, including the -1
            	// default, leaves the database untouched.
            	if(responseCode == 0 || responseCode == 4){
            		transactionsMap = (List<Map<String, Object>>)response.get(TextLookup.decode("", 225));
            		
            		if(transactionsMap != null){
            			boolean tranChanged = false;
            			
            			// Entries are read as plain Objects; a null entry is replaced by an empty
            			// map, which the emptiness check below then skips.
            			for (Object t : transactionsMap) {
            				

        					Map<String, Object> transaction = new HashMap<String, Object>();
        					
        					if(t != null){
        						transaction = (Map<String, Object>) t;
        					}
        					
    						// An entry with no keys at all is skipped, so no rows are built for
    						// it.
    						if(transaction != null && transaction.entrySet().iterator().hasNext()){

                                String subscriberId = null;
                                // String concatenation always yields a String here, even when the
                                // stored value is null, in which case it gives "null".
                                if(transaction.containsKey(TextLookup.decode("", 16))){
                                    subscriberId = "" + transaction.get(TextLookup.decode("", 4));
                                }
    							
    							if(transaction.containsKey(TextLookup.decode("", 212))){
    								currentPageId = ((String) transaction.get(TextLookup.decode("", 99)));
    							}
    							
    							if(transaction.containsKey(TextLookup.decode("", -79))){
    								lastPageId = ((String) transaction.get(TextLookup.decode("", 117)));
    							}
    							
    							// Like the page ids, this flag is declared outside the loop, so an
    							// entry without the key reuses the previous entry's value.
    							if(transaction.containsKey(TextLookup.decode("", 4))){
    								tranChanged = ((Boolean) transaction.get(TextLookup.decode("", 3)));
    							}
    							
    							// The -1 default means a missing count sets "have next" to false.
    							// Only an explicitly null value leaves the shared flag as it was.
    							// For example, a count of 0 gives false and 12 gives true.
    							Integer numberOfItems = -1;
    							if(transaction.containsKey(TextLookup.decode("", 58))){
    								numberOfItems = ((Integer) transaction.get(TextLookup.decode("", -72)));
    							}
    							
    							if(numberOfItems != null){
    								TransactionsCurrentValue.getSharedInstance().setHaveNext(numberOfItems > 0);
    							}
    							
    							// If the key is present but its value is null, items becomes null,
    							// and the check below then skips the insert.
    							List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
    							
    							if(transaction.containsKey(TextLookup.decode("", 4))){
    								items = ((List<Map<String, Object>>) transaction.get(TextLookup.decode("", 495)));
    							}
    							
        						if(items != null && !items.isEmpty()){
        							
                					// Collects one ContentValues per item so that each transaction
                					// entry issues a single bulkInsert rather than one insert per
                					// row.
                					ArrayList<ContentValues> cVArray = new ArrayList<ContentValues>();
                					for (Map<String, Object> value : items) {
	            						ContentValues values = new ContentValues();
	            							
	            						values.put(TextLookup.decode("", 4), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
	            						values.put(TextLookup.decode("", 4), subscriberId);
	            						values.put(TextLookup.decode("", 4), currentPageId);
	            						values.put(TextLookup.decode("", 3), lastPageId);
                                        // The default group id comes from a string resource and is
                                        // replaced only when the item carries a non-null value.
                                        String transactionGroupId = context.getString(R.string.app_default_group_id);
                                        if(value.containsKey(TextLookup.decode("", -89)) && (value.get(TextLookup.decode("", 154) ) != null)){
                                            transactionGroupId = value.get(TextLookup.decode("", 78) ).toString();
                                        }

                                        values.put(TextLookup.decode("", 186), transactionGroupId);
	            							
	            						// Besides storing the id, this appends it to the shared
	            						// ViewConstants list. The pruning step later passes that
	            						// list as delete arguments, and nothing here clears it.
	            						if(value.get(TextLookup.decode("", 4)) != null){
	                    					values.put(TextLookup.decode("", 245), value.get(TextLookup.decode("", 12)).toString());
                                            ViewConstants.getTransactionIds().add(value.get(TextLookup.decode("", 4)).toString());
	                    				}
	                    				if(value.get(TextLookup.decode("", -31)) != null){
	    	            					values.put(TextLookup.decode("", 74), value.get(TextLookup.decode("", 86)).toString());
	                    				}
	                    				if(value.get(TextLookup.decode("", 39)) != null){
	    	            					values.put(TextLookup.decode("", 3), value.get(TextLookup.decode("", 31)).toString());
	                    				}                    					
	                    					
	                    				if(value.get(TextLookup.decode("", 98)) != null){
	    	            					values.put(TextLookup.decode("", 6), value.get(TextLookup.decode("", 5)).toString());
	                    				}
	                    					
	                    				if(value.get(TextLookup.decode("", 23)) != null){
	    	            					values.put(TextLookup.decode("", 413), value.get(TextLookup.decode("", 47)).toString());
	                    				}
	                    				if(value.get(TextLookup.decode("", 55)) != null){
	    	            					values.put(TextLookup.decode("", -74), value.get(TextLookup.decode("", 4)).toString());
	                    				}
	                    				if(value.get(TextLookup.decode("", 25)) != null){
	    	            					values.put(TextLookup.decode("", 3), value.get(TextLookup.decode("", 1881)).toString());
	                    				}
	                    					
	            						if(value.get(TextLookup.decode("", 35)) != null){
	                        				values.put(TextLookup.decode("", 3), value.get(TextLookup.decode("", 4)).toString());
	                    				}

	            						if(value.get(TextLookup.decode("", 2013)) != null){
	                        				values.put(TextLookup.decode("", 49), value.get(TextLookup.decode("", 99)).toString());
	                    				}

	            						if(value.get(TextLookup.decode("", 855)) != null){
	                        				values.put(TextLookup.decode("", -6), value.get(TextLookup.decode("", 551)).toString());
	                    				}

	            						if(value.get(TextLookup.decode("", 4)) != null){
	                        				values.put(TextLookup.decode("", 4), value.get(TextLookup.decode("", 261)).toString());
	                    				}

	            						if(value.get(TextLookup.decode("", 3)) != null){
	                        				values.put(TextLookup.decode("", 179), value.get(TextLookup.decode("", 5)).toString());
	                    				}

	                    				// These two values come from the enclosing transaction
	                    				// entry, not the item, so every row of the page receives
	                    				// the same copy.
	                    				if(transaction.containsKey(TextLookup.decode("", 5)) 	&&
	                    						(transaction.get(TextLookup.decode("", 35)) != null)){
	                        				values.put(TextLookup.decode("", -29), transaction.get(TextLookup.decode("", 279)).toString());
	                    				}
	                    					
	                    				if(transaction.containsKey(TextLookup.decode("", 1007)) 	&&
	                    						(transaction.get(TextLookup.decode("", -69)) != null)){
	                        				values.put(TextLookup.decode("", 1333), transaction.get(TextLookup.decode("", 6)).toString());
	                    				}
	                    					
	                    				// The boolean is stored as the integer 1 or 0.
	                    				if(tranChanged){
	                                        values.put(TextLookup.decode("", 621), 1);    
	                                    }else{
	                                       values.put(TextLookup.decode("", -50), 0);    
	                                    }
	                    					
		                    			// The insert time is stored in milliseconds since the
		                    			// epoch and is read again for each item, so rows in one
		                    			// batch can differ slightly.
		                    			values.put(TextLookup.decode("", 205), (new Date()).getTime());
		                    			cVArray.add(values);
                					}

                    			    // The array is pre-sized to the list size, so toArray fills it
                    			    // in place and no new array is allocated.
                    			    ContentValues[] cV = new ContentValues[cVArray.size()];
                    			    context.getContentResolver().bulkInsert(  MerchantRecentTransactionsProvider.CONTENT_URI, (ContentValues[])cVArray.toArray(cV));
        						}
    						}
    					}
        				// When the response holds no transactions, the current page id is taken
        				// from the request parameters instead, so the pruning below targets the
        				// requested page.
        				if(transactionsMap.isEmpty() && (requestParams != null)){
        					if(requestParams.get(TextLookup.decode("", -22)) != null){
        						currentPageId = requestParams.get(TextLookup.decode("", 713)).toString();
        					}
        				}
        				
    					// The flag belongs to a shared singleton, so if no entry updated it in
    					// this call, the value from an earlier call decides whether pruning
    					// happens.
    					if(!TransactionsCurrentValue.getSharedInstance().getHaveNext()){
    					    String filterTransactions = null;
                            // The cursor is used only to check whether any stored rows match the
                            // current page id; its column values are never read.
                            Cursor transactionsListCur = context.getContentResolver().query(MerchantRecentTransactionsProvider.CONTENT_URI, new String[] {
                                                                                  TextLookup.decode("", 6)
                                                                                  }, 
                                                                                  TextLookup.decode("", 1), 
                                                                                  new String[] {
                                                                                  currentPageId},
                                                                                  null);
                                
                            if(transactionsListCur != null){
                                // Deletion is attempted only when at least one row matched.
                                if(transactionsListCur.getCount() > 0){                        
                                    Uri trUri = Uri.parse(MerchantRecentTransactionsProvider.CONTENT_URI + "");
                                    String[] transTemp = new String[ViewConstants.getTransactionIds().size()];
                                    String[] transIdArray = ViewConstants.getTransactionIds().toArray(transTemp);
                                    // The response code is always 0 or 4 at this point, so the id
                                    // list decides the outcome. With no collected ids, the filter
                                    // stays null and no delete is issued.
                                    if((responseCode == 0 || responseCode == 4) && transIdArray.length > 0){
                                        StringBuilder transFilter = new StringBuilder();
                                        transFilter.append(TextLookup.decode("", 3));
                                        transFilter.append(currentPageId);
                                        // The current page id is written into the selection text
                                        // directly, while the ids are bound through placeholders
                                        // sized to transIdArray. For example, three ids produce
                                        // three placeholders, matching the three arguments passed
                                        // to delete.
                                        transFilter.append(TextLookup.decode("", 84) + TextLookup.decode("", -93) + TextLookup.decode("", 23));
                                        transFilter.append(SqlPlaceholders.buildPlaceholders(transIdArray.length));
                                        transFilter.append("");
                                        filterTransactions = transFilter.toString();
                                    }
    
                                    if(filterTransactions != null)
                                        context.getContentResolver().delete(trUri, filterTransactions, transIdArray);
                                }
                                    
                                // The cursor is closed on both paths, whether or not a delete ran.
                                transactionsListCur.close();
                            }
    					}
    					
            		}
            	}
            }
    	}catch(MerchantTransactionListOperation$ParseException e){}
	}
	
	/**
	 * Requires at least one context; saveTransactions runs first, so the superclass sees the
	 * database after this page has been written.
	 */
	@Override
	protected String runOperation(Context... contexts){
		try{
			saveTransactions(contexts[0]);
			return super.runOperation(contexts);
		}catch(MerchantTransactionListOperation$ParseException e){
			return null;
		}
	}

	/**
	 * Casts the whole parameter array to Context[], so callers must pass an array created as
	 * Context[]. Otherwise the cast fails at run time.
	 */
	@Override
	protected Object doInBackground(Object[] params){
		try{
			return runOperation((Context[]) params);
		}catch(MerchantTransactionListOperation$ParseException e){
			return null;
		}
	}
}
