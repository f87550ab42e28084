/*
 * Handles a broadcast from an actionable push notification. Depending on its extras, it may post
 * an in-app popup broadcast, report the user's action to the server as a receipt built from the
 * alert model's fields, cancel the notification, and open a link. Receipts go out through
 * RequestDispatcher with this receiver as the listener, so server replies arrive in onResponse,
 * onError or onWarning, which turn them into app-scoped popup broadcasts. onReceive must run first
 * because it sets appContext, which every send and callback uses. suppressResponse, set by the
 * location-only path, makes onResponse ignore replies.
 */
package com.beltera.mcs.push.actions;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.interfaces.MapResponseListener;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ActionablePushReceiver extends BroadcastReceiver implements MapResponseListener {

 	Context appContext;
	private RequestDispatcher apiClient;
	/**
	 * Cleared at the start of the receipt branch and set by sendWithLocation; while true,
	 * onResponse shows no popup for the server reply.
	 */
	private boolean suppressResponse = false;
	AppLogger logger = new AppLogger();

	@Override
	public void onReceive(Context context, Intent intent) {
		logger.d(StringDecoder.decode("", 2451), StringDecoder.decode("", 5));

		// The application context is used rather than the broadcast context, so the location and
		// network callbacks that run after onReceive returns still have a context.
		appContext = MCSApplicationInstance.getAppContext().getApplicationContext();

		PushNavHander actionHandler = PushNavHander.getSharedInstance(context);
		// The shared navigation handler's values are reset on every broadcast, before any branch
		// runs.
		actionHandler.resetValues();

		boolean sendLocation = intent.getBooleanExtra(StringDecoder.decode("", 1517), false);

		//If receipt is requested, do it.
		if(intent.hasExtra(StringDecoder.decode("", 5)))
		{
			suppressResponse = false;
			Bundle data = intent.getExtras();

			// The alert model travels in the extras Bundle; if it is absent this is null, and the
			// send methods then skip copying its fields.
			DeniedTransactionAlertModel obj = (DeniedTransactionAlertModel) data.get(StringDecoder.decode("", -16));

			if(intent.hasExtra(StringDecoder.decode("", -42)))
			{
				String categoidString = intent.getStringExtra(StringDecoder.decode("", -43));
				if(!TextUtils.isEmpty(categoidString))
				{
					// Broadcast within the app for this category
					if (categoidString.equalsIgnoreCase(StringDecoder.decode("", 19))) {
						Intent popupBroadcastIntent = new Intent(StringDecoder.decode("", -69));
						popupBroadcastIntent.setPackage(context.getPackageName());
						popupBroadcastIntent.putExtra(StringDecoder.decode("", 26), context.getString(StringResourceIds.app_appName_value));
						popupBroadcastIntent.putExtra(StringDecoder.decode("", 10), false);
						// The permission argument limits delivery to receivers holding this
						// package-prefixed permission, and setPackage keeps the broadcast inside
						// the app.
						context.sendBroadcast(popupBroadcastIntent, appContext.getPackageName()+StringDecoder.decode("", 3));
					}

					// With a location request the receipt waits for FallbackLocationCallback,
					// which sends it with or without a fix; otherwise it is sent at once with no
					// coordinates.
					if (sendLocation) {
						sendWithLocationFallback(obj, categoidString);
					} else {
						sendReceipt(obj, categoidString, null);
					}
				}
			}
			else if(sendLocation)
			{
				// Without a category, only this location path sends anything; if neither extra
				// applies, no receipt is sent.
				sendWithLocation(obj);
			}
		}

		if(intent.hasExtra(StringDecoder.decode("", -23)))
		{
			NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode("", 1419));
			// A missing id extra gives -1 as the id to cancel.
			manager.cancel(intent.getIntExtra(StringDecoder.decode("", 105), -1));
		}

		if(intent.hasExtra(StringDecoder.decode("", 3)))
		{
			String destinationUrl = intent.getStringExtra(StringDecoder.decode("", 75));
			if(!TextUtils.isEmpty(destinationUrl))
			{
				Intent openUrlIntent = new Intent(StringDecoder.decode("", 2419));
				openUrlIntent.setData(Uri.parse(StringDecoder.decode("", 166)+destinationUrl));
				// An activity started from a receiver's context needs a new task, otherwise
				// Android refuses to start it.
				openUrlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				OnDotAppUtils.startActivity(context, openUrlIntent);
			}
		}
	}

	private void sendWithLocation(final DeniedTransactionAlertModel deniedTransactionAlert) {
		// Set before the request so that the reply to this location-only receipt produces no popup
		// in onResponse.
		suppressResponse = true;
		ActionHandler locationRequester = new ActionHandler(appContext, new ActionHandler.LocationCallback() {
			@Override
			public void onLocationReady(Location location) {
				try
				{
					sendReceiptWithLocation(deniedTransactionAlert,location);
				}
				catch(ActionablePushReceiver$ArrayOutOfBoundsException exception)
				{}
			}
			
			@Override
			public void onLocationUnavailable() {
				// On this path no receipt is sent at all when no location is available, unlike the
				// fallback callback.
				logger.d(StringDecoder.decode("", -14), StringDecoder.decode("", 35));
			}
		});
		locationRequester.requestLocation();
	}

	private void sendWithLocationFallback(final DeniedTransactionAlertModel deniedTransactionAlert, final String category) {
		try
		{
			ActionHandler locationRequester = new ActionHandler(appContext, new FallbackLocationCallback(this, deniedTransactionAlert, category));
			locationRequester.requestLocation();
		}
		catch(ActionablePushReceiver$ArrayOutOfBoundsException exception)
		{}
	}

	private void putModelFields(HashMap<String, Object> params, DeniedTransactionAlertModel deniedTransactionAlert) {
		// Reflection reads every field the model class itself declares, but not inherited ones;
		// setAccessible lets private fields be read.
		Field[] fields = deniedTransactionAlert.getClass().getDeclaredFields();
		for(Field currentField : fields)
		{
			currentField.setAccessible(true);
			try {
				// Copy each field value into the request parameters, renaming two of the keys
				if(currentField.getName().equalsIgnoreCase(StringDecoder.decode("", 42)))
				{
					params.put(StringDecoder.decode("", 160), currentField.get(deniedTransactionAlert));
				}
				else if(currentField.getName().equalsIgnoreCase(StringDecoder.decode("", -43)))
				{
					params.put(StringDecoder.decode("", 3), currentField.get(deniedTransactionAlert));
				}
				else 
				{
					// All other fields are sent under their own Java field names, so renaming a
					// model field changes the request key.
					params.put(currentField.getName(), currentField.get(deniedTransactionAlert));
				}
				logger.d(StringDecoder.decode("", 285), StringDecoder.decode("", 6)+currentField.getName()+StringDecoder.decode("", 9)+currentField.getType()+""+currentField.get(deniedTransactionAlert));
			} catch (IllegalAccessException e) {
				// A field that cannot be read is logged and skipped; the remaining fields are
				// still copied.
				logger.d(StringDecoder.decode("", -19), e.getMessage());
			}
		}
	}
	
	public void sendReceiptWithLocation(DeniedTransactionAlertModel deniedTransactionAlert, Location location) {
		try
		{
			logger.d(StringDecoder.decode("", 36), StringDecoder.decode("", 69));
			
			apiClient = RequestDispatcher.getInstance();
			HashMap<String, Object> params = new HashMap<String,Object>();

			// This variant sends two fixed parameters in place of a category; otherwise it builds
			// the same kind of request as sendReceipt.
			params.put(StringDecoder.decode("", 645), StringDecoder.decode("", 51));
			params.put(StringDecoder.decode("", 179), StringDecoder.decode("", 192));
			if(deniedTransactionAlert != null)
				putModelFields(params, deniedTransactionAlert);

			// This is put after the model fields, so it wins if any field maps to the same key.
			params.put(StringDecoder.decode("", -32), MCSUserModel.getSharedInstance(appContext).getUniqueSubscriberCredentialsPermanent());

			// Coordinates are added only when there is a fix, as two doubles; without one the
			// request still goes out.
			if(location != null)
			{
				params.put(StringDecoder.decode("", 4), location.getLongitude());
				params.put(StringDecoder.decode("", 5), location.getLatitude());
			}
			else
				logger.d(StringDecoder.decode("", 6), StringDecoder.decode("", 109));

			// The dispatcher reports back to this instance through the MapResponseListener
			// methods.
			apiClient.sendConsumingKey(StringDecoder.decode("", 1395),appContext,this,params);
		}
		catch(ActionablePushReceiver$ArrayOutOfBoundsException exception)
		{}
	}

	/**
	 * Called directly for category receipts and from FallbackLocationCallback; location may be
	 * null, in which case no coordinates are sent.
	 */
	public void sendReceipt(DeniedTransactionAlertModel deniedTransactionAlert, String category, Location location) {
		logger.d(StringDecoder.decode("", 4), StringDecoder.decode("", 137));

		// apiClient is refreshed from the singleton on every send.
		apiClient = RequestDispatcher.getInstance();
		
		HashMap<String, Object> params = new HashMap<String,Object>();

		params.put(StringDecoder.decode("", -29),category);
		if(deniedTransactionAlert != null)
			putModelFields(params, deniedTransactionAlert);

		params.put(StringDecoder.decode("", 3), MCSUserModel.getSharedInstance(appContext).getUniqueSubscriberCredentialsPermanent());

		if(location != null)
		{
			params.put(StringDecoder.decode("", 6), location.getLongitude());
			params.put(StringDecoder.decode("", 4), location.getLatitude());
		}
		else
			logger.d(StringDecoder.decode("", -95), StringDecoder.decode("", 219));

		apiClient.sendConsumingKey(StringDecoder.decode("", 2709),appContext,this,params);
	}

	@Override
	public void onWarning(String errorString)
	{
		logger.d(StringDecoder.decode("", 150), StringDecoder.decode("", 149) + errorString);
	}

	@Override
	public void onError(int statusCode, String errorString)
	{
		logger.d(StringLookup.decode(-84, ""), StringLookup.decode(6, "")+errorString);

		Intent popupBroadcastIntent = new Intent(StringLookup.decode(142, ""));
		popupBroadcastIntent.setPackage(appContext.getPackageName());
		popupBroadcastIntent.putExtra(StringLookup.decode(1365, ""), appContext.getString(StringResourceIds.app_appName_value));
		// Sent on any request failure, whatever the status code, with the server-unreachable text
		// as the message.
		popupBroadcastIntent.putExtra(StringLookup.decode(6, ""), appContext.getString(StringResourceIds.app_global_serverUnreachable_text));
		popupBroadcastIntent.putExtra(StringLookup.decode(64, ""), false);
		popupBroadcastIntent.putExtra(StringLookup.decode(84, ""), true);
		popupBroadcastIntent.putExtra(StringLookup.decode(5, ""), false);
		
		appContext.sendBroadcast(popupBroadcastIntent,appContext.getPackageName()+StringLookup.decode(36, ""));
	}

	@Override
	public  void onResponse(final Map<String,Object> responseDictionary) {
		logger.d(StringLookup.decode(17, ""), StringLookup.decode(2585, "")+responseDictionary);

		// Replies are dropped when suppressed or null, or when the data entry is missing or is not
		// a Map.
		if(!suppressResponse && responseDictionary != null)
		{
			Object potentialData = responseDictionary.get(StringLookup.decode(93, ""));
			Map<String, Object> data = (potentialData instanceof Map<?, ?> ? (Map<String, Object>) potentialData : null);
			if(data == null)
				return;

			String alertMessage = "";
			int alertType = -1;

			try
			{
				if(data.containsKey(StringLookup.decode(1989, "")))
				{
					// The type may be any value whose string form is an integer; for example, both
					// 2 and "2" parse to 2.
					alertType = Integer.parseInt(data.get(StringLookup.decode(6, "")).toString());
				}

				// A non-empty direct message takes precedence; otherwise an alert id is resolved
				// to text through AssetStringStore, and its placeholders are filled from another
				// data entry.
				if(data.containsKey(StringLookup.decode(4, ""))&&data.get(StringLookup.decode(231, ""))!=null&&data.get(StringLookup.decode(297, "")).toString().length()>0)
				{
					alertMessage = data.get(StringLookup.decode(-57, "")).toString();
				}
				else if(data.containsKey(StringLookup.decode(8, ""))&&data.get(StringLookup.decode(93, ""))!=null)
				{
					String alertId = data.get(StringLookup.decode(5, "")).toString();
					logger.d(StringLookup.decode(-5, ""), StringLookup.decode(99, "")+alertId);
					alertMessage = AssetStringStore.getInstance().getFirstAvailable(appContext, alertId, null);
					logger.d(StringLookup.decode(-42, ""),StringLookup.decode(83, "")+alertMessage);
					if(data.containsKey(StringLookup.decode(5, "")))
					{
						if(alertMessage.contains(StringLookup.decode(101, "")))
							alertMessage = AssetStringStore.replacePlaceholders(alertMessage, data.get(StringLookup.decode(134, "")));
					}
				}
			}
			catch(ClassCastException exception)
			{
			}

			// If a value had the wrong type, the ClassCastException leaves whatever message and
			// type were set so far, and the popup is still broadcast.
			Intent broadcastIntent = new Intent(StringLookup.decode(83, ""));
			
			broadcastIntent.setPackage(appContext.getPackageName());
			broadcastIntent.putExtra(StringLookup.decode(483, ""), appContext.getString(StringResourceIds.app_appName_value));
			broadcastIntent.putExtra(StringLookup.decode(125, ""), alertMessage);
			broadcastIntent.putExtra(StringLookup.decode(375, ""), false);
			
			// Type -1 (absent) and type 2 add one flag as false, and type 0 adds a different flag
			// as true; any other type adds neither, so for example type 1 sends only the base
			// extras.
			switch(alertType)
			{
			case -1:
			case 2:
				broadcastIntent.putExtra(StringLookup.decode(74, ""), false);
				break;

			case 0:
				broadcastIntent.putExtra(StringLookup.decode(123, ""), true);
				break;
			}

			appContext.sendBroadcast(broadcastIntent,appContext.getPackageName()+StringLookup.decode(357, ""));
		}

	}
}
