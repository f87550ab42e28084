/*
 * Shows and edits two spending limits for one card, a per-transaction threshold and a monthly
 * limit, each with an on/off toggle and an amount field. refreshData inflates the layout, reads
 * the card's Intent extras and wires listeners, while loader 0 queries CardsProvider for the card.
 * onLoadFinished then passes the row's masks and limits to applyThresholds, which sets toggles and
 * amounts and records them as the initial state. saveThreshold validates the fields and sends only
 * the changed limits through the DispatchController, and onRefresh compares the fields with the
 * initial state to decide between a confirmation dialog and leaving. cardType 6 takes the control
 * masks, texts and request keys; any other value takes the alert path in the save, and in the load
 * only 5 reads the alert-side values.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.widgets.CustomEditText;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ThresholdAlertActivity extends BaseDrawerActivity implements
		View.OnClickListener {

	/**
	 * Section holding the threshold toggle and amount; applyThresholds hides it when
	 * thresholdEnabled is false, and onRefresh only checks it while it is visible.
	 */
	private LinearLayout thresholdLayout;

	/**
	 * Card reference from the Intent; it is appended to the loader selection, passed to the
	 * setupViews request, and parsed as a BigInteger in saveThreshold, so it must be a plain
	 * decimal integer string there.
	 */
	private String cardRef;

	/**
	 * Read capability of each section, set per cursor row in onLoadFinished; a false value hides
	 * the section and makes saveThreshold and onRefresh skip it.
	 */
	boolean thresholdEnabled = false;
	boolean monthlyEnabled = false;
	/**
	 * Listener for the save-confirmation dialog shown by onRefresh, created in the constructor.
	 */
	EmptyListenerAdapter confirmListener;

	/**
	 * Read from the Intent in refreshData with 5 as the default.
	 */
	private int cardType = 0;

	/**
	 * Columns requested by loader 0; onLoadFinished looks each value up by column name rather than
	 * by position.
	 */
	static final String[] projection = { StringLookup.lookup(1581, ""),
			StringLookup.lookup(6, ""), StringLookup.lookup(32, ""),
			StringLookup.lookup(80, ""), StringLookup.lookup(140, ""),
			StringLookup.lookup(109, ""),
			StringLookup.lookup(24, ""),
			StringLookup.lookup(2583, ""),
			StringLookup.lookup(-98, ""),
			StringLookup.lookup(19, ""),
			StringLookup.lookup(5, ""),
			StringLookup.lookup(135, ""),
			StringLookup.lookup(5, ""),
			StringLookup.lookup(1995, ""),
			StringLookup.lookup(-45, ""),
			StringLookup.lookup(18, ""),
			StringLookup.lookup(-25, ""),
			StringLookup.lookup(147, ""),
			StringLookup.lookup(125, ""), StringLookup.lookup(731, "")};

	private TextView cardNumberText, txtThresholdCurrency,
			txtWeeklyAmountCurrency;
	private TextView txtMonthlyAmountCurrency, tvPerMonthExcludeLabel;
	/**
	 * Shown by updateSaveButton for cardType 6 when neither limit is writable, and hidden by
	 * applyThresholds when the threshold is writable.
	 */
	TextView restrictedAccessIntro;
	private CustomEditText thresholdAmountInput, weeklyAmountInput,
					monthlyAmountInput;
	private RelativeLayout thresholdAmountLayout, monthlyAmountLayout;
	private LinearLayout monthlySpendLayout;
	private TextView thresholdStatusText, thresholdAmountTitle, monthlyStatusText, monthlyAmountTitle;
	private ToggleButton thresholdToggle, monthlyToggle;
	private ImageButton thresholdClearButton, weeklyClearButton,
			monthlyClearButton;

	/**
	 * Capability descriptors loaded in refreshData for the current cardId; hasCapability scans it,
	 * and when it is null or empty every capability check returns false.
	 */
	List<Object> cardList;
	private String cardId;
	/**
	 * Toggle states as loaded, and whether each limit is writable; onRefresh and saveThreshold
	 * compare the live toggles against the first pair to detect changes.
	 */
	boolean thresholdInitiallyOn = false;
	boolean monthlyInitiallyOn = false;
	boolean thresholdSwitchOn = false;
	boolean monthlySwitchOn = false;

	/**
	 * Defaults replaced in refreshData from integer resources; sanitizeAmount truncates input to
	 * this many integer and decimal characters.
	 */
	private int maxSpendDigits = 7;
	private int maxSpendDecimals = 2;
	/**
	 * Field texts captured right after applyThresholds fills them, so they hold the formatted
	 * amount or "" when the stored limit was 0.
	 */
	String initialThresholdAmount = "";
	String initialMonthlyAmount = "";

	/**
	 * Only starts loading here; the views that onLoadFinished writes to are created in
	 * refreshData.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		needsRefresh = true;

		// Get pass in card details
		Intent cardInfoIntent = getIntent();
		cardRef = cardInfoIntent
				.getStringExtra(StringLookup
						.lookup(11, ""));

		// Id 0 is the only id onCreateLoader builds a loader for.
		initLoaders(new int[] { 0 });
	}

	@Override
	protected void onPostResume() {
		// The title focus event is posted to the main looper so it is sent once resume has
		// completed rather than during it.
		super.onPostResume();
		// Send the accessibility event after 500 ms
		new Handler(Looper.getMainLooper())
				.postDelayed(
						new Runnable() {
							public void run() {
								announceAccessibility();
							}
						}, 500);
	}

	/**
	 * Sends a focus event on the title only when OnDotAppUtils reports accessibility as enabled.
	 */
	private void announceAccessibility() {
		if (OnDotAppUtils
				.isAccessibilityEnabled(getApplicationContext())) {
			titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	/**
	 * The selection is a fixed prefix with cardRef appended and no selection args; any other id,
	 * or a ThresholdException while building, yields no loader.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		if (id == 0) {
			try {
				return new CursorLoader(
						this,
						CardsProvider.CONTENT_URI,
						projection,
						StringLookup
								.lookup(1075,
										"")
								+ cardRef
								+ "", null,
						null);
			} catch (ThresholdException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	/**
	 * Untyped overload that casts the result to a Cursor and forwards to the typed version; a
	 * ThresholdException from it is ignored.
	 */
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		try {
			onLoadFinished(loader, (Cursor) data);
		} catch (ThresholdException e) {

		}
	}

	/**
	 * The parent runs first; rows are handled only for loader 0 and a non-null cursor.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		super.onLoadFinished(loader, cursor);

		if (cursor != null && loader.getId() == 0) {
			// There could be more than one card
			while (cursor.moveToNext()) {
				// Each row overwrites cardId, the enabled flags and all widgets, so when several
				// rows match, the last row's values are what the screen shows.
				String cardNumberStr = cursor.getString(cursor
						.getColumnIndex(StringDecoder.decode("", 23)));
				String userNames = cursor.getString(cursor
						.getColumnIndex(StringDecoder.decode("", 2773)));

				cardId = cursor.getString(cursor
						.getColumnIndex(StringDecoder.decode("", 104)));
				String currencyCode = cursor.getString(cursor
						.getColumnIndex(StringDecoder.decode("", 5)));
				// The resolved symbol, not the raw code, is what applyThresholds receives in its
				// currencyCode parameter.
				String currencySymbol = OnDotAppUtils
						.getCurrencySymbol(getApplicationContext(), currencyCode, cardId);

				int alertFilterMask = cursor.getInt(cursor
						.getColumnIndex(StringDecoder.decode("", -89)));
				double alertThresholdLimit = cursor.getDouble(cursor
						.getColumnIndex(StringDecoder.decode("", 126)));
				double alertMonthlyLimit = cursor.getDouble(cursor
						.getColumnIndex(StringDecoder.decode("", 189)));
				int authFilterMask = cursor.getInt(cursor
						.getColumnIndex(StringDecoder.decode("", 6)));
				double authThresholdLimit = cursor.getDouble(cursor
						.getColumnIndex(StringDecoder.decode("", -105)));
				double authMonthlyLimit = cursor.getDouble(cursor
						.getColumnIndex(StringDecoder.decode("", 5)));
				int alertFeatureMask = cursor.getInt(cursor
						.getColumnIndex(StringDecoder.decode("", 80)));
				int authFeatureMask = cursor.getInt(cursor
						.getColumnIndex(StringDecoder.decode("", 129)));
				int authCapMask = cursor.getInt(cursor
						.getColumnIndex(StringDecoder.decode("", 61)));
				int alertCapMask = cursor.getInt(cursor
						.getColumnIndex(StringDecoder.decode("", 671)));
				double postAuthTransLimit = cursor.getDouble(cursor
						.getColumnIndex(StringDecoder.decode("", 1935)));

				// Read capability: cardType 5 tests the alert capability mask against the app's
				// alert read bitmap, every other type tests the auth mask against the auth read
				// bitmap; hasCapability needs the bit set in both.
				Resources resources = getResources();
				if (cardType == 5) {
					thresholdEnabled = hasCapability(
							alertCapMask,
							resources.getInteger(IntegerResources.app_supportedfeature_AlertReadCapabilityBitmap_value),
							StringDecoder.decode("", 70));
				} else {
					thresholdEnabled = hasCapability(
							authCapMask,
							resources.getInteger(IntegerResources.app_supportedfeature_AuthReadCapabilityBitmap_value),
							StringDecoder.decode("", 945));
				}
				resources = getResources();
				if (cardType == 5) {
					monthlyEnabled = hasCapability(
							alertCapMask,
							resources.getInteger(IntegerResources.app_supportedfeature_AlertReadCapabilityBitmap_value),
							StringDecoder.decode("", 214));
				} else {
					monthlyEnabled = hasCapability(
							authCapMask,
							resources.getInteger(IntegerResources.app_supportedfeature_AuthReadCapabilityBitmap_value),
							StringDecoder.decode("", 5));
				}

				// The card key read here is what this path passes as updateCardNumber's cardId
				// argument.
				String cardNumberIndicator = cursor.getString(cursor
						.getColumnIndex(StringDecoder.decode("", 88)));
				String cardKey = cursor.getString(cursor
						.getColumnIndex(StringDecoder.decode("", 86)));
				updateCardNumber(cardNumberStr, cardNumberIndicator, cardKey);
				OnDotAppUtils.showUserNames(this, userNames,
						(ViewFlipper) findViewById(ViewIds.vfUserNames), null, true);

				// The array order is what applyThresholds indexes by: masks are [alert filter,
				// auth filter, alert feature, auth feature] and limits are [alert threshold, alert
				// monthly, auth threshold, auth monthly].
				applyThresholds(new int[] { alertFilterMask, authFilterMask, alertFeatureMask, authFeatureMask },
						new double[] { alertThresholdLimit, alertMonthlyLimit,
								authThresholdLimit, authMonthlyLimit }, currencySymbol, postAuthTransLimit);
			}
		}
	}

	/**
	 * Applies one card's stored settings to the widgets; the filter mask says which limits are on,
	 * the feature mask with the write bitmap says which can be changed, and the read flags set in
	 * onLoadFinished decide which sections stay visible.
	 */
	@SuppressLint("RestrictedApi")
	public void applyThresholds(int[] authLimitFlag,
								double[] authLimitAmounts, String currencyCode,
								double postTransAmountLimit) {

		// Cleared first so nothing from an earlier cursor row survives if a later step does not
		// set it.
		thresholdInitiallyOn = false;
		initialThresholdAmount = "";
		monthlyInitiallyOn = false;
		initialMonthlyAmount = "";

		txtThresholdCurrency.setText(currencyCode);
		txtWeeklyAmountCurrency.setText(currencyCode);
		txtMonthlyAmountCurrency.setText(currencyCode);

		// Defaults pick the auth side: write bitmap for auth, feature mask index 3, filter mask
		// index 1, limit indexes 2 and 3.
		Resources resources = getResources();

		int alertCapMask = resources
				.getInteger(IntegerResources.app_supportedfeature_AuthWriteCapabilityBitmap_value);
		int alertFeatureMask = authLimitFlag[3];
		int alertFilterMask = authLimitFlag[1];

		double postAuthLimitAmount = authLimitAmounts[2]; // threshold
		double postAuthLimitPerMonth = authLimitAmounts[3]; // monthly

		// cardType 5 switches every value to the alert side: feature index 2, filter index 0,
		// limit indexes 0 and 1.
		if (cardType == 5) {
			resources = getResources();
			alertCapMask = resources
					.getInteger(IntegerResources.app_supportedfeature_AlertWriteCapabilityBitmap_value);
			alertFeatureMask = authLimitFlag[2];
			alertFilterMask = authLimitFlag[0];
			postAuthLimitAmount = authLimitAmounts[0]; // threshold
			postAuthLimitPerMonth = authLimitAmounts[1]; // monthly
		}

		// A writable threshold enables its toggle and field at full opacity and hides the
		// restricted-access intro; a read-only one is disabled and dimmed to 0.6 together with its
		// status label.
		boolean itemFound = hasCapability(
				alertFeatureMask,
				alertCapMask,
				StringDecoder.decode("", -33));
		if (itemFound) {
			thresholdSwitchOn = true;
			thresholdToggle.setEnabled(true);
			thresholdAmountInput.setEnabled(true);
			thresholdAmountInput.setAlpha(1.0f);
			thresholdToggle.setAlpha(1.0f);
			restrictedAccessIntro.setVisibility(View.GONE);
			findViewById(ViewIds.line_1).setVisibility(
					View.GONE);

		} else {
			thresholdSwitchOn = false;
			thresholdToggle.setEnabled(false);
			thresholdAmountInput.setEnabled(false);
			thresholdAmountInput.setAlpha(0.6f);
			thresholdToggle.setAlpha(0.6f);

			findViewById(ViewIds.threshold_status).setAlpha(0.6f);
		}

		// The monthly check uses the same feature mask and write bitmap as the threshold check,
		// only with a different option name.
		itemFound = hasCapability(
				alertFeatureMask,
				alertCapMask,
				StringDecoder.decode("", 115));

		if (itemFound) {
			monthlySwitchOn = true;
			monthlyToggle.setEnabled(true);
			monthlyAmountInput.setEnabled(true);
			monthlyAmountInput.setAlpha(1.0f);
			monthlyToggle.setAlpha(1.0f);
		} else {
			monthlySwitchOn = false;
			monthlyToggle.setEnabled(false);
			monthlyAmountInput.setEnabled(false);
			monthlyAmountInput.setAlpha(0.6f);
			monthlyToggle.setAlpha(0.6f);

			findViewById(ViewIds.monthly_status).setAlpha(0.6f);
		}

		// Receives the write flags, not the read flags, so the save button reflects whether
		// anything can be changed.
		updateSaveButton(thresholdSwitchOn, monthlySwitchOn);

		// A stored 0 leaves the field empty so the hint shows; for example a limit of 250.5 is
		// written using the DecimalFormat pattern and 0 is skipped.
		if (postAuthLimitAmount != 0.0D) {
			thresholdAmountInput.setText(new DecimalFormat(StringDecoder.decode("", 1197)).format(postAuthLimitAmount));

		}
		// Cursor moved to the end of whatever text the field now holds.
		thresholdAmountInput.setSelection(thresholdAmountInput.getText()
				.length());

		// Bit 6 of the filter mask marks the threshold as on; the toggle and the amount row follow
		// it.
		boolean itemthresholdFound = DeviceInfoUtils.isBitSet(
				alertFilterMask, 6);
		if (!itemthresholdFound) {
			thresholdToggle.setChecked(false);
			thresholdAmountLayout.setVisibility(View.GONE);
		} else {
			thresholdToggle.setChecked(true);
			thresholdAmountLayout.setVisibility(View.VISIBLE);
		}

		// Set flags for save features
		thresholdInitiallyOn = itemthresholdFound;
		// Captured after setText so onRefresh compares against exactly the formatted text the user
		// saw.
		initialThresholdAmount = thresholdAmountInput.getEditableText()
				.toString();

		// Same rule as the threshold: a monthly limit of 0 leaves the field empty.
		if (postAuthLimitPerMonth != 0.0D) {
			monthlyAmountInput.setText(new DecimalFormat(StringDecoder.decode("", 148)).format(postAuthLimitPerMonth));
		}

		// update label
		tvPerMonthExcludeLabel.setText(String
				.format(getString(StringResourceIds.threshold_alert_excl_recur_trans),
						new Object[] {
								currencyCode,
								new DecimalFormat(StringDecoder.decode("", 1763))
										.format(postTransAmountLimit) }));

		// The excluded-amount label above uses the same currency string and the post-auth
		// transaction limit formatted with its own pattern.
		monthlyAmountInput.setSelection(monthlyAmountInput.getText().length());

		// Bit 9 of the filter mask marks the monthly limit as on.
		itemthresholdFound = DeviceInfoUtils.isBitSet(
				alertFilterMask, 9);
		if (!itemthresholdFound) {
			monthlyToggle.setChecked(false);
			monthlyAmountLayout.setVisibility(View.GONE);
		} else {
			monthlyToggle.setChecked(true);
			monthlyAmountLayout.setVisibility(View.VISIBLE);
		}

		// Set flags for save features
		monthlyInitiallyOn = itemthresholdFound;
		initialMonthlyAmount = monthlyAmountInput.getEditableText().toString();

		// Sections the card cannot read are hidden outright; a hidden section is also skipped by
		// onRefresh.
		if (thresholdEnabled == false) {
			thresholdLayout.setVisibility(View.GONE);
		}

		if (monthlyEnabled == false) {
			monthlySpendLayout.setVisibility(View.GONE);
		}

		logoImage.setVisibility(View.GONE);

		// Run last so the spoken descriptions include the toggle states and amounts set above.
		updateContentDescriptions();

	}

	/**
	 * Validates the fields and sends the changes; override true, passed by the confirm listener,
	 * lets an enabled limit go through with an amount of 0.
	 */
	protected void saveThreshold(boolean override) {

		// Created lazily because saving can happen before any request was sent.
		if (controller == null) {
			controller = new DispatchController(this, this);
		}

		boolean error = false;
		double checkThresholdInput = 0;
		double checkMonthlyInput = 0;
		int features = 0;

		// A toggled-on threshold with an empty field gets a field error and focus; otherwise the
		// text is truncated by sanitizeAmount and parsed, and a parse failure also marks an error.
		if (thresholdEnabled) {

			if (thresholdToggle.isChecked()
					&& thresholdAmountInput
					.getEditableText().toString() != null
					&& thresholdAmountInput.getEditableText()
							.toString().length() <= 0) {

				thresholdAmountInput.requestFocus();

				OnDotAppUtils.showFieldError(this, thresholdAmountInput,
						getString(StringResourceIds.message_threshold_amount_empty),
						true);
				error = true;
			} else {
				// An empty or toggled-off field leaves checkThresholdInput at 0.
				String thresholdAmountStr = sanitizeAmount(thresholdAmountInput
						.getEditableText().toString());

				if (thresholdAmountStr != null
						&& !thresholdAmountStr.equalsIgnoreCase("")) {
					try {
						checkThresholdInput = Double
								.valueOf(thresholdAmountStr);

					} catch (Exception e) {
						OnDotAppUtils.showFieldError(this, thresholdAmountInput,
								getString(StringResourceIds.message_enter_valid_amount),
								true);
						error = true;
					}
				}
			}
		}

		// Monthly is validated even when the threshold already failed, so both fields can show
		// errors in one pass.
		if (monthlyEnabled) {

			if (monthlyToggle.isChecked()
					&& monthlyAmountInput.getEditableText().toString() != null
					&& monthlyAmountInput.getEditableText()
							.toString().length() <= 0) {
				// Focus moves to the monthly field only if the threshold field did not already
				// take it, so focus stays on the first bad field.
				if (error == false) {
					monthlyAmountInput.requestFocus();
				}

				OnDotAppUtils.showFieldError(this, monthlyAmountInput,
						getString(StringResourceIds.message_monthly_limit_amount_empty),
						true);
				error = true;
			} else {
				String monthlyAmountStr = sanitizeAmount(monthlyAmountInput
						.getEditableText().toString());
				if (!monthlyAmountStr.equalsIgnoreCase("")) {
					try {
						checkMonthlyInput = Double
								.valueOf(monthlyAmountStr);

					} catch (Exception e) {

						OnDotAppUtils.showFieldError(this, monthlyAmountInput,
								getString(StringResourceIds.message_enter_valid_amount),
								true);
						error = true;

					}
				}
			}
		}

		// Any field error stops here before any dialog or request.
		if (error) {
			return;
		}

		// Zero-amount message differs for control cards (type 6) and all others.
		String zeroErrMessage = getString(StringResourceIds.app_alertpreferene_enterThresholdAmountGreaterThanZero_text);
		if (this.cardType == 6) {
			zeroErrMessage = getString(StringResourceIds.app_controlpreferene_enterThresholdAmountGreaterThanZero_text);
		}

		// features collects the bits of the limits that are switched on, built from the same bit
		// numbers 6 and 9 that applyThresholds reads from the filter mask.
		if (thresholdEnabled
				&& thresholdToggle
						.isChecked()) {
			features += DeviceInfoUtils.sumPowersOfTwo(new int[] { 6 });
			// An enabled limit of 0 is refused unless override is true; the dialog has no
			// listener, so the user stays on the screen.
			if (checkThresholdInput == 0 && override == false) {

				showDialog(
						null,
						getString(StringResourceIds.app_appName_value),
						zeroErrMessage,
						getString(StringResourceIds.app_global_ok_text),
						null, null);

				return;
			}
		}
		if (monthlyEnabled
				&& monthlyToggle.isChecked()) {
			features += DeviceInfoUtils.sumPowersOfTwo(new int[] { 9 });
			if (checkMonthlyInput == 0 && override == false) {

				showDialog(
						null,
						getString(StringResourceIds.app_appName_value),
						zeroErrMessage,
						getString(StringResourceIds.app_global_ok_text),
						null, null);

				return;
			}
		}
		// When both limits are on, monthly must be at least the threshold: threshold 500 with
		// monthly 300 shows the dialog and returns, while 500 with 500 passes.
		if (thresholdEnabled
				&& thresholdToggle
						.isChecked()) {
			if (monthlyEnabled
					&& monthlyToggle.isChecked()) {
				if (checkMonthlyInput < checkThresholdInput) {
					String message = getString(StringResourceIds.app_preference_monthlyShouldBeGreaterThanThreshold_text);
					showDialog(
							null,
							getString(StringResourceIds.app_appName_value),
							message,
							getString(StringResourceIds.app_global_ok_text),
							null, null);
					return;
				}

			}

		}

		// Initial texts that do not parse, such as "" for a limit that was 0, count as 0.
		double initialThresholdInput = 0;
		try {
			initialThresholdInput = Double.parseDouble(initialThresholdAmount);
		} catch (Exception e) {

		}

		double initialMonthlyInput = 0;
		try {
			initialMonthlyInput = Double.parseDouble(initialMonthlyAmount);
		} catch (Exception e) {
		}

		int alert = 0;

		// Flag the limits whose state or amount changed
		if ((thresholdEnabled
				&& thresholdInitiallyOn != thresholdToggle
						.isChecked())
				|| (initialThresholdInput != checkThresholdInput)) {
			// A bit is set when the toggle changed or the parsed amount differs: initial "100.00"
			// read as 100.0 and a field now holding 150 flags bit 6 even if the toggle is
			// unchanged.
			alert = alert
					+ DeviceInfoUtils
							.sumPowersOfTwo(new int[] { 6 });
		}
		if ((monthlyEnabled
				&& monthlyInitiallyOn != monthlyToggle
						.isChecked())
				|| (initialMonthlyInput != checkMonthlyInput)) {
			alert = alert
					+ DeviceInfoUtils
							.sumPowersOfTwo(new int[] { 9 });
		}

		// Keyboard is hidden before the request is sent.
		InputMethodManager imm = (InputMethodManager) getSystemService(StringLookup.lookup(79, ""));
		imm.hideSoftInputFromWindow(thresholdAmountInput.getWindowToken(), 0);

		Map<String, Object> map = new HashMap<>();
		// Throws NumberFormatException if cardRef is not a decimal integer string.
		map.put(StringLookup.lookup(123, ""), new BigInteger(cardRef));

		// Control cards send their change flags, feature bits and amounts in one nested map; other
		// cards use a different set of keys.
		if (this.cardType == 6) {
			map.put(StringLookup.lookup(5, ""),
					DeviceInfoUtils.sumPowersOfTwo(6));

			Map<String, Object> modifyLimitMap = new HashMap<>();
			modifyLimitMap.put(StringLookup.lookup(387, ""), alert);
			modifyLimitMap.put(StringLookup.lookup(3355, ""), features);
			// An amount is sent only for a limit that is enabled and switched on; a limit switched
			// off is conveyed by its bit in features.
			if (thresholdEnabled
					&& thresholdToggle
							.isChecked()) {
				modifyLimitMap.put(StringLookup.lookup(-6, ""),
						checkThresholdInput);
			}
			if (monthlyEnabled
					&& monthlyToggle
							.isChecked()) {
				modifyLimitMap.put(StringLookup.lookup(3, ""),
						checkMonthlyInput);
			}
			map.put(StringLookup.lookup(5, ""), modifyLimitMap);
		} else {
			// Alert path, built the same way as the control path but under its own keys.
			map.put(StringLookup.lookup(47, ""),
					DeviceInfoUtils.sumPowersOfTwo(5));
			Map<String, Object> limitMap = new HashMap<>();
			limitMap.put(StringLookup.lookup(-85, ""), alert);
			limitMap.put(StringLookup.lookup(33, ""), features);

			if (thresholdEnabled
					&& thresholdToggle
							.isChecked()) {
				limitMap.put(StringLookup.lookup(48, ""),
						checkThresholdInput);
			}

			if (monthlyEnabled
					&& monthlyToggle.isChecked()) {
				limitMap.put(StringLookup.lookup(-35, ""),
						checkMonthlyInput);
			}
			map.put(StringLookup.lookup(83, ""), limitMap);
		}

		// The result comes back through onData, which finishes the screen on success.
		controller.sendRequest(StringLookup.lookup(391, ""), map);
	}

	/**
	 * An open drawer is closed first; otherwise onRefresh decides whether unsaved changes need a
	 * dialog before leaving.
	 */
	@Override
	public void onBackPressed() {
		try {
			if (drawerLayout.isDrawerOpen(Gravity.START)) {
				closeDrawer();
				return;
			}
			onRefresh(false);
		} catch (ThresholdException e) {

		}
	}

	/**
	 * Checks the threshold, then the monthly section, for unsaved changes; the first change found
	 * shows a dialog and returns, and only when neither changed does handleBack run.
	 */
	@Override
	public void onRefresh(boolean isRecreating) {
		this.isRecreating = isRecreating;
		String zeroErrMessage = getString(StringResourceIds.app_alertpreferene_enterThresholdAmountGreaterThanZero_text);
		if (this.cardType == 6) {
			zeroErrMessage = getString(StringResourceIds.app_controlpreferene_enterThresholdAmountGreaterThanZero_text);
		}

		// A field that fails to parse, including an empty one, counts as 0 and so as an invalid
		// amount.
		double checkThresholdInput = 0;

		double checkMonthlyInput = 0;

		String thresholdAmountTextInput = thresholdAmountInput
				.getEditableText().toString().replace("", "");
		try {
			checkThresholdInput = Double.parseDouble(thresholdAmountTextInput);
		} catch (Exception e) {

		}

		// Only an enabled, visible section is checked, matching what the user could have edited.
		if (thresholdEnabled
				&& thresholdLayout.getVisibility() == View.VISIBLE) {
			if (thresholdToggle
					.isChecked()) {
				// Switched on since loading: a positive amount asks to save, 0 or less only shows
				// the zero-amount message.
				if (thresholdInitiallyOn != thresholdToggle
						.isChecked()) {
					if (checkThresholdInput <= 0) {
						showDialog(
								null,
								getString(StringResourceIds.app_appName_value),
								zeroErrMessage,
								getString(StringResourceIds.app_global_ok_text),
								null, null);
					} else {
						showDialog(
								confirmListener,
								getString(StringResourceIds.app_appName_value),
								getString(StringResourceIds.confirm_changes_save),
								getString(StringResourceIds.app_global_yes_text),
								getString(StringResourceIds.app_global_no_text),
								null);
					}
					return;
				} else {
					// Toggle unchanged and on: any text difference counts, compared
					// case-insensitively as strings, so "100" against an initial "100.00" is a
					// change even though the values match.
					if (!initialThresholdAmount
							.equalsIgnoreCase(thresholdAmountTextInput)) {
						if (checkThresholdInput <= 0) {
							showDialog(
									null,
									getString(StringResourceIds.app_appName_value),
									zeroErrMessage,
									getString(StringResourceIds.app_global_ok_text),
									null, null);
						} else {
							showDialog(
									confirmListener,
									getString(StringResourceIds.app_appName_value),
									getString(StringResourceIds.confirm_changes_save),
									getString(StringResourceIds.app_global_yes_text),
									getString(StringResourceIds.app_global_no_text),
									null);
						}
						return;
					}
				}
			} else {
				// Switched off since loading always asks to save, whatever the amount.
				if (thresholdInitiallyOn != thresholdToggle
						.isChecked()) {
					showDialog(confirmListener,
							getString(StringResourceIds.app_appName_value),
							getString(StringResourceIds.confirm_changes_save),
							getString(StringResourceIds.app_global_yes_text),
							getString(StringResourceIds.app_global_no_text),
							null);
					return;
				}
			}
		}

		String monthlyAmountTextInput = monthlyAmountInput
				.getEditableText().toString().replace("", "");
		try {
			checkMonthlyInput = Double.parseDouble(monthlyAmountTextInput);
		} catch (Exception e) {
		}

		// Monthly gets the same three checks as the threshold and is reached only when the
		// threshold had nothing pending.
		if (monthlyEnabled
				&& monthlySpendLayout.getVisibility() == View.VISIBLE) {
			if (monthlyToggle.isChecked()) {
				if (monthlyInitiallyOn != monthlyToggle
						.isChecked()) {
					if (checkMonthlyInput <= 0) {
						showDialog(
								null,
								getString(StringResourceIds.app_appName_value),
								zeroErrMessage,
								getString(StringResourceIds.app_global_ok_text),
								null, null);
					} else {
						showDialog(
								confirmListener,
								getString(StringResourceIds.app_appName_value),
								getString(StringResourceIds.confirm_changes_save),
								getString(StringResourceIds.app_global_yes_text),
								getString(StringResourceIds.app_global_no_text),
								null);
					}
					return;
				} else {
					if (!initialMonthlyAmount
							.equalsIgnoreCase(monthlyAmountTextInput)) {
						if (checkMonthlyInput <= 0) {
							showDialog(
									null,
									getString(StringResourceIds.app_appName_value),
									zeroErrMessage,
									getString(StringResourceIds.app_global_ok_text),
									null, null);
						} else {
							showDialog(
									confirmListener,
									getString(StringResourceIds.app_appName_value),
									getString(StringResourceIds.confirm_changes_save),
									getString(StringResourceIds.app_global_yes_text),
									getString(StringResourceIds.app_global_no_text),
									null);
						}
						return;
					}
				}
			} else {
				if (monthlyInitiallyOn != monthlyToggle
						.isChecked()) {
					showDialog(confirmListener,
							getString(StringResourceIds.app_appName_value),
							getString(StringResourceIds.confirm_changes_save),
							getString(StringResourceIds.app_global_yes_text),
							getString(StringResourceIds.app_global_no_text),
							null);
					return;
				}
			}
		}

		// Reached only with no pending change in either section.
		handleBack(isRecreating);
	}

	/**
	 * Handles server replies: close commands end processing, other replies are turned into a
	 * status code and message and passed to handleServerResult.
	 */
	@Override
	public void onData(Map<String, Object> data) {
		if (data == null)
			return;

		String func = getOptionalString(data);
		if (handleCloseCommand(func))
			return;

		Map<String, Object> map = extractMap(data);
		if (map == null)
			return;

		int code = parseStatusCode(map);

		String desc = serializeMap(map);

		handleServerResult(code, desc);

		// Partial success for cardlist
		if (func
				.equalsIgnoreCase(StringLookup.lookup(6, "")) && code == 4) {
			// Code 4 for the card-list function gets an extra partial-success alert after the
			// normal result handling.
			showAlert(
					getApplicationContext().getString(
							StringResourceIds.app_partial_success_cardlist), true);
		}
	}

	/**
	 * Builds the message shown to the user from the reply map; a ThresholdException gives null.
	 */
	private String serializeMap(Map<String, Object> data) {
		try {
			return resolveServerMessage(data, null);

		} catch (ThresholdException e) {
			return null;
		}
	}

	/**
	 * Codes -1 and 2 show the server message when it is non-empty; code 0 is success; any other
	 * code does nothing here.
	 */
	private void handleServerResult(int code, String desc) {
		if (code == -1 || code == 2) {
			try {
				if (desc.length() > 0)
					showAlert(desc, false);
			} catch (ThresholdException e) {

			}
		} else if (code == 0) {
			try {
				// On success the screen goes back if it was being recreated, otherwise it finishes
				// with result code 111.
				if (isRecreating) {
					handleBack(isRecreating);
				} else {
					setResult(111);
					finish();
				}
			} catch (ThresholdException e) {

			}
		}
	}

	/**
	 * Truncates an amount at the first character that exceeds the integer or decimal limit,
	 * returning the prefix kept so far.
	 */
	private String sanitizeAmount(String amount) {
		String shortAmount = "";
		amount = amount.replace("", "");
		if (amount.isEmpty() || !amount.contains("")) {
			return amount;
		}
		if (amount.charAt(0) == '.') {
			amount = "" + amount;
		}
		// With limits 7 and 2, "12345.678" keeps "12345.67" and stops at the 8; "123456789" stops
		// at the eighth integer character and returns "1234567".
		int length = amount.length();
		boolean hasDot = false;
		int leftDigits = 0;
		int rightDigits = 0;
		// Keep the digits until the allowed integer or decimal count is exceeded
		for (int i = 0; i < length; i++) {
			// Characters are counted, not checked to be digits, so a second dot or a letter passes
			// through and only the later parse rejects it.
			char c = amount.charAt(i);
			if (c != '.' && !hasDot) {
				leftDigits++;
				if (leftDigits > maxSpendDigits) {
					return shortAmount;
				}
			} else if (c == '.') {
				hasDot = true;
			} else {
				rightDigits++;
				if (rightDigits > maxSpendDecimals) {
					return shortAmount;
				}
			}
			// Appended only after the limit checks, so the offending character is never included.
			shortAmount += c;
		}
		return shortAmount;
	}

	/**
	 * Requests fresh data for cardRef through the controller, created lazily as in saveThreshold.
	 */
	@Override
	public void setupViews() {
		if (controller == null) {
			controller = new DispatchController(this, this);
		}

		controller
				.sendRequest(
						StringLookup
								.lookup(-15,
										""),
						controller.buildParams(this.cardRef));

	}

	/**
	 * Builds the screen: inflates the layout, reads the card's Intent extras, loads capabilities,
	 * binds widgets and listeners, and sets titles and accessibility order.
	 */
	@Override
	@SuppressLint("RestrictedApi")
	public void refreshData() {

		// The inflated layout replaces the content area, so every findViewById below refers to
		// this layout.
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", -71));
		View settingsContent = inflater.inflate(
				LayoutIds.layout_threshold_preference, null);
		replaceContent(settingsContent);
		// Get pass in card details
		Intent cardInfoIntent = getIntent();

		// Defaults to 5, the alert path, when the extra is missing.
		cardType = cardInfoIntent
				.getIntExtra(
						StringDecoder.decode("", 4),
						5);

		cardInfoIntent = getIntent();
		cardRef = cardInfoIntent
				.getStringExtra(StringDecoder.decode("", 1953));

		// cardId is replaced only when the extra is present and non-null; otherwise it keeps its
		// current value for the capability lookup below.
		if (getIntent().hasExtra(
				StringDecoder.decode("", -89))) {
			if (getIntent()
					.getStringExtra(
							StringDecoder.decode("", 101))
			        != null) {
				cardId = getIntent()
						.getStringExtra(
								StringDecoder.decode("", 5));
			}
		}

		// The capability list depends on cardId, so it must be set above before this call.
		cardList = AssetStringStore.getInstance().getList(
				getApplicationContext(), StringDecoder.decode("", 4),
				StringDecoder.decode("", -5), cardId);

		cardInfoIntent = getIntent();
		String cardNumberStr = cardInfoIntent
				.getStringExtra(StringDecoder.decode("", 1395));
		cardInfoIntent = getIntent();
		String userNames = cardInfoIntent
				.getStringExtra(StringDecoder.decode("", 4));
		cardInfoIntent = getIntent();
		String cardNumberIndicator = cardInfoIntent
				.getStringExtra(StringDecoder.decode("", 30));

		thresholdAmountLayout = (RelativeLayout) findViewById(ViewIds.alert_amount_layout);

		monthlyAmountLayout = (RelativeLayout) findViewById(ViewIds.monthly_amount_layout);

		monthlySpendLayout = (LinearLayout) findViewById(ViewIds.monthly_spend_layout);

		thresholdLayout = (LinearLayout) findViewById(ViewIds.threshold_layout);

		LinearLayout vfData = (LinearLayout) findViewById(ViewIds.vfData);

		cardNumberText = (TextView) findViewById(ViewIds.txtCardNumber);

		TextInputLayout thresholdInputLayout = (TextInputLayout) findViewById(ViewIds.text_input1);
		TextInputLayout monthlyInputLayout = (TextInputLayout) findViewById(ViewIds.text_input3);

		thresholdToggle = (ToggleButton) findViewById(ViewIds.toggleThresholdStatus);
		monthlyToggle = (ToggleButton) findViewById(ViewIds.toggleMonthlyStatus);

		// Limits sanitizeAmount uses, read before any field can be formatted.
		maxSpendDigits = getResources()
				.getInteger(IntegerResources.app_cards_maxAllowedSpendLimitAmountDigits_value);
		maxSpendDecimals = getResources()
				.getInteger(IntegerResources.app_global_maxAllowedAmountDecimals_value);

		thresholdAmountInput = (CustomEditText) this.findViewById(ViewIds.thresholdAmount);
		thresholdClearButton = (ImageButton) findViewById(ViewIds.clear_text);
		weeklyClearButton = (ImageButton) findViewById(ViewIds.weekly_clear_text);
		monthlyClearButton = (ImageButton) findViewById(ViewIds.monthly_clear_text);

		// Enter formats the amount and hides the keyboard, like losing focus.
		thresholdAmountInput.setOnKeyListener(enterKeyListener);

		thresholdAmountInput.setHint(getString(StringResourceIds.app_hint_default_amount));
		// The clear button follows whether the field has text.
		thresholdAmountInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				setViewVisibility(!thresholdAmountInput.getText().toString().isEmpty(), thresholdClearButton);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Losing focus reformats the amount through formatAmount.
		thresholdAmountInput
				.setOnFocusChangeListener((v, hasFocus) -> ThresholdAlertActivity.this.onThresholdFocusChanged(v,
						hasFocus));

		weeklyAmountInput = (CustomEditText) this.findViewById(ViewIds.weeklyAmount);
		weeklyAmountInput.setOnKeyListener(enterKeyListener);
		weeklyAmountInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				setViewVisibility(!weeklyAmountInput.getText().toString().isEmpty(), weeklyClearButton);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		weeklyAmountInput.setOnFocusChangeListener((v, hasFocus) -> ThresholdAlertActivity.this.onWeeklyFocusChanged(v,
				hasFocus));

		monthlyAmountInput = (CustomEditText) this.findViewById(ViewIds.monthlyAmount);
		monthlyAmountInput.setOnKeyListener(enterKeyListener);

		monthlyAmountInput.setHint(getString(StringResourceIds.app_hint_default_amount));

		monthlyAmountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				try {
					updateMonthlyClearButton();
				} catch (ThresholdException e) {

				}
			}
			@Override

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		monthlyAmountInput
				.setOnFocusChangeListener((v, hasFocus) -> ThresholdAlertActivity.this.onMonthlyFocusChanged(v,
						hasFocus));

		txtThresholdCurrency = (TextView) findViewById(ViewIds.txtThresholdCurrency);
		txtWeeklyAmountCurrency = (TextView) findViewById(ViewIds.txtWeeklyAmountCurrency);
		txtMonthlyAmountCurrency = (TextView) findViewById(ViewIds.txtMonthlyAmountCurrency);

		tvPerMonthExcludeLabel = (TextView) findViewById(ViewIds.tvPerMonthExclude);

		thresholdStatusText = (TextView) findViewById(ViewIds.threshold_status);
		thresholdAmountTitle = (TextView) findViewById(ViewIds.thresholdAmountTitle);

		monthlyStatusText = (TextView) findViewById(ViewIds.monthly_status);
		monthlyAmountTitle = (TextView) findViewById(ViewIds.monthlyAmountTitle);

		// Clear buttons empty their field and keep focus there.
		thresholdClearButton.setOnClickListener(v -> ThresholdAlertActivity.this.clearThresholdAmount(v));

		weeklyClearButton.setOnClickListener(v -> ThresholdAlertActivity.this.clearWeeklyAmount(v));

		monthlyClearButton.setOnClickListener(v -> ThresholdAlertActivity.this.clearMonthlyAmount(v));

		restrictedAccessIntro = (TextView)findViewById(ViewIds.restricted_access_intro);

		// Control cards get their own title, help id, header text and amount titles; other types
		// keep the layout's texts and take the alert title and help id.
		if (this.cardType == 6) {
			setupTitleBar(
					true,
					true,
					false,
					getString(StringResourceIds.app_cards_spendControls_text));
			Help.getSharedInstance().setOpId(
					getString(StringResourceIds.helpid_control_card_threshold));
			TextView desc = (TextView) findViewById(ViewIds.threshold_header_desc);

			desc.setText(getString(StringResourceIds.app_cards_spendControlsDesc_text));
			((TextView) findViewById(ViewIds.thresholdAmountTitle)).setText(getString(StringResourceIds.control_threshold_amount_title));
			((TextView) findViewById(ViewIds.monthlyAmountTitle)).setText(getString(StringResourceIds.control_threshold_monthly_amount_title));
		} else {
			setupTitleBar(
					true,
					true,
					false,
					getString(StringResourceIds.app_cards_spendAlerts_text_title));
			Help.getSharedInstance().setOpId(
					getString(StringResourceIds.helpid_alert_card_threshold));
		}

		// Toggling shows or hides the matching amount row and refreshes the spoken descriptions.
		thresholdToggle.setOnCheckedChangeListener((button, isChecked) -> ThresholdAlertActivity.this.onThresholdToggled(button, isChecked));

		monthlyToggle.setOnCheckedChangeListener((button, isChecked) -> ThresholdAlertActivity.this.onMonthlyToggled(button, isChecked));

		// The action button saves through onClick.
		actionButton.setVisibility(View.VISIBLE);
		actionButton
				.setOnClickListener(this);

		// Both toggles start unchecked from the layout, so the amount rows start hidden until
		// applyThresholds sets the real state.
		if (!thresholdToggle.isChecked()) {
			thresholdAmountLayout.setVisibility(View.GONE);
		}
		if (!monthlyToggle.isChecked()) {
			monthlyAmountLayout.setVisibility(View.GONE);
		}

		// Sets the screen-reader order: title, left icon, data block, and the action button after
		// the monthly clear button.
		leftIconView
				.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
		vfData.setAccessibilityTraversalAfter(ViewIds.titlebar_icon_left);
		actionButton.setAccessibilityTraversalAfter(ViewIds.monthly_clear_text);
		// Spoken as hint, the word "in" and the currency text, using whatever the currency view
		// holds at this point.
		thresholdInputLayout.setContentDescription(thresholdInputLayout.getHint() + " " + getString(StringResourceIds.in) + " " + txtThresholdCurrency.getText());
		monthlyInputLayout.setContentDescription(monthlyInputLayout.getHint() + " " + getString(StringResourceIds.in) + " " + txtMonthlyAmountCurrency.getText());
		// This path passes cardId as the key, where onLoadFinished passes the row's card key.
		updateCardNumber(cardNumberStr, cardNumberIndicator, cardId);

		OnDotAppUtils.showUserNames(this, userNames,
				(ViewFlipper) findViewById(ViewIds.vfUserNames), null, true);

	}

	/**
	 * Shows the card indicator text with the last digits; a null number leaves the view unchanged.
	 */
	private void updateCardNumber(String cardNumberStr,
								  String cardNumberIndicator, String cardId) {
		if (cardNumberStr != null) {
			cardNumberStr = cardNumberStr.replace(" ", "");
			// Only strings longer than 5 are cut: "4111 1111 1111 1234" becomes "4111111111111234"
			// and then "1234", while "12345" stays whole.
			if (cardNumberStr.length() > 5) {
				cardNumberStr = cardNumberStr.substring(cardNumberStr.length() - 4);
			}

			// creating the text for content description
			StringBuilder cardNumberCD = new StringBuilder();
			// The spoken form uses a placeholder text and the digits joined by
			// CharJoiner.joinWithCommas instead of the visible prefix.
			cardNumberCD.append(AssetStringStore.findLocalizedValue(getApplicationContext(),
					cardNumberIndicator, cardId));
			cardNumberCD.append(getString(StringResourceIds.app_global_placeholderEndingIn_text));
			cardNumberCD.append(CharJoiner.joinWithCommas(cardNumberStr));

			cardNumberText.setContentDescription(cardNumberCD.toString());

			cardNumberText.setText(AssetStringStore.findLocalizedValue(getApplicationContext(),
					cardNumberIndicator, cardId)
					+ getString(StringResourceIds.app_card_number_prefix_text)
					+ cardNumberStr);
		}
	}

	/**
	 * Hides the keyboard only when the given field has focus; a ThresholdException is ignored.
	 */
	private void hideKeyboard(EditText focusedEditText) {
		try {
			if (focusedEditText.isFocused()) {
				InputMethodManager imm = (InputMethodManager) getSystemService(StringLookup
						.lookup(6, ""));
				imm.hideSoftInputFromWindow(
						focusedEditText.getWindowToken(), 0);
			}
		}catch(ThresholdException e) {

		}
	}

	/**
	 * On focus loss with text, truncates, parses and rewrites the amount in the DecimalFormat
	 * pattern; "123456789" with a 7-digit limit becomes 1234567 before formatting, and any failure
	 * leaves the text as typed.
	 */
	private void formatAmount(boolean hasFocus, EditText amountInput) {
		if (!hasFocus && !TextUtils.isEmpty(amountInput.getText())) {
			try {
				Editable amount = amountInput.getText();
				double reset = Double.parseDouble(sanitizeAmount(amount
						.toString()));
				amountInput.setText(new DecimalFormat(StringLookup.lookup(-2, "")).format(reset));
				amountInput.setSelection(amountInput.getText().length());
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Looks up the bit index named by option in cardList and returns true only when that bit is
	 * set in both the card mask and the app bitmap.
	 */
	private boolean hasCapability(int cardCapabilityMask,
								  int bitwiseAND, String option) {
		if (cardList == null || cardList.isEmpty()) {
			return false;
		}
		Iterator<Object> itemIt = cardList.iterator();
		int cardLimit = -1;
		// Every element must be a Map; the first entry whose name matches option
		// case-insensitively is used and the scan stops.
		while (itemIt.hasNext()) {
			Map<?, ?> space = (Map<?, ?>) itemIt.next();
			if (space.get(StringDecoder.decode("", 26)).toString()
					.equalsIgnoreCase(option)) {
				if (space
						.get(StringDecoder.decode("", -89))
						.toString().contains("")) {
					// The bit index is parsed as a double and cast, so "6.0" gives 6 and a
					// fraction is dropped; the other branch parses it as an int.
					cardLimit = (int) Double
							.parseDouble(space
									.get(StringDecoder.decode("", 168))
									.toString());
				} else {
					cardLimit = Integer.valueOf(space
							.get(StringDecoder.decode("", 101))
							.toString());
				}
				break;
			}
		}
		// No matching entry leaves -1, which returns false without testing any bits.
		if (cardLimit != -1
				&& DeviceInfoUtils.isBitSet(cardCapabilityMask, cardLimit)
				&& DeviceInfoUtils.isBitSet(bitwiseAND, cardLimit)) {
			return true;
		}
		return false;
	}

	/**
	 * Only the action button saves, and without override, so zero amounts are refused.
	 */
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == ViewIds.action_button) {

			saveThreshold(false);
		}
	}

	/**
	 * Enter hides the keyboard and formats the field as on focus loss, returning true to consume
	 * the key; other keys return false.
	 */
	private boolean onEnterKey(View view, int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			try {
				EditText edittext = (EditText) view;
				hideKeyboard(edittext);
				formatAmount(false, edittext);
				return true;
			} catch (ThresholdException e) {
				return false;
			}
		}
		return false;
	}

	/**
	 * Turning off also hides the keyboard and clears any field error, since the hidden field is no
	 * longer validated.
	 */
	private void onThresholdToggled(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				updateContentDescriptions();
				thresholdAmountLayout.setVisibility(View.VISIBLE);
			} else {
				hideKeyboard(thresholdAmountInput);
				updateContentDescriptions();
				thresholdAmountInput.setError(null);
				thresholdAmountLayout.setVisibility(View.GONE);
			}
	}

	private void onMonthlyToggled(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				updateContentDescriptions();
				monthlyAmountLayout.setVisibility(View.VISIBLE);
			} else {
				hideKeyboard(monthlyAmountInput);
				monthlyAmountInput.setError(null);
				updateContentDescriptions();
				monthlyAmountLayout.setVisibility(View.GONE);
			}
	}

	/**
	 * The parameters are the write flags and hide the same-named fields; with either writable the
	 * button is enabled, otherwise only cardType 6 shows the restricted intro and removes the
	 * button.
	 */
	@SuppressLint("RestrictedApi")
	private void updateSaveButton(boolean thresholdEnabled, boolean monthlyEnabled) {
		// Show the restricted access message when nothing can be changed
		if (thresholdEnabled || monthlyEnabled) {
			actionButton.setEnabled(true);
			actionButton.setAlpha(1.0f);
			return;
		}

		if (cardType == 6) {
			restrictedAccessIntro.setVisibility(View.VISIBLE);
			findViewById(ViewIds.line_1).setVisibility(
					View.VISIBLE);
			actionButton.setEnabled(false);
			actionButton.setAlpha(0.6f);
			actionButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Focus changes on each amount field are routed to formatAmount for that field.
	 */
	private void onThresholdFocusChanged(View v, boolean hasFocus) {
		try {
			formatAmount(hasFocus, thresholdAmountInput);
		}catch(ThresholdException e){

		}
	}

	/**
	 * Keeps the monthly clear button visible only while the field has text.
	 */
	private void updateMonthlyClearButton() {
		try {
			boolean monthlyAmountHasText = !monthlyAmountInput.getText()
					.toString().isEmpty();
			setViewVisibility(monthlyAmountHasText, monthlyClearButton);
		}catch(ThresholdException e){

		}
	}

	private void onWeeklyFocusChanged(View v, boolean hasFocus) {
		try {
			formatAmount(hasFocus, weeklyAmountInput);
		}catch (ThresholdException e){

		}
	}

	private void onMonthlyFocusChanged(View v, boolean hasFocus) {
		try {
			formatAmount(hasFocus, monthlyAmountInput);
		}catch(ThresholdException e){

		}
	}

	/**
	 * Builds each section's spoken description from its status text, title and on/off word, adding
	 * amount and currency only when the toggle is on.
	 */
	private void updateContentDescriptions() {
		String status = getString(thresholdToggle
				.isChecked() ? StringResourceIds.switch_on
				: StringResourceIds.switch_off);
		thresholdToggle.setContentDescription(
				thresholdStatusText.getText());
		// The amount part is added only if the field exists, since this can run from the toggle
		// listeners.
		if (thresholdToggle
				.isChecked()) {
			if (thresholdAmountInput != null) {
				thresholdLayout.setContentDescription(
						new StringBuilder().append(thresholdStatusText.getText())
							.append(StringDecoder.decode("", 81))
							.append(thresholdAmountTitle.getText()).append(" ").append(status)
							.append(StringDecoder.decode("", 46))
							.append(thresholdAmountInput.getText()).append("")
							.append(txtThresholdCurrency.getText()).toString());

			}
		} else {
			thresholdLayout.setContentDescription(
					new StringBuilder().append(thresholdStatusText.getText())
						.append(StringDecoder.decode("", -23))
						.append(thresholdAmountTitle.getText()).append(" ").append(status).toString());
		}

		status = getString(monthlyToggle
				.isChecked() ? StringResourceIds.switch_on
				: StringResourceIds.switch_off);
		monthlyToggle.setContentDescription(
				monthlyStatusText.getText());
		if (monthlyToggle
				.isChecked()) {
			if (monthlyAmountInput != null) {
				monthlySpendLayout.setContentDescription(
						new StringBuilder().append(monthlyStatusText.getText())
							.append(StringDecoder.decode("", -25))
							.append(monthlyAmountTitle.getText()).append(" ").append(status)
							.append(StringDecoder.decode("", -39))
							.append(monthlyAmountInput.getText()).append(" ")
							.append(txtMonthlyAmountCurrency.getText()).toString());

			}
		}else {
			monthlySpendLayout.setContentDescription(
					new StringBuilder().append(monthlyStatusText.getText())
						.append(StringDecoder.decode("", -9))
						.append(monthlyAmountTitle.getText()).append(" ").append(status).toString());
		}
	}

	/**
	 * Empties the field, hides its clear button and moves both input and accessibility focus back
	 * to the field.
	 */
	private void clearThresholdAmount(View v) {
		thresholdAmountInput.setText("");
		thresholdClearButton.setVisibility(View.GONE);
		thresholdAmountInput.requestFocus();
		thresholdAmountInput.setFocusable(true);
		thresholdAmountInput.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		thresholdAmountInput.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
	}

	private void clearWeeklyAmount(View v) {
		weeklyAmountInput.setText("");
		weeklyClearButton.setVisibility(View.GONE);
		weeklyAmountInput.requestFocus();
		weeklyAmountInput.setFocusable(true);
		weeklyAmountInput.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		weeklyAmountInput.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
	}

	private void clearMonthlyAmount(View v) {
		monthlyAmountInput.setText("");
		monthlyClearButton.setVisibility(View.GONE);
		monthlyAmountInput.requestFocus();
		monthlyAmountInput.setFocusable(true);
		monthlyAmountInput.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		monthlyAmountInput.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
	}

	/**
	 * Assigned in the constructor so it exists before refreshData attaches it to the fields.
	 */
	View.OnKeyListener enterKeyListener;

	/**
	 * Creates the listeners as fields so they outlive any single view setup.
	 */
	public ThresholdAlertActivity() {
		enterKeyListener = (v, keyCode, event) -> onEnterKey(v, keyCode, event);

		// One dialog callback saves with override true, skipping the zero-amount check; the other
		// goes back with the current recreate state; ThresholdException is ignored in both.
		confirmListener = new EmptyListenerAdapter() {

			@Override
			public void onStart() {
				try {
					saveThreshold(true);
				}catch(ThresholdException e){

				}
			}

			@Override
			public void onStop() {
				try {
					handleBack(isRecreating);
				}catch(ThresholdException e){

				}
			}

		};
	}

}
