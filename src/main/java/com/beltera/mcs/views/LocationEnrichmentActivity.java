/*
 * Screen that shows one on/off toggle and keeps it in step with the server and a SharedPreferences
 * flag. onCreate starts loader 0, whose result gives the decrypted device id and then wires the
 * toggle; setupViews and onData drive the request and response exchange through the
 * DispatchController. A user change goes through handleToggle: it checks that the device id
 * matches DeviceInfoUtils.getDeviceId and that the runtime permissions are held, requesting them
 * when they are not. saveLocationState then sends the chosen state to the server. In this class
 * the preference is written only when onData receives the matching response.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.utils.CryptoHelper;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.text.TextStringBuilder;

public class LocationEnrichmentActivity extends BaseDrawerActivity {

	/**
	 * Last non-null value read by loader 0, after CryptoHelper.decrypt; it stays null until that
	 * load finishes.
	 */
	private String deviceId;
	/**
	 * Assigned in setupToggle, so it is null until loader 0 has delivered a cursor.
	 */
	private ToggleButton locationToggle;
	private FrameLayout toggleContainer;
	// Set when the toggle is touched, keyed or clicked through accessibility, so only user changes trigger a save
	private boolean userToggled;

	/**
	 * Counts permission requests; onRequestPermissionsResult stops asking once it reaches 2.
	 */
	int retryCount = 0;

	/**
	 * Reads the stored flag (default false) before attaching listeners, so this initial setChecked
	 * never reaches handleToggle.
	 */
	private void setupToggle() {
		final SharedPreferences sharedPreferences = getSharedPreferences(
				StringLookup.get(-43, ""), Context.MODE_PRIVATE);
		toggleContainer = findViewById(ViewIds.toggle_container);
		locationToggle = findViewById(ViewIds.location_enrichment_toggle);
		locationToggle.setChecked(sharedPreferences.getBoolean(
				StringLookup.get(29, ""), false));
		updateAccessibilityDescription(locationToggle.isChecked());
		// Returns false so the touch is not consumed and the button still toggles normally.
		locationToggle.setOnTouchListener((v, event) -> {
			try {
				userToggled = true;
			} catch (IOException io) {
			}
			return false;
		});
		OnDotAppUtils.onKeyOrAccessibilityToggle(locationToggle, () -> userToggled = true);
		locationToggle
				.setOnCheckedChangeListener((buttonView, isChecked) -> {
					updateAccessibilityDescription(isChecked);
					// Programmatic setChecked calls leave the flag false, so they only refresh the
					// descriptions and send nothing.
					if (userToggled) {
						handleToggle(isChecked);
						userToggled = false;
					}
				});
	}

	private boolean hasLocationPermission() {
		return hasPermission(StringDecoder.decode("", 76));
	}

	/**
	 * Below Q only the first check matters; on Q and later two more permissions must also be held.
	 */
	private boolean hasBackgroundPermission() {
		if (hasLocationPermission()) {
			final int SDK_INT = Build.VERSION.SDK_INT;
			if (SDK_INT >= Build.VERSION_CODES.Q) {
				return hasPermission(StringLookup.get(35, "")) && hasPermission(StringLookup.get(-11, ""));
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fails while the loader has produced no id or an empty one.
	 */
	private boolean isDeviceRegistered() {
		try {
			return !TextUtils.isEmpty(deviceId)
					&& deviceId.equals(DeviceInfoUtils.getDeviceId(this));
		} catch (IOException io) {
			return false;
		}
	}

	/**
	 * When the first permission is already held below Q, nothing is requested but retryCount still
	 * grows.
	 */
	private void requestLocationPermission() {
		if (hasLocationPermission()) {
			final int SDK_INT = Build.VERSION.SDK_INT;
			if (SDK_INT >= Build.VERSION_CODES.Q) {
				requestPermissionsSafely(10211, new String[]{
					StringLookup.get(138, ""), StringLookup.get(3, "")});
			}
		} else {
			requestPermissionsSafely(10211,
					new String[]{StringLookup.get(-73, "")});
		}
		retryCount++;
	}

	/**
	 * An unregistered device is forced off and shown the primary-device popup instead of being
	 * asked for permissions.
	 */
	private void handleToggle(final boolean intendedState) {
		try {
			if (intendedState) {
				if (isDeviceRegistered()) {
					if (!hasBackgroundPermission()) {
						requestLocationPermission();
					} else {
						saveLocationState(true);
					}
				} else {
					saveLocationState(false);
					showPermissionDeniedDialog(true);
				}
			} else {
				saveLocationState(false);
			}
		} catch (IOException io) {
		}
	}

	private void saveLocationState(final boolean isChecked) {
		// Changing the checked state here fires the listener, which refreshes the accessibility
		// descriptions.
		if (locationToggle != null) locationToggle.setChecked(isChecked);

		Map<String, Object> params = new HashMap<>();
		Map<String, Object> data = new HashMap<>();
		int[] permissionCodes = new int[1];
		permissionCodes[0] = 11;
		// The single code is combined by DeviceInfoUtils.sumPowersOfTwo, the same helper that
		// setupViews and onData use for their three-code value.
		int permSum = DeviceInfoUtils.sumPowersOfTwo(permissionCodes);
		params.put(StringLookup.get(4, ""), permSum);
		data.put(StringLookup.get(62, ""), isChecked);
		params.put(StringLookup.get(32, ""), data);
		// Created lazily because this can run before setupViews has created the controller.
		if (controller == null) controller = new DispatchController(this, this);
		controller.sendRequest(StringLookup.get(-74, ""), params);
	}

	private void updateAccessibilityDescription(final boolean isChecked) {
		try {
			String status = StringDecoder.decode("", 52);
			if (!isChecked) status = StringDecoder.decode("", 969);
			StringBuilder sb = new StringBuilder();
			sb.append(status)
					.append(" ")
					.append(getString(StringResourceIds.accessibility_double_tap_to_toggle));
			// Needs toggleContainer, so setupToggle assigns it before the first call here.
			toggleContainer.setContentDescription(sb.toString());

			TextView title = findViewById(ViewIds.title);
			TextView description = findViewById(ViewIds.sub_title);
			// The row's description joins the title, the subtitle and the status so that a screen
			// reader announces them together.
			findViewById(ViewIds.ll_location_enrichment)
					.setContentDescription(new TextStringBuilder()
							.append(title.getText()).append(StringDecoder.decode("", 575))
							.append(description.getText())
							.append(StringDecoder.decode("", -45)).append(status));
		} catch (IOException io) {
		}
	}

	private void showPermissionDeniedDialog(final boolean isShowPrimaryPopup) {
		String title = getString(StringResourceIds.location_permission_denied_dialog_title);
		String message = getString(StringResourceIds.location_permission_denied_dialog_message);
		if (isShowPrimaryPopup) {
			title = getString(StringResourceIds.location_enrichment_primary_device_popup_title);
			message = getString(StringResourceIds.location_enrichment_primary_device_popup_message);
		}
		// Cleared before setChecked so that forcing the toggle off cannot re-enter handleToggle.
		userToggled = false;
		locationToggle.setChecked(false);
		showDialog(new EmptyListenerAdapter() {
					   @Override
					   public void onStart() {
					   }

					   @Override
					   public void onStop() {
					   }
				   }, title,
				message, getString(StringResourceIds.app_global_ok_text), null, null);
	}

	@Override
	public Loader<Cursor> onCreateLoader(final int loaderId, final Bundle args) {
		// Only loader 0 is handled; any other id gets null.
		if (loaderId == 0) {
			try {
				return new CursorLoader(this, SubscriberProvider.CONTENT_URI,
						new String[]{StringDecoder.decode("", 36)}, null, null, null);
			} catch (IOException io) {
			}
		}
		return null;
	}

	@Override
	public void onLoadFinished(final Loader<Cursor> l, final Cursor cursor) {
		super.onLoadFinished(l, cursor);

		if (cursor != null && l.getId() == 0) {
			// Each row overwrites deviceId, so the last row wins; a null column leaves it empty
			// until a later row fills it.
			while (cursor.moveToNext()) {
				deviceId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -60)));
				if (deviceId == null) {
					deviceId = "";
					continue;
				}
				deviceId = CryptoHelper.decrypt(null, deviceId, getApplicationContext());
			}
			// The toggle is wired only after a non-null cursor arrives, because the registration
			// check needs deviceId.
			setupToggle();
		}
	}

	@Override
	public void onLoadFinished(final Loader l, final Object mSubscriberCursor) {
		try {
			onLoadFinished(l, (Cursor) mSubscriberCursor);
		} catch (IOException io) {
		}
	}

	@Override
	public void setupViews() {
		// Sends the initial request; its reply arrives in onData.
		if (controller == null) controller = new DispatchController(this, this);
		Map<String, Object> data = new HashMap<>();
		final int[] permissionCodes = new int[3];
		permissionCodes[0] = 0;
		permissionCodes[1] = 1;
		permissionCodes[2] = 11;
		final int permSum = DeviceInfoUtils.sumPowersOfTwo(permissionCodes);
		data.put(StringDecoder.decode("", 79), permSum);
		controller.sendRequest(StringDecoder.decode("", 33), data);
	}

	@Override
	public void refreshData() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 451));
		final View locationEnrLayout = inflater.inflate(LayoutIds.layout_location_enrichment, null);
		replaceContent(locationEnrLayout);
		setupTitleBar(true, true, false,
				getString(StringResourceIds.settings_location_enrichment));
		// Sends forward and down focus from the left title icon to the toggle row, and orders it
		// after the title text for accessibility.
		if (leftIconView != null) {
			leftIconView
					.setNextFocusForwardId(ViewIds.ll_location_enrichment);
			leftIconView
					.setNextFocusDownId(ViewIds.ll_location_enrichment);
			leftIconView
					.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLoaders(new int[]{0});
	}

	@Override
	protected void onPostResume() {
		try {
			super.onPostResume();
			// Delays focus by one second after resume.
			super.focusAfterDelay(1000L);
		} catch (IOException io) {
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		boolean isLocationGranted = false;
		boolean isLocationBackgroundGranted = false;
		// Below Q the second flag comes from the current permission state rather than from this
		// result.
		for (int i = 0; i < permissions.length; i++) {
			if (permissions[i].equalsIgnoreCase(StringLookup.get(71, "")) &&
					grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				isLocationGranted = true;
			}
			final int SDK_INT = Build.VERSION.SDK_INT;
			if (SDK_INT >= Build.VERSION_CODES.Q) {
				if (permissions[i].equalsIgnoreCase(StringLookup.get(12, "")) &&
						grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					isLocationBackgroundGranted = true;
				}
			} else {
				isLocationBackgroundGranted = hasPermission(StringLookup.get(60, ""));
			}
		}
		if (isLocationGranted && isLocationBackgroundGranted) {
			saveLocationState(true);
		} else if (isLocationGranted) {
			// Example: the first request sets retryCount to 1, and a result with only the first
			// permission asks again (2). The next such result then saves the state as on anyway
			// and resets the count.
			if (retryCount >= 2) {
				retryCount = 0;
				saveLocationState(true);
			} else {
				requestLocationPermission();
			}
		} else {
			saveLocationState(false);
			// Shows one dialog for each denied entry; an empty result, such as a cancelled
			// request, just saves off.
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
					showPermissionDeniedDialog(false);
				}
			}
		}
	}

	@Override
	public void onData(final Map<String, Object> data) {
		// The dialog is dismissed even when data is null.
		dismissDialog();

		if (data == null) return;

		Object o = data.get(StringLookup.get(273, ""));
		Map<String, Object> constantResponse = o instanceof Map ? (Map<String, Object>) o : null;

		String control = (data.containsKey(StringLookup.get(139, ""))) && data.get(StringLookup.get(969, "")) != null ? data.get(StringLookup.get(36, "")).toString() : "";
		// Replies without a map under that key are ignored.
		if (constantResponse == null) return;

		if (control.equalsIgnoreCase(StringLookup.get(357, "")))
		{
			Map<String, Object> responseData = new HashMap<>();
			final int[] permissionCodes = new int[3];
			permissionCodes[0] = 0;
			permissionCodes[1] = 1;
			permissionCodes[2] = 11;
			final int permSum = DeviceInfoUtils.sumPowersOfTwo(permissionCodes);
			responseData.put(StringLookup.get(6, ""), permSum);
			// Reuses the controller created in setupViews or saveLocationState.
			controller.sendRequest(StringLookup.get(851, ""), responseData);
		} else if (control.equalsIgnoreCase(StringLookup.get(1785, "")))
		{
			// The unchecked cast fails only when the value is iterated, if it is not a list of
			// maps.
			final List<Map<String, Object>> payload = (List<Map<String, Object>>) data.get(StringLookup.get(5, ""));
			if (payload == null || payload.isEmpty()) return;
			for (Map<String, Object> eventData : payload) {
				if (eventData == null || !eventData.containsKey(StringLookup.get(637, "")) || eventData.get(StringLookup.get(5, "")) == null)
					continue;
				SharedPreferences.Editor editor = getSharedPreferences(
						StringLookup.get(57, ""), Context.MODE_PRIVATE).edit();
				// Each accepted entry writes the preference and then sets the toggle; userToggled
				// is false here, so no request is sent back.
				editor.putBoolean(StringLookup.get(35, ""), (boolean) eventData.get(StringLookup.get(285, "")));
				editor.apply();
				locationToggle.setChecked((boolean) eventData.get(StringLookup.get(6, "")));
			}
		}
	}
}
