/*
 * Collects an email address for a card, checks it and sends it with the card id as a request
 * through a DispatchController that reports back to this activity. refreshData builds the screen
 * from launch-intent extras: the card summary, title, accessibility order and the action button
 * that triggers submission. In onData, the first entry of the returned details list supplies a URL
 * and a provision id; the id is saved with the card id and the URL opens in a Custom Tab. When an
 * intent arrives carrying a non-empty email extra, at launch or in onNewIntent, the activity
 * returns card id, provision id and email to its caller and finishes.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.ProvisioningPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PaypalPushProvisioningActivity extends BaseDrawerActivity implements ConnectorResponseListener,
		View.OnClickListener {
	/**
	 * Read from the launch intent in onCreate, then sent with the request, saved with the
	 * provision id and returned in the result.
	 */
	private String cardId;
	private EditText emailField;
	/**
	 * Null until onData handles a non-empty details list, so a result sent before that carries no
	 * provision id.
	 */
	private String provisionId;
    private String emailAddress;
	/**
	 * Set in refreshData just before bindCardSummary reads it, so that call must follow the
	 * assignment.
	 */
	private String cardImageKey;

	/**
	 * Creates the controller if setupViews has not yet done so; because this activity is the
	 * listener, the response comes back through onData.
	 */
	private void submitEmail(String email) {
		if (controller == null) {
			controller = new DispatchController(this, this);
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put(StringDecoder.decode("", 2891), cardId);
		// NOTE: This is submitting the email value that was entered by the user in the txtEmail field
		params.put(StringDecoder.decode("", 2107), email);
		this.controller.sendRequest(StringDecoder.decode("", 495), params);
	}

	private boolean isValidEmail(final CharSequence email) {
		try {
			if (TextUtils.isEmpty(email)) {
				return false;
			}
			return Patterns.EMAIL_ADDRESS.matcher(email).matches();
		} catch (PaypalPushProvisioningActivity$ParseException ex) {
			// Return false as we had an exception parsing the email
		}
		return false;
	}

	/**
	 * An intent without a non-empty email extra leaves the screen open and changes nothing.
	 */
	private void handleIntent(Intent intent) {
		this.emailAddress = intent.getStringExtra(StringLookup.decode(195, ""));
		if (!TextUtils.isEmpty(emailAddress)) {
			setResultAndFinish();
		}
	}

	/**
	 * Empty text and text that fails the pattern show the same error on the field; true is
	 * returned only when the pattern matches.
	 */
	private boolean validateEmailInput() {
        try {
            String emailEntry = this.emailField.getEditableText().toString();
            if (emailEntry.length() <= 0) {
                OnDotAppUtils.showFieldError(this, this.emailField, this.getString(StringResourceIds.app_global_enterValidEmail_text), true);
                return false;
            }
            else if (!this.isValidEmail(emailEntry)) {
                OnDotAppUtils.showFieldError(this, this.emailField, this.getString(StringResourceIds.app_global_enterValidEmail_text), true);
                return false;
            }
            else {
                return true;
            }

        } catch (PaypalPushProvisioningActivity$ParseException ex) {
            // Return false as we had an exception parsing the email
        }
        return false;
	}

	/**
	 * Sends whatever the three fields hold at this point, so when the email arrives in the launch
	 * intent the provision id is still null.
	 */
	private void setResultAndFinish() {
		Intent intent = new Intent();
		intent.putExtra(StringLookup.decode(567, ""), this.cardId);
		intent.putExtra(StringLookup.decode(23, ""), this.provisionId);
		intent.putExtra(StringLookup.decode(45, ""), this.emailAddress);
		this.setResult(Activity.RESULT_OK,intent);
		finish();
	}

	/**
	 * With null last digits, the card number text is left as it is and the content description is
	 * just the card name.
	 */
	private void bindCardSummary(String ccLast4Digits, String cardName, String imageSuffix) {
		String contentDescription = cardName;
		TextView cardNumberView = (TextView) findViewById(ViewIds.txtCardNumber);
		if(ccLast4Digits != null) {
			String lastDigits = OnDotAppUtils.lastDigits(ccLast4Digits, 4);
			String cardLabel = AssetStringStore.findLocalizedValueOrEmpty(this.getApplicationContext(), imageSuffix, cardImageKey);
			cardNumberView.setText(new StringBuilder()
					.append(cardLabel)
					// App Global Card number prefix Text
					.append(this.getString(StringResourceIds.app_card_number_prefix_text))
					// Card last 4 digits text
					.append(lastDigits)
					.toString());
			contentDescription = new StringBuilder()
					.append(cardName)
					.append(StringLookup.decode(139, ""))
					.append(cardLabel)
					// Placeholder Ending in Text
					.append(this.getString(StringResourceIds.app_global_placeholderEndingIn_text))
					// Comma Joined Card last 4 digits
					.append(CharJoiner.joinWithCommas(lastDigits))
					.toString();
		}
		// The row's content description is a resource prefix followed by either the plain name or
		// the longer spoken form built above.
		OnDotAppUtils.showUserNames(this, cardName, (ViewFlipper) findViewById(ViewIds.vfUserNames), null, true);
		this.findViewById(ViewIds.vfData).setContentDescription(
				new StringBuilder()
						// -- content description
						.append(this.getString(StringResourceIds.app_cardrow_content_description))
						.append(contentDescription).toString());
	}

	@Override
	public void setupViews() {
		// Also guarded in submitEmail, so whichever runs first creates the controller.
		if (controller == null) {
			controller = new DispatchController(this, this);
		}
	}

	@SuppressLint("RestrictedApi")
	@Override
	public void refreshData() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 25));
		// No inflater means the layout is not replaced and the action button never gets its
		// listener.
		if (inflater == null) {
			return;
		}
		View v = inflater.inflate(LayoutIds.activity_paypal_provisioning, null);
		replaceContent(v);

        setupTitleBar(true, true, false, getString(StringResourceIds.landing_page_digital_wallet_title));

        // Setup some accessibility stuff //
		leftIconView.setNextFocusForwardId(ViewIds.row_card_summary);
		leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);

        // We fetch and display the card image, name and last 4 digits from this activity's intent //
		Intent activityIntent = this.getIntent();
		// Parse out the card details used to display the card summary on this screen
		String ccLast4Digits = activityIntent.getStringExtra(StringDecoder.decode("", -11));
		String imageSuffix = activityIntent.getStringExtra(StringDecoder.decode("", 76));
		String cardName = activityIntent.getStringExtra(StringDecoder.decode("", 86));
		cardImageKey = activityIntent.getStringExtra(StringDecoder.decode("", -25));
		// Now that the details are parsed, we can bind them to the card view
		bindCardSummary(ccLast4Digits, cardName, imageSuffix);
		// The button is shown only here, after the card summary is bound, and its clicks go
		// through onClick to handleOnSubmit.
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(this);
	}

	/**
	 * Sends the untrimmed field text, and only when validation passes; otherwise the field error
	 * set during validation stays visible.
	 */
	public void handleOnSubmit(View view) {
		boolean isValidEmail = this.validateEmailInput();
		if(isValidEmail) {
			this.submitEmail(this.emailField.getText().toString());
			return;
		}
		return;
	}

	@Override
	public void onClick(View view) {
		try {
			this.handleOnSubmit(view);
		} catch (PaypalPushProvisioningActivity$ParseException ex) {
			// Handle click exception
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			Intent intent = this.getIntent();
			// Without an intent, cardId and emailField stay unset.
			if (intent == null) {
				return;
			}
			this.cardId = intent.getStringExtra(StringDecoder.decode("", 6));
			this.emailField = findViewById(ViewIds.txtEmail);
			this.emailField.addTextChangedListener(new OnDotAppUtils.PasscodeTextWatcher(this, this.emailField));
			// A launch intent that already holds an email returns the result at once.
			handleIntent(getIntent());
		} catch (PaypalPushProvisioningActivity$ParseException ex) {
			// Handle parse exception
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		try {
		    super.onNewIntent(intent);
		    // The email is read from the parameter because getIntent keeps returning the launch
		    // intent unless setIntent is called.
		    handleIntent(intent);
		} catch (PaypalPushProvisioningActivity$ParseException ex) {
			// Handle parse exception
		}
	}

	@Override
	public void onData(Map<String, Object> data) {
		if (data == null) {
			return;
		}
		try {
            Object errorResult = data.get(StringLookup.decode(637, ""));
            // A non-map error value becomes null before it reaches the asset store lookup.
            Map<String, Object> dataResult = (Map<String, Object>) (errorResult instanceof Map ? errorResult : null);
            ArrayList<LinkedHashMap<String, Object>> provisioningDetails = (ArrayList<LinkedHashMap<String, Object>>) data.get(StringLookup.decode(4, ""));
            Object action = data.get(StringLookup.decode(19, ""));
            // Only responses whose action value equals the same looked-up string as the details
            // key are handled; any other action is ignored.
            if (action.equals(StringLookup.decode(4, ""))) {
                // An empty list is treated as an error: the text looked up for the error map is
                // shown, and nothing is shown when it is empty.
                if (provisioningDetails.isEmpty()) {
                    // Error case that is returned. Grab the error message and display it.
                    String alertMessage = AssetStringStore.getInstance().getAssetText(this, dataResult);
                    if (!TextUtils.isEmpty(alertMessage)) {
                        this.showAlert(alertMessage, false);
                    }
                    return;
                }
				// Only the first entry is used; it must hold both the URL and the provision id.
				LinkedHashMap<String, Object> firstItem = provisioningDetails.get(0);
				String paypalUrl = firstItem.get(StringLookup.decode(4, "")).toString();
				this.provisionId = firstItem.get(StringLookup.decode(7, "")).toString();
				// Stored before the tab opens, so the pair is recorded even if the user never
				// comes back.
				ProvisioningPrefs.getInstance().saveCredentials(this, this.cardId, this.provisionId);
				// The activity stays open; it finishes only when a later intent with an email
				// extra reaches handleIntent.
				new androidx.browser.customtabs.CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(paypalUrl));
            }
		} catch (PaypalPushProvisioningActivity$ParseException ex) {
			// Handle parse exception
		}
	}

	/**
	 * These three callbacks do nothing, so an error reported through onError shows nothing on this
	 * screen.
	 */
	@Override
	public void onSuccess(Map<String, Object> data, Map<String, Object> header) {
	}

	@Override
	public void onMessage(String exception) {
	}

	@Override
	public void onError(int error, String exception) {
	}
}
