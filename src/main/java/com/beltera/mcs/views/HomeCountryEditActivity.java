/*
 * Lets the user choose a home country from an autocomplete list and sends its numeric id to the
 * server for the record named by an intent extra. onCreate reads that extra and starts cursor
 * loader 0, and onLoadFinished records the country already stored for it. refreshData inflates the
 * screen, builds the dropdown adapter and wires the buttons and title icon. Submitting turns the
 * typed name into an id through findCountryId and sends a request through the DispatchController.
 * Leaving with an entry that differs from the stored country goes through showSaveDialog, which
 * either submits or discards before going back.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.view.GravityCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.StatusListener;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.travelplan.Country;
import com.beltera.mcs.views.travelplan.CountryUtils;
import com.beltera.mcs.widgets.CountryDropdownAdapter;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCountryEditActivity extends BaseDrawerActivity implements View.OnClickListener, StatusListener {
	/**
	 * Column list handed to the CursorLoader that onCreateLoader builds for loader 0.
	 */
	static final String[] PROJECTION = new String[] { StringLookup.lookup(1683, ""), StringLookup.lookup(232, ""), StringLookup.lookup(39, ""), StringLookup.lookup(-4, ""), StringLookup.lookup(-21, "")};
	/**
	 * -1 means no stored country is known yet; onLoadFinished overwrites it and isReady compares
	 * it with the id of the typed name.
	 */
	private int selectedCountryId = -1;
	/**
	 * Identifier from the launching intent, bound as the loader's selection argument and converted
	 * to a BigInteger in submitCountry, so a submit needs it to hold decimal digits.
	 */
	private String countryIdExtra;

	TextInputLayout inputLayout;

	private AppCompatAutoCompleteTextView countryEdit;

	ImageButton clearButton;

	private CountryDropdownAdapter countryAdapter = null;
	/**
	 * Key under which each country map holds its display name; CountryUtils.getCountries and
	 * findCountryId both use it, so names picked from the dropdown match the lookup.
	 */
	private String nameKey = StringDecoder.decode("", 1161);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick (View v) {
		if (v.getId() == ViewIds.button_submit) {
			submitCountry();
			return;
		}

		if (v.getId() == ViewIds.button_cancel) {
			finish();
			return;
		}

		if (v.getId() == ViewIds.titlebar_icon_left) {
			setKeyboardVisible(countryEdit, true);
			toggleDrawer();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Stores this activity in the inherited handler field before any loader is started.
		handler = this;

		Intent extras = getIntent();
		String nameIdKey = StringDecoder.decode("", 15 - 34);
		this.countryIdExtra = extras.getStringExtra(nameIdKey);

		// A single loader with id 0 is requested, the only id that onCreateLoader builds and
		// onLoadFinished accepts.
		int[] countryIds = new int[1];
		countryIds[0] = 0;
		this.initLoaders(countryIds);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setupViews () {
		// The controller is also created on demand in submitCountry, so a submit works even if
		// this method has not run.
		if (controller == null) {
			controller = new DispatchController(this, this);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressLint("RestrictedApi")
	public void refreshData () {
		// The whole content view is inflated again on each refresh, so the fields below are
		// re-bound to the new views.
		LayoutInflater mInflater = (LayoutInflater)getSystemService(StringLookup.lookup(5, ""));
		View customView = mInflater.inflate(LayoutIds.layout_home_country_edit, null);
		replaceContent(customView);
		setupTitleBar(true, true, true, getString(StringResourceIds.app_cards_editHomeCountryTitle_text));
		this.needsRefresh = true;

		this.inputLayout = (TextInputLayout)this.findViewById(ViewIds.text_input1);
		this.countryEdit = (AppCompatAutoCompleteTextView)this.findViewById(ViewIds.country_name);
		this.clearButton = (ImageButton)this.findViewById(ViewIds.clear_text);

		String codeKey = this.nameKey;
		// The list is built with selectedCountryId, so the value from the loader only affects it
		// if the load finished before this refresh.
		List<Country> _countries = CountryUtils.getCountries(this, codeKey, selectedCountryId);
		this.countryAdapter = new CountryDropdownAdapter(this, LayoutIds.app_dropdown_text, ViewIds.text1, _countries, false);
		// A threshold of 1 shows suggestions after the first typed character.
		this.countryEdit.setThreshold(1);
		this.countryEdit.setAdapter(getCountryAdapter());
		this.countryEdit.addTextChangedListener(new TextWatcher() {
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void beforeTextChanged (CharSequence s, int start, int count, int after) {

			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onTextChanged (CharSequence s, int start, int before, int count) {
				// The clear button is visible only while the field has text, and any text also
				// removes an error shown on the input layout.
				setViewVisibility(s.length() > 0, clearButton);
				if (s.length() > 0) {
					inputLayout.setError(null);
				}
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void afterTextChanged (Editable s) {

			}
		});


		ImageButton clearButton = this.clearButton;
		clearButton.setOnClickListener(v -> clearCountryInput(v));

		leftIconView = findViewById(ViewIds.titlebar_icon_left);
		leftIconView.setOnClickListener(this);

		// Screen readers reach the drawer icon after the title text, and the hidden logo is left
		// out of traversal.
		leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
		this.logoImage.setVisibility(View.GONE);
		this.logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

		((Button)findViewById(ViewIds.button_submit)).setOnClickListener(this);
		((Button)findViewById(ViewIds.button_cancel)).setOnClickListener(this);

		// Move focus forward to the submit button
		this.countryEdit.setNextFocusForwardId(ViewIds.submit_button);
		// The same edit-box colour is applied as the support background tint and through
		// OnDotAppUtils.applyTint.
		int colorEdittextBox = androidx.core.content.ContextCompat.getColor(this, ColorResources.color_edittext_box);
		this.countryEdit.setSupportBackgroundTintList(ColorStateList.valueOf(colorEdittextBox));
		OnDotAppUtils.applyTint(this.countryEdit, androidx.core.content.ContextCompat.getColor(this, ColorResources.color_edittext_box));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onKeyDown (int code, KeyEvent ev) {
		// The menu key closes the drawer and is consumed, so it never reaches the base class.
		if (code == KeyEvent.KEYCODE_MENU) {
            closeDrawer();
            return true;
        }

		return super.onKeyDown(code, ev);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onPostResume () {
		super.onPostResume();
		super.focusAfterDelay(700L);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onLoadFinished (Loader<Cursor> fetchedData, Cursor data) {
		super.onLoadFinished(fetchedData, data);
		// The base class sees every result, but only a non-null cursor from loader 0 is read here.
		if (data == null || fetchedData.getId() != 0) {
			return;
		}

		// Each row with a non-empty value overwrites selectedCountryId, so the last such row wins;
		// the value must be numeric text for Integer.valueOf.
		while (data.moveToNext()) {
			int row1ColumnIndex = data.getColumnIndex(StringLookup.lookup(53, ""));
			String row1 = data.getString(row1ColumnIndex);
			if (!TextUtils.isEmpty(row1)) {
				// Remember the country stored in the DB
				selectedCountryId = Integer.valueOf(row1);
				// Decline the possibility of having a drop down list
				this.countryEdit.dismissDropDown();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onLoaderReset(Loader loader) {

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onStatusChanged (int code) {
		showSaveDialog(code);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isReady () {
		// True only when there is text whose id differs from the stored one; with stored id 12, a
		// name resolving to 30 gives true, and an unknown name (-1) also gives true.
		if (this.countryEdit.getText().length() == 0) {
			return false;
		}

		String textField = this.countryEdit.getText().toString();
		int otherId = this.findCountryId(textField);
		return this.selectedCountryId != otherId;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onRefresh (boolean isRefresh) {
		// Kept so that handleResult and the dialog's "no" branch can pass the same flag to
		// handleBack.
		this.isRecreating = isRefresh;
		if (this.isReady()) {
			// -1 stands for no pending menu action, so the dialog's "no" branch skips
			// handleMenuItem.
			this.showSaveDialog(-1);
			return;
		}

		handleBack(isRefresh);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onData (Map<String, Object> data) {
		if (data == null) {
			return;
		}

		String code = getOptionalString(data);
		// One reply code makes the activity fetch the server configuration again and three others
		// are ignored; only the remaining codes are read as a response map.
		if (code.equalsIgnoreCase(StringDecoder.decode("", 1925))) {
			this.fetchServerConfig(false);
			return;
		}

		if (code.equals(StringDecoder.decode("", 2193)) || code.equalsIgnoreCase(StringDecoder.decode("", 172)) || code.equalsIgnoreCase(StringDecoder.decode("", 18))) {
			return;
		}

		int statusCode;
		Map<String, Object> response = extractMap(data);
		if (response == null) {
			return;
		}

		// The parsed status and the resolved message together decide in handleResult whether to
		// alert, go back or finish.
		statusCode = parseStatusCode(response);

		String message = this.resolveMessageSafe(response);
		this.handleResult(statusCode, message);
	}

	/**
	 * Resolves the message from the given map.
	 *
	 * @param map the map to resolve the message from
	 * @return the resolved message
	 */

	private String resolveMessageSafe(Map<String, Object> map) {
		return resolveServerMessage(map, null);
	}

	/**
	 * Submits the selected country to the server for setting as the new home country.
	 */
	private void submitCountry () {
		String text = this.countryEdit.getText().toString();
		// Lookup uses the normalized text; if it is empty the field is highlighted and nothing is
		// sent.
		String normalText = CountryUtils.normalize(text);
		if (TextUtils.isEmpty(normalText)) {
			OnDotAppUtils.highlightField(this, this.countryEdit, true);
			return;
		}

		int countryId = this.findCountryId(normalText);
		// -1 means no country in the asset list has this name, so an alert is shown and no request
		// is made.
		if (countryId == -1) {
			this.showAlert(this.getString(StringResourceIds.invalid_country), false);
			return;
		}

		if (controller == null) {
			controller = new DispatchController(this, this);
		}

		// The body holds the intent identifier as a BigInteger, a value from sumPowersOfTwo(0),
		// and a nested map carrying the chosen country id.
		Map<String, Object> submitMap = new HashMap<>();

		submitMap.put(StringLookup.lookup(2709, ""), new BigInteger(this.countryIdExtra));
		submitMap.put(StringLookup.lookup(5, ""), DeviceInfoUtils.sumPowersOfTwo(0));

		Map<String, Object> innerMap = new HashMap<>();
		innerMap.put(StringLookup.lookup(275, ""), DeviceInfoUtils.sumPowersOfTwo(0));
		innerMap.put(StringLookup.lookup(-54, ""), countryId);

		submitMap.put(StringLookup.lookup(49, ""), innerMap);

		controller.sendRequest(StringLookup.lookup(82 + 76, ""), submitMap);
	}

	/**
	 * Clears the country input field.
	 *
	 * @param v the view that was clicked
	 */
	private void clearCountryInput (View v) {
		// Emptying the text already hides the button through the text watcher; focus and an
		// accessibility event then move screen readers back to the field.
		this.countryEdit.setText("");
		this.clearButton.setVisibility(View.GONE);

		this.countryEdit.requestFocus();

		this.countryEdit.setFocusable(true);
		this.countryEdit.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		this.countryEdit.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onBackPressed () {
		// An open drawer is closed first; otherwise onRefresh decides between the save dialog and
		// going back.
		if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
			closeDrawer();
			return;
		}

		onRefresh(false);
	}

	public CountryDropdownAdapter getCountryAdapter () {
		return countryAdapter;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Loader<Cursor> onCreateLoader (int index, Bundle args) {
        // Loader 0 selects rows where a column expression followed by "?" equals countryIdExtra;
        // every other id yields null.
        return index != 0 ? null : new CursorLoader(this, CardsProvider.CONTENT_URI, PROJECTION, StringLookup.lookup(731, "") + "?", new String[] { this.countryIdExtra }, null);
    }

	/**
	 * Searches for a country by name in the app default map of countries and their IDs.
	 *
	 * @param countryText the name of the country to search for.
	 * @return the ID of the country, or -1 if the country is not found.
	 */
	private int findCountryId (String countryText) {
		// Reads the country list for the app's default group from the asset store, skips entries
		// that are not maps, and compares names ignoring case; an entry named "France" matches
		// "france" and its id string is parsed to an int.
		String groupId = getApplicationContext().getString(StringResourceIds.app_default_group_id);
		List<?> toPrivacyPolicyObjList = AssetStringStore.getInstance().getList(getApplicationContext(), StringDecoder.decode("", -35), StringDecoder.decode("", 91 - 67), groupId);
		for (Object obj : toPrivacyPolicyObjList) {
			if (!(obj instanceof HashMap)) {
				continue;
			}

			@SuppressWarnings("unchecked") HashMap<String, Object> map = (HashMap<String, Object>)obj;
			Object prefixObj = map.get(this.nameKey);
			if (prefixObj.toString().equalsIgnoreCase(countryText)) {
				return Integer.parseInt(map.get(StringDecoder.decode("", 6)).toString());
			}
		}

		return -1;
	}

	/**
	 * Handles the status returned by the server.
	 *
	 * @param result the status code.
	 * @param alertText the alert text to show if needed.
	 */
	private void handleResult (int result, String alertText) {
		// Status 0 while recreating goes back; -1 or 2 shows the message only if it is non-empty
		// and keeps the screen open; any other status, including 0 when not recreating, finishes
		// the activity.
		boolean shouldShowAlert = (result == -1) || (result == 2);
		if (result == 0) {
			if (this.isRecreating) {
				handleBack(this.isRecreating);
				return;
			}
		}

		if (shouldShowAlert) {
			if (!TextUtils.isEmpty(alertText)) {
				this.showAlert(alertText, false);
			}

			return;
		}

		this.finish();
	}

	/**
	 * Asks the user whether to save the changes.
	 *
	 * @param status the pending menu action, or -1 for none.
	 */
	private void showSaveDialog (final Integer status) {
		// "Yes" submits and then always passes status to handleMenuItem, even -1; "no" goes back
		// and handles the menu item only when status is not -1.
		EmptyListenerAdapter mListener = new EmptyListenerAdapter() {
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onStart () {
				submitCountry();
				handleMenuItem(status);
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onStop () {
				handleBack(isRecreating);
				if (status != -1) {
					handleMenuItem(status);
				}
			}

		};

		// The dialog uses the app name as title with yes and no labels, and passes null as its
		// last argument.
		String title = this.getString(StringResourceIds.app_appName_value);
		String message = this.getString(StringResourceIds.confirm_changes_save);
		showDialog(mListener, title, message, this.getString(StringResourceIds.app_global_yes_text), this.getString(StringResourceIds.app_global_no_text), null);
	}
}
