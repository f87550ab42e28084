/*
 * Shows the user's accounts as swipeable pages, with a header for the page in view and buttons
 * that open threshold, fund transfer, transaction and linked card screens. onCreate starts loader
 * 0 over the account provider and loader 1 over the card-account mapping provider, and
 * onCreateLoader builds both. When loader 0 finishes, onCursorLoaded builds one account object per
 * row, running several extra provider queries for each, and then calls refreshPager. refreshPager
 * updates the pager and page indicator and calls showAccount, which copies the chosen account into
 * the activity fields that onAccountActionClick reads when it builds intents. The accounts list is
 * one shared instance: refreshData hands it to the pager adapter, and each account load clears and
 * refills it in place.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.LogResponseController;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardAccountMappingProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.utils.MapValueComparator;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.utils.SqlPlaceholders;
import com.beltera.mcs.widgets.CustomPageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The private string fields below always describe the account on the current page. showAccount
 * overwrites them on every page change and after every reload.
 */
public class AccountDetailActivity extends BaseDrawerActivity{
	/**
	 * Holds the raw account number. showAccount masks it for display but passes it unmasked in
	 * intent extras.
	 */
	private String accountNumber = "";
	private String accountType = "";
	private String accountState = "";
	private String selectedAccountId;
	private String currencySymbol = "";
	private String groupId = "";
	/**
	 * Copied from the selected account by showAccount. onAccountActionClick reads it to decide
	 * whether the fund transfer screen opens or an alert is shown instead.
	 */
	private boolean commonCard = false;
	
	/**
	 * These header views are looked up in bindViews, so they are null until refreshData has run.
	 */
	ImageView accountIcon;
	TextView accountStateText;
	TextView accountTypeNumberText;
	
	ViewPager viewPager;
	AccountPagerAdapter adapter;
	/**
	 * The same list object is shared with the adapter. onCursorLoaded clears and refills it
	 * instead of replacing it, so the adapter sees new rows without another setAccounts call.
	 */
	ArrayList<OndotAccount> accounts;
	CustomPageIndicator pageIndicator;
	/**
	 * Filled from an intent extra in refreshData. When it is non-empty, onCreateLoader uses it to
	 * filter both loaders, and setupViews sends it with the controller request.
	 */
	ArrayList<String> linkedCardIds;
	/**
	 * Each element is a one-entry map from an account id to a card id, one per row of loader 1.
	 * getLinkedCardIds scans these maps for the selected account.
	 */
	List<Object> linkedCardRows;
	/**
	 * Maps each account reference id to the rows cacheCardRows read for it. It is cleared at the
	 * start of every account load.
	 */
	private Map<String, List<Object>> linkedCardsByAccount = new java.util.HashMap<String, List<Object>>();
	/**
	 * The three projections are decoded once when the class is initialised and reused by every
	 * query and loader.
	 */
	static final String[] accountProjection;
	static final String[] cardMappingProjection;
	static final String[] cardProjection;

	static {
		// Eleven account columns, two mapping columns and seven card columns. Every column name
		// read from a cursor later must be among the decoded projection entries used for that
		// query.
		accountProjection = new String[] { StringDecoder.decode("", 96), StringDecoder.decode("", 227), StringDecoder.decode("", 130), StringDecoder.decode("", 969), StringDecoder.decode("", 3), StringDecoder.decode("", 1829), StringDecoder.decode("", 200), StringDecoder.decode("", 2585), StringDecoder.decode("", 177), StringDecoder.decode("", -47), StringDecoder.decode("", 35) };
		cardMappingProjection = new String[] { StringDecoder.decode("", 21), StringDecoder.decode("", 1161) };
		cardProjection = new String[] { StringDecoder.decode("", 2419), StringDecoder.decode("", -64), StringDecoder.decode("", 88), StringDecoder.decode("", 6), StringDecoder.decode("", 495), StringDecoder.decode("", 66), StringDecoder.decode("", 5) };
	}
	
	/**
	 * Returns the parsed value, or 0 for null and for any text Long.parseLong rejects, including
	 * text outside the long range. For example, "1700" gives 1700 and "abc" gives 0.
	 */
	private long parseLongOrZero(String value) {
		try {
			return Long.parseLong(value != null ? value : "");
		} catch (Exception ex) {
			return 0L;
		}
	}

	/**
	 * Turns each row into its own one-entry map, using one column as the key and another column as
	 * the value, and stores the list under accountId. It replaces any earlier entry for that id. A
	 * null cursor still stores an empty list, and a non-null cursor is closed here after reading.
	 */
	private void cacheCardRows(String accountId, Cursor cursor) {
		List<Object> rows = new ArrayList<Object>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Map<String, String> map = new java.util.HashMap<String, String>();
				String key = null;
				if (Integer.parseInt("0") != 0) {

				} else {
					key = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 4)));
				}

				String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 9)));

				if (Integer.parseInt("0") == 0) {
					map.put(key, value);
				}
				rows.add(map);
			}

			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		linkedCardsByAccount.put(accountId, rows);
	}


	/**
	 * Chooses the action by the clicked view's id. Every extra comes from the fields showAccount
	 * set, so each launched screen sees the account on the current page. Only the fund transfer
	 * branch goes through the drawer helper with request code 90, which onResult checks.
	 */
	private void onAccountActionClick(View v)
	{
		if (v.getId() == ViewIds.account_thresholds) {
			Intent thresholdActivity = new Intent(getApplicationContext(), AccountThresholdActivity.class);

			if (Integer.parseInt("0") != 0) {
			} else {
				thresholdActivity.putExtra(StringDecoder.decode("", -29), getSelectedAccountId());
			}

			thresholdActivity.putExtra(StringDecoder.decode("", 12), getGroupId());

			startActivity(thresholdActivity);
		} else {
			if (v.getId() == ViewIds.accounts_fund_transfer) {
				// When the current account has no common card, the fund transfer screen does not
				// open and a localized alert is shown instead.
				if (commonCard) {
					Intent fundTrasnferActivity = new Intent(getApplicationContext(), FundTransferActivity.class);

					if (Integer.parseInt("0") != 0) {
					} else {
						fundTrasnferActivity.putExtra(StringDecoder.decode("", 125), getSelectedAccountId());
					}

					fundTrasnferActivity.putExtra(StringDecoder.decode("", -31), getAccountNumber());

					if (Integer.parseInt("0") != 0) {
					} else {
						fundTrasnferActivity.putExtra(StringDecoder.decode("", 4), getAccountType());
					}

					fundTrasnferActivity.putExtra(StringDecoder.decode("", 65), getAccountState());

					if (Integer.parseInt("0") != 0) {
					} else {
						fundTrasnferActivity.putExtra(StringDecoder.decode("", 3), currencySymbol);
					}

					fundTrasnferActivity.putExtra(StringDecoder.decode("", 186), getGroupId());

					if (Integer.parseInt("0") != 0) {
					} else {
						// Request code 90 must stay the same as the one onResult compares, or the
						// success dialog after a transfer will not appear.
						getDrawerHelper().launch(fundTrasnferActivity, 90, this);
					}

				} else {
					showAlert(getString(StringResourceIds.app_accounts_noFundTransferAvailable_text), false);
				}

			} else {
				if (v.getId() == ViewIds.accounts_recent_transactions) {
					Intent recentTransactionActivity = new Intent(getApplicationContext(), TransactionActivity.class);

					if (Integer.parseInt("0") != 0) {
					} else {
						recentTransactionActivity.putExtra(StringDecoder.decode("", 113), StringDecoder.decode("", 6));
					}

					recentTransactionActivity.putExtra(StringDecoder.decode("", 2257), getSelectedAccountId());

					if (Integer.parseInt("0") != 0) {
					} else {
						recentTransactionActivity.putExtra(StringDecoder.decode("", 2805), getAccountNumber());
					}

					recentTransactionActivity.putExtra(StringDecoder.decode("", -11), getAccountType());

					if (Integer.parseInt("0") != 0) {
					} else {
						recentTransactionActivity.putExtra(StringDecoder.decode("", 341), getAccountState());
					}

					recentTransactionActivity.putExtra(StringDecoder.decode("", 54), getGroupId());

					startActivity(recentTransactionActivity);

				} else if (v.getId() == ViewIds.accounts_linked_card) {
					Intent cardActivity = new Intent(getApplicationContext(), CardDetailFragmentActivity.class);

					if (Integer.parseInt("0") != 0) {
					} else {
						// getLinkedCardIds returns null when no account is selected or loader 1
						// produced no rows, so this extra can be null.
						cardActivity.putExtra(StringDecoder.decode("", 1197), (ArrayList<String>) getLinkedCardIds());
					}

					cardActivity.putExtra(StringDecoder.decode("", 1081), getGroupId());

					startActivity(cardActivity);
				}
			}
		}
	}


	/**
	 * Caches the header views and hides both the page indicator and the empty-state text until
	 * refreshPager decides which ones to show. pageIndicator must already be assigned, which is
	 * why refreshData calls this method last.
	 */
	private void bindViews() {
		
		if (Integer.parseInt("0") != 0) {
			
		} else {
			accountStateText = (TextView) findViewById(ViewIds.txtAccountState);
		}

		if (Integer.parseInt("0") != 0) {
			
		} else {
			accountTypeNumberText = (TextView) findViewById(ViewIds.txtAccountTypeNumber);
		}

		if (Integer.parseInt("0") != 0) {
			
		} else {
			accountIcon = (ImageView) findViewById(ViewIds.account_icon);
		}

		if (Integer.parseInt("0") != 0) {

		} else {
			pageIndicator.setVisibility(View.GONE);
		}

		findViewById(ViewIds.txtNoMessages).setVisibility(View.GONE);
	}

	/**
	 * Runs after every account load. It pushes the list into the adapter, switches between the
	 * account row and the empty-state text, jumps to the requested or previous page, and syncs the
	 * header fields.
	 */
	private void refreshPager() {
     
		if (Integer.parseInt("0") != 0) {
		
		} else {
			adapter.setAccounts(accounts);
		}

		pageIndicator.refresh();
		// With no accounts, the account row is hidden and the empty-state text is shown in its
		// place.
		if (accounts.isEmpty()) {
			if (Integer.parseInt("0") != 0) {
			} else {
				pageIndicator.setVisibility(View.GONE);
			}

			if (Integer.parseInt("0") != 0) {
				
			} else {
				findViewById(ViewIds.layout_account_row).setVisibility(View.GONE);
			}

			if (Integer.parseInt("0") != 0) {
			
			} else {
				findViewById(ViewIds.txtNoMessages).setVisibility(View.VISIBLE);
			}

		} else {
			if (Integer.parseInt("0") != 0) {
				
			}

			else {
				pageIndicator.setVisibility(View.VISIBLE);
			}

			findViewById(ViewIds.layout_account_row).setVisibility(View.VISIBLE);

			findViewById(ViewIds.txtNoMessages).setVisibility(View.GONE);
		}

		// The indicator is hidden for a single account as well as for none, so one account shows
		// no page dots.
		if (accounts.size() <= 1) {
			pageIndicator.setVisibility(View.GONE);
		}

		Intent actIntent = getIntent();

		// One extra's presence gates the search and a second extra gives the id to look for. The
		// match ignores case, and if no account matches, currentPosition keeps its earlier value.
		if (actIntent.getStringExtra(StringDecoder.decode("", 57)) != null && selectFromIntent) {
			Intent reqIntent = getIntent();

			String selectedActId = reqIntent.getStringExtra(StringDecoder.decode("", 25));
			for (int i = 0; i < accounts.size(); ++i) {
				if (accounts.get(i).getAccountReferenceId().equalsIgnoreCase(selectedActId)) {
					currentPosition = i;
					break;
				}
			}
		}

		if (Integer.parseInt("0") != 0) {
			
		}

		else {
			viewPager.getAdapter().notifyDataSetChanged();
		}

		if (Integer.parseInt("0") != 0) {
			
		}

		else {
			// Jumps to the page without animation.
			viewPager.setCurrentItem(currentPosition, false);
		}
		
		// Called directly so the header fields match currentPosition even if no page-change
		// callback fires, for example when the page index does not change.
		showAccount(currentPosition);

	}

	@Override
	public void onConnect() {
		super.onConnect();
		
		if (Integer.parseInt("0") != 0) {

		} else {
			setProgressState(8, 8, 0, null);
		}

	}

	@Override
	public void onLoadFinished(Loader cursorLoader, Object results) {
		
		try {
			onCursorLoaded(cursorLoader, (Cursor) results);
		}
		
		catch (Exception ignored) {
			
		}

	}

	/**
	 * Counts rows by walking the cursor from its current position and then closes it, so the
	 * cursor cannot be reused afterwards. A null cursor counts as 0.
	 */
	protected int countRows(Cursor cursor) {
		
		int count = 0;
        
		if (cursor != null) {
			while (cursor.moveToNext()) {
				++count;
			}
			
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		
		return count;

	}

	/**
	 * Returns null both when the resolver returns null and when the query throws. Callers must
	 * handle null, and they own and close any cursor returned.
	 */
	protected Cursor queryProvider(Uri uri, String[] projection,String selection, String[] selectionArgs, String sortOrder) {
		try {
			ContentResolver cr = getContentResolver();
			return cr.query(uri, projection, selection, selectionArgs,sortOrder);
		}

		catch (Exception ignored) {
		}

		return null;
	}

	/**
	 * Builds at most two display attributes of the given category. It reads id/value rows from
	 * descCursor and looks up each id's definition map in the asset section for groupId. It
	 * returns null when that section is missing, and it expects a non-null cursor once the section
	 * exists.
	 */
	protected Map<String, DynamicAttribute> buildAttributes(Cursor descCursor, String categoryCode, String groupId) {

		AssetStringStore ass = AssetStringStore.getInstance();
		Map<?, ?> attributeMasterData = ass.getSection(getApplicationContext(), StringDecoder.decode("", 97), groupId);

		if (attributeMasterData == null) {
			return null;
		}

		java.util.ArrayList<Map<String, Object>> attributeGroupMap = new java.util.ArrayList<Map<String, Object>>();
		Map<String, String> attributeMapList = new java.util.HashMap<String, String>();

		// Reads every row into a map from id to value and collects the definitions of ids known to
		// the master data. A repeated id keeps its last value but adds its definition once for
		// each row.
		while (descCursor.moveToNext()) {

			String attrId = descCursor.getString(descCursor.getColumnIndex(StringDecoder.decode("", 943)));
			String val = "";
			if (Integer.parseInt("0") != 0) {

			}

			else {
				val = descCursor.getString(descCursor.getColumnIndex(StringDecoder.decode("", 17)));
			}

			attributeMapList.put(attrId, val);

			if (attributeMasterData.containsKey(attrId)) {
				// Definitions must be HashMap instances. Below, two of their keys are unboxed as
				// Integer, so a missing or non-integer value there throws.
				attributeGroupMap.add((HashMap) attributeMasterData.get(attrId));
			}

		}

		descCursor.close();

		if (Integer.parseInt("0") != 0) {

		}

		else {
			// Sorting fixes which definitions claim the two slots, because the loop below fills
			// them in this sorted order.
			Collections.sort(attributeGroupMap, new MapValueComparator(StringDecoder.decode("", 3), true));
		}

		Map<String, DynamicAttribute> attributes = new java.util.HashMap<String, DynamicAttribute>();
		int displayCount = 0;

		for (Map<String, Object> currentMap : attributeGroupMap) {
			if (currentMap != null) {
				int attrId = (Integer) currentMap.get(StringDecoder.decode("", 2585));
				String groupIdString = "";
				if (currentMap.containsKey(StringDecoder.decode("", 81))) {
					groupIdString = (String) currentMap.get(StringDecoder.decode("", 23));
				}

				String attributeType = (String) currentMap.get(StringDecoder.decode("", 160));

				int detailDisplayOrder = (Integer) currentMap.get(StringDecoder.decode("", 176));

				// Keeps a definition only if its type equals categoryCode ignoring case, its
				// detail display order is zero or more, and fewer than two slots are filled. For
				// example, sorted definitions A(order 1), B(order -1), C(order 0) and D(order 2),
				// all of that category and with values, give {"0": A, "1": C}, and D is dropped.
				if (categoryCode.equalsIgnoreCase(attributeType) && displayCount < 2 && detailDisplayOrder >= 0) {

					DynamicAttribute attribute = new DynamicAttribute()
							.withDynamicAttrId(attrId);

					attribute = attribute
							.withDescription((String) currentMap
									.get(StringDecoder.decode("", 875)))
							.withGroupId(groupIdString);

					attribute = attribute
							.withListDisplayOrder((Integer) currentMap
									.get(StringDecoder.decode("", 3)));

					attribute = attribute
							.withNullable((Boolean) currentMap
									.get(StringDecoder.decode("", 105)))
							.withCategoryCode(attributeType);

					attribute = attribute
							.withType((String) currentMap
									.get(StringDecoder.decode("", 145)));

					attribute = attribute.withDetailDisplayOrder(detailDisplayOrder);

					attribute = attribute
							.withEditable((Boolean) currentMap
									.get(StringDecoder.decode("", 41)));

					attribute = attribute
							.withDisplayLabel((String) currentMap
									.get(StringDecoder.decode("", 20)));

					// The lookup uses String.valueOf of the integer id, so a cursor id such as
					// "07" never matches definition 7. A definition without a value row uses no
					// slot, which lets a later definition take it.
					if (attributeMapList.containsKey(String
							.valueOf(attrId))) {
						String value = attributeMapList
								.get(String.valueOf(attrId));

						if (Integer.parseInt("0") != 0) {

						}

						else {
							attribute.setValue(value);
						}

						// Keys "0" and "1" are the slot names that bindAttributeViews reads for
						// the first and second balance views.
						attributes.put(String.valueOf(displayCount), attribute);
						++displayCount;
					}
				}
			}
		}
		return attributes;
	}

	/**
	 * Queries the card provider for exactly the given ids and stores the results on the account.
	 * The placeholder count equals the number of ids, so each id binds to one placeholder.
	 */
	protected void loadLinkedCards(OndotAccount account, ArrayList<String>linkedCardIds) {
		ArrayList<OndotCard> linkedCards = new ArrayList<OndotCard>();
		String[] cardIdsCopy = linkedCardIds.toArray(new String[linkedCardIds.size()]);

		Cursor linkedCardCursor = null;
		String selection = null;

		try {

			StringBuilder selBuilder = new StringBuilder();

			if (Integer.parseInt("0") != 0) {

			} else {
				selBuilder.append(StringDecoder.decode("", -30));
			}

			// Uses a copy of the ids as an array so that the placeholder count and the selection
			// arguments come from the same snapshot.
			selBuilder.append(com.beltera.mcs.utils.SqlPlaceholders.buildPlaceholders(cardIdsCopy.length));

			selection = selBuilder.append(StringDecoder.decode("", 1485)).toString();
		}

		catch (RuntimeException e) {
		}

		if (Integer.parseInt("0") != 0) {

		}

		else {
			linkedCardCursor = queryProvider(CardsProvider.CONTENT_URI, cardProjection, selection, cardIdsCopy, null);
		}

		readLinkedCards(account, linkedCards, linkedCardCursor);
	}

	/**
	 * Turns each card row into a card object whose enabled, alert and auth flags are all false and
	 * whose token is empty. It closes the cursor and then sets the list on the account, which gets
	 * an empty list when the cursor is null.
	 */
	protected void readLinkedCards(OndotAccount account,ArrayList<OndotCard> linkedCards, Cursor linkedCardCursor) {
		
		if (linkedCardCursor != null) {

			while (linkedCardCursor.moveToNext()) {
				String cardId = linkedCardCursor.getString(linkedCardCursor.getColumnIndex(StringLookup.decode(6, "")));
				String cardNumber = null;

				if (Integer.parseInt("0") != 0) {

				}

				else {
					cardNumber = linkedCardCursor.getString(linkedCardCursor.getColumnIndex(StringLookup.decode(4, "")));
				}

				String cardHolderName = linkedCardCursor.getString(linkedCardCursor.getColumnIndex(StringLookup.decode(95, "")));

				String cardType = null;

				if (Integer.parseInt("0") != 0) {

				} else {
					cardType = linkedCardCursor.getString(linkedCardCursor.getColumnIndex(StringLookup.decode(-20, "")));
				}

				String cardHolderState = linkedCardCursor.getString(linkedCardCursor.getColumnIndex(StringLookup.decode(7, "")));

				String isCardOn;

				// The on/off value is chosen from two looked-up strings by a case-insensitive
				// comparison of the holder state column. That column must be non-null.
				if (cardHolderState.equalsIgnoreCase("")) {
					isCardOn = StringLookup.decode(111, "");
				} else {
					isCardOn = StringLookup.decode(323, "");
				}

				String cardState = linkedCardCursor.getString(linkedCardCursor.getColumnIndex(StringLookup.decode(28, "")));

				String cardGroupId = null;

				if (Integer.parseInt("0") != 0) {

				}

				else {
					cardGroupId = linkedCardCursor.getString(linkedCardCursor.getColumnIndex(StringLookup.decode(9, "")));
				}

				OndotCard card = new OndotCard();

				if (Integer.parseInt("0") != 0) {

				}

				else {
					card.init();
				}

				card.setcardId(cardId);

				if (Integer.parseInt("0") != 0) {

				}

				else {
					card.setCardNumber(cardNumber);
				}

				card.setcardType(cardType);

				if (Integer.parseInt("0") != 0) {

				}

				else {
					card.setCrdNoTkn("");
				}

				card.setCardState(cardState);

				if (Integer.parseInt("0") != 0) {

				}

				else {
					card.setcardUserName(cardHolderName);
				}

				card.setCardEnabled(false);

				if (Integer.parseInt("0") != 0) {

				}

				else {
					card.setAlertEnabled(false);
				}

				card.setIsCardOn(isCardOn);

				if (Integer.parseInt("0") != 0) {

				}

				else {
					card.setAuthEnabled(false);
				}

				card.setCardGroupId(cardGroupId);

				linkedCards.add(card);
			}

			if (!linkedCardCursor.isClosed()) {
				linkedCardCursor.close();
			}
		}
		
		
		account.setLinkedCard(linkedCards);
	}

	@Override
	public void onResult(int requestCode,int resultCode, Intent data) {
		super.onResult(requestCode, resultCode, data);

		if (requestCode == 90
				&& resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();

			String message = null;
			if (Integer.parseInt("0") != 0) {

			}

			else {
				message = extras.getString(StringLookup.decode(-68, ""));
			}

			showDialog(null,getString(StringResourceIds.app_fundtransfer_successTitle_text), message,
							getString(StringResourceIds.app_global_ok_text), null, null);
		}

	}

	/**
	 * Adds one column of each mapping row to the caller's list, keeping cursor order and
	 * duplicates, then closes the cursor. A null cursor leaves the list unchanged.
	 */
	protected void readCardIds(ArrayList<String> linkedCardIds,Cursor cardMappingCursor) {
		if (cardMappingCursor != null) {

			while (cardMappingCursor.moveToNext()) {
				linkedCardIds.add(cardMappingCursor.getString(cardMappingCursor.getColumnIndex(StringLookup.decode(30, ""))));
			}

			if (!cardMappingCursor.isClosed()) {
				cardMappingCursor.close();
			}
		}

	}

	/**
	 * Reads from accountCursor's current row, so it must be called while loader 0's cursor is on
	 * this account's row. Any exception is swallowed, leaving the account's common-card flag at
	 * whatever init set.
	 */
	protected void applyCardData(ArrayList<String> linkedCardIds, Cursor accountCursor,OndotAccount account) {
		try {
			if (linkedCardIds != null && !linkedCardIds.isEmpty()) {
				// Linked cards are loaded only when the mapping query returned at least one id.
				loadLinkedCards(account, linkedCardIds);
			}

			int commonCard = accountCursor.getInt(accountCursor.getColumnIndex(StringDecoder.decode("", 165)));
			// Any non-zero integer in the column counts as a common card. The local variable hides
			// the field of the same name.
			if (commonCard != 0) {
				account.isCommonCard(true);
			} else {
				account.isCommonCard(false);
			}
		} catch (Exception e) {
			
		}

	}

	/**
	 * Returns true when any attribute id present in the cursor has a definition whose type matches
	 * one looked-up string and whose integer value under another key is 1. It returns false when
	 * the group's asset section is missing. The cursor is fully read and then closed.
	 */
	protected boolean hasCommonCard(Cursor accountCursor,String actGroupId) {
		
		Boolean isCommonCard = false;
		
		AssetStringStore ass = null;
		
		Map<?, ?> attributeMasterData = null;

		if (Integer.parseInt("0") != 0) {
			
		} else {
			ass = AssetStringStore.getInstance();
		}

		attributeMasterData = ass.getSection(getApplicationContext(), StringLookup.decode(59, ""), actGroupId);

		if (attributeMasterData == null) {
			return isCommonCard;
		}

		ArrayList<Map<String, Object>> attributeGroupMap = new ArrayList<Map<String, Object>>();

		Map<String, String> attributeMapList = new java.util.HashMap<String, String>();

		while (accountCursor.moveToNext()) {
			String attrId = accountCursor.getString(accountCursor.getColumnIndex(StringLookup.decode(-86, "")));
			String val = null;

			if (Integer.parseInt("0") != 0) {

			}

			else {
				val = accountCursor.getString(accountCursor.getColumnIndex(StringLookup.decode(-18, "")));
			}

			attributeMapList.put(attrId, val);

			if (attributeMasterData.containsKey(attrId)) {
				attributeGroupMap.add((HashMap) attributeMasterData.get(attrId));
			}
		}

		if (accountCursor != null && !accountCursor.isClosed()) {
			accountCursor.close();
		}
		
		for (Map<String, Object> currentMap : attributeGroupMap) {

			if (currentMap == null) {
				continue;
			}

			// The type falls back to an empty string when the key is absent or its value is null,
			// so such definitions never match below.
			String attributeType = currentMap.containsKey(StringLookup.decode(3245, ""))
					&& currentMap.get(StringLookup.decode(4, "")) != null
							? currentMap.get(StringLookup.decode(116, "")).toString() : "";

			int attributeValue = 1;

			if (Integer.parseInt("0") != 0) {

			}

			else {
				// This unboxes the definition value as Integer, so a missing or non-integer value
				// throws instead of being skipped.
				attributeValue = (Integer) currentMap.get(StringLookup.decode(2397, ""));
			}

			// Stops at the first matching definition, because one match is enough to return true.
			if (StringLookup.decode(4, "").equalsIgnoreCase(attributeType) && attributeValue == 1) {
				isCommonCard = true;
				break;
			}
		}
		return isCommonCard;
	}

	/**
	 * Collects, in loader 1 row order, the card id of every mapping row keyed by the selected
	 * account. For rows [{A:c1}, {B:c2}, {A:c3}] with A selected, the result is [c1, c3]. The
	 * result is empty when rows exist but none match, and null when there is no selected account
	 * or no rows.
	 */
	public List<String> getLinkedCardIds() {
		if (selectedAccountId != null && linkedCardRows != null&& !linkedCardRows.isEmpty()) {
			List<String> linkedCardIdList = new ArrayList<String>();
			for (Object currentRow : linkedCardRows) {
				Map<String, String> currentAccountMap = (HashMap<String, String>) currentRow;
				if (currentAccountMap.containsKey(String.valueOf(selectedAccountId))) {
					linkedCardIdList.add(currentAccountMap.get(String.valueOf(selectedAccountId)));
				}
			}
			return linkedCardIdList;
		}
		return null;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getSelectedAccountId() {
		return selectedAccountId;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
		try {
			Uri cardsByAccountUri = null;
			String[] selectionArgs = null;
			String selection = null;

			if (linkedCardIds != null && !linkedCardIds.isEmpty()) {

				StringBuilder selBuilder = new StringBuilder();

				if (Integer.parseInt("0") != 0) {

				} else {
					selBuilder.append(StringDecoder.decode("", 56));
				}

				selBuilder.append(com.beltera.mcs.utils.SqlPlaceholders.buildPlaceholders(linkedCardIds.size()));

				selBuilder.append("");
				selection = selBuilder.toString();

				// The arguments are derived from the list's text form, so the split must yield
				// exactly linkedCardIds.size() values to match the placeholders. Ids containing
				// the separator would produce extra arguments.
				String idList = linkedCardIds.toString().replace("", "").replace("", "");
				selectionArgs = replaceByRegex(idList, StringDecoder.decode("", 79), "").split("");
			}

			if (loaderId != 0) {
				if (loaderId != 1) {
					return null;
				}

				return new CursorLoader(this, CardAccountMappingProvider.CONTENT_URI, cardMappingProjection, selection, selectionArgs, null);
			}

			Intent accountActivityIntent = getIntent();

			String cardId = accountActivityIntent.getStringExtra(StringDecoder.decode("", 115));
			// When the intent names a card, its id is appended to the account provider URI, so
			// only that card's accounts are loaded.
			if (cardId != null) {
				cardsByAccountUri = Uri.parse(new StringBuilder().append(AccountProvider.CONTENT_URI).append("").append(cardId).toString());
			} else {
				cardsByAccountUri = AccountProvider.CONTENT_URI;
			}
			return new CursorLoader(this, cardsByAccountUri,accountProjection, selection, selectionArgs,null);
				
		} catch (Exception ignored) {		
			return null;
		}
	}
	
	public String getAccountState() {
		return accountState;
	}

	public String getAccountType() {
		return accountType;
	}

	@Override
	public void setupViews() {
	
		if (controller == null) {
			controller = new LogResponseController(this, this);
		}

		Map<String, Object> params = new HashMap<String, Object>();

		int[] actFlags = null;
		
		if (Integer.parseInt("0") != 0) {

		}

		else {
			actFlags = new int[5];
			actFlags[0] = 0x0;
			actFlags[1] = 0x1;
			actFlags[2] = 0x2;
			actFlags[3] = 0x3;
			actFlags[4] = 0x4;
		}

		// sumPowersOfTwo combines the five indexes into the single integer sent as the account
		// flags parameter.
		int accountFlags = DeviceInfoUtils.sumPowersOfTwo(actFlags);
		if (Integer.parseInt("0") != 0) {

		}

		else {
			params.put(StringDecoder.decode("", 3), accountFlags);
		}

		if (linkedCardIds != null) {
			params.put(StringDecoder.decode("", 5), linkedCardIds);
		}
		
		controller.sendRequest(StringDecoder.decode("", 3), params);
		
	}

	/**
	 * Copies the account at position into the fields used for intents and renders the header. An
	 * out-of-range position leaves the fields at their previous values but still redraws the
	 * header from them.
	 */
	protected void showAccount(int position) {
		
		
		if (accounts != null && accounts.size() > position) {

			if (Integer.parseInt("0") != 0) {

			} else {
				selectedAccountId = accounts.get(position).getAccountReferenceId();
			}

			if (Integer.parseInt("0") != 0) {

			} else {
				currencySymbol = accounts.get(position).getcurrencySymbol();

			}

			if (Integer.parseInt("0") != 0) {

			} else {
				accountNumber = accounts.get(position).getactNumber();
			}

			
				if (Integer.parseInt("0") != 0) {

				} else {
					accountType = accounts.get(position).getactType();
				}

				if (Integer.parseInt("0") != 0) {

				} else {
					accountState = accounts.get(position).getactState();
				}

			
				if (Integer.parseInt("0") != 0) {

				} else {
					commonCard = accounts.get(position).isCommonCard();
				}

			groupId = accounts.get(position).getActGroupId();
		}

		String maskedAccNo = accountNumber;

		if (maskedAccNo != null) {

			maskedAccNo = maskedAccNo.replace("", "");

			// Numbers of five characters or more keep only their last four: "123456789" becomes
			// "6789". Shorter numbers, such as "1234", are shown whole.
			if (maskedAccNo.length() >= 5) {
				
				 maskedAccNo = maskedAccNo.substring(maskedAccNo.length() - 4);
			}

			StringBuilder actNumberAcBuilder = null;

			if (Integer.parseInt("0") != 0) {

				} else {
					actNumberAcBuilder = new StringBuilder();
				}
			
				if (Integer.parseInt("0") != 0) {

				} else {

					actNumberAcBuilder.append(accountType);
                   
				}
				if (Integer.parseInt("0") != 0) {
				} else {

					String actNumberElipllSeperator = getString(StringResourceIds.app_card_number_prefix_text);
					actNumberAcBuilder.append(actNumberElipllSeperator);

					actNumberAcBuilder.append(maskedAccNo);

				}
			

			
			if (Integer.parseInt("0") != 0) {

			} else {
				// accountStateText shows the account type and masked number.
				// accountTypeNumberText, below, shows the account state.
				accountStateText.setText(actNumberAcBuilder.toString());
			}

			
				if (Integer.parseInt("0") != 0) {

				} else {
					// The spoken description uses the last four characters of the masked number,
					// so it assumes at least four characters remain.
					accountStateText.setContentDescription(new StringBuilder()
							.append(accountType)
							.append(" ")
							.append(getString(StringResourceIds.account_number_masked_accessibility))
							.append("")
							.append(CharJoiner.joinWithCommas(maskedAccNo
									.substring(maskedAccNo.length() - 4))));
				}
			


		}
		
		
		
		if (Integer.parseInt("0") != 0) {
		} else {
		     accountTypeNumberText.setText(accountState);
		}		
		
		if (!TextUtils.isEmpty(accountType)) {
			
			// accountType holds the display text that getDisplayValue produced, so the match is
			// against display text rather than the raw type code. An empty type, or any other
			// type, gets the saving icon.
			if (accountType.equalsIgnoreCase(StringDecoder.decode("", 3))) {
				accountIcon.setImageResource(DrawableIds.account_type_checking_icon);
				return;
			}
		}

		accountIcon.setImageResource(DrawableIds.account_type_saving_icon);
		
	}

	@Override
	public void refreshData() {

		if (Integer.parseInt("0") != 0) {

		} else {
			LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 2891));
			View detailView = inflater.inflate(LayoutIds.layout_account_detail, null);
			replaceContent(detailView);

			accounts = new ArrayList<OndotAccount>();
		}

		if (getIntent().getExtras() != null) {
			Bundle args = getIntent().getExtras();

			if (args.containsKey(StringDecoder.decode("", 1953))) {
				if (Integer.parseInt("0") != 0) {
				}

				else {
					args = getIntent().getExtras();
				}

				// The extra must hold an ArrayList of strings, or this cast fails.
				linkedCardIds = (ArrayList<String>) args.get(StringDecoder.decode("", 101));
			}
		}

		if (Integer.parseInt("0") != 0) {
		}

		else {
			viewPager = (ViewPager) findViewById(ViewIds.myViewPager);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			pageIndicator = (CustomPageIndicator) findViewById(ViewIds.page_indicator);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			adapter = new AccountPagerAdapter(this, accounts);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			viewPager.setAdapter(adapter);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			pageIndicator.setViewPager(viewPager);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			// The page listener is attached through the indicator, and it keeps currentPosition
			// and the header in step with swipes.
			pageIndicator.setOnPageChangeListener(pageChangeListener);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			pageIndicator.setArrowVisible(true);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			pageIndicator.setIsItemDisableForADA(true);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			setupTitleBar(true, true, true,getString(StringResourceIds.label_account_details));
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			titleView.setFocusable(true);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			titleView.requestFocus();
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			logoImage.setClickable(false);
		}

		if (Integer.parseInt("0") != 0) {
		} else {
			logoImage.setFocusable(false);
			bindViews();
		}

		// Makes screen readers reach the content after the title bar text.
		childContent.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
	}

	
	@Override
	public void onBackPressed() {
		try {
			openHomeScreen();
			super.onBackPressed();
		}

		catch (Exception ignored) {
			
		}

	}

	/**
	 * A single listener shared by every page. instantiateItem attaches it to each page's fund
	 * transfer row.
	 */
	private final View.OnClickListener onRowClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onAccountActionClick(view);
		}
	};

	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// Records the new page so that a later reload's refreshPager returns to the same
			// index.
			currentPosition = position;
			showAccount(currentPosition);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
	};

	/**
	 * Index into accounts of the page shown. It survives reloads, so a shorter new list can leave
	 * it out of range, and showAccount then keeps the old fields.
	 */
	int currentPosition = 0;
	boolean selectFromIntent = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (Integer.parseInt("0") != 0) {

		}

		else {
			accountNumber = "";
			
			if (Integer.parseInt("0") != 0) {

			}

			else {
				currencySymbol = getString(StringResourceIds.default_currency);
			}

			if (Integer.parseInt("0") != 0) {

			}

			else {
				initLoaders(new int[] { 0, 1 });
			}
		}		

		handlePushNotification(getIntent());
	}

	@Override
	protected void onPostResume() {
		try {
			super.onPostResume();
			// Asks the base class to move focus after a delay of 950.
			super.focusAfterDelay(950L);
		}

		catch (Exception ignored) {
			
		}

	}

	@Override
	public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
		super.onCursorLoaded(loader, cursor);
		
		if (cursor != null) {

			int loaderId = loader.getId();

			if (loaderId != 0) {
				if (loaderId == 1) {
					if (linkedCardRows == null) {
						linkedCardRows = new ArrayList<Object>();
					}

					// Cleared first so that a repeated load does not duplicate mapping rows.
					linkedCardRows.clear();

					while (cursor.moveToNext()) {
						String cardId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 675)));

						String accoutId = null;

						if (Integer.parseInt("0") != 0) {

						}

						else {
							accoutId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 1911)));
						}

						Map<String, String> accountIdMap = new HashMap<String, String>();

						if (Integer.parseInt("0") != 0) {
						} else {
							accountIdMap.put(accoutId, cardId);
						}

						linkedCardRows.add(accountIdMap);
					}
				}

			} else {

				if (accounts == null) {
					accounts = new ArrayList<OndotAccount>();
				}

				// Cleared in place, because the adapter holds this same list.
				accounts.clear();

				if (linkedCardsByAccount == null) {
					linkedCardsByAccount = new java.util.HashMap<String, List<Object>>();

				}
				linkedCardsByAccount.clear();

				while (cursor.moveToNext()) {
					String accReferenceId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 52)));

					String accNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 15)));

					String accTypeCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -19)));

					String accStateCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 2457)));

					String currencyCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 2793)));

					String accHolderName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 165)));

					String actGroupId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -27)));

					String accType = OnDotAppUtils.getDisplayValue(getApplicationContext(), accTypeCode,
							StringDecoder.decode("", 27), StringDecoder.decode("", 39), actGroupId);

					String accState = OnDotAppUtils.getDisplayValue(getApplicationContext(), accStateCode,
							StringDecoder.decode("", -27), StringDecoder.decode("", 56), actGroupId);

					// This local value hides the field, so the per-account symbol is stored only
					// on the account. The field changes only in onCreate and showAccount.
					String currencySymbol = OnDotAppUtils.getCurrencySymbol(getApplicationContext(), currencyCode, actGroupId);

					// number of messages stored for this account
					Uri messagesUri = Uri.parse(new StringBuilder()
							.append(MessageProvider.CONTENT_URI)
							.append(StringDecoder.decode("", 377))
							.append(accReferenceId)
							.toString());
					int alertCount = countRows(queryProvider(messagesUri, new String[] { StringDecoder.decode("", 60) }, null, null, null));

					String[] attributeProjection = new String[] { StringDecoder.decode("", 73), StringDecoder.decode("", 6) };

					Uri attributesUri = Uri.parse(new StringBuilder()
							.append(AccountAttributeProvider.CONTENT_URI)
							.append("")
							.append(accReferenceId)
							.toString());

					Cursor attributeCursor = queryProvider(attributesUri, attributeProjection, null, null, null);
					// Each attribute-based step needs its own query, because buildAttributes,
					// cacheCardRows and hasCommonCard each read their cursor to the end and close
					// it. Two categories are built here: one for the balances shown and one stored
					// as threshold attributes.
					Map<String, DynamicAttribute> attributes = buildAttributes(attributeCursor, StringDecoder.decode("", -45), actGroupId);
					Map<String, DynamicAttribute> thresholdAttributes = buildAttributes(queryProvider(attributesUri, attributeProjection, null, null, null), StringDecoder.decode("", -18), actGroupId);
					// buildAttributes has usually closed this cursor already, so this check only
					// closes it if it is still open.
					if (attributeCursor != null && !attributeCursor.isClosed()) {
						attributeCursor.close();
					}

					Cursor cursors = queryProvider(attributesUri, attributeProjection, null, null, null);
					cacheCardRows(accReferenceId, cursors);

					cursors = queryProvider(attributesUri, attributeProjection, null, null, null);
					boolean isValid = hasCommonCard(cursors, actGroupId);

					// A missing or unparsable update time becomes 0.
					long lastUpdateTime = parseLongOrZero(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 5))));

					OndotAccount account = new OndotAccount();

					if(Integer.parseInt("0")!=0){
						
					}
					else {
						account.init();
					}

					account.setAccountReferenceId(accReferenceId);

					if(Integer.parseInt("0")!=0){
						
					}
					else {
						account.setactName("");
					}

					account.setactState(accState);

					if(Integer.parseInt("0")!=0){
						
					}
					else {
						account.setactNumber(accNumber);
					}

					account.setIssuerName("");

					if(Integer.parseInt("0")!=0){
						
					}
					else {
						account.setactType(accType);
					}

					account.setactHolderName(accHolderName);

					if(Integer.parseInt("0")!=0){
						
					}
					else {
						account.setAccountBalance("");
					}

					account.setCurrentBalance("");

					if(Integer.parseInt("0")!=0){
						
					}
					else {
						account.setCurrencySymbol(currencySymbol);
					}

					account.setisActEnabled(false);

					if(Integer.parseInt("0")!=0){
						
					}
					else {
						account.setAlertEnabled(false);
					}

					account.setLastUpdateTime(lastUpdateTime);

					if(Integer.parseInt("0")!=0){
						
					}
					else {
						account.setActGroupId(actGroupId);
					}

					account.setAlertCount(alertCount);

					if(Integer.parseInt("0")!=0){
						
					}
					else {
						account.setAttribute(attributes);
					}

					account.setThresholdAttribute(thresholdAttributes);

					// A fresh per-account list that hides the field of the same name. It is filled
					// from this account's mapping rows.
					ArrayList<String> linkedCardIds = new ArrayList<String>();

					Uri cardMappingUri = Uri.parse(new StringBuilder()
							.append(CardAccountMappingProvider.CONTENT_URI)
							.append(StringDecoder.decode("", 6))
							.append(3)
							.toString());

					String selection = new StringBuilder()
							.append(StringDecoder.decode("", 3))
							.append(accReferenceId)
							.toString();

					Cursor cardCursor = queryProvider(cardMappingUri, cardMappingProjection, selection, null, null);

					if (Integer.parseInt("0") != 0) {

					}

					else {
						readCardIds(linkedCardIds, cardCursor);
					}

					// Must run inside the loop while the loader cursor is on this account's row,
					// because applyCardData reads the common-card column from it.
					applyCardData(linkedCardIds, cursor, account);

					if (Integer.parseInt("0") != 0) {
					}

					else {
						// The threshold-editable flag comes from hasCommonCard's attribute scan,
						// not from the common-card column read in applyCardData.
						account.setAccountThresholdStatusEditable(isValid);
					}
					
					accounts.add(account);
				}

				refreshPager();
			}
		}		
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	/**
	 * An inner class, so it uses the activity's queryProvider, buildAttributes, getString and
	 * onRowClickListener. Its list is replaced through setAccounts.
	 */
	class AccountPagerAdapter extends PagerAdapter {
		Context context;
		List<OndotAccount> accounts;

		AccountPagerAdapter(Context context, ArrayList<OndotAccount> items) {		
			this.context = context;
			this.accounts = items;
		}

		@Override
		public boolean isViewFromObject(View v, Object o) {
			
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough.
			return v == o;
		}

		/**
		 * Shows one balance and returns the parsed amount, or 0 when nothing was parsed. A
		 * negative value is shown as its absolute value with no sign, so "-12.5" displays like
		 * 12.5 with the currency symbol in front. Unparsable text is swallowed, leaving the title
		 * visible and the value text unchanged.
		 */
		private double bindAmount(DynamicAttribute attribute,OndotAccount account, TextView amountView,TextView titleView) {
			double amount = 0;

			try {
				if (attribute.getValue() != null) {
					titleView.setVisibility(View.VISIBLE);

					if (Integer.parseInt("0") != 0) {
						amount = 1.0;
					} else {
						amount = Double.valueOf(attribute.getValue().toString());
					}

					if (amount < 0) {
						amount = Math.abs(amount);
						amountView.setText(SpendInsightsUtils.toSpannable("" + formatAmount(amount,account.getcurrencySymbol())));

					} else {
						amountView.setText(SpendInsightsUtils.toSpannable(formatAmount(amount, account.getcurrencySymbol())));

					}
				} else {
					// With no value, both views are hidden, and the value view keeps a spoken "no
					// amount" description.
					titleView.setVisibility(View.GONE);
					amountView.setVisibility(View.GONE);
					amountView.setContentDescription(getString(StringResourceIds.app_noAmountAvailable_value_desc));
				}
			} catch (Exception e) {
				
			}
			return amount;
		}

		/**
		 * Puts the currency symbol in front of the app's locale formatting of the amount. Any
		 * exception returns null.
		 */
		private String formatAmount(double amount, String currencySymbol) {
			try {
				String formattedAmount = null;
				
				if (Integer.parseInt("0") != 0) {
				} else {
					formattedAmount = OnDotAppUtils.formatAmount(getApplicationContext(), amount);
				}

				return new StringBuilder().append(currencySymbol).append(formattedAmount).toString();

			} catch (Exception e) {
				return null;
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			try {
				container.removeView((View) object);
			}

			catch (Exception e) {
				
			}

		}

		@Override
		public int getCount() {
			try {
				return accounts.size();
			} catch (Exception e) {
				return 0;
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			
			OndotAccount account = accounts.get(position);
			
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringLookup.decode(5, ""));
					
			View view = inflater.inflate(LayoutIds.item_account_detail, null);

			view.setTag(position);

			if (account != null) {
				TextView titleView1 = (TextView) view.findViewById(ViewIds.txtBalance1Title);

				TextView valueView1 = (TextView) view.findViewById(ViewIds.txtBalance1Value);

				TextView titleView2 = (TextView) view.findViewById(ViewIds.txtBalance2Title);

				TextView valueView2 = (TextView) view.findViewById(ViewIds.txtBalance2Value);

				Map<String, DynamicAttribute> attributes = null;
				
				if (Integer.parseInt("0") != 0) {
				} else {
					attributes = account.getAttributes();
				}

				int dynamicAttrCount = 0;
				if (attributes != null) {
					if (attributes.size() > 0) {
						dynamicAttrCount = attributes.size();
					}
				}

				if (dynamicAttrCount <= 0) {
					
					Cursor attributeCursor = queryProvider(Uri.parse(new StringBuilder()
									.append(AccountAttributeProvider.CONTENT_URI)
									.append("")
									.append(account.getAccountReferenceId())
									.toString()), new String[] {
							StringLookup.decode(975, ""),
							StringLookup.decode(583, "") },null, null, null);

					// The on-the-spot attributes are not stored on the account, so a page built
					// later for the same account queries the provider again.
					attributes = buildAttributes(attributeCursor,StringLookup.decode(24, ""), account.getActGroupId());
				
				}

			
				dynamicAttrCount = 0;
				if (attributes != null) {
					if (attributes.size() > 0) {
						dynamicAttrCount = attributes.size();
					}
				}
				
				// When no attributes are found, the first title and value and the second title
				// show the "no amount" text instead.
				if (dynamicAttrCount > 0) {
					bindAttributeViews(account, titleView1,valueView1, titleView2, valueView2, attributes);
				} else {
					titleView1.setText(getString(StringResourceIds.app_noAmountAvailable_value));

					
					if (Integer.parseInt("0") != 0) {
					}

					else {
						titleView1.setContentDescription(getString(StringResourceIds.app_noAmountAvailable_value_desc));
					}

					
					valueView1.setText(getString(StringResourceIds.app_noAmountAvailable_value));

					
					if (Integer.parseInt("0") != 0) {
					}

					else {
						valueView1.setContentDescription(getString(StringResourceIds.app_noAmountAvailable_value_desc));
					}

					titleView2.setText(getString(StringResourceIds.app_noAmountAvailable_value));

					titleView2.setContentDescription(getString(StringResourceIds.app_noAmountAvailable_value_desc));

				}
				TextView lastUpdateText = (TextView) view.findViewById(ViewIds.txtLastUpdate);				
				
				
				if (Integer.parseInt("0") != 0) {
				} else {
					// The last-update view is hidden, but its text is still set in case it is made
					// visible.
					lastUpdateText.setVisibility(View.GONE);
				}
				
				
				lastUpdateText.setText(new StringBuilder()
						.append(getString(StringResourceIds.last_update))
						.append(" ")
						.append(DateFormatUtils
								.formatLocalizedDate(
										getApplicationContext(),
										account.getlastUpdateTime(),
										StringLookup.decode(217, ""),
										true)));
				
				
				RelativeLayout layout = (RelativeLayout) view.findViewById(ViewIds.accounts_fund_transfer);
				if (SavedItemsStore.getInstance(getApplicationContext())
						.isFeatureSupported(StringLookup.decode(4, ""))) {

					if (account.isCommonCard()) {
						layout.setVisibility(View.VISIBLE);
					} else {
						layout.setVisibility(View.GONE);
					}
				} else {
					layout.setVisibility(View.GONE);
				}
				layout.setOnClickListener(onRowClickListener);

			}

			// Adding at index 0 places each new page first among the container's children. The
			// pager positions pages by its own item order.
			container.addView(view, 0);

			return view;
		}

		/**
		 * Fills slot "0" through bindAmount and handles slot "1" inline with the same rules,
		 * matching the keys buildAttributes produces. A missing slot hides its title and value.
		 */
		protected void bindAttributeViews(OndotAccount account,
				TextView titleView1, TextView valueView1, TextView titleView2,
				TextView valueView2, Map<String, DynamicAttribute> attributes) {

			DynamicAttribute attr = attributes.get("0");

			if (attr != null) {
				titleView1.setText(attr.getDisplayLabel());
				bindAmount(attr, account, valueView1, titleView1);
			} else {
				titleView1.setVisibility(View.GONE);
				valueView1.setVisibility(View.GONE);
			}

			attr = attributes.get("1");

			if (attr != null) {
				titleView2.setText(attr.getDisplayLabel());
				if (attr.getValue() != null) {
					titleView2.setVisibility(View.VISIBLE);
					// Unlike bindAmount, this parse is not guarded, so non-numeric text in the
					// second slot throws out of instantiateItem.
					double amount = Double.valueOf(attr.getValue().toString());

					if (amount < 0) {
						amount = Math.abs(amount);
						valueView2.setText(SpendInsightsUtils.toSpannable(""+ formatAmount(amount,account.getcurrencySymbol())));

					} else {
						valueView2.setText(SpendInsightsUtils.toSpannable(formatAmount(amount, account.getcurrencySymbol())));

					}
				} else {
					titleView2.setVisibility(View.GONE);
					
					if (Integer.parseInt("0") != 0) {
					} else {
						valueView2.setVisibility(View.GONE);
					}

					valueView2.setContentDescription(getString(StringResourceIds.app_noAmountAvailable_value_desc));
				}
			} else {
				titleView2.setVisibility(View.GONE);
				
				if (Integer.parseInt("0") != 0) {
				} else {
				  titleView2.setContentDescription(getString(StringResourceIds.app_noAmountAvailable_value_desc));
				}

				valueView2.setVisibility(View.GONE);
				valueView2.setContentDescription(getString(StringResourceIds.app_noAmountAvailable_value_desc));
			}
		}

		
		/**
		 * Only swaps the list reference, so the caller must then call notifyDataSetChanged, as
		 * refreshPager does.
		 */
		public void setAccounts(List<OndotAccount> items) {
			try {
				accounts = items;
			} catch (Exception e) {
			}

		}

	}

}
