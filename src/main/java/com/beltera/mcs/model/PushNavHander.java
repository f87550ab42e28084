package com.beltera.mcs.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The state of a navigation that a push notification started: what it points at (key, id,
 * subscriber, card, transaction time, merchant class), whether the app is navigating through it,
 * whether a logout cut it short, and the data of an actionable push. Callers share one copy
 * through getSharedInstance.
 */
public class PushNavHander
{
	/** Action of the local broadcast that {@link #sendBroadCast} sends. */
	public static final String ACTION_NAVIGATE_VIA_PUSH = "com.beltera.mcs.model.PushNavHander.NAVIGATE";
	public static final String EXTRA_KEY = "key";
	public static final String EXTRA_ID = "id";
	public static final String EXTRA_SUBSCRIBER_ID = "subscriberId";
	public static final String EXTRA_CARD_REF_ID = "cardRefId";
	public static final String EXTRA_TRANSACTION_TIME = "transactionTime";
	public static final String EXTRA_MERCHANT_CLASS = "merchantClass";
	public static final String EXTRA_MERCHANT_CLASS_ID = "merchantClassId";
	public static final String EXTRA_PUSH_DATA = "pushData";

	private static PushNavHander sharedInstance;

	private String key;
	private String id;
	private String subscriberId;
	private String cardRefId;
	private long transactionTime = Long.MIN_VALUE;
	private String merchantClass;
	private String merchantClassId;
	private boolean navigatingViaPush;
	private boolean logoutWhileNavigating;
	private boolean passcodeScreenOpened;
	private boolean actionNotification;
	private String pushDataString;

	private PushNavHander() {
	}

	public static synchronized PushNavHander getSharedInstance(Context context)
	{
		if (sharedInstance == null)
		{
			sharedInstance = new PushNavHander();
		}
		return sharedInstance;
	}

	/** Forgets the target and the action data of the last push; the logout flag stays. */
	public void resetValues() {
		key = null;
		id = null;
		subscriberId = null;
		cardRefId = null;
		transactionTime = Long.MIN_VALUE;
		merchantClass = null;
		merchantClassId = null;
		navigatingViaPush = false;
		passcodeScreenOpened = false;
		actionNotification = false;
		pushDataString = null;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSubscriberId(String subscriberId) {
		this.subscriberId = subscriberId;
	}

	public void setCardRefId(String cardRefId) {
		this.cardRefId = cardRefId;
	}

	public void setTransactionTime(long transactionTime) {
		this.transactionTime = transactionTime;
	}

	public void setMerchantClass(String merchantClass) {
		this.merchantClass = merchantClass;
	}

	public void setMerchantClassId(String merchantClassId) {
		this.merchantClassId = merchantClassId;
	}

	public boolean isNavigatingViaPush() {
		return navigatingViaPush;
	}

	public void setNavigatingViaPush(boolean navigatingViaPush) {
		this.navigatingViaPush = navigatingViaPush;
	}

	public boolean isLogoutWhileNavigating() {
		return logoutWhileNavigating;
	}

	public void logoutWhileNavigating(boolean logoutWhileNavigating) {
		this.logoutWhileNavigating = logoutWhileNavigating;
	}

	public boolean isPasscodeScreenOpened() {
		return passcodeScreenOpened;
	}

	public boolean isActionNotification() {
		return actionNotification;
	}

	public void setActionNotification(boolean actionNotification) {
		this.actionNotification = actionNotification;
	}

	public String getPushDataString() {
		return pushDataString;
	}

	public void setPushDataString(String pushDataString) {
		this.pushDataString = pushDataString;
	}

	private Intent putTarget(Intent intent) {
		intent.putExtra(EXTRA_KEY, key);
		intent.putExtra(EXTRA_ID, id);
		intent.putExtra(EXTRA_SUBSCRIBER_ID, subscriberId);
		intent.putExtra(EXTRA_CARD_REF_ID, cardRefId);
		intent.putExtra(EXTRA_TRANSACTION_TIME, transactionTime);
		intent.putExtra(EXTRA_MERCHANT_CLASS, merchantClass);
		intent.putExtra(EXTRA_MERCHANT_CLASS_ID, merchantClassId);
		intent.putExtra(EXTRA_PUSH_DATA, pushDataString);
		return intent;
	}

	/** Tells the app's screens, through a local broadcast, where the push navigation goes. */
	public void sendBroadCast(Context context) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(putTarget(new Intent(ACTION_NAVIGATE_VIA_PUSH)));
	}

	/** Opens the app's first screen again with the target of the push that a logout cut short. */
	public void showPushPendingActivity(Activity activity) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(putTarget(intent));
		}
	}
}
