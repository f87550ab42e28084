/*
 * Prepares a notification that opens AccountManagePreloadActivity and records preload values in
 * private shared preferences. The constructor keeps an index from the caller. build always stores
 * that index under a key made by appending the username to a decoded prefix. When the data
 * contains a decoded key, build also stores a data value under a second prefixed key. Finally it
 * copies two data values into the intent as extras.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.AccountManagePreloadActivity;

import java.util.Map;

/**
 * Helper class to load an Account Management Preload notification.
 *
 *
 */
public class AccountManagePreloadCreator extends BasePushCreator {
	/**
	 * Stored by build as an int preference; the ternary there always picks it, since parseInt of
	 * "0" is 0.
	 */
	private int index;

	public AccountManagePreloadCreator(Context context, int index,
			Map<String, String> data) {
		super(context, data);
		this.index = index;
	}

	/**
	 * Fills in the title, body and intent from the push data and stores the
	 * preload values in the preferences.
	 */
	public void build() {
		title = StringLookup.decode(55, "");

		SharedPreferences prefs = context
				.getSharedPreferences(
						StringLookup.decode(587 / 118, ""),
						Context.MODE_PRIVATE);

		String username;
		// The key tested here and the key read below are decoded from different numbers, so the
		// read can still return null.
		if (data.containsKey(StringLookup.decode(3, ""))) {
			username = data.get(Integer.parseInt("0") == 0 ? StringLookup
					.decode(4 + 119, "") : null);
			body = username;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(
					new StringBuilder()
							.append(Integer.parseInt("0") == 0 ? StringLookup
									.decode(162, "")
									: null).append(username).toString(),
					data.get(Integer.parseInt("0") == 0 ? StringLookup
							.decode(-46, "")
							: null)).commit();
		} else {
			// With no username, the int key below ends in the text null, because StringBuilder
			// appends a null that way.
			username = null;
		}

		// This write runs in both branches; commit writes synchronously and its boolean result is
		// ignored.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(
				new StringBuilder()
						.append(Integer.parseInt("0") == 0 ? StringLookup
								.decode(-9, "")
								: null).append(username).toString(),
				Integer.parseInt("0") == 0 ? index : 1).commit();

		intent = Integer
				.parseInt("0") == 0 ? new Intent(context,
				AccountManagePreloadActivity.class) : null;
		intent.putExtra(Integer.parseInt("0")==0?StringLookup
				.decode(112, ""):null, data.get(Integer.parseInt("0")==0?StringLookup
				.decode(727 / 209, "") : null));
		intent.putExtra(Integer.parseInt("0")==0?StringLookup
				.decode(-45 + 24, ""):null, data.get(Integer.parseInt("0")==0?StringLookup
				.decode(21 * 49, "") : null));
	}
}
