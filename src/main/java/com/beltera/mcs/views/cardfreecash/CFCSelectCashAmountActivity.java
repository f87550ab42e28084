/*
 * Lets the user pick a card-free-cash withdrawal amount and request an access code for it.
 * refreshData inflates the layout and restores card number, currency, access code and status from
 * the launching intent. It then binds views and preselects the button matching any earlier amount,
 * while a cursor loader fills in the card label. Preset buttons write their value into the shared
 * amount input, and the other-amount button reveals that input for free entry, with
 * otherAmountSelected choosing the validation path. validateAndSubmit sends the amount through
 * MenuController, and onData opens either the access code screen or the error screen, whose OK
 * result triggers a resubmit.
 */
package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.MenuController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.widgets.CollapsibleInfoField;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.widgets.CashButtonGroup;
import com.beltera.mcs.widgets.CashRadioButton;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Card free cash screen where the user selects the amount they wish to
 * withdraw.
 */
public class CFCSelectCashAmountActivity extends BaseDrawerActivity implements View.OnClickListener
{
	/**
	 * Chooses the validation path in validateAndSubmit: true means the typed amount is checked
	 * against the maximum and the multiple-of-20 rule, false means a preset button's value is
	 * submitted as it stands.
	 */
	boolean otherAmountSelected = false;

	private LinearLayout linkContainer;

	private RelativeLayout amountLayout;

	private TextView cardNumberText;
	private TextView currencySymbolText;

	private CollapsibleInfoField cashInfoField;

	private TextView findAtmLink;
	private TextView howItWorksLink;

	private CashButtonGroup cashButtonGroup;

	private CashRadioButton cashButton20;
	private CashRadioButton cashButton40;
	private CashRadioButton cashButton60;
	private CashRadioButton cashButton80;
	private CashRadioButton cashButton100;
	private CashRadioButton cashButtonOther;

	/**
	 * Package-private, like clearTextButton, so AmountTextWatcher can read the text and adjust the
	 * button. It holds the amount for both paths, since preset buttons also write their value
	 * here.
	 */
	EditText cashOtherInput;

	private Button getCodeButton;
	ImageButton clearTextButton;

	private String cardNumber;
	private String currencyCode;
	private String accessCode;

	/**
	 * Status passed in by the caller; supplies the maximum amount and any earlier amount, and may
	 * be null, which turns off the maximum check.
	 */
	private CardFreeCashStatus cardStatus;

	/**
	 * Shared by all six amount buttons so they route to onAmountSelected rather than onClick.
	 */
	View.OnClickListener amountClickListener = view -> onAmountSelected(view);

	/**
	 * Columns requested by the cards loader, with each name produced by StringDecoder when the
	 * class loads.
	 */
	private static final String[] cursorProjection = new String[] {
			StringDecoder.decode("", -22),
			StringDecoder.decode("", -11),
			StringDecoder.decode("", 44),
			StringDecoder.decode("", 3),
			StringDecoder.decode("", 375),
			StringDecoder.decode("", -87),
			StringDecoder.decode("", 21),
			StringDecoder.decode("", 5),
			StringDecoder.decode("", 198),
			StringDecoder.decode("", 22),
			StringDecoder.decode("", 90),
			StringDecoder.decode("", 83),
			StringDecoder.decode("", 1763),
			StringDecoder.decode("", -34),
			StringDecoder.decode("", 78),
			StringDecoder.decode("", 66),
			StringDecoder.decode("", 315),
			StringDecoder.decode("", 2703),
			StringDecoder.decode("", 3),
			StringDecoder.decode("", 4),
			StringDecoder.decode("", 2223),
			StringDecoder.decode("", 38),
			StringDecoder.decode("", 2597),
			StringDecoder.decode("", 3599),
			StringDecoder.decode("", 55),
			StringDecoder.decode("", 61) };

	/**
	 * Each field is assigned only when its containsKey check passes; otherwise it keeps its
	 * current value, and a null bundle changes nothing.
	 */
	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(StringDecoder.decode("", 6)))
				cardNumber = savedInstanceState
						.getString(StringDecoder.decode("", 168));
			if (savedInstanceState.containsKey(StringDecoder.decode("", 111)))
				accessCode = savedInstanceState
						.getString(StringDecoder.decode("", 4));
			if (savedInstanceState.containsKey(StringDecoder.decode("", 12)))
				currencyCode = savedInstanceState
						.getString(StringDecoder.decode("", 5));
			if (savedInstanceState.containsKey(StringDecoder.decode("", 20)))
				cardStatus = (CardFreeCashStatus) savedInstanceState
						.getSerializable(StringDecoder.decode("", 3));
		}
	}

	/**
	 * Builds the launch intent whose extras refreshData later reads back through restoreState.
	 */
	public static Intent createIntent(Context context, String cardNumber,
			String currencyCode, CardFreeCashStatus status, String accessCode) {
		Intent intent = new Intent(context,
				CFCSelectCashAmountActivity.class);
		intent.putExtra(StringLookup.decode(1295, ""), cardNumber);
		intent.putExtra(StringLookup.decode(45, ""), currencyCode);
		intent.putExtra(StringLookup.decode(1083, ""), status);
		intent.putExtra(StringLookup.decode(4, ""), accessCode);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts only loader id 0, the cards query built in onCreateLoader.
		initLoaders(new int[] { 0 });
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// The selection is the decoded prefix followed by cardNumber, so the query depends on
		// cardNumber being set when the loader is created; any other id yields no loader.
		if (id == 0)
			return new CursorLoader(
					(Context) this,
					CardsProvider.CONTENT_URI,
					cursorProjection,
					(new StringBuilder(StringLookup.decode(71, "")))
							.append(cardNumber).append("").toString(), null,
							null);
		else
			return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		super.onLoadFinished(loader, cursor);
		// Calls showCardNumber once per returned row, so with several rows the views end up
		// showing the values of the last one.
		if (cursor != null && loader.getId() == 0)
			while (cursor.moveToNext()) {
				String cardNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -5)));
				String footerText = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 153)));
				String productId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -5)));
				String productTextOnEntry = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 44)));
				String currencySymbol = OnDotAppUtils.getCurrencySymbol(
						getApplicationContext(),
						cursor.getString(cursor
								.getColumnIndex(StringDecoder.decode("", 126))),
										productId);
				showCardNumber(cardNumber, productTextOnEntry, productId, footerText,
						currencySymbol);
			}
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	@Override
	public void refreshData() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.decode(206, ""));
		View view = inflater.inflate(LayoutIds.activity_select_cash_amount, null);
		replaceContent(view);
		Intent intent = getIntent();
		// State comes from the launching intent's extras, not from a saved instance bundle.
		restoreState(intent.getExtras());
		if (TextUtils.isEmpty(currencyCode))
			currencyCode = getString(StringResourceIds.default_currency);
		// bindViews must run before setupAmountButtons and the preselection below, because all of
		// them use the bound fields.
		bindViews();
		setupAmountButtons();
		setupTitleBar(true, false, false,
				getString(StringResourceIds.cfc_select_cash_amount));
		// Runs after setupAmountButtons, so this label-plus-maximum text is the last value given
		// to the info field; a null status shows a maximum of 0.
		updateMaxAmountLabel(cardStatus != null ? cardStatus.getMaxAmount()
				: 0.0D);
		// Restores an earlier amount. setText also fires AmountTextWatcher, and the exact
		// comparisons pick the matching preset: 60.0 checks cashButton60, while 50.0 falls to the
		// other-amount button with the input shown. The int cast truncates, so 50.7 is shown as
		// 50.
		if (cardStatus != null && cardStatus.getAmount() > 0.0D) {
			cashOtherInput.setText(String.valueOf((int) cardStatus.getAmount()));
			if (cardStatus.getAmount() == 20D) {
				otherAmountSelected = false;
				selectAmountButton(cashButton20);
			} else if (cardStatus.getAmount() == 40D) {
				otherAmountSelected = false;
				selectAmountButton(cashButton40);
			} else if (cardStatus.getAmount() == 60D) {
				otherAmountSelected = false;
				selectAmountButton(cashButton60);
			} else if (cardStatus.getAmount() == 80D) {
				otherAmountSelected = false;
				selectAmountButton(cashButton80);
			} else if (cardStatus.getAmount() == 100D) {
				otherAmountSelected = false;
				selectAmountButton(cashButton100);
			} else {
				otherAmountSelected = true;
				selectAmountButton(cashButtonOther);
				toggleOtherAmountInput(true);
			}
		}
		findViewById(ViewIds.vfData).setNextFocusForwardId(
				ViewIds.textView48);
	}

	@Override
	public void setupViews() {
	}

	private void bindViews() {
		linkContainer = (LinearLayout) findViewById(ViewIds.layout_link_container);
		amountLayout = (RelativeLayout) findViewById(ViewIds.amount_layout);
		findAtmLink = (TextView) findViewById(ViewIds.find_atm_link);
		howItWorksLink = (TextView) findViewById(ViewIds.how_it_works_link);
		cashButtonGroup = (CashButtonGroup) findViewById(ViewIds.layoutCashButtons);
		cashButton20 = (CashRadioButton) findViewById(ViewIds.buttonCash20);
		cashButton40 = (CashRadioButton) findViewById(ViewIds.buttonCash40);
		cashButton60 = (CashRadioButton) findViewById(ViewIds.buttonCash60);
		cashButton80 = (CashRadioButton) findViewById(ViewIds.buttonCash80);
		cashButton100 = (CashRadioButton) findViewById(ViewIds.buttonCash100);
		cashButtonOther = (CashRadioButton) findViewById(ViewIds.buttonCashOther);
		getCodeButton = (Button) findViewById(ViewIds.buttonGetCode);
		cashOtherInput = (EditText) findViewById(ViewIds.editTextCashOther);
		clearTextButton = (ImageButton) findViewById(ViewIds.clear_text);
		cardNumberText = (TextView) findViewById(ViewIds.txtCardNumber);
		currencySymbolText = (TextView) findViewById(ViewIds.textCurrencySymbol);
		cashInfoField = (CollapsibleInfoField) findViewById(ViewIds.info_cash);
	}

	private static void onCheckedChanged(View group, View button,
			boolean isChecked, int checkedId) {
	
	}

	/**
	 * Each preset label is formatted with currencyCode; all amount buttons share
	 * amountClickListener, while the get-code button and both links go through onClick.
	 */
	private void setupAmountButtons(){
		cashButtonGroup
		.setOnCheckedChangeListener(CFCSelectCashAmountActivity::onCheckedChanged);
		cashButton20.setText(String.format(
				getString(StringResourceIds.cfc_button_20),
				new Object[] { currencyCode }));
		cashButton20.setOnClickListener(amountClickListener);
		cashButton40.setOnClickListener(amountClickListener);
		cashButton40.setText(String.format(
				getString(StringResourceIds.cfc_button_40),
				new Object[] { currencyCode }));
		cashButton60.setOnClickListener(amountClickListener);
		cashButton60.setText(String.format(
				getString(StringResourceIds.cfc_button_60),
				new Object[] { currencyCode }));
		cashButton80.setOnClickListener(amountClickListener);
		cashButton80.setText(String.format(
				getString(StringResourceIds.cfc_button_80),
				new Object[] { currencyCode }));
		cashButton100.setOnClickListener(amountClickListener);
		cashButton100.setText(String.format(
				getString(StringResourceIds.cfc_button_100),
				new Object[] { currencyCode }));
		cashButtonOther.setOnClickListener(amountClickListener);
		getCodeButton.setOnClickListener(this);
		setupInputListeners();
		findAtmLink.setOnClickListener(this);
		howItWorksLink.setOnClickListener(this);
		cashInfoField.setValue(String.format(
				getString(StringResourceIds.card_free_cash_multiple),
				new Object[] { currencyCode }));
	}

	/**
	 * The text watcher keeps the clear button in step with typing, and clicking the field itself
	 * reopens the free-entry view through onClick.
	 */
	private void setupInputListeners() {
		cashOtherInput.setOnClickListener(this);
		cashOtherInput
		.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
		cashOtherInput.addTextChangedListener(new AmountTextWatcher(this));
		clearTextButton.setOnClickListener(view -> clearAmountText(view));
	}

	private boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		// Only the Done action is consumed; returning false for other actions leaves their default
		// handling in place.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			hideKeyboard();
			return true;
		} else {
			return false;
		}

	}

	/**
	 * After emptying the field, the clear button is hidden and forward focus goes straight to the
	 * info layout, matching what AmountTextWatcher sets for empty text.
	 */
	private void clearAmountText(View view) {
		cashOtherInput.setText("");
		clearTextButton.setVisibility(View.GONE);
		cashOtherInput.requestFocus();
		cashOtherInput.setNextFocusForwardId(
				ViewIds.layout_info);
	}

	/**
	 * Dispatches on view id; amount buttons never arrive here because they use
	 * amountClickListener.
	 */
	@Override
	public void onClick(View view) {

		if (view.getId() == ViewIds.buttonGetCode) {
			validateAndSubmit();
		} else if (view.getId() == ViewIds.editTextCashOther) {
			toggleOtherAmountInput(true);
		} else if (view.getId() == ViewIds.find_atm_link) {
			showOpenWebsiteDialog();
		} else if (view.getId() == ViewIds.how_it_works_link) {
			openHowItWorks();
		}
	}

	private void showOpenWebsiteDialog() {
		// The adapter's onStart callback is what opens the website; the dialog itself is given OK
		// and cancel labels.
		EmptyListenerAdapter listener = new EmptyListenerAdapter() {
			@Override
			public void onStart() {

				openWebsite();
			}
		};
		String format = getString(StringResourceIds.cfc_alert_message_opening_external_website);
		showDialog(
				listener,
				getString(StringResourceIds.app_appName_value),
				format,
				getString(StringResourceIds.app_global_ok_text),
				getString(StringResourceIds.app_global_cancel_text), null);
	}

	private void openWebsite() {
		// Both the URL and the intent action are decoded lookups.
		String url = StringLookup.decode(215, "");
		startActivity(new Intent(StringLookup.decode(4, ""), Uri.parse(url)));
	}

	private void openHowItWorks() {
		startActivity(CFCEnrollActivity.createIntent(this, cardNumber, accessCode, cardStatus, currencyCode, true));
	}

	private void showError(String message) {
		showDialog(
				null,
				getString(StringResourceIds.app_appName_value),
				message,
				getString(StringResourceIds.app_global_ok_text),
				null,
				null);
	}

	private void validateAndSubmit() {
		String amountString = cashOtherInput.getText().toString();
		double amount;
		// Free entry: empty text, an amount above the status maximum, or a failed multiple check
		// each shows an error and stops before anything is sent.
		if (otherAmountSelected) {
			if (TextUtils.isEmpty(amountString)) {
				showError(getString(StringResourceIds.cfc_validation_text_enter_cash_amount));
				return;
			}

			amount = parseAmount(amountString);
			// Skipped when cardStatus is null; the message shows the maximum rounded to a whole
			// number, e.g. with a maximum of 200, an entry of 250 is rejected here.
			if (cardStatus != null && amount > cardStatus.getMaxAmount()) {
				showError(String.format(
						getString(StringResourceIds.cfc_validation_text_above_max_amount),
						new Object[] { currencyCode,
								(int) Math.round(cardStatus.getMaxAmount()) }));
				return;
			}

			// isValidMultiple returns true for amounts to reject, including the 0 that parseAmount
			// returns for unparseable text. For example, 50 gives 50 % 20 = 10 and is rejected,
			// while 60 is submitted.
			if (isValidMultiple(amount))
				showError(String.format(
						getString(StringResourceIds.cfc_validation_text_multiple),
						new Object[] { currencyCode }));
			else
				submitAmount(amount);
		} else {
			// The preset path uses the input text, which onAmountSelected filled with the button's
			// value; empty text means no amount has been chosen yet.
			if (TextUtils.isEmpty(amountString)) {
				showError(getString(StringResourceIds.cfc_validation_text_select_cash_amount));
			} else {
				amount = parseAmount(amountString);
				submitAmount(amount);
			}
		}
		return;
	}

	/**
	 * Returns true when the amount is zero or not a multiple of 20.
	 */
	private boolean isValidMultiple(double value) {
		// Uses a floating remainder by 20; 0 has to be caught explicitly because 0 % 20 is 0.
		return value == 0 || value % 20 != 0;
	}

	private void submitAmount(double amount) {
		// Creates and initialises the controller on the first submit only; later submits reuse it.
		if (controller == null) {
			controller = new MenuController(this, this);
			controller.init();
		}
		Map<String, Object> params = new HashMap<String, Object>();
		// The card number is sent as a BigInteger, so a null card number or text that is not a
		// decimal integer throws here instead of sending.
		params.put(StringLookup.decode(-8, ""),
				new BigInteger(cardNumber));
		params.put(StringLookup.decode(825, ""), amount);
		controller.sendRequest(
				StringLookup.decode(4, ""),
				params);
	}

	private double parseAmount(String amountString) {
		// The text goes through replaceByRegex with a decoded pattern and an empty replacement
		// before parsing; a NumberFormatException yields 0, which the free-entry checks reject.
		try {
			return Double.parseDouble(replaceByRegex(amountString,
					StringLookup.decode(97, ""), ""));
		} catch (java.lang.NumberFormatException e) {
			return 0;
		}
	}

	private void onAmountSelected(View view) {
		// Despite its name, amount holds the clicked view's id, which is compared with button ids
		// and mapped to a value by amountForButton.
		int amount = view.getId();
		selectAmountButton((CashRadioButton) view);
		int endAmount;
		// Other amount clears the input so entry starts empty; a preset hides the input and writes
		// its value there, e.g. buttonCash40 puts "40", which validateAndSubmit later submits.
		if (amount == ViewIds.buttonCashOther) {
			otherAmountSelected = true;
			toggleOtherAmountInput(true);
			BaseDrawerActivity.setCursorVisibilityRecursive(cashOtherInput, true);
			cashOtherInput.setText("");
		} else {
			otherAmountSelected = false;
			toggleOtherAmountInput(false);

			StringBuilder builder = new StringBuilder();
			endAmount = amountForButton(amount);
			builder.append(endAmount);
			cashOtherInput.setText(builder.toString());

		}
		// Moves the cursor to the end of whatever text was just set.
		cashOtherInput.setSelection(cashOtherInput.getText().length());

	}

	/**
	 * Maps a preset button id to its amount; any id other than the five presets gives 0.
	 */
	private int amountForButton(int id) {
		if (id == ViewIds.buttonCash20)
			return 20;
		if (id == ViewIds.buttonCash40)
			return 40;
		if (id == ViewIds.buttonCash60)
			return 60;
		if (id == ViewIds.buttonCash80)
			return 80;
		return id != ViewIds.buttonCash100 ? 0 : 100;
	}

	/**
	 * The branches are opposites. Free entry hides the button grid and links, shows the info field
	 * and amount layout, then focuses the input and opens the keyboard. The preset view restores
	 * the grid and links and closes the keyboard.
	 */
	private void toggleOtherAmountInput(boolean visible) {
		if (visible) {
			cashButtonGroup.setVisibility(View.GONE);
			cashInfoField.setVisibility(View.VISIBLE);
			linkContainer.setVisibility(View.GONE);
			amountLayout.setVisibility(View.VISIBLE);
			cashOtherInput.requestFocus();
			((InputMethodManager) MCSApplicationInstance.getAppContext().getSystemService(
					StringLookup.decode(4, "")))
					.showSoftInput(cashOtherInput, 0);
		} else {
			cashButtonGroup.setVisibility(View.VISIBLE);
			cashInfoField.setVisibility(View.GONE);
			linkContainer.setVisibility(View.VISIBLE);
			amountLayout.setVisibility(View.GONE);
			((InputMethodManager) MCSApplicationInstance.getAppContext().getSystemService(
					StringLookup.decode(891, "")))
					.hideSoftInputFromWindow(cashOtherInput.getWindowToken(),
							0);
		}
	}

	private void updateMaxAmountLabel(double maxAmount) {
		// Appends a line with the maximum rounded to the nearest whole unit to the field's label
		// text, e.g. 199.6 shows as 200.
		cashInfoField.setValue(cashInfoField.getLabelText()
				+ "\n"
				+ getString(StringResourceIds.card_free_cash_max_amount, new Object[] {
						currencyCode, (int) Math.round(maxAmount) }));
	}

	/**
	 * Unchecks and recolours all six buttons before checking the chosen one, so exactly one button
	 * ends up checked and highlighted even if it was already selected.
	 */
	private void selectAmountButton(CashRadioButton selectedButton) {

		cashButton20.setChecked(false);
		cashButton20.setTextColor(ContextCompat.getColor(this,
				ColorResources.color_app_text));
		cashButton40.setChecked(false);
		cashButton40.setTextColor(ContextCompat.getColor(this,
				ColorResources.color_app_text));
		cashButton60.setChecked(false);
		cashButton60.setTextColor(ContextCompat.getColor(this,
				ColorResources.color_app_text));
		cashButton80.setChecked(false);
		cashButton80.setTextColor(ContextCompat.getColor(this,
				ColorResources.color_app_text));
		cashButton100.setChecked(false);
		cashButton100.setTextColor(ContextCompat.getColor(this,
				ColorResources.color_app_text));
		cashButtonOther.setChecked(false);
		cashButtonOther.setTextColor(ContextCompat.getColor(this,
				ColorResources.color_app_text));
		selectedButton.setChecked(true);
		selectedButton.setTextColor(ContextCompat.getColor(this,
				ColorResources.color_primary_button_text));
	}

	private void showCardNumber(String cardNumber, String productTextOnEntry,
			String productId, String footerText, String currencySymbol) {
		if (cardNumber != null) {
			// Spaces are removed, and only numbers longer than five characters are cut to their
			// last four digits, e.g. "1234 5678 9012 3456" becomes "3456"; a number of five or
			// fewer characters is shown whole.
			String last = cardNumber.replace(" ", "");
			if (last.length() > 5)
				last = last
				.substring(last.length() - 4);
			// The label is the first available product text from AssetStringStore, then the
			// ending-in placeholder, then those digits.
			cardNumberText
			.setText((new StringBuilder(
					AssetStringStore.getInstance().getFirstAvailable(getApplicationContext(),
							productTextOnEntry, productId))).append(getString(StringResourceIds.app_global_placeholderEndingIn_text))
							.append(last).toString());
		}
		OnDotAppUtils.showUserNames(this, footerText,
				(ViewFlipper) findViewById(ViewIds.vfUserNames), null,
				true);
		// A null or empty symbol leaves the existing currency text unchanged.
		if (currencySymbolText != null && currencySymbol != null
				&& currencySymbol.length() > 0)
			currencySymbolText.setText(currencySymbol);
	}

	@Override
	public void onData(Map<String, Object> map) {
		Map<String, Object> responseMap = extractMap(map);
		String command = getOptionalString(map);

		// A close command ends handling before the response is examined.
		if (handleCloseCommand(command)) {
			return;
		}

		if (null != responseMap) {
			int error = parseStatusCode(responseMap);

			// Any non-zero status opens the error screen; only a zero status with the matching
			// command reaches handleAccessCodeResponse.
			if (0 != error) {
				// Handle status codes.
				showAccessCodeError();
			} else if (command
					.equalsIgnoreCase(StringLookup.decode(38, ""))) {
				handleAccessCodeResponse(responseMap);
			}
		}
	}

	/**
	 * Adds the entered amount and the maximum amount to the returned card
	 * status and shows the access code when one was returned.
	 *
	 * @param response
	 */
	private void handleAccessCodeResponse(Map<String, Object> response) {

		Map<String, Object> cardMap = null;
		// The card data must be a Map; anything else leaves cardMap null, and nothing further
		// happens.
		if (response.containsKey(StringDecoder.decode("", 101))) {
			Object cardValue = response.get(StringDecoder.decode("", 52));
			if (cardValue instanceof Map) {
				cardMap = (Map<String, Object>) cardValue;
			}
		}

		if (cardMap != null) {
			final CardFreeCashStatus status = CardFreeCashStatus.create(cardMap);

			// Without an access code, the response is ignored and the user stays on this screen.
			if (!TextUtils.isEmpty(status.getAccessCode())) {
				// The amount is read from the input when the response arrives, so it reflects the
				// text shown at that moment.
				final double amount = parseAmount(cashOtherInput.getText().toString());
				status.setAmount(amount);
				if (cardStatus != null) {
					status.setMaxAmount(cardStatus.getMaxAmount());
				}
				startActivity(ShowAccessCodeActivity.createIntent(this, cardNumber, accessCode, status, currencyCode));
				// finish removes this screen, so going back from the access code screen does not
				// return to amount selection.
				finish();
			}
		}
	}

	/**
	 * Launches the access code error activity.
	 */
	private void showAccessCodeError() {
		// Request code 7098 is what onResult matches to recognise this screen's result.
		getDrawerHelper()
				.launch(CFCAccessCodeErrorActivity.createIntent(this, cardNumber, accessCode, cardStatus), 7098,
						this);
	}

	/**
	 * Handles the result code returned by the access code error activity.
	 */
	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		super.onResult(requestCode, resultCode, data);
		// An OK result resubmits using the current input and otherAmountSelected; any other result
		// or request code does nothing more.
		if (requestCode == 7098 && resultCode == RESULT_OK) {
			validateAndSubmit();
		}
	}
}
