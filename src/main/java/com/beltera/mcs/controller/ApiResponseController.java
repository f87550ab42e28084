/*
 * Handles requests and server responses for one Activity, on top of RequestController's
 * dispatcher, callbacks and logger. sendRequest compares the request type against decoded tokens
 * and hands the parameter map to the matching dispatcher method, passing this controller along.
 * onResponse reads a status value from the result map and picks a branch. The largest branch
 * copies server configuration into SharedPreferences and static ViewConstants, may stop at a
 * forced-upgrade dialog, clears stored fingerprint and passcode data when the saved items lack
 * certain values, and then either requests changed assets or reports the data to the callbacks.
 */
package com.beltera.mcs.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetCacheManager;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.SdkConfig;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.PasscodeActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every dispatcher call below passes this instance together with the inherited activity, so both
 * the request and its listener are tied to the same screen.
 */
public class ApiResponseController extends RequestController
{
	public ApiResponseController(final Activity activity,
		final ServiceCallbacks callbacks)
	{
		// The superclass receives a decoded name string, from the same decoder that supplies the
		// request-type tokens compared in sendRequest.
		super(activity, callbacks, StringDecoder.decode("",299));
	}
	
	/**
	 * Plain messages are ignored, and no callback is raised for them.
	 */
	@Override
	public void onMessage(String message)
	{
	}
	
	@Override
	public void onError(int code, String message)
	{
		try
		{
			// The auth mode from the SDK configuration is compared by its numeric value. In
			// forward mode the server message goes to onWarning; in any other mode the callbacks
			// only get onCancel.
			if (HttpAuthModeEnum.FORWARD_MESSAGE.getValue() == SdkConfig.getInstance().getHttpAuthMode().getValue())
			{
				callbacks.onWarning(message);
			}
			else
			{
				callbacks.onCancel();
			}

			// onError2 runs after either branch, so a failure always ends with this call unless a
			// ParseException is thrown first, which is swallowed.
			callbacks.onError2(null);
		}
		catch (LandingPageViewController.ParseException e)
		{
			// ignore
		}
	}
	
	@Override
	public void sendRequest(final String type, Map<String, Object> params)
	{
		// All type checks ignore case. This branch creates a map when none was given, adds one
		// fixed entry and logs the request, then returns before any later check runs.
		if (type.equalsIgnoreCase(StringDecoder.decode("",387)))
		{
			if (params == null)
			{
				params = new HashMap<>();
			}

			params.put(StringDecoder.decode("",42), StringDecoder.decode("",5));

			dispatcher.logDebug(requestName(), this.activity, this, params);
			return;
		}

		// Unlike the first branch, this one has no return, so every later comparison is still
		// evaluated for the same type.
		if (type.equalsIgnoreCase(StringDecoder.decode("",39)))
		{
			if (params == null)
			{
				params = new HashMap<>();
			}
			
			params.put(StringDecoder.decode("",81), StringDecoder.decode("",18));

			dispatcher.logDebug(requestName(), this.activity, this, params);
		}
		
		if (type.equalsIgnoreCase(StringDecoder.decode("",1085)))
		{
			// This dispatch uses a fixed decoded name instead of requestName().
			dispatcher.dispatchRequest(StringDecoder.decode("",3), this.activity, this, params);
		}
		
		if (type.equalsIgnoreCase(StringDecoder.decode("",4)))
		{
			// The credentials path adds device headers and a cookie list before submitting; see
			// requestWithCredentials.
			requestWithCredentials(params);
		}
		
		if (type.equalsIgnoreCase(StringDecoder.decode("",51)))
		{
			dispatcher.sendContextRequest2(requestName(), this.activity, this, params);
		}
		
		if (type.equalsIgnoreCase(StringDecoder.decode("",40)))
		{
			dispatcher.sendContextAppendedRequest(requestName(), this.activity, this, params);
		}
		
		if (type.equalsIgnoreCase(StringDecoder.decode("",73)))
		{
			// The caller's params are not forwarded; this dispatch always receives null.
			dispatcher.dispatchThird(requestName(), this.activity, this, null);
		}
		
		if (type.equalsIgnoreCase(StringDecoder.decode("",63)))
		{
			dispatcher.sendContextRequest(requestName(), this.activity, this, params);
		}
		
		if (type.equalsIgnoreCase(StringDecoder.decode("",-65)))
		{
			dispatcher.postFromContextExtra(requestName(), this.activity, this, params);
		}
		
		if (type.equalsIgnoreCase(StringDecoder.decode("",-5)))
		{
			dispatcher.reportContextEvent(requestName(), this.activity, this, params);
		}
	}
	
	@Override
	public void onFinished()
	{
	}
	
	@Override
	public void onResponse(Map<String, Object> results)
	{
		logger.d(StringLookup.lookup(29,""), results.toString());

		// Without a result map, a status key or a value under the checked key, the method returns
		// without any callback.
		if (results == null || !results.containsKey(StringLookup.lookup(76,""))
			|| results.get(StringLookup.lookup(585,"")) == null)
		{
			return;
		}

		// The status must be a String, or the cast fails. A status that matches none of the tokens
		// below produces no callback at all.
		String status = (String)results.get(StringLookup.lookup(5,""));
		if (StringLookup.lookup(223,"").equalsIgnoreCase(status))
		{
			callbacks.onData(results);
		}
		else if (StringLookup.lookup(1,"").equalsIgnoreCase(status))
		{
			callbacks.onData(results);
		}
		else if (StringLookup.lookup(178,"").equalsIgnoreCase(status))
		{
			// Collects a key string from each asset entry. Entries that are not HashMaps, lack the
			// checked key, or hold a null or empty value are skipped.
			ArrayList<String> assetKeys = new ArrayList<>();
			ArrayList<Map<String, Object>> assetList = (ArrayList<Map<String, Object>>) results.get(StringLookup.lookup(19,""));
			if (assetList != null && !assetList.isEmpty())
			{
				for (Object value : assetList)
				{
					if (value instanceof HashMap<?, ?>)
					{
						Map<String, Object> temp = (Map<String, Object>)value;
						if (temp != null && temp.containsKey(StringLookup.lookup(82,"")))
						{
							Object key = temp.get(StringLookup.lookup(249,""));
							if (key == null
								|| TextUtils.isEmpty(key.toString()))
							{
								continue;
							}

							assetKeys.add(key.toString());
						}
					}
				}
			}

			// The list is saved even when empty, so this response always replaces the stored key
			// list.
			SavedItemsStore.getInstance(this.activity).setStringList(assetKeys);

			callbacks.onData(results);
		}
		else if (StringLookup.lookup(3233,"").equalsIgnoreCase(status))
		{
			callbacks.onData(results);
			// For this status, data is delivered first and onPause2 follows.
			callbacks.onPause2();
		}
		else if (StringLookup.lookup(1521,"").equalsIgnoreCase(status))
		{
			// Configuration branch: the list is read once and every entry is cast to HashMap.
			ArrayList<Map<String,Object>> configList =  (ArrayList<Map<String,Object>>)results.get(StringLookup.lookup(1947,""));
			boolean forceUpgrade = false;
			ArrayList assetKeys = null;
			ArrayList itemKeys = null;

            // forceUpgrade, assetKeys and itemKeys are overwritten by each entry that carries
            // them, so the last such entry wins. An entry without them leaves the earlier values
            // in place.
            for (Map<String, Object> configEntry : configList) {
				final HashMap<String, Object> entry = (HashMap<String, Object>) configEntry;
				// The same private preferences file is opened for each entry, and every write
				// below is applied on its own.
				SharedPreferences preferences = this.activity.getSharedPreferences(StringLookup.lookup(4,""),
						Context.MODE_PRIVATE);

				if (entry.containsKey(StringLookup.lookup(429,"")))
					forceUpgrade = (Boolean) entry.get(StringLookup.lookup(26,""));

				if (entry.containsKey(StringLookup.lookup(6,"")))
					assetKeys = (ArrayList) entry.get(StringLookup.lookup(1833,""));

				if (entry.containsKey(StringLookup.lookup(8,"")))
					itemKeys = (ArrayList) entry.get(StringLookup.lookup(-38,""));

				// Settings are copied only from entries that contain this key.
				if (entry.containsKey(StringLookup.lookup(217,"")))
				{
					final HashMap<String, Object> settings =
							(HashMap<String, Object>) entry.get(StringLookup.lookup(1323,""));

					// A null settings map skips the rest of this entry, including the dynamic link
					// and web app URL handling below.
					if (settings == null)
					{
						continue;
					}

					// When the setting is missing, an empty string is written, which clears any
					// value stored by an earlier response.
					String value = "";
					if (settings.get(StringLookup.lookup(-15,"")) != null)
					{
						value = settings.get(StringLookup.lookup(-31,"")).toString();
					}
					preferences.edit().putString(StringLookup.lookup(58,""), value).apply();

					value = "";
					if (settings.get(StringLookup.lookup(6,"")) != null)
					{
						value = settings.get(StringLookup.lookup(5,"")).toString();
					}
					preferences.edit().putString(StringLookup.lookup(46,""), value).apply();

					// Here a missing setting falls back to a decoded default string rather than to
					// an empty one.
					value = StringLookup.lookup(5,"");
					if (settings.get(StringLookup.lookup(-95,"")) != null)
					{
						value = settings.get(StringLookup.lookup(6,"")).toString();
					}
					preferences.edit().putString(StringLookup.lookup(53,""), value).apply();

					value = StringLookup.lookup(-81,"");
					if (settings.get(StringLookup.lookup(5,"")) != null)
					{
						value = settings.get(StringLookup.lookup(-68,"")).toString();
					}
					preferences.edit().putString(StringLookup.lookup(6,""), value).apply();

					value = StringLookup.lookup(61,"");
					if (settings.get(StringLookup.lookup(1225,"")) != null)
					{
						value = settings.get(StringLookup.lookup(399,"")).toString();
					}
					preferences.edit().putString(StringLookup.lookup(1479,""), value).apply();

					if (settings.get(StringLookup.lookup(5,"")) != null)
					{
						// Boolean.parseBoolean gives true only for the text "true" in any case, so
						// any other value stores false.
						boolean enabled = Boolean.parseBoolean(settings.get(StringLookup.lookup(34,"")).toString());
						preferences.edit().putBoolean(StringLookup.lookup(4,""), enabled).apply();
					}

					if (settings.get(StringLookup.lookup(130,"")) != null)
					{
						preferences.edit().putString(StringLookup.lookup(-6,""),
								settings.get(StringLookup.lookup(39,"")).toString()).apply();
					}

					if (settings.get(StringLookup.lookup(30,"")) != null)
					{
						preferences.edit().putString(StringLookup.lookup(-80,""),
								settings.get(StringLookup.lookup(5,"")).toString()).apply();
					}

					if (settings.get(StringLookup.lookup(3,"")) != null)
					{
						preferences.edit().putString(StringLookup.lookup(4,""),
								settings.get(StringLookup.lookup(-65,"")).toString()).apply();
					}

					if (settings.get(StringLookup.lookup(172,"")) != null)
					{
						preferences.edit().putString(StringLookup.lookup(131,""),
								settings.get(StringLookup.lookup(124,"")).toString()).apply();
					}

					if (settings.get(StringLookup.lookup(-73,"")) != null)
					{
						preferences.edit().putString(StringLookup.lookup(18,""),
								settings.get(StringLookup.lookup(54,"")).toString()).apply();
					}

					if (settings.get(StringLookup.lookup(3,"")) != null)
					{
						preferences.edit().putString(StringLookup.lookup(18,""),
								settings.get(StringLookup.lookup(3,"")).toString()).apply();
					}

					if (settings.get(StringLookup.lookup(2135,"")) != null)
					{
						preferences.edit().putBoolean(StringLookup.lookup(127,""),
								Boolean.parseBoolean(settings.get(StringLookup.lookup(66,"")).toString())).apply();
					}

					if (settings.get(StringLookup.lookup(5,"")) != null)
					{
						preferences.edit().putBoolean(StringLookup.lookup(16,""),
								Boolean.parseBoolean(settings.get(StringLookup.lookup(245,"")).toString())).apply();
					}

					if (settings.get(StringLookup.lookup(-72,"")) != null)
					{
						preferences.edit().putString(StringLookup.lookup(1435,""),
								settings.get(StringLookup.lookup(235,"")).toString()).apply();
					}

					if (settings.get(StringLookup.lookup(145,"")) != null)
					{
						preferences.edit().putString(StringLookup.lookup(141,""),
								settings.get(StringLookup.lookup(777,"")).toString()).apply();
					}

					if(settings.get(StringLookup.lookup(5,"")) != null)
					{
						// The value must be an Integer. A value above 600 first loses 600, then
						// any positive value is turned into milliseconds: 900 becomes 300 and then
						// 300000, while 120 becomes 120000.
						int duration=(Integer)settings.get(StringLookup.lookup(945,""));
						if(duration>0)
						{
							if ( duration > 600) {
								duration = duration - 600;
							}
							duration = duration * 1000;
						}
						// Zero or negative durations are not stored, so the earlier preference
						// value stays.
						if(duration>0)
							preferences.edit().putInt(StringLookup.lookup(5,""), duration).apply();
					}

					if (settings.get(StringLookup.lookup(74,"")) != null)
					{
                        // These three values go into static ViewConstants state instead of
                        // preferences, so they last for the process and are not persisted.
                        ViewConstants.setPrimaryValue(settings.get(StringLookup.lookup(-28,"")).toString());
                    }

                    if (settings.get(StringLookup.lookup(81,"")) != null)
                    {
                        ViewConstants.setSecondaryValue(settings.get(StringLookup.lookup(149,"")).toString());
                    }

                    if (settings.get(StringLookup.lookup(14,"")) != null)
                    {
                        ViewConstants.setTertiaryValue(settings.get(StringLookup.lookup(3465,"")).toString());
                    }

					value = "";
					if (settings.get(StringLookup.lookup(118,"")) != null)
					{
						value = settings.get(StringLookup.lookup(7,"")).toString();
					}
					preferences.edit().putString(StringLookup.lookup(2961,""), value).apply();

					// Both PrefName entries use their name as the settings key and as the
					// preference key, so each value is copied under the same name.
					if (settings.containsKey(OndotConstants.PrefName.PRIMARY.getName())
							&& settings.get(OndotConstants.PrefName.PRIMARY.getName()) != null)
					{
						preferences.edit().putString(OndotConstants.PrefName.PRIMARY.getName(),
								settings.get(OndotConstants.PrefName.PRIMARY.getName())
										.toString()).apply();
					}

					if (settings.containsKey(OndotConstants.PrefName.SECONDARY.getName())
							&& settings.get(OndotConstants.PrefName.SECONDARY.getName()) != null)
					{
						preferences.edit().putString(OndotConstants.PrefName.SECONDARY.getName(),
								settings.get(OndotConstants.PrefName.SECONDARY.getName()).toString()).apply();
					}

					if (settings.containsKey(StringLookup.lookup(4,"")) && settings.get(StringLookup.lookup(3233,"")) != null)
					{
						preferences.edit().putString(StringLookup.lookup(42,""),
								settings.get(StringLookup.lookup(2623,"")).toString()).apply();
					}

					if (settings.containsKey(StringLookup.lookup(-49,"")) && settings.get(StringLookup.lookup(1575,"")) != null)
					{
						preferences.edit().putString(StringLookup.lookup(5,""),
								settings.get(StringLookup.lookup(6,"")).toString()).apply();
					}
					else
					{
						// When the setting is absent or null, the text "29" is stored instead.
						preferences.edit().putString(StringLookup.lookup(111,""), String.valueOf(29)).apply();
					}

				}

				// Resolves the dynamic link URL: a non-empty value from the entry wins. A missing,
				// null or empty value falls back to the app's string resource.
				String dynamicLinkUrl = null;
				if (entry.containsKey(StringLookup.lookup(88,""))
						&& entry.get(StringLookup.lookup(5,"")) != null)
				{
					if (!entry.get(StringLookup.lookup(3,"")).toString().isEmpty())
					{
						dynamicLinkUrl = entry.get(StringLookup.lookup(77,"")).toString();
					}
					else
					{
						dynamicLinkUrl = this.activity.getString(StringResourceIds.app_dynamic_link_url);
					}
				}
				else
				{
					dynamicLinkUrl = this.activity.getString(StringResourceIds.app_dynamic_link_url);
				}

				if (!TextUtils.isEmpty(dynamicLinkUrl))
				{
					// A URL that lacks the decoded prefix is treated as relative and gets the
					// app's base URL in front of it.
					if (!dynamicLinkUrl.startsWith(StringLookup.lookup(15,"")))
					{
						dynamicLinkUrl = OnDotAppUtils.getBaseUrl(this.activity) + dynamicLinkUrl;
					}

					// The URL is stored only when it is non-empty after resolution.
					preferences.edit().putString(StringLookup.lookup(6,""), dynamicLinkUrl).apply();
				}

				// The web app URL follows the same resolution as the dynamic link URL: entry
				// value, then resource default, then base URL prefixing.
				String webappUrl = null;
				if (entry.containsKey(StringLookup.lookup(6,""))
						&& entry.get(StringLookup.lookup(3,"")) != null)
				{
					if (!entry.get(StringLookup.lookup(206,"")).toString().isEmpty())
					{
						webappUrl = entry.get(StringLookup.lookup(6,"")).toString();
					}
					else
					{
						webappUrl = this.activity.getString(StringResourceIds.app_webapp_feature_url);
					}
				}
				else
				{
					webappUrl = this.activity.getString(StringResourceIds.app_webapp_feature_url);
				}

				if (!TextUtils.isEmpty(webappUrl))
				{
					if (!webappUrl.startsWith(StringLookup.lookup(103,"")))
					{
						webappUrl = OnDotAppUtils.getBaseUrl(this.activity) + webappUrl;
					}

					preferences.edit().putString(StringLookup.lookup(1037,""), webappUrl).apply();
				}
			}

			// A forced upgrade is skipped only for a PasscodeActivity in mode 0, and processing
			// then goes on as usual.
			if (forceUpgrade)
			{
				if (this.activity instanceof PasscodeActivity && 0 ==
						((PasscodeActivity)this.activity).getMode())
				{
				}
				else
				{
					// The intent targets this app's package name. If any activity resolves it, the
					// upgrade dialog is shown; otherwise the dialog that only closes the screen is
					// shown.
					final String appPackageName = this.activity.getApplicationContext().getPackageName();
					Intent intent = new Intent(StringLookup.lookup(1953,""));
					intent.setData(Uri.parse(StringLookup.lookup(-48,"") + appPackageName));
					if (intent.resolveActivity(this.activity.getApplicationContext().getPackageManager())
							!= null)
					{
						showForceUpgradeDialog(this.activity, intent);
					}
					else
					{
						showPlayStoreDisabledDialog(this.activity);
					}
					// Returning here skips saving item keys, the clean-up steps, asset handling
					// and all onData callbacks for this response.
					return;
				}
			}

			// itemKeys may still be null when no entry carried that key, and it is passed on as
			// is.
			SavedItemsStore.getInstance(this.activity).saveObjectList(itemKeys);
			// When the saved items lack this value, the fingerprint option is turned off and its
			// token and subscriber value are cleared.
			if (!SavedItemsStore.getInstance(this.activity).hasItemWithValue(StringLookup.lookup(168,"")))
			{
				MCSUserModel.getSharedInstance(this.activity).shouldFingerprintOptionEnabled(false);
				MCSUserModel.getSharedInstance(this.activity).setFingerPrintAuthToken(null);
				MCSUserModel.getSharedInstance(this.activity).setFingerPrintForSub(null);
			}
			if (!SavedItemsStore.getInstance(this.activity).hasItemWithValue(StringLookup.lookup(16,"")))
			{
				// When this value is missing, every row behind the passcode provider URI is
				// deleted, since the selection is null.
				this.activity.getContentResolver().delete(PasscodeProvider.CONTENT_URI, null, null);
			}

			Vector<String> remoteKeys = null;
			if (assetKeys != null)
			{
				ViewConstants.setAssetKeys(assetKeys);
				// remoteKeys stays null unless asset keys arrived. The asset key list is also kept
				// statically in ViewConstants.
				remoteKeys = AssetCacheManager.filterChangedAssets(assetKeys, this.activity);
			}

			if (remoteKeys != null && !remoteKeys.isEmpty())
			{
				Map<String, Object> params = new HashMap<>();
				try
				{
					// The JSON array is parsed from the Vector's toString output. If parsing
					// fails, the request is still sent without this entry.
					params.put(StringLookup.lookup(92,""), new JSONArray(remoteKeys.toString()));
				}
				catch (JSONException e)
				{
				}
				this.dispatcher.dispatchContext(StringLookup.lookup(2109,""), this.activity,
						this, params);
			}
			else
			{
				// The checks below run only when the results hold this value and the stored
				// session id is not empty; otherwise data and onPause2 are sent without any check.
				if (results.get(StringLookup.lookup(-21,"")) != null
					&& !SessionCookieStore.getSessionId(this.activity).equalsIgnoreCase(""))
				{
					Map<String,Object> details = (Map<String, Object>)results.get(StringLookup.lookup(5,""));
					if (details != null  && details.containsKey(StringLookup.lookup(285,"")))
					{
						// The level must parse as an integer, or the NumberFormatException leaves
						// this method. onPause2 fires before onData only when the level is
						// non-zero and the mode matches one of two tokens.
						int level =
								Integer.parseInt(details.get(StringLookup.lookup(23,"")).toString());
						String mode = details.get(StringLookup.lookup(-86,"")).toString();
						if (level != 0 && mode != null)
						{
							if (mode.equalsIgnoreCase(StringLookup.lookup(1,"")) || mode.equalsIgnoreCase(StringLookup.lookup(44,"")))
							{
								callbacks.onPause2();
							}
						}
					}
					callbacks.onData(results);
				}
				else
				{
					callbacks.onData(results);
					callbacks.onPause2();
				}

				// Cached assets are queried only on this path, after the callbacks have run, and
				// never when changed assets were requested above.
				AssetCacheManager.queryAndCacheAssets(this.activity);
			}
			
			// A code of 4 in this nested map delivers the results again, so callbacks can receive
			// onData twice for one response.
			if (results.get(StringLookup.lookup(6,"")) != null)
			{
				Map<String,Object> info = (Map<String, Object>)results.get(StringLookup.lookup(2601,""));
				int code = -1;

				if (info != null  && info.containsKey(StringLookup.lookup(735,"")))
				{
					code = Integer.parseInt(info.get(StringLookup.lookup(2295,"")).toString());
				}
				if (code == 4)
				{
					callbacks.onData(results);
				}
			}
		}
		else if (StringLookup.lookup(3,"").equalsIgnoreCase(status))
		{
			callbacks.onData(results);	
		}
	}
	
	/**
	 * Shows the upgrade dialog with a single button. Pressing it starts the given intent and then
	 * closes the screen when the context is a LandingPageActivity.
	 */
	private void showForceUpgradeDialog(final Context context, final Intent intent)
	{
		try
		{
			OnDotDialogUtils.showDialog(context, new EmptyListenerAdapter()
			{
				@Override
				public void onStart()
				{
					context.startActivity(intent);

					// The check compares exact classes, so a subclass of LandingPageActivity is
					// not closed.
					if (context.getClass().equals(LandingPageActivity.class))
					{
						((LandingPageActivity) context).finish();
					}
				}
			},	
			context.getResources().getString(StringResourceIds.app_global_forceUpgradeTitle_text),
			String.format(context.getResources().getString(StringResourceIds.app_global_forceUpgradeDesc_text),
					context.getResources().getString(StringResourceIds.app_appName_value)),
			context.getResources().getString(StringResourceIds.app_global_playstoreUpdateButton_text),
			null,
			null);		
		}
		catch (LandingPageViewController.ParseException e)
		{
		}
	}
	
	/**
	 * Shows the same title with a text that uses the app name twice. Its button starts nothing and
	 * only closes a LandingPageActivity.
	 */
	private void showPlayStoreDisabledDialog(final Context context)
	{
		try
		{
			OnDotDialogUtils.showDialog(context, new EmptyListenerAdapter()
			{
				@Override
				public void onStart()
				{
					if (context.getClass().equals(LandingPageActivity.class))
					{
						((LandingPageActivity) context).finish();
					}
				}
			},	
			context.getResources().getString(StringResourceIds.app_global_forceUpgradeTitle_text),
			String.format(context.getResources().getString(StringResourceIds.app_global_disablePlayStoreDesc_text),
					context.getResources().getString(StringResourceIds.app_appName_value),
					context.getResources().getString(StringResourceIds.app_appName_value)),
			context.getResources().getString(StringResourceIds.app_global_playstoreDisableButton_text),
			null,
			null);			
		}
		catch (LandingPageViewController.ParseException e)
		{
		}
	}
	
	/**
	 * Adds device headers to the params, creating the map if needed. It then attaches the
	 * subscriber credentials as a one-element list and submits the request.
	 */
	private void requestWithCredentials(Map<String, Object> params)
	{
		if (params == null)
		{
			params = new HashMap<>();
		}
	
		Map<String, String> deviceInfo = DeviceInfoUtils.buildHeaders(this.activity);
		params.putAll(deviceInfo);
		
		List<String> cookies = null;
		if (MCSUserModel.getSharedInstance(this.activity) != null
			&& MCSUserModel.getSharedInstance(this.activity).getUniqueSubscriberCredentials() != null)
		{
			cookies = new Vector<>();
			String uniqueSubscriberCredentials =
				MCSUserModel.getSharedInstance(this.activity).getUniqueSubscriberCredentials();
			try
			{
				// The credentials are URL-decoded with a decoded charset name. If decoding fails
				// for any reason, the raw value is kept.
				uniqueSubscriberCredentials =
					URLDecoder.decode(uniqueSubscriberCredentials, StringLookup.lookup(285,""));
			}
			catch (Exception e)
			{
				// ignore
			}

			cookies.add(uniqueSubscriberCredentials);
		}
		// The key is set even when no credentials exist, and it then holds null instead of an
		// empty list.
		params.put(StringLookup.lookup(102,""), cookies);
		
		dispatcher.submitFromContext(StringLookup.lookup(1431,""), this.activity, this, params);
	}
}
