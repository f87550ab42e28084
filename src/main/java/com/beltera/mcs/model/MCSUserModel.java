/*
 * Keeps the signed-in user's values in one private SharedPreferences file behind a lazily created
 * singleton, so every getter reads from that store and every setter writes through it. Writes use
 * apply, so they reach memory at once and disk later. resetValues clears the session keys in one
 * edit. setUniqueSubscriberCredentials also copies non-null credentials to a permanent key that
 * the reset keeps.
 */
package com.beltera.mcs.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's values (subscriber credentials, FI token, session id, fingerprint state and
 * page references). Callers share one copy through getSharedInstance; each value is kept in the
 * app's SharedPreferences, so it outlives the process.
 */
public class MCSUserModel
{
	private static final String PREFS_NAME = "MCSUserModel";
	private static final String KEY_SUBSCRIBER_CREDENTIALS = "uniqueSubscriberCredentials";
	private static final String KEY_SUBSCRIBER_CREDENTIALS_PERMANENT = "uniqueSubscriberCredentialsPermanent";
	private static final String KEY_FI_TOKEN = "fiToken";
	private static final String KEY_ONDOT_SESSION_ID = "ondotSessionId";
	private static final String KEY_FINGERPRINT_AUTH_TOKEN = "fingerprintAuthToken";
	private static final String KEY_FINGERPRINT_FOR_SUB = "fingerprintForSub";
	private static final String KEY_FINGERPRINT_ATTEMPTED_SUB = "fingerprintAttemptedSubscriberId";
	private static final String KEY_FINGERPRINT_OPTION_ENABLED = "fingerprintOptionEnabled";
	private static final String KEY_PAGE_REF = "pageRef";
	private static final String KEY_CC_PAGE_REF = "ccPageRef";
	private static final String KEY_DYNAMIC_LINK_WEBVIEW_INIT = "dynamicLinkWebViewInit";
	private static final String KEY_SYSTEM_MESSAGE_DISPLAYED = "systemMessageDisplayed";
	private static final String KEY_PROCESSOR_MIGRATION_STATE = "processorMigrationState";
	private static final String KEY_PARENT_PACKAGE_NAME = "parentPackageName";
	private static final String KEY_CUSTOMER_BANKING_NAME = "customerBankingName";

	/**
	 * Created once, with the context of the first call; later calls ignore their context.
	 */
	private static MCSUserModel sharedInstance;
	private final SharedPreferences prefs;

	private MCSUserModel(Context context) {
		// Holding the application context keeps the singleton from keeping an activity alive.
		prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static synchronized MCSUserModel getSharedInstance(Context context)
	{
		// Synchronized, so two threads asking at once still get one instance. A null context on
		// the first call throws in the constructor.
		if (sharedInstance == null)
		{
			sharedInstance = new MCSUserModel(context);
		}
		return sharedInstance;
	}

	private String getString(String key) {
		// Null when the key was never set or has been removed.
		return prefs.getString(key, null);
	}

	private void putString(String key, String value) {
		// apply writes to disk in the background, and a get right after it already sees the new
		// value from memory.
		prefs.edit().putString(key, value).apply();
	}

	private void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	/**
	 * Clears the values of the signed-in session. The FI token, the fingerprint enrolment, the
	 * permanent subscriber credentials and the parent app's names stay.
	 */
	public void resetValues() {
		// All seven removals share one editor and one apply, so a reader never sees only some of
		// them gone.
		prefs.edit()
				.remove(KEY_SUBSCRIBER_CREDENTIALS)
				.remove(KEY_ONDOT_SESSION_ID)
				.remove(KEY_PAGE_REF)
				.remove(KEY_CC_PAGE_REF)
				.remove(KEY_DYNAMIC_LINK_WEBVIEW_INIT)
				.remove(KEY_SYSTEM_MESSAGE_DISPLAYED)
				.remove(KEY_PROCESSOR_MIGRATION_STATE)
				.apply();
	}

	public String getUniqueSubscriberCredentials() {
		return getString(KEY_SUBSCRIBER_CREDENTIALS);
	}

	/** Stores the credentials for this session and, apart from resetValues, for good. */
	public void setUniqueSubscriberCredentials(String credentials) {
		SharedPreferences.Editor editor = prefs.edit().putString(KEY_SUBSCRIBER_CREDENTIALS, credentials);
		// A null credential clears the session key but keeps the last permanent one: setting "a"
		// and then null leaves the permanent value at "a".
		if (credentials != null) {
			editor.putString(KEY_SUBSCRIBER_CREDENTIALS_PERMANENT, credentials);
		}
		editor.apply();
	}

	/** The last subscriber credentials set; kept after resetValues (push handling after logout). */
	public String getUniqueSubscriberCredentialsPermanent() {
		// Null until credentials have been set to a non-null value once.
		return getString(KEY_SUBSCRIBER_CREDENTIALS_PERMANENT);
	}

	public String getFiToken() {
		return getString(KEY_FI_TOKEN);
	}

	public void setFiToken(String fiToken) {
		putString(KEY_FI_TOKEN, fiToken);
	}

	public String getOndotSessionId() {
		// Unlike the other string getters, this one defaults to an empty string, so callers get ""
		// rather than null when no session id is stored.
		return prefs.getString(KEY_ONDOT_SESSION_ID, "");
	}

	public void setOndotSessionId(String sessionId) {
		putString(KEY_ONDOT_SESSION_ID, sessionId);
	}

	public String getFingerprintAuthToken() {
		return getString(KEY_FINGERPRINT_AUTH_TOKEN);
	}

	public void setFingerPrintAuthToken(String token) {
		putString(KEY_FINGERPRINT_AUTH_TOKEN, token);
	}

	public String getFingerPrintForSub() {
		return getString(KEY_FINGERPRINT_FOR_SUB);
	}

	public void setFingerPrintForSub(String subscriberId) {
		putString(KEY_FINGERPRINT_FOR_SUB, subscriberId);
	}

	public String getFingerPrintAttemptedSubscriberId() {
		return getString(KEY_FINGERPRINT_ATTEMPTED_SUB);
	}

	public void setFingerPrintAttemptedSubscriberId(String subscriberId) {
		putString(KEY_FINGERPRINT_ATTEMPTED_SUB, subscriberId);
	}

	public void shouldFingerprintOptionEnabled(boolean enabled) {
		putBoolean(KEY_FINGERPRINT_OPTION_ENABLED, enabled);
	}

	public String getPageRef() {
		return getString(KEY_PAGE_REF);
	}

	public void setPageRef(String pageRef) {
		putString(KEY_PAGE_REF, pageRef);
	}

	public void setCCPageRef(String pageRef) {
		// Stored under its own key and cleared by resetValues along with pageRef.
		putString(KEY_CC_PAGE_REF, pageRef);
	}

	public boolean isDynamicLinkWebViewInitialized() {
		// False until set, and false again once resetValues removes the key.
		return prefs.getBoolean(KEY_DYNAMIC_LINK_WEBVIEW_INIT, false);
	}

	public void setDynamicLinkWebViewInit(boolean initialized) {
		putBoolean(KEY_DYNAMIC_LINK_WEBVIEW_INIT, initialized);
	}

	public boolean systemMessageAlreadyDisplayed() {
		// False when never set or after resetValues, which removes the key.
		return prefs.getBoolean(KEY_SYSTEM_MESSAGE_DISPLAYED, false);
	}

	public void systemMessageAlreadyDisplayed(boolean displayed) {
		putBoolean(KEY_SYSTEM_MESSAGE_DISPLAYED, displayed);
	}

	public void setProcessorMigrationState(int state) {
		// Stored as an int, unlike the string values, and removed by resetValues.
		prefs.edit().putInt(KEY_PROCESSOR_MIGRATION_STATE, state).apply();
	}

	public void setParentPackageName(String packageName) {
		putString(KEY_PARENT_PACKAGE_NAME, packageName);
	}

	public void settCustomerBankingName(String name) {
		putString(KEY_CUSTOMER_BANKING_NAME, name);
	}
}
