package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.KeyedStringDecoder;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.database.SubscriberRegionsProvider;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.AppStateUtils;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatePromptManager;
import com.beltera.mcs.views.travelplan.TravelPlan;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LocationAlertActivity extends BaseDrawerActivity implements View.OnClickListener, ActivityCallbacks {

	static final String[] stringTable;

	static final String[] cardsProjection;

	static final String[] capabilityLabels;

	static final String[] countryProjection;

	LinearLayout regionsLayout;

	LinearLayout internationalLayout;

	private boolean awaitingCountryResult = false;

	ArrayList<TravelPlan> travelPlans2 = new ArrayList<TravelPlan>();

	private boolean disableMyLoc = false;
	private boolean disableInternational = false;
	private boolean disableMyRegion = false;

	private boolean canWriteMyLoc = false;
	private boolean authAlertEnabled = false;
	private boolean canWriteInternational = false;

	private String subscriberId = StringDecoder.decode("", -54);

	private int alertType = -1;

	private boolean isNetworkAvailable = false;

	private boolean gpsResultReceived = false;

	private boolean isLocationPermitted = false;

	private boolean alertChanged = false;

	private boolean applyChanges = false;


	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		super.onResult(requestCode, resultCode, data);
        switch (requestCode) {
			case 1:
			case 6000:
				if (!applyChanges)
					handleLocationChange(null , 0, true , true , !AppStateUtils.isLocationEnabled(this));

				OndotConstants.setPending(false);
				break;
			case 1234:
				if (resultCode == Activity.RESULT_CANCELED) {
					showAlert(getResources().getString(StringResourceIds.msg_google_play_service_required), false);
				}
				break;
			case 100:
				if (resultCode == 111) {
					if (data.getExtras() != null) {
						Bundle extras = data.getExtras();
						if (extras.getInt(KeyedStringDecoder.decode(1815, "")) != -1) {
							applySelection(true, data.getExtras().getInt(KeyedStringDecoder.decode(5, "")));
						}
					}
					gpsResultReceived = true;
					reloadData();
				}
				break;
			case 101:
				if (resultCode == 100) {
					isLocationPermitted = true;
					reloadData();
					if (isNetworkAvailable) {
						AppRatePromptManager.getInstance(this).trackEvent(AppRatingPromptEvent.ALERT_SETTINGS_CHANGED, true);
					}
					isNetworkAvailable = false;
				}
				break;
			case 102:
				reloadData();
				break;
			default:
				break;
		}
	}


	/**
	 * Shows a confirmation dialog for a location preference change.
	 **/
	protected void showConfirmDialog(final int whichButton, final String description, final boolean positiveButton, final boolean isInRetryMode, final String title, final boolean hideApplyChangesButton) {

		LocationDenialTask task = new LocationDenialTask(this, positiveButton, title, hideApplyChangesButton, whichButton, isInRetryMode);

		if (positiveButton) {
			OnDotDialogUtils.showDialog(this, task, getString(StringResourceIds.app_appName_value), description, getString(StringResourceIds.app_global_yes_text), null, getString(StringResourceIds.app_global_no_text));
		} else {
			OnDotDialogUtils.showDialog(this, task, getString(StringResourceIds.app_appName_value), description, null, getString(StringResourceIds.app_global_ok_text), getString(StringResourceIds.app_global_cancel_text));
		}
	}

	protected void sendLocationRequest(final int whichButton, final boolean positiveButton) {

		ensureController();

		String emptyString = "0";
		Map<String, Object> postData = null;
		if (Integer.parseInt(emptyString) == 0) {
			postData = new HashMap<String, Object>();
			postData.put(KeyedStringDecoder.decode(1449, ""), new BigInteger(subscriberId));
			emptyString = "0";
		}
		if (Integer.parseInt(emptyString) == 0) {
			postData.put(KeyedStringDecoder.decode(181, ""), DeviceInfoUtils.toNumber(alertType));
		}

			Map<String, Object> updateMap = new HashMap<String, Object>();

		if(whichButton == 0 ) {
			if(alertType == 5) {
				updateMap.put(KeyedStringDecoder.decode(53, ""), DeviceInfoUtils.toNumber(2));
                if(positiveButton) {
                    updateMap.put(KeyedStringDecoder.decode(60, ""), DeviceInfoUtils.toNumber(2));
                }else
                    updateMap.put(KeyedStringDecoder.decode(4, ""), 0);
			} else if(cbesApiVersion.equalsIgnoreCase(KeyedStringDecoder.decode((Integer.parseInt("0") != 0 ? 1 : 255), ""))) {
                updateMap.put(KeyedStringDecoder.decode(-21, ""), DeviceInfoUtils.toNumber(2));
                if(positiveButton)
                    updateMap.put(KeyedStringDecoder.decode(224, ""), DeviceInfoUtils.toNumber(2));
                else
                    updateMap.put(KeyedStringDecoder.decode(-67, ""), 0);
            }else{
                updateMap.put(KeyedStringDecoder.decode(5, ""), DeviceInfoUtils.toNumber(2));

                updateMap.put(KeyedStringDecoder.decode(6, ""), positiveButton);
            }
		}
		else if(whichButton == 2) {
            buildLocationParams(updateMap,positiveButton, 5);
        }else if(whichButton == 1){
            buildLocationParams(updateMap,positiveButton, 7);
		}else {
			return;
		}

		if (alertType == 5) {
			postData.put(KeyedStringDecoder.decode(945, ""), updateMap);
		} else {
			postData.put(KeyedStringDecoder.decode(-90, ""), updateMap);
		}

		controller.sendRequest(KeyedStringDecoder.decode((Integer.parseInt("0") == 0 ? 86 : 1), ""), postData);
	}


	public void showGpsDisabledDialog(final Activity activity, final int whichButton, final boolean positiveButton, final boolean isInretryMode)
    {
		String dialogMessage = "";
		String promptTitle = null;
		EmptyListenerAdapter dialogListener = null;
		String emptyString = "0";

		if (Integer.parseInt(emptyString) == 0) {
			dialogMessage = getResources().getString(StringResourceIds.app_global_gpsDisabledDesc_text);
			emptyString = "0";
		}
		if (Integer.parseInt(emptyString) == 0) {
			dialogListener = new EmptyListenerAdapter() {
				@Override
				public void onStop() {
					try {
						requestLocationSettings(activity);
					} catch (IOException e) {
						// ignore
					}
				}

				@Override
				public void onStart() {
					if (!isInretryMode) {
						handleLocationChange(null, 0, true, true, true);
					}
				}
			};
			emptyString = "0";
		}
		if (Integer.parseInt(emptyString) == 0) {
			promptTitle = getString(StringResourceIds.app_global_gpsDisableTitle_text);
		}
		showDialog(dialogListener, promptTitle, dialogMessage, getString(StringResourceIds.app_global_later_text), getString(StringResourceIds.app_global_gotoSettingButton_text), null);
	}

	public void handleLocationChange(final View view, final int whichButton, final boolean positiveButton, final boolean isForced, final boolean foreceApplyChanges) {

		if(isForced && (whichButton == 0 && !canWriteMyLoc ||
				whichButton == 2 && !authAlertEnabled ||
				whichButton == 1 && !canWriteInternational))
		{
			showAlert(getString(StringResourceIds.app_location_noWriteCapability_text), false);
			return;
		}

		if(!positiveButton){
			if((alertType == 6 && isForced) && (!travelPlans2.isEmpty() && whichButton != 0)) {
				showConfirmDialog(whichButton, getString(StringResourceIds.app_location_sharedCardImpact_text), false, false, "", true);
				return;
			}
		}else{
			if(alertType == 6 && isForced) {
				if (whichButton == 0) {
					String emptyString = "0";
					if (Integer.parseInt(emptyString) == 0) {
						awaitingCountryResult = true;
						emptyString = "";
					}
					logger.debug(KeyedStringDecoder.decode(413, ""), KeyedStringDecoder.decode(26, ""));
					if(!AppStateUtils.isLocationEnabled(this) && !foreceApplyChanges){
						applyPreference(this, whichButton, false, false);
					}
					else if(hasSubscriberChanged()){
						confirmLocationChange(whichButton, getString(StringResourceIds.app_location_myLocationSetByAnotherUser_text) , false);
					}else if(!travelPlans2.isEmpty()){
						confirmLocationChange(whichButton, getString(StringResourceIds.app_location_sharedCardImpact_text) , false);
					}else{
						confirmLocationChange(whichButton, getString(StringResourceIds.app_location_tranactionInVicinity_text) , false);
					}
					return;
				}
				if (whichButton != 3 && !travelPlans2.isEmpty()) {
					showConfirmDialog(whichButton, getString(StringResourceIds.app_location_sharedCardImpact_text), false, false, "", false);
					return;
				}
				if (whichButton == 1 && hasDecoupledTravelPlan()) {
					showDialog(null, getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_location_decoupled_travel_plan_popup_text), getString(StringResourceIds.app_global_ok_text), null, null);
				}
			}
            else if (alertType == 5 && isForced && whichButton == 0)
            {
                if (AppStateUtils.isLocationEnabled(this) || foreceApplyChanges) {
                    confirmLocationChange(whichButton, getString(StringResourceIds.app_location_tranactionInVicinity_text) , false);
                    return;
                }

                applyPreference(this, whichButton, false, false);
                return;
            }
        }

		if(alertChanged) {
			return;
		}
		if(view!=null){
			view.setEnabled(false);
		}

		// Ready to send
		alertChanged = true;
		sendLocationRequest(whichButton, positiveButton);
	}

	/**
	 * Unchecks and disables the toggle buttons of the layout and dims its
	 * untagged texts, recursively. Without a layout, the international or the
	 * regions layout is used and its subtitle is set.
	 */
	public void disableLocationViews(ViewGroup viewGroup, final int whichButton) {

		String bodyText = "0";
		try {
			if (whichButton == 1 && viewGroup == null) {
				viewGroup = internationalLayout;
				if (Integer.parseInt(bodyText) == 0) {
					bodyText = "";
				}
            if(disableInternational  && disableMyRegion){
                bodyText = getString(StringResourceIds.sub_title_disable_international);
            }else if(disableMyLoc){
                bodyText = getString(StringResourceIds.sub_title_disable_international_myloc);
            }else if(disableMyRegion){
                bodyText = getString(StringResourceIds.sub_title_disable_international_myregion);
            }

				if (bodyText.length() > 0) {
					setSubtitleText(internationalLayout, 1, SpannableString.valueOf(bodyText));
				}
			} else if (whichButton != 1 && viewGroup == null) {
				viewGroup = regionsLayout;
				if (Integer.parseInt(bodyText) == 0) {
					bodyText = "";
				}

				if(disableInternational  && disableMyRegion){
					bodyText = getString(StringResourceIds.sub_title_disable_myloc_myregion);
				}
				if (bodyText.length() > 0) {
					setSubtitleText(internationalLayout, 1, SpannableString.valueOf(bodyText));
				}
			}
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View subView = viewGroup.getChildAt(i);
				if (subView instanceof ViewGroup) {
					disableLocationViews((ViewGroup) subView, whichButton);
				} else if (subView instanceof ToggleButton) {
					ToggleButton button = (ToggleButton) subView;
					if (Integer.parseInt(bodyText) == 0) {
						button.setChecked(false);
						bodyText = "0";
					}
					if (Integer.parseInt(bodyText) == 0) {
						button.setEnabled(false);
						bodyText = "0";
					}
					subView.setAlpha(0.5f);
				} else if (subView instanceof TextView && !(subView instanceof ToggleButton)) {
					TextView textView = (TextView) subView;
					if (textView.getTag() == null) {
						subView.setAlpha(0.5f);
					}
				}
			}
		} catch (IOException e) {
			// ignore
		}
	}



	public void setSubtitleText(ViewGroup vg, int subTitleType, SpannableString text) {

		for (int i = 0; i < vg.getChildCount(); i++) {
			View view = vg.getChildAt(i);
			if (view instanceof ViewGroup) {
				setSubtitleText((ViewGroup) view, subTitleType, text);
			} else if (view instanceof TextView && !(view instanceof ToggleButton)) {
				TextView textView = (TextView) view;
				if (textView.getTag() != null) {
					int viewSubTitleType = (Integer) textView.getTag();
					if (viewSubTitleType == subTitleType) {
						if (text != null) {
							textView.setVisibility(View.VISIBLE);
							String emptyString = "0";
							if (Integer.parseInt(emptyString) == 0) {
								textView.setText(text);
								emptyString = "";
							}
							textView.setMovementMethod(LinkMovementMethod.getInstance());
						} else {
							textView.setVisibility(View.GONE);
						}
					}
				}
			}
		}

	}

	/**
	 * Sets the checked state of the toggle buttons whose tag matches the given
	 * type, recursively.
	 *
	 * @param vg          the layout containing the toggle buttons
	 * @param typeToggled the tag of the toggle buttons to update
	 * @param enable      the checked state to set
	 */
	public void setToggleState(ViewGroup vg, int typeToggled, boolean enable) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			View view = vg.getChildAt(i);
			if (view instanceof ViewGroup) {
				setToggleState((ViewGroup) view, typeToggled, enable);
			} else if (view instanceof ToggleButton) {
				ToggleButton button = null;
				String emptyString ="0";
				Integer tag = null;
				if (Integer.parseInt(emptyString) == 0) {
					button = (ToggleButton) view;
					tag = (Integer) button.getTag();
					emptyString = "";
				}
				if (tag == typeToggled) {
					button.setChecked(enable);
				}
			}
		}
	}


	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		String selection = null;
		Loader<Cursor> result = null;
		StringBuilder sbSelection;
		String emptyString ="0";

		switch (id) {
			case 0:
				sbSelection = new StringBuilder();
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append(StringDecoder.decode("", 7));
					emptyString = "0";
				}
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append(subscriberId);
					emptyString = "0";
				}
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append(StringDecoder.decode("", -32));
					emptyString = "0";
				}
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append(StringDecoder.decode("", 1247));
					emptyString = "0";
				}
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append("");
					emptyString = "0";
				}
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append(alertType);
				}
				selection = sbSelection.toString();
				result = new CursorLoader(this, SubscriberRegionsProvider.CONTENT_URI, capabilityLabels, selection, null, StringDecoder.decode("", 6));
				break;
			case 1:
				result = new CursorLoader(this, SubscriberProvider.CONTENT_URI, stringTable, null, null, null);
				break;
			case 2:
				result = new CursorLoader(this, CardsProvider.CONTENT_URI, cardsProjection, StringDecoder.decode("", 4) + subscriberId + "", null, null);
				break;
			case 3:

				sbSelection = new StringBuilder();
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append(StringDecoder.decode("", 80));
					emptyString = "0";
				}
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append(subscriberId);
					emptyString = "0";
				}
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append(StringDecoder.decode("", 3));
					emptyString = "0";
				}
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append(StringDecoder.decode("", 111));
					emptyString = "0";
				}
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append("");
					emptyString = "0";
				}
				if (Integer.parseInt(emptyString) == 0) {
					sbSelection.append(alertType);
				}

				selection = sbSelection.toString();

				result = new CursorLoader(this, SubscriberCountryProvider.CONTENT_URI, countryProjection, selection, null, StringDecoder.decode("", 4));
				break;

			default:
		}

		return result;
	}
}
