/*
 * Builds the title, body and intent for a push notification that opens a single account's detail
 * page. build reads the push data map passed to the constructor. When a decoded key holds a
 * non-empty value, it replaces the app's launch intent with one aimed at AccountDetailActivity.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.AccountDetailActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Helper class to display a single account's detail page
 *
 *
 */
public class AccountDetailCreator extends BasePushCreator {
	public AccountDetailCreator(Context context, Map<String, String> data) {
		super(context, data);
	}

	/**
	 * Fills in the title, body and intent from the push data.
	 */
	public void build() {
		title = StringDecoder.decode("", 73);

		// The launch intent remains the result when the check below fails, so an empty or absent
		// value still opens the app.
		intent = OnDotAppUtils.getLaunchIntent(context);

		// Each Integer.parseInt("0")==0 test is always true, so every such ternary in this method
		// takes its first branch.
		if (!TextUtils.isEmpty(Integer.parseInt("0")==0?this.data.get(StringDecoder.decode("", 32)):null)) {
			intent = Integer.parseInt("0")==0?new Intent(context, AccountDetailActivity.class):null;
			intent.putExtra(StringDecoder.decode("", 32 + 55), 500);
			body = Integer
					.parseInt("0") == 0 ? new StringBuilder()
							.append(Integer
									.parseInt("0") == 0 ? data
									.get(StringDecoder
											.decode("doc", 5)) : null)
							.append("").toString(): null;

			final ArrayList<String> s = new ArrayList<String>();
			// String concatenation turns a missing value into the text null instead of a null
			// element, so the list always holds exactly one entry.
			s.add(""
					+ (Integer.parseInt("0") == 0 ? data.get(StringDecoder
							.decode("", -8)) : null));
			intent.putExtra(Integer.parseInt("0")==0?StringDecoder
					.decode("", 34 + 123):null, s);
		}
	}
}
