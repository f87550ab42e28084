/*
 * Loads account, card and contact-number rows from content providers through the androidx loader
 * framework, turns each cursor into model objects and passes them to a callback. attachActivity
 * must run first. It stores the activity, adopts the activity as the ObjectCallback when it
 * implements that interface, and starts loaders 3, 0 and 1. The loader manager then calls
 * onCreateLoader to build one CursorLoader per id and onLoadFinished when rows arrive.
 * onLoadFinished hands the cursor to handleLoadResult, which switches on the loader id and reports
 * the built list through listener.onItem under the same id. For each account row, a second direct
 * query on the attribute provider is resolved through findPrimaryValue.
 */
package com.beltera.mcs.spendinsights.controller;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.ClickToCallProvider;
import com.beltera.mcs.database.SubscribersSummary;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.spendinsights.utils.MapValueComparator;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.StringLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own LoaderCallbacks, so one instance both creates the loaders and receives their
 * cursors. The integer loader id selects both the query in onCreateLoader and the parsing branch
 * in handleLoadResult, so the two switches must stay in step.
 */
public class CardAccountLoader implements LoaderCallbacks {

	/**
	 * Set by attachActivity, or fetched lazily by initLoader when still null.
	 */
	private LoaderManager loaderManager;
	private FragmentActivity activity;
	/**
	 * Stays null unless the attached activity implements ObjectCallback.
	 */
	private ObjectCallback listener;
	
	/**
	 * Column lists built once when the class loads and passed as projections to the CursorLoaders.
	 * handleLoadResult looks columns up by name, so a column it reads must be present in the
	 * matching projection.
	 */
	static String[] accountProjection;
	public static String[] cardProjection;
	static String[] subscriberProjection;
	static String[] clickToCallProjection;
	
	static {
		try {
			accountProjection = new String[]{
					StringDecoder.decode("", 3),
					StringDecoder.decode("", 225),
					StringDecoder.decode("", 5),
					StringDecoder.decode("", 65),
					StringDecoder.decode("", -54),
					StringDecoder.decode("", 198),
					StringDecoder.decode("", -4),
					StringDecoder.decode("", 589),
					StringDecoder.decode("", 67)
					};
		    cardProjection = new String[]{
		    		StringDecoder.decode("", 20),
		    		StringDecoder.decode("", 4),
		    		StringDecoder.decode("", 351),
		    		StringDecoder.decode("", 2),
		    		StringDecoder.decode("", 47),
		    		StringDecoder.decode("", 6),
		    		StringDecoder.decode("", 46),
		    		StringDecoder.decode("", 777),
		    		StringDecoder.decode("", 3),
		    		StringDecoder.decode("", 1071),
		    		StringDecoder.decode("", 144),
		    		StringDecoder.decode("", 2337),
		    		StringDecoder.decode("", 1479),
		    		StringDecoder.decode("", -51),
		    		StringDecoder.decode("", 58),
		    		StringDecoder.decode("", 637),
		    		StringDecoder.decode("", 123),
		    		StringDecoder.decode("", 30),
		    		StringDecoder.decode("", 2915),
		    		StringDecoder.decode("", 1353)
		    		};	
		    subscriberProjection = new String[]{
		    		StringDecoder.decode("", 226),
		    		StringDecoder.decode("", 6),
		    		StringDecoder.decode("", 13),
		    		StringDecoder.decode("", 100)
		    };
		    clickToCallProjection = new String[]{
		    		StringDecoder.decode("", 6),
		    		StringDecoder.decode("", 6)
		    };
	    } catch (CardListManager.ArrayOutOfBoundsException e) {

	    }
	  }
	
	/**
	 * Ids 0 and 1 append a decoded path segment and a number to the provider URI before parsing
	 * it. Ids 2 and 3 query their provider URI unchanged. For example, id 1 yields
	 * CardsProvider.CONTENT_URI, then the segment, then "4".
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		
		Uri uri = null;
		String queryUri = null;
		switch (id) {
			case 0:
				// String concatenation renders the int 3 as the character "3".
				queryUri = AccountProvider.CONTENT_URI
						+ StringDecoder.decode("", 135)
						+ 3;
				uri = Uri.parse(queryUri);
				return new CursorLoader(activity,
					uri, accountProjection, null, null, null);
			case 1:			
				String cardUrl = CardsProvider.CONTENT_URI
						+ StringDecoder.decode("", 6)
						+ 4;
				uri = Uri.parse(cardUrl);
				
				return new CursorLoader(activity,
						uri, 
						cardProjection, 
						null, null, null);

			case 2:
				return new CursorLoader(activity,
					SubscribersSummary.CONTENT_URI, subscriberProjection, null, null, null);
			case 3:
				return new CursorLoader(activity, ClickToCallProvider.CONTENT_URI, clickToCallProjection, null, null, null);
		}
		// Any id other than 0 to 3 yields no loader.
		return null;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		try {
			// The callback is raw-typed, so the data object is cast to the Cursor that every
			// CursorLoader from onCreateLoader delivers.
			handleLoadResult(loader, (Cursor)data);
		} catch (CardListManager.ArrayOutOfBoundsException e) {

		}
	}

	/**
	 * Nothing to release, because handleLoadResult copies every value it reads out of the cursor
	 * into new objects during the call.
	 */
	@Override
	public void onLoaderReset(Loader loader) {

	}

	// Returns the attribute value of the first sorted asset entry that matches and has a non-negative priority.
	public String findPrimaryValue(Cursor cursor, String key) {
    	
    	// Expects a non-null cursor positioned before its first row, since rows are read with
    	// moveToNext. Returns null when the asset section for this key is missing or empty, or
    	// when no sorted entry passes the check below.
    	String accountId = null;
    	// The asset section is looked up by the key the caller passes, which is the account group
    	// id in handleLoadResult.
    	Map<String, HashMap<String, Object>> data = (Map) AssetStringStore.getInstance().getSection(activity, StringLookup.decode(5, ""), key);
    	if (data != null && data.size() != 0) {
	     	List <HashMap<String,Object>> list = new ArrayList<HashMap<String,Object>>();
	     	HashMap<String,String> hashMap = new HashMap<String, String>();
	     	while (cursor.moveToNext()) {
	     		String actAbiid = cursor.getString(cursor.getColumnIndex(StringLookup.decode(97, "")));
	     		String unId =  cursor.getString(cursor.getColumnIndex(StringLookup.decode(25, ""))); 
	     		// Maps one column of each row to another. If two rows share the first value, the
	     		// later row overwrites the earlier one.
	     		hashMap.put(actAbiid, unId);
	     		
	     		// Rows whose first column has no asset entry contribute nothing to the candidate
	     		// list.
	     		if(data.containsKey(actAbiid)){
	     			list.add(data.get(actAbiid));
	     		}
	     	}
	     	// The cursor is closed here, so the caller must not read it after this method returns.
	     	if(!cursor.isClosed())cursor.close();
	     	String compareCriteria = StringLookup.decode(6, "");
	     	// Orders the candidates by the compareCriteria field, so the first entry that passes
	     	// the check below wins.
	     	Collections.sort(list, new MapValueComparator(compareCriteria, true));
	     	for(HashMap<String,Object> wtfmap: list){
	     		String unAbiId  = 	(String) wtfmap.get(StringLookup.decode(629, ""));
	     		// Each matched entry must hold this field and an Integer under the priority key.
	     		// Otherwise these lines throw instead of skipping the entry.
	     		String prValue = wtfmap.get(StringLookup.decode(793, "")).toString();
	     		int priority  = 		(Integer) wtfmap.get(StringLookup.decode(3, ""));
	     		// Entries with a negative priority are passed over. For example, given sorted
	     		// entries A with priority -1 and B with priority 2, both with a matching id field,
	     		// B is chosen.
	     		if(StringLookup.decode(3, "").equalsIgnoreCase(unAbiId) && priority >= 0){
	     			// The chosen entry's value names a row's first column. The result is that
	     			// row's second column, or null if no row had that value.
	     			accountId = hashMap.get(prValue);	
		     		break;
	     		}
	     	}
	        	
    	}
    	return accountId;
    }

	/**
	 * restartLoader discards any existing loader with this id and queries again. The empty Bundle
	 * is ignored by onCreateLoader.
	 */
	public void initLoader(int id) {
		if (loaderManager == null)loaderManager = LoaderManager.getInstance(activity);
		Bundle data = new Bundle();
		loaderManager.restartLoader(id, data, this);
	}
	
	/**
	 * initLoader reuses a loader that already exists with the same id, so a repeat attach delivers
	 * that loader's last cursor again instead of re-querying. Id 2 is not started here, only
	 * through initLoader(2).
	 */
	public void attachActivity(FragmentActivity activity) {
		this.activity = activity;
		if (activity instanceof ObjectCallback)
			listener = (ObjectCallback) activity;
		LoaderManager loaderManager = LoaderManager.getInstance(activity);
		this.loaderManager = loaderManager;
		loaderManager.initLoader(3, null, this);
		this.loaderManager.initLoader(0, null, this);
		this.loaderManager.initLoader(1, null, this);
	}

	/**
	 * A null cursor is ignored. Each branch resolves columns by name with getColumnIndex.
	 */
	public void handleLoadResult(Loader<Cursor> loader, Cursor cursor) {
		if (cursor != null) {
			switch (loader.getId()) {
				case 0:
				List<OndotAccount> actDetails = new ArrayList<OndotAccount>();
				while (cursor.moveToNext()) {
					
					String accountRefernceId  = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 24)));
					String accountNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 205)));
					String actBackendType = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 689)));
					String accountState = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -45)));
					String actCurrencyCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 123)));
					String accountHolderName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 222)));
					String accountName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 91)));
					String accountGroupId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 213)));
					// Raw backend type and state codes are converted to display text in the
					// context of the account's group id.
					String actType = OnDotAppUtils.getDisplayValue(activity.getApplicationContext(), actBackendType, StringDecoder.decode("", 899), StringDecoder.decode("", 539), accountGroupId);
					String actState = OnDotAppUtils.getDisplayValue(activity.getApplicationContext(), accountState, StringDecoder.decode("", 5), StringDecoder.decode("", 3), accountGroupId);
					boolean isActEnabled = false;
					
					String actCurrencySymbol = OnDotAppUtils.getCurrencySymbol(activity.getApplicationContext(), actCurrencyCode, accountGroupId);
					
					String[] balanceProjection = new String[2];
					balanceProjection[0] = StringDecoder.decode("", 127);
					balanceProjection[1] = StringDecoder.decode("", -32);
					// The reference id is appended directly to the provider URI with no separator
					// added.
					Uri balanceUri = Uri.parse(AccountAttributeProvider.CONTENT_URI + "" + accountRefernceId);
					ContentResolver resolver = activity.getContentResolver();
					// Runs once per account row on the thread that delivers onLoadFinished.
					Cursor balanceCursor = resolver.query(balanceUri, balanceProjection, null, null, null);
					// Null when the group has no matching asset entry.
					String accountBalance = findPrimaryValue(balanceCursor, accountGroupId);
					
					// Every account is reported with the enabled and alert flags false and with
					// empty issuer and current-balance strings.
					OndotAccount mActInfo  = new OndotAccount();
					mActInfo.init();
					mActInfo.setAccountReferenceId(accountRefernceId);
					mActInfo.setactName(accountName);
					mActInfo.setactState(actState);
					mActInfo.setactNumber(accountNumber);
					mActInfo.setIssuerName("");
					mActInfo.setactType(actType);
					mActInfo.setactHolderName(accountHolderName);
					mActInfo.setAccountBalance(accountBalance);
					mActInfo.setCurrentBalance("");
					mActInfo.setCurrencySymbol(actCurrencySymbol);
					mActInfo.setisActEnabled(isActEnabled);
					mActInfo.setAlertEnabled(false);
					mActInfo.setActGroupId(accountGroupId);
					actDetails.add(mActInfo);
				}
				// Rewinds to before the first row, so a later pass over the same cursor, such as a
				// redelivery by the loader, starts again at row one.
				cursor.moveToPosition(-1);
				listener.onItem(0, actDetails);
				
				break;
				case 1:
					List<OndotCard> cards = new ArrayList<OndotCard>();
					while (cursor.moveToNext()) {

						String accountCudId  = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 70)));
						String accountCardNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 9)));
						String accounHolderName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -10)));
						String accountIssuerBankName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 18)));
						String accountCardStatus = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 1353)));
						// An empty status string maps to one decoded value, and any other string
						// maps to the other.
						String cardStatus = accountCardStatus.equalsIgnoreCase("") ? StringDecoder.decode("", 13) : StringDecoder.decode("", 72);
						String accountGroupId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 57)));
						String cardCurrencyCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 399)));
						String cardCurrencySymbol = OnDotAppUtils.getCurrencySymbol(activity, cardCurrencyCode, accountGroupId);
						// Only a stored value of exactly 1 counts as true, so 0, 2 or -1 all give
						// false.
						boolean txnRewardsEnabled = (cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 1007))) == 1 ? true : false);
						boolean balanceEnquiryEnabled = (cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 95))) == 1 ? true : false);
						// The name column is read only when at least one of the two flags is set.
						// Otherwise the card gets null.
						String cardNameValue = (txnRewardsEnabled || balanceEnquiryEnabled) ? 
								cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 299))) : null;
						// Boolean.parseBoolean returns true only for "true" in any case, and a
						// null column gives false.
						boolean payOffEnalbed = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 5))));
						String oneTimeScheduleDate = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 148)));
						String minDuePayment = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 45)));
						String paymentDueDate = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 903)));
						boolean autoPayOn = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 4))));
						String autoPayScheduleDate = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 46)));
						
						boolean payPalEligible = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 4))) == 1;
						int status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 5)));						
						OndotCard card = new OndotCard();
						card.init();
						card.setcardId(accountCudId);
						card.setCardNumber(accountCardNumber);
						card.setcardType(accountIssuerBankName);
						card.setcardUserName(accounHolderName);
						card.setIsCardOn(cardStatus);
						card.setEligibleWithPno(txnRewardsEnabled,
								balanceEnquiryEnabled, cardNameValue);
						card.setOperationalStatus(status);
						card.setCardGroupId(accountGroupId);
						card.setCurrencySymbol(cardCurrencySymbol);
						card.setPayPalEligible(payPalEligible);
						card.setSupportedFeature(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -46))));
						card.setPaymentPayOffEnabled(payOffEnalbed);
						card.setOneTimePaymentScheduledDate(oneTimeScheduleDate);
						card.setPaymentDueDate(paymentDueDate);
						card.setAutoPayScheduledDate(autoPayScheduleDate);
						card.setAutoPayOn(autoPayOn);
						card.setMinDuePayment(minDuePayment);
						cards.add(card);
					}
					// Rewinds for the same reason as the account branch.
					cursor.moveToPosition(-1);
					listener.onItem(1, cards);
					break;
				case 2:
					while (cursor.moveToNext()) {
						Map<String, Object> result = new HashMap<String, Object>();
						result.put(StringDecoder.decode("", 2303), cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 38))));
						result.put(StringDecoder.decode("", 1881), cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -17))));
						result.put(StringDecoder.decode("", 875), cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 104))));
						result.put(StringDecoder.decode("", 1947), cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 6))));
					}
					break;
				case 3:
					List<ClickToCallModel> clickToCallModels = new ArrayList<ClickToCallModel>();
					// moveToFirst is used because the do-while reads the current row before
					// advancing. An empty cursor skips the loop and leaves the list empty.
					if (cursor.moveToFirst()) {
						do {
							String bankName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 4)));
							String bankNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 2)));
							ClickToCallModel model = ClickToCallModel.create(bankName, bankNumber);
							// Rows for which create returns null are left out of the list.
							if (model != null)
								clickToCallModels.add(model);
						} while(cursor.moveToNext());
					}
					if (cursor != null)
						cursor.moveToPosition(-1);
					// The list is reported even when it is empty.
					listener.onItem(3, clickToCallModels);
					break;
			}
		}
	}
	/**
	 * Destroys the three ids that attachActivity starts, and does nothing when no manager has been
	 * obtained.
	 */
	public void destroyLoaders() {
		try {
			if (loaderManager != null) {
				loaderManager.destroyLoader(3);
			    loaderManager.destroyLoader(0);
				loaderManager.destroyLoader(1);
			}	
		} catch (CardListManager.ArrayOutOfBoundsException e) {

		}
	}
}
