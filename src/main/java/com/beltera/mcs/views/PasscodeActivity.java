/*
 * Runs a passcode screen that either checks an entered passcode against the one stored for the
 * current subscriber or walks the user through setting a new one by entering it twice. refreshData
 * inflates the layout, reads the mode and a stored-credentials flag from the start intent, loads
 * the stored passcode and failed-attempt count through a provider cursor, and shows the views for
 * that mode. The set and action buttons and the keyboard's Done or Go action all lead into
 * validatePasscode, which records a first entry, compares a confirmation, or counts a failed check
 * until the configured retry limit ends in home navigation or a logout dialog. In check mode
 * checkFingerprintPrompt may start fingerprint authentication, and the flags returnedFromPause,
 * skipResume, authPending and fieldFocusPending decide whether onResume, onWindowFocusChanged and
 * the authentication callbacks start it again.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.cardappbiometric.BiometricCallback;
import com.beltera.mcs.controller.MenuRequestController;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.DialogListener;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.CryptoHelper;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Clicks on the set, action, disable and help views arrive through onClick. Fingerprint outcomes
 * arrive through the callback methods, because checkFingerprintPrompt passes this activity to
 * authenticate.
 */
public class PasscodeActivity extends BaseDrawerActivity
	implements View.OnClickListener, BiometricCallback {

	// Modes passed in the start intent
	private static final int modePasscodeCheck = 0;
	private static final int modePasscodeReset = 1;

	private int mode;
	/**
	 * In check mode this holds the stored passcode to compare against. While setting a passcode it
	 * holds the encrypted first entry until the confirmation arrives, and null means the next
	 * valid entry counts as a first entry.
	 */
	private String savedPasscode;
	/**
	 * Changed only when the start extras contain the checked key, so it otherwise stays false. It
	 * decides whether back, skip and finishWithResult write a provider row or start the migration
	 * screen.
	 */
	private boolean credentialsStored;
	SharedPreferences preferences;
	private CustomEditText passcodeField;
	private TextView messageText;
	private TextView hintText;
	private TextView hintAboveText;
	private TextView skipLink;
	private Button setButton;
	private TextView disableButton;
	private TextInputLayout passcodeLayout;
	/**
	 * Set just before finishWithResult on authentication error 105, so a later window-focus gain
	 * does not prompt for the fingerprint again.
	 */
	private boolean authPending;
	/**
	 * Set when a prompt starts and on error 106; while authPending is false, regaining window
	 * focus re-runs checkFingerprintPrompt.
	 */
	private boolean fieldFocusPending;
	/**
	 * Mirrors the provider's attempt count; it is loaded in refreshData and written back on every
	 * check so the count survives restarts.
	 */
	private int failedAttempts = 0;
	/**
	 * Set true once a prompt has been launched, which makes onResume do nothing until refreshData
	 * or resetFlags clears it.
	 */
	private boolean returnedFromPause = false;
	/**
	 * Makes exactly one following onResume skip the prompt, after which onResume clears it.
	 */
	private boolean skipResume = false;

	/**
	 * Walks every row of the subscriber cursor and keeps the value from the last row. It returns 0
	 * when the cursor is null or empty.
	 */
	int readAttemptCount() {
		int wrongPasscodeCount = 0;
		Cursor cursor = queryUniqueSubscriberCursor();
		if (cursor != null)
			while (cursor.moveToNext())
				wrongPasscodeCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 2679)));
		if (cursor != null)
			cursor.close();
		return wrongPasscodeCount;
	}

	/**
	 * Both buttons end the screen through finishWithFingerprint, so the user's choice is stored
	 * either way. The title formats the lowercased user name, while the description uses the name
	 * unchanged.
	 */
	protected void promptFingerprint() {
		DialogListener onCallbackListener
			= new DialogListener() {
			@Override
			public void onPositive() {
				finishWithFingerprint(true);
			}

			@Override
			public void onNegative() {
				finishWithFingerprint(false);
			}
		};

		String message = getString(StringResourceIds.fingerprint_enable_title);
		message = String.format(message, userName.toLowerCase());

		String messageDesc = getString(StringResourceIds.want_to_use_finger_print);
		messageDesc = String.format(messageDesc, userName);

		String button1 = getString(StringResourceIds.app_fingerprint_enable_text);
		String button2 = getString(StringResourceIds.app_global_cancel_text);

		showDialog(onCallbackListener, 
				message,
				messageDesc,
				button1, 
				button2, 
				null
		);
	}

	/**
	 * Writes 1 or 0 into the subscriber's row with an update. It returns RESULT_OK with a boolean
	 * extra for both choices, because the passcode has already been saved by this point.
	 */
	protected void finishWithFingerprint(boolean userChoice) {
		ContentValues values = new ContentValues();
		values.put(StringDecoder.decode("", 31),
				(userChoice ? 1 : 0));
		updateProvider(values);

		
		Intent intent = new Intent();
		
		intent.putExtra(StringDecoder.decode("", 735), true);
		setResult(RESULT_OK, intent);
    	finish();
	}

	/**
	 * Code 106 only arms a re-prompt for the next window-focus gain. Every other code clears the
	 * prompt flags and shows the dialog, and code 105 also sets authPending and runs
	 * finishWithResult first.
	 */
	@Override
	public void onAuthenticationError(int error, CharSequence msg) {
		if (error == 106) {
			fieldFocusPending = true;
		} else {
			if (error == 105) {
				authPending = true;
				finishWithResult();
			}
			resetFlags();
			showTooManyAttemptsDialog(error);
		}
	}

	/**
	 * Leaving returnedFromPause false and skipResume true means the next onResume skips the prompt
	 * once and then clears skipResume.
	 */
	private void resetFlags() {
		fieldFocusPending = false;
		skipResume = true;
		returnedFromPause = false;
	}

	/**
	 * Registered in refreshData as a global-layout listener, so it runs on every layout pass and
	 * puts the root view's scroll back at its origin.
	 */
	private static void scrollToTop(View rootView) {
		Rect rect = new Rect();
		rootView.getWindowVisibleDisplayFrame(rect);
		rootView.scrollTo(0, 0);
	}

	/**
	 * Inserts a row. The URI is the provider's content URI with the subscriber credentials
	 * appended, and null values make this a no-op.
	 */
	private void writeToProvider(ContentValues values) {
		if (values == null)
			return;
		ContentResolver resolver = getContentResolver();
		StringBuilder builder = new StringBuilder();
		builder.append(PasscodeProvider.CONTENT_URI);
		builder.append("");
		builder.append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());

		resolver.insert(Uri.parse(builder.toString()), values);
	}

	/**
	 * Addresses the same subscriber URI as writeToProvider but updates instead of inserting,
	 * passing no selection so the URI alone picks the row.
	 */
	private void updateProvider(ContentValues values) {
		if (values == null)
			return;
		ContentResolver resolver = getContentResolver();
		StringBuilder builder = new StringBuilder();
		builder.append(PasscodeProvider.CONTENT_URI);
		builder.append("");
		builder.append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());

		resolver.update(Uri.parse(builder.toString()), values, null, null);
	}

	/**
	 * Returns the value from the cursor's last row. It returns null when the cursor is null or has
	 * no rows, which validatePasscode treats as "no first entry yet".
	 */
	private String readStoredPasscode() {
		Cursor cursor = queryUniqueSubscriberCursor();
		String passcode = null;
		if (cursor != null) {
			while (cursor.moveToNext()) {
				passcode = cursor.getString(cursor.getColumnIndex(StringLookup.decode(100, "")));
			}
		}

		if (cursor != null) {
			cursor.close();
		}

		return passcode;
	}

	/**
	 * Rebuilds the whole screen from the start intent and the provider. The attempt count and
	 * stored passcode are loaded before the mode branches because the reset branch tests
	 * savedPasscode.
	 */
	@Override
	@SuppressLint("RestrictedApi")
	public void refreshData() {
		LayoutInflater inflater =
				(LayoutInflater)this.getSystemService(StringLookup.decode(4, ""));
		// The layout is inflated without a parent and handed to replaceContent, so the lookups
		// that follow find views in the replaced content.
		View view = inflater.inflate(LayoutIds.layout_passcode, null);
		this.replaceContent(view);
		// A fresh screen must not inherit a "prompt already launched" or "skip next resume" state
		// from an earlier build.
		returnedFromPause = false;
		skipResume = false;

		preferences = getSharedPreferences(
				StringLookup
				.decode(7 + 36, ""),
				0
			);

		Intent intent = getIntent();

		// A missing extra yields 0, which is check mode.
		mode = intent.getIntExtra(StringLookup.decode(41*59, ""), 0);

		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey(StringLookup.decode(47 + 10, ""))) {
			credentialsStored = getIntent()
				.getBooleanExtra(StringLookup.decode(61-(-20), ""), false);
		}
		passcodeField = (CustomEditText) view.findViewById(ViewIds.edittext_passcode);
		final TextView showTextView = (TextView) view.findViewById(ViewIds.show_text);
		showTextView.setOnClickListener(clickedView -> {
			togglePasswordVisibility(showTextView, clickedView);
		});

		passcodeLayout = (TextInputLayout) findViewById(ViewIds.text_input1);

		passcodeLayout.setHint(appContext.getString(StringResourceIds.app_passcode_passcodeTitle_text));

		passcodeField.setOnEditorActionListener(editorActionListener);

		passcodeField.addTextChangedListener(new OnDotAppUtils.PasscodeTextWatcher(this, passcodeField));

		messageText = (TextView) view.findViewById(ViewIds.passcode_title);

		hintText = (TextView) findViewById(ViewIds.text_hint);

		// The minimum length is converted to a string before formatting, so a minimum of 4 fills
		// the resource's placeholder with "4". The hint below and the hint above show the same
		// text.
		hintText.setText(String.format(
				getResources().getString(StringResourceIds.app_passcode_passcodeMinLengthError_text),
				new StringBuilder().
				append(getResources().getInteger(IntegerResources.app_passcode_minPasscodeLength_value)).
				append("").
				toString()));

		hintAboveText = (TextView) findViewById(ViewIds.text_hint_above);

		hintAboveText.setText(String.format(
				getResources().getString(StringResourceIds.app_passcode_passcodeMinLengthError_text),
				new StringBuilder().
				append(getResources().getInteger(IntegerResources.app_passcode_minPasscodeLength_value)).
				append("").
				toString()));

		skipLink = (TextView) view.findViewById(ViewIds.text_skip_this_step);

		setButton = (Button) findViewById(ViewIds.set_button);
		disableButton = (TextView) findViewById(ViewIds.disable_button);

		setButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		disableButton.setOnClickListener(this);

		failedAttempts = readAttemptCount();

		savedPasscode = readStoredPasscode();

		skipLink.setContentDescription(new StringBuilder().
			append(getString(StringResourceIds.skip_this_step_link)).
			toString());

		// Reset mode has three cases: a passcode already exists, credentials are stored without a
		// passcode, or neither is true.
		if (mode == modePasscodeReset) {
			//Resetting
			if (savedPasscode!=null) {
				Window window = getWindow();
				window.setSoftInputMode(
						LayoutParams.SOFT_INPUT_STATE_HIDDEN 
						| LayoutParams.SOFT_INPUT_ADJUST_PAN 
				);
				// Clearing the loaded passcode makes the user's next entry count as the first
				// entry of a new passcode instead of a comparison.
				savedPasscode = null;

				setupTitleBar(
						true, 
						false, 
						false, 
						getString(StringResourceIds.app_passcode_passcodeTitle_text)
				);
				messageText.setText(StringResourceIds.app_passcode_passcodeAlreadySet_text);
				passcodeLayout.setHint(getString(StringResourceIds.app_passcode_enterNewPasscode_text));
				setButton.setVisibility(View.GONE);
				actionButton.setVisibility(View.VISIBLE);
				disableButton.setVisibility(View.VISIBLE);
				hintAboveText.setVisibility(View.VISIBLE);

				titleView.requestFocus();
				titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			} else if (credentialsStored) {
				setupTitleBar(
					true, 
					false, 
					false, 
					getString(StringResourceIds.app_passcode_passcodeTitle_text)
				);
				skipLink.setVisibility(View.VISIBLE);
				// The skip link leads to onSetPasscode, which records the skip and leaves through
				// finishWithResult.
				skipLink.setOnClickListener(clickListener);
				setButton.setVisibility(View.VISIBLE);

				hintText.setVisibility(View.VISIBLE);
				getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			} else {
				setupTitleBar(
						true, 
						false, 
						false, 
						getString(StringResourceIds.app_passcode_passcodeTitle_text)
				);
				messageText.setText(StringResourceIds.app_passcode_setAPasscode_text);

				setButton.setVisibility(View.VISIBLE);

				hintText.setVisibility(View.VISIBLE);

				Window window = getWindow();

				window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN|LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

				titleView.requestFocus();
				titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			}
		} else if (mode == modePasscodeCheck) {
			// In check mode savedPasscode keeps the stored value, so every valid entry is compared
			// against it.
			Window window = getWindow();
			window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE
			| LayoutParams.SOFT_INPUT_ADJUST_PAN);
			SharedPreferences.Editor editor = preferences.edit();
			// commit() writes synchronously, so the flag is on disk before the screen is used.
			editor.putBoolean(StringLookup.decode(53 - 51, ""), true).commit();

			messageText.setVisibility(View.VISIBLE);

			messageText.setText(getString(StringResourceIds.app_passcode_enterPasscode_text));

			findViewById(ViewIds.help_passcode_text)
					.setVisibility(View.VISIBLE);
			findViewById(ViewIds.help_passcode_text).setOnClickListener(this);

			setupTitleBar(
					true, 
					false, 
					false, 
					getString(StringResourceIds.app_passcode_passcodeTitle_text)
			);
			skipLink.setVisibility(View.GONE);

			disableButton.setVisibility(View.GONE);
			actionButton.setVisibility(View.VISIBLE);
			setButton.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			hintAboveText.setVisibility(View.GONE);
			passcodeLayout.setHint(getString(StringResourceIds.app_passcode_enterPasscode_text));
		}

		final View rootView = findViewById(ViewIds.root);
		rootView.getViewTreeObserver()
			.addOnGlobalLayoutListener(() -> scrollToTop(rootView));

		// Has no effect outside check mode or when databaseCleared is false.
		checkFingerprintPrompt();

		titleView.requestFocus();
		titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}
	
  @Override
  public void onBackPressed() {
	  // Backing out of reset mode with stored credentials first inserts a row with a zero attempt
	  // count and one column set to null.
	  if (mode == modePasscodeReset) {
			if (credentialsStored) {
				ContentValues values = new ContentValues();
				
				failedAttempts = 0;
				values.put(StringDecoder.decode("", 152), MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
				values.put(StringDecoder.decode("", 861), failedAttempts);
				values.put(StringDecoder.decode("", 141), StringDecoder.decode("", 7));
				values.putNull(StringDecoder.decode("", 130));
				
				writeToProvider(values);
			}
		
			super.onBackPressed();
	  } else {
		// In check mode back does not simply close the screen; the user is logged out through the
		// dialog instead.
		String desc = getString(StringResourceIds.app_passcode_wrongPasscodeDesc_text);
		if (companionAppEnabled) {
			desc = String.format(getString(StringResourceIds.app_companionapp_welcomeTitle_appInstalled_text), getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_global_fiName_value), getString(StringResourceIds.app_appName_value));
		}

	  	showLogoutDialog(
	  			getString(StringResourceIds.app_passcode_passcodeTitle_text),
	  			desc
			);
	  }
  }

  /**
   * Check mode clears the attempt count and two columns, then restarts the home screen in a new
   * task with the back stack cleared. In reset mode with the companion app and stored credentials,
   * it opens either the migration setup or home. Every path removes a preference key and finishes
   * with RESULT_CANCELED.
   */
  protected void finishWithResult() {
		  if (mode == modePasscodeCheck) {
			  failedAttempts = 0;
			  ContentValues values = new ContentValues();
			  values.put(StringLookup.decode(1333, ""), failedAttempts);
			  values.putNull(StringLookup.decode(2961, ""));
			  values.putNull(StringLookup.decode(3, ""));

			  updateProvider(values);

			  Intent intent = OnDotAppUtils.getHomeIntent(this);
			  intent.setFlags(
					  Intent.FLAG_ACTIVITY_CLEAR_TASK |
							  Intent.FLAG_ACTIVITY_NEW_TASK);
			  intent.putExtra(StringLookup.decode(1295, ""), 1);
			  if (companionAppEnabled) {
				  intent.putExtra(StringLookup.decode(725, ""), true);
				  preferences.edit().putBoolean(StringLookup.decode(73 + 25, ""), true).commit();
			  } else {
				  intent.putExtra(StringLookup.decode(6, ""), false);
				  preferences.edit().putBoolean(StringLookup.decode(379 / 97, ""), false).commit();
			  }
			  startActivity(intent);
		  } else if (companionAppEnabled && credentialsStored) {
			  // The preference key ends with the subscriber credentials, so the "already checked"
			  // flag is kept separately for each subscriber.
			  boolean didExistingPasscodeCheck = getSharedPreferences(StringLookup.decode(14, ""), 0)
				.getBoolean(StringLookup.decode(-46, "")
					+ MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), false);

			  // Migration setup opens only when checkSdkStatus passes and this subscriber has no
			  // flag yet; otherwise home starts with a cleared task.
			  if (checkSdkStatus() && !didExistingPasscodeCheck) {
				  Intent intent = new Intent(this, UserMigrationSetup.class);
				  startActivity(intent);
			  } else {
				  Intent intent = OnDotAppUtils.getHomeIntent(this);
				  intent.setFlags(
						  Intent.FLAG_ACTIVITY_CLEAR_TASK |
								  Intent.FLAG_ACTIVITY_NEW_TASK);
				  startActivity(intent);
			  }
		  }

		if (preferences!=null) {
			SharedPreferences.Editor finishEditor = preferences.edit();
			finishEditor.remove(StringLookup.decode(93 + 106, "")).commit();
		}
		setResult(RESULT_CANCELED);
    	finish();
  }

  /**
   * Logout happens before the dialog appears: a request is sent when the session id is non-empty,
   * then the user model and session are reset. Confirming the dialog only runs finishWithResult.
   */
  public void showLogoutDialog(String title, String message) {
	  if (controller == null)
		  controller = new MenuRequestController(this, this);
	  if (!SessionCookieStore.getSessionId(getApplicationContext()).equalsIgnoreCase("")) {
		  controller.sendRequest(StringDecoder.decode("", 1022 / 180), null);
	  }
	  MCSUserModel.getSharedInstance(this).resetValues();
	  clearSession();
	  showDialog(new DialogListener() {
		  @Override
		  public void onPositive() {
			  finishWithResult();
		  }
	  }, title, message, getString(StringResourceIds.app_global_ok_text), null, null);
  }

  /**
   * Reset mode requires at least the configured minimum length, so with a minimum of 4 an entry of
   * "123" is highlighted and rejected. Check mode only requires a non-empty entry. Every outcome
   * ends with the field cleared and focus on the title.
   */
  @SuppressLint("RestrictedApi")
	protected void validatePasscode() {
			boolean result = true;
			OnDotAppUtils.highlightField(this, passcodeField, false);
			if (mode == modePasscodeReset) {
				//Check length
				if (passcodeField.getText().toString().length()<getResources().getInteger(IntegerResources.app_passcode_minPasscodeLength_value)) {
					result = false;
					OnDotAppUtils.highlightField(this, passcodeField, true);
				}
			} else {
				if (passcodeField.getText().toString().length() > 0) {
					InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode("", 5));
					imm.hideSoftInputFromWindow(passcodeField.getWindowToken(), 0);
				} else {
					result = false;
					OnDotAppUtils.highlightField(this, passcodeField, true);
				}
			}

			if (!result)
				return;

			// A null savedPasscode means this is the first entry. It is encrypted and kept in
			// memory, and the screen switches to the confirmation layout.
			if (savedPasscode == null) {
				String enteredPasscode = passcodeField.getText().toString();
				enteredPasscode = CryptoHelper.encrypt(enteredPasscode, true, this);
				savedPasscode = enteredPasscode;
				messageText.setText(getResources().getString(StringResourceIds.app_passcode_confirmPasscode_text));
				getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

				hintAboveText.setVisibility(View.GONE);
				hintText.setVisibility(View.VISIBLE);
				actionButton.setVisibility(View.GONE);
				setButton.setVisibility(View.VISIBLE);
				skipLink.setVisibility(View.GONE);
				disableButton.setVisibility(View.GONE);

				titleView.requestFocus();
				titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			} else {

				String enteredPasscode = passcodeField.getText().toString();

				if (mode == modePasscodeReset) {

					// The confirmation is compared with the encrypted first entry through
					// CryptoHelper.matches.
					boolean isValid = CryptoHelper.matches(this, savedPasscode, enteredPasscode);
					if (isValid) {

						if (controller == null)
							controller = new MenuRequestController(this, this);
						Map<String, Object> data = new HashMap<String, Object>();
						data.put(StringDecoder.decode("", 33), true);
						// The server is told the passcode is now on, using a true flag, before the
						// row holding the new passcode is inserted.
						controller.sendRequest(StringDecoder.decode("", 8 + 70), data);

						ContentValues values = new ContentValues();
						
						values.put(StringDecoder.decode("", -61), MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
						
						//Store new passcode
						values.put(StringDecoder.decode("", 715), savedPasscode);
						values.put(StringDecoder.decode("", 106), StringDecoder.decode("", 21));
						values.put(StringDecoder.decode("", 5), 0);
						
						writeToProvider(values);
						savedPasscode = null;
						credentialsStored = false;

						// The fingerprint offer appears only when a sensor is available and
						// databaseCleared holds; otherwise the screen returns RESULT_OK directly.
						if (getLoginDialog().isFingerprintAvailable()&&databaseCleared) {
							promptFingerprint();
						} else {
							Intent intent = new Intent();
							intent.putExtra(StringDecoder.decode("", 3591), true);
							setResult(RESULT_OK, intent);
    						finish();
						}
						
					} else {
						messageText.setText(getResources().getString(StringResourceIds.app_passcode_passcodeMismatch_text));
						actionButton.setVisibility(View.GONE);
						setButton.setVisibility(View.VISIBLE);
						
						// On a mismatch the first entry is discarded, so the user must start over
						// with a new first entry.
						savedPasscode = null;
					}
				} else {
					// The count is incremented and persisted before the comparison, so an attempt
					// is counted even if the screen is killed mid-check.
					int wrongAttemptCount = failedAttempts;
					failedAttempts = ++wrongAttemptCount;

					ContentValues values = new ContentValues();
					
					values.put(StringDecoder.decode("", 4), failedAttempts);
					
					updateProvider(values);

					if (CryptoHelper.matches(this, savedPasscode, enteredPasscode)) {
						if (preferences != null) {
							SharedPreferences.Editor finishEditor = preferences.edit();
							finishEditor.remove(StringDecoder.decode("", 135/34))
									.commit();
						}
						Intent intent = new Intent(StringDecoder.decode("", 73));
						intent.setPackage(getApplicationContext().getPackageName());
						// The broadcast is limited to this package and requires a permission named
						// after the package.
						sendBroadcast(intent, getPackageName() + StringDecoder.decode("", 46));

						//Reset counter
						failedAttempts = 0;

						values.put(StringDecoder.decode("", 3), failedAttempts);
						
						updateProvider(values);
						setResult(RESULT_OK);

						Intent i = new Intent();
						i.putExtra(StringDecoder.decode("", 3), true);
						setResult(RESULT_OK, i);

						finish();

					} else {
						int numTries = getResources().getInteger(IntegerResources.app_passcode_maxPasscodeRetry_value);
						// The limit applies to the persisted total. With a limit of 5 and a stored
						// count of 4, one wrong entry makes the count 5 and ends the session.
						if (failedAttempts >= numTries) {
							
							if (companionAppEnabled) {
								
								values.clear();
								values.put(StringDecoder.decode("", -27), failedAttempts);
								values.putNull(StringDecoder.decode("", 783));
								values.putNull(StringDecoder.decode("", 46));
								updateProvider(values);
								
								Intent intent = OnDotAppUtils.getHomeIntent(this);
								intent.setFlags(
										Intent.FLAG_ACTIVITY_CLEAR_TASK |
										Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.putExtra(StringDecoder.decode("", 4), 1);
								startActivity(intent);
								setResult(RESULT_CANCELED);
								finish();
							} else {
								String desc = getString(StringResourceIds.app_passcode_wrongPasscodeDesc_text);
								if (companionAppEnabled) {
									desc = String.format(getString(StringResourceIds.app_companionapp_welcomeTitle_appInstalled_text), getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_global_fiName_value), getString(StringResourceIds.app_appName_value));
								}
								showLogoutDialog(
									getString(StringResourceIds.app_passcode_passcodeTitle_text),
									desc
								);
							}
						} else {
							
							messageText.setVisibility(View.VISIBLE);
							messageText.setText(getResources().getString(StringResourceIds.app_passcode_invalidPasscode_text));
							
							//Pop keyboard again
							passcodeField.requestFocus();
							((InputMethodManager)getSystemService(StringDecoder.decode("", 5))).showSoftInput(passcodeField,
									InputMethodManager.SHOW_IMPLICIT);
						}
					}
				}
			}
			//Clear the entered passcode
			passcodeField.setText("");
			titleView.requestFocus();
			titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

	/**
	 * Done and Go both run validation and consume the action, logging any exception. Other actions
	 * return false, so the keyboard's default handling still runs.
	 */
	TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
		if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_GO)) {
			try {
				validatePasscode();
			} catch (Exception e) {
				logger.error(StringLookup.decode(1335 / 198, ""),
					e.getMessage(), e);
			}
			return true;
		}
		return false;
	};
  
  	/**
  	 * Attached only to the skip link in refreshData.
  	 */
  	View.OnClickListener clickListener = view -> onSetPasscode(view);

	/**
	 * With stored credentials, a row with one fixed value and one null column is inserted before
	 * leaving through finishWithResult.
	 */
	private void onSetPasscode(View v) {
		if (credentialsStored) {
			ContentValues values = new ContentValues();
			
			values.put(StringDecoder.decode("", 825), MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
			values.put(StringDecoder.decode("", 1), StringDecoder.decode("", 1281));
			values.putNull(StringDecoder.decode("", 87));
	    	
	    	writeToProvider(values);
		}
	
  		finishWithResult();
  	}

	/**
	 * The current label decides the direction, compared case-insensitively with the "show" string.
	 * A null transformation shows plain text. Because switching the transformation moves the
	 * cursor, the selection is put back after the last character.
	 */
	private void togglePasswordVisibility(TextView showTextView, View v) {

		InputMethodManager imm = (InputMethodManager)getSystemService(StringDecoder.decode("", 1681));
		imm.hideSoftInputFromWindow(passcodeField.getWindowToken(), 0);
		if (showTextView.getText().toString().equalsIgnoreCase(getString(StringResourceIds.show))) {
			showTextView.setText(StringResourceIds.hide);
			showTextView.setContentDescription(getString(StringResourceIds.hide_button));
			passcodeField.setTransformationMethod(null);
			passcodeField.setSelection(passcodeField.getText().length());
		} else {
			showTextView.setText(StringResourceIds.show);
			showTextView.setContentDescription(getString(StringResourceIds.show_button));
			passcodeField.setTransformationMethod(new PasswordTransformationMethod());
			passcodeField.setSelection(passcodeField.getText().length());
		}
	}
  
  	public int getMode() {
  		return mode;
  	}

	/**
	 * After the superclass handles the result, the passcode container and action button are made
	 * visible again.
	 */
	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		super.onResult(requestCode, resultCode, data);

		findViewById(ViewIds.set_passcode_container)
			.setVisibility(View.VISIBLE);

		actionButton.setVisibility(View.VISIBLE);

		titleView.requestFocus();
		titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	/**
	 * Creates the controller lazily, the same way the other request paths in this class do.
	 */
	@Override
	public void initController() {
		if (controller == null)
			controller = new MenuRequestController(this, this);
	}

	@Override
	@SuppressLint("RestrictedApi")
	public void onClick(View view) {
		// Disabling inserts a row with a zero count and a null column, clears savedPasscode so the
		// next entry starts a new passcode, switches to the set layout, and sends the request with
		// a false flag.
		if (view.getId() == ViewIds.disable_button) {
			getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			failedAttempts = 0;
			ContentValues values = new ContentValues();
			values.put(StringDecoder.decode("", 124), MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
			values.put(StringDecoder.decode("", 1), StringDecoder.decode("", 114));
			values.putNull(StringDecoder.decode("", 6));
			values.put(StringDecoder.decode("", 156), failedAttempts);
			writeToProvider(values);
			savedPasscode = null;

			messageText.setText(StringResourceIds.app_passcode_setAPasscode_text);
			passcodeLayout.setHint(getString(StringResourceIds.app_passcode_enterNewPasscode_text));
			passcodeField.setText("");
			disableButton.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
			setButton.setVisibility(View.VISIBLE);

			if (controller == null)
				controller = new MenuRequestController(this, this);
			Map<String, Object> data = new HashMap<String, Object>();
			data.put(StringDecoder.decode("", 145), false);
			controller.sendRequest(StringDecoder.decode("", 31 + 124), data);

			titleView.requestFocus();
			titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		} else if (view.getId() == ViewIds.set_button || view.getId() == ViewIds.action_button) {
			try {
				validatePasscode();
			} catch (Exception e) {
			}
		} else if (view.getId() == ViewIds.help_passcode_text) {
			String desc = getString(StringResourceIds.app_passcode_wrongPasscodeDesc_text);
			if (companionAppEnabled) {
				desc = String.format(getString(StringResourceIds.app_companionapp_welcomeTitle_appInstalled_text), getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_global_fiName_value), getString(StringResourceIds.app_appName_value));
			}
			showLogoutDialog(
				getString(StringResourceIds.app_passcode_passcodeTitle_text),
				desc
			);
		}
		titleView.requestFocus();
		titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

  	/**
  	 * preferences is null if refreshData never ran, hence the check before removing the key.
  	 */
  	@Override
  	protected void onDestroy() {
  		super.onDestroy();
  		returnedFromPause = false;
		  if (preferences!=null) {
			  SharedPreferences.Editor finishEditor = preferences.edit();
			  finishEditor.remove(StringDecoder.decode("", 39 + 14)).commit();
		  }
  	}

	/**
	 * Clearing the field on pause keeps a typed passcode from remaining when the screen comes
	 * back.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		passcodeField.setText("");
		titleView.requestFocus();
		titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	/**
	 * onResume also calls this directly, so accessibility focus may be requested twice on one
	 * resume.
	 */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (OnDotAppUtils.isAccessibilityEnabled(getApplicationContext())) {
			titleView.requestFocus();
			titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	/**
	 * When a prompt has already been launched, nothing happens. Otherwise the prompt runs unless
	 * skipResume is set, and skipResume is cleared either way, so it suppresses only one resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!returnedFromPause) {
			if (!skipResume) {
				checkFingerprintPrompt();
			}
			skipResume = false;
		}
		onPostResume();
	}

  	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
		// Re-prompts only after error 106 or a launched prompt left fieldFocusPending set, and
		// only while authPending is false.
		if (hasFocus) {
			if (!authPending&&fieldFocusPending) {
				checkFingerprintPrompt();
			}
		}
	}

	/**
	 * If several rows come back, the last one decides. The value stays -1 when there are none, so
	 * the prompt starts only when the column holds 1 and a sensor is available.
	 */
	private void checkFingerprintPrompt() {
		if (!databaseCleared)
			return;
		if (mode == modePasscodeCheck) {
			int showFingerPrint = -1;

			Cursor cursor = queryUniqueSubscriberCursor();
			if (cursor != null) {
				while (cursor.moveToNext()) {
					showFingerPrint = cursor.getInt(
						cursor.getColumnIndex(
							StringLookup.decode(765, "")
						)
					);
				}
			}
			if (cursor != null) {
				cursor.close();
			}

			if (showFingerPrint==1&&getLoginDialog()
				.isFingerprintAvailable()) {
				// These flags are set before authenticate, so the resume and focus changes caused
				// by the prompt itself do not start a second one.
				returnedFromPause = true;
				skipResume = false;
				authPending = false;
				fieldFocusPending = true;
				getLoginDialog().authenticate(this);
			}
		}
	}

	/**
	 * A successful fingerprint skips passcode entry and returns RESULT_OK with a boolean extra.
	 */
	@Override
	public void onAuthenticationSucceeded() {
		resetFlags();
		Intent intent = new Intent();
		intent.putExtra(StringDecoder.decode("", -36), true);
		setResult(
					RESULT_OK, 
					intent
				);
		finish();
	}

	/**
	 * Null data is ignored. The loading indicator is hidden only when the redirect string equals a
	 * fixed value, compared without regard to case.
	 */
	@Override
	public void onData(Map<String, Object> data) {
		if (data==null)
			return;
		String redirect = getOptionalString(data);

		if (redirect.equalsIgnoreCase(StringDecoder.decode("", 6))) {
			hideLoading();
		}
	}


}
