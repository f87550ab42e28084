package com.beltera.mcs.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltera.mcs.StringDecoder;

/**
 * The state of a navigation that a push notification started: what it points at (key, id,
 * subscriber, card, transaction time, merchant class), whether the app is navigating through it,
 * whether a logout cut it short, and the data of an actionable push. Callers share one copy
 * through getSharedInstance.
 */
public class PushNavHander
{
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

	/**
	 * Tells the app's screens, through the local broadcast that BaseDrawerActivity listens for,
	 * that a push navigation is going on; they read its target from this shared instance.
	 */
	public void sendBroadCast(Context context) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decode("", 99)));
	}

	/**
	 * Opens the app's first screen again with the target of the push that a logout cut short, as a
	 * navigation push (code 500) under the names LandingPageActivity reads it.
	 */
	public void showPushPendingActivity(Activity activity) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra(StringDecoder.decode("", 40), 500);
			intent.putExtra(StringDecoder.decode("", 219), key);
			intent.putExtra(StringDecoder.decode("", 3), id);
			intent.putExtra(StringDecoder.decode("", 5), subscriberId);
			intent.putExtra(StringDecoder.decode("", -3), cardRefId);
			intent.putExtra(StringDecoder.decode("", 64), transactionTime);
			intent.putExtra(StringDecoder.decode("", 1891), merchantClass);
			intent.putExtra(StringDecoder.decode("", 1311), merchantClassId);
			activity.startActivity(intent);
		}
	}
}
