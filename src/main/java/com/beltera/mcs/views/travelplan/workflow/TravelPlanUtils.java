/*
 * Static helpers for the travel-plan workflow: reading and writing private SharedPreferences
 * values, building US state records from string-array resources, and resolving state and country
 * display names from lists fetched through AssetStringStore. loadDestinations ties these together.
 * It queries the destination content provider for one plan's rows and turns each row into a
 * TravelPlanDestination, whose country and state names come from getCountryName2 and getStateName.
 * It then stores the list on the plan. Preference file names, map keys and column names are
 * obtained at run time from StringDecoder or StringLookup rather than written as literals.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.ArrayResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.database.TravelDestinationProvider;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.model.travelplan.TravelPlanDestination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TravelPlanUtils {

	// Columns queried from the travel destination provider
	static final String[] projection;

	static {
		// Built once at class load; the three entries become the query projection used by
		// loadDestinations.
		projection = new String[] { StringLookup.lookup(151, ""),
				StringLookup.lookup(-86, ""), StringLookup.lookup(4, "") };

	}

	/**
	 * Any exception, such as a null context, is swallowed, so the caller sees false.
	 */
	public static boolean readPrefFlagOne(Context context) {
		boolean result = false;
		try {

			SharedPreferences settings = context.getSharedPreferences(
					StringDecoder.decode("", 1645), Context.MODE_PRIVATE);
			result = settings.getBoolean(StringDecoder
					.decode("", 1197), false);

		} catch (Exception e) {

		}

		return result;
	}

	/**
	 * Same pattern as readPrefFlagOne with a different file and key; failures also yield false.
	 */
	public static boolean readPrefFlagTwo(Context c) {
		boolean result = false;
		try {

			SharedPreferences settings = c.getSharedPreferences(
					StringDecoder.decode("", 1677), Context.MODE_PRIVATE);
			result = settings.getBoolean(StringDecoder
					.decode("", 139), false);

		} catch (Exception e) {

		}

		return result;
	}

	/**
	 * Returns defaultVal when the key is absent, but 0 if reading throws, because result starts at
	 * 0 rather than at defaultVal.
	 */
	public static int getIntPreference(Context c, int defaultVal) {
		int result = 0;
		try {
			SharedPreferences settings = c.getSharedPreferences(
					StringDecoder.decode("", 6), Context.MODE_PRIVATE);
			result = settings.getInt(StringDecoder
					.decode("", 24), defaultVal);
		} catch (Exception ex) {

		}
		return result;
	}

	public static void storeIntPreference(Context c, int val) {
		SharedPreferences settings = c.getSharedPreferences(
				StringLookup.lookup(969, ""),
				Context.MODE_PRIVATE);
		// Zero or negative values remove an entry instead of being stored; positive values are
		// written, and apply() commits asynchronously.
		if (val <= 0) {
			settings.edit().remove(
					StringLookup.lookup(3, "")).apply();
		} else {
			settings.edit().putInt(
					StringLookup.lookup(82, ""), val)
					.apply();
		}
	}

	/**
	 * Builds one map per state holding three entries taken from the same index of the three
	 * arrays, in array order.
	 */
	public static List<Object> loadUsStates(Context c) {
		List<Object> lstResult = null;
		String[] states = c.getResources().getStringArray(
				ArrayResources.usa_state_id);
		String[] abbrevs = c.getResources().getStringArray(
				ArrayResources.usa_state_code);
		String[] labels = c.getResources().getStringArray(
				ArrayResources.usa_state_name);

		// Returns null rather than an empty list when either the first or the third array is empty
		// or their lengths differ.
		if (states.length <= 0 || labels.length <= 0
				|| states.length != labels.length) {

			// abort
		} else {
			lstResult = new ArrayList<Object>();
			for (int i = 0; i < states.length; i++) {
				HashMap<String, Object> sItem = new HashMap<String, Object>();
				sItem.put(StringLookup.lookup(735, ""),
						states[i]);
				sItem.put(StringLookup.lookup(-52, ""), abbrevs[i]);
				sItem.put(StringLookup.lookup(1081, ""), labels[i]);

				lstResult.add(sItem);
			}
		}
		return lstResult;
	}

	/**
	 * Scans the asset list for the first map whose value under one looked-up key equals stateId
	 * ignoring case, and returns its value under another key; an empty stateId or no match gives
	 * an empty string.
	 */
	public static String getStateName(Context mContext, String stateId) {
		if (TextUtils.isEmpty(stateId))
			return "";

		String res = "";

		String APP_GROUP_ID;
		APP_GROUP_ID = mContext.getString(StringResourceIds.app_default_group_id);
		List<?> lstItems = AssetStringStore
				.getInstance()
				.getList(
						mContext,
						StringLookup.lookup(195, ""),
						StringLookup.lookup(44, ""),
						APP_GROUP_ID);
		for (Object one : lstItems) {
			// Non-map items, and maps lacking the checked key, are skipped.
			if (one instanceof HashMap) {
				if (((HashMap<?, ?>) one).containsKey(StringLookup.lookup(3, ""))) {
					HashMap<?, ?> map = (HashMap<?, ?>) one;
					if (map.get(StringLookup.lookup(1953, ""))
							.toString()
							.equalsIgnoreCase(
									stateId)) {
						res = map.get(StringLookup.lookup(5, ""))
								.toString();
						break;
					}
				}
			}
		}

		return res;
	}

	/**
	 * Same first-match, case-insensitive scan as getStateName over a different asset list,
	 * returning an empty string on no match; unlike getStateName it does no empty check on
	 * countryId first.
	 */
	public static String getCountryName2(Context mContext, String countryId) {
		String APP_GROUP_ID;
		APP_GROUP_ID = mContext.getString(StringResourceIds.app_default_group_id);
		String res = "";

		List<?> lstItems = AssetStringStore.getInstance().getList(mContext,
				StringLookup.lookup(33, ""), StringLookup.lookup(-90, ""), APP_GROUP_ID);
		for (Object one : lstItems) {
			if (one instanceof HashMap) {
				HashMap<?, ?> map = (HashMap<?, ?>) one;
				if (map.get(StringLookup.lookup(46, "")).toString()
						.equalsIgnoreCase(countryId)) {
					res = map.get(StringLookup.lookup(-67, "")).toString();
					break;
				}
			}
		}

		return res;
	}

	/**
	 * When skipLoad is true no query runs, results stays null, and the plan is left unchanged.
	 */
	public static void loadDestinations(Context mContext,
			OndotSubscriberTravelPlan travelplan, boolean skipLoad) {
		StringBuilder uriBuilder = new StringBuilder();
		// The plan id is appended straight onto the provider's content URI, so a plan id of 42
		// yields the base URI text followed by 42.
		uriBuilder.append(TravelDestinationProvider.CONTENT_URI).append(
				travelplan.getTravelPlanId());
		Uri lookupUri = Uri.parse(uriBuilder.toString());

		Cursor results = null;
		if (!skipLoad) {
			results = mContext.getContentResolver().query(
					lookupUri, projection, null, null, null);
		}

		if (results != null) {
			List<TravelPlanDestination> lstValues = new ArrayList<TravelPlanDestination>();
			// Each cursor row becomes one destination, and names are resolved per row, so every
			// row rescans both asset lists.
			while (results.moveToNext()) {
				String tPlanReferenceId = results
						.getString(results
								.getColumnIndex((StringDecoder.decode("", 2891))));
				String countryId = results.getString(results
						.getColumnIndex((StringDecoder.decode("", 1769))));
				String stateId = results.getString(results
						.getColumnIndex((StringDecoder.decode("", 135))));

				TravelPlanDestination newDest = new TravelPlanDestination();
				newDest.setTravelPlanReferenceId(tPlanReferenceId);
				newDest.setCountryId(countryId);
				newDest.setCountryName(getCountryName2(mContext,
						newDest.getCountryId()));
				newDest.setStateId(stateId);
				String stateName = getStateName(mContext, newDest.getStateId());
				// A non-empty state name gets a decoded suffix appended; an empty name is stored
				// as it is.
				if (!StringUtils.isEmpty(stateName)) {
					stateName = "" + stateName + (StringDecoder
							.decode("", 67));
				}
				newDest.setStateName(stateName);

				lstValues.add(newDest);
			}

			// The plan's own country fields are copied from the first destination; with no rows,
			// the plan keeps its existing destinations and country.
			if (!lstValues.isEmpty()) {
				travelplan.setDestinations(lstValues);
				travelplan
						.setCountryId(lstValues.get(0)
								.getCountryId());
				travelplan
						.setCountryName(lstValues.get(0)
								.getCountryName());
			}
		}

		// The cursor is closed once reading is done, whether or not any rows were found.
		if (results != null) {
			if (!results.isClosed()) {
				results.close();
			}
		}
	}

	public static int readIntPreferenceSafely(Context mContext, String key) {
		int res = 0;

		SharedPreferences settings = mContext.getSharedPreferences(
				StringDecoder.decode("", -50),
				Context.MODE_PRIVATE);
		// A missing key gives an empty string, whose parse fails, so the method returns 0 and logs
		// the exception message.
		String strVal = settings.getString(key, "");
		try {
			res = Integer.parseInt(strVal);
		} catch (Exception ex) {
			AppLogger newLogger = new AppLogger();
			newLogger.d(StringDecoder
					.decode("", 3),
					"" + StringDecoder
							.decode("", 4) + ""
							+ ex.getMessage());
		}
		return res;
	}

}
