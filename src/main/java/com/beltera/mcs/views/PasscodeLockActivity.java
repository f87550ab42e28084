/*
 * On each resume, this activity either reports readiness to an SDK session or checks whether the
 * user must re-enter a passcode. Outside SDK mode, onResume closes the drawer and calls
 * promptPasscodeIfNeeded. That method consumes the session flag and reads one column from a
 * subscriber cursor. It opens PasscodeActivity only when that value, a non-empty session id, a
 * feature flag and needsPermissionCheck all allow it. Whenever the flag was set, server config is
 * fetched afterwards, whether or not the screen was shown.
 */
package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.sdk.internal.SessionManager;
import com.beltera.mcs.utils.AppStateUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;

/**
 * Activity that shows the passcode screen on resume when the session flag is set.
 */
public class PasscodeLockActivity extends BaseDrawerActivity implements ServiceCallbacks
{
	/**
	 * Re-initialised at the start of every onResume when it is not null.
	 */
	protected RequestController controller4;
	protected BroadcastReceiver receiver;

    private void promptPasscodeIfNeeded()
	{
		// The flag is cleared at once, so one setting of the flag triggers at most one passcode
		// check.
		boolean requestUserAuthentication = AppStateUtils.getSessionFlag(this);

		if (requestUserAuthentication)
		{
			//Reset the session flag
			AppStateUtils.setSessionFlag(this, false);

			final Cursor cursor = queryUniqueSubscriberCursor();
			String columnValue = null;
			if (cursor != null)
			{
				// Every row is read and each overwrites the last, so the final row's value wins;
				// an empty cursor leaves it null.
				while (cursor.moveToNext())
				{
					columnValue = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 95)));
				}
			}
			if (cursor != null)
			{
				cursor.close();
			}

			// A null or empty value never matches, and the comparison ignores case.
			final boolean valueMatches = !TextUtils.isEmpty(columnValue) && StringDecoder.decode("", 45)
					.equalsIgnoreCase(columnValue);

			// The passcode is only requested while a non-empty session id is stored.
			if (valueMatches && !SessionCookieStore.getSessionId(this).equalsIgnoreCase(""))
			{
				boolean featureSupported = SavedItemsStore.getInstance(getApplicationContext())
						.isFeatureSupported(StringDecoder.decode("", 1157 / 253));

				if (featureSupported && needsPermissionCheck())
				{
					showPasscodeScreen();
				}
			}
		}

		// Runs whenever the flag was set on entry, even when no passcode screen was shown.
		if (requestUserAuthentication)
		{
			fetchServerConfig(true);
		}
	}

	private void showPasscodeScreen()
	{
		Intent on4EPasscodeLockScreen = new Intent(this.getApplicationContext(), PasscodeActivity.class);
		// REORDER_TO_FRONT brings an existing PasscodeActivity forward instead of stacking a new
		// one.
		on4EPasscodeLockScreen.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		on4EPasscodeLockScreen.putExtra(StringLookup.decode(185, ""),
				0);
		getDrawerHelper().launch(
                on4EPasscodeLockScreen,
				1007, this);
		// Zero animation resources make the lock screen appear without a transition.
		overridePendingTransition(0, 0);
	}

	protected void hideKeyboard(EditText editText)
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(StringLookup.decode(1947, ""));
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// The menu key is always consumed here; the drawer toggles only when canShowMenu is true.
		if (keyCode == KeyEvent.KEYCODE_MENU)
		{
			if (canShowMenu)
			{
				toggleDrawer();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setupViews()
	{
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		foregroundActive = false;
		
		if (controller4 != null)
		{
			controller4.init();
		}

		// In SDK mode the session manager is notified and SDK state is cleared, so the passcode
		// check runs only outside SDK mode.
		if (OnDotAppUtils.isSdkMode())
		{
			if (OnDotAppUtils.isSdkMode())
			{
				SessionManager sessionManager = SessionManager.getInstance();
				sessionManager.notifyReady();

				clearSdkState();
			}
			else
			{
				navigateToLanding(false, false, null, null);
			}
		}
		else
		{
			closeDrawer();
			promptPasscodeIfNeeded();
		}

		// Cursors under the whole root layout are hidden after either branch.
		BaseDrawerActivity.setCursorVisibilityRecursive(rootLayout, false);
	}

	@Override
	public void refreshData()
	{

	}

	@Override
	public void onCancel()
	{

	}
}
