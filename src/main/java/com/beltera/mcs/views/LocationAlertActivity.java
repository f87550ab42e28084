package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.gms.common.GoogleApiAvailability;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.ListPreferences;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.travelplan.CountryUtils;
import com.beltera.mcs.views.travelplan.TravelPlan;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocationAlertActivity extends BaseDrawerActivity implements View.OnClickListener,
		ActivityCallbacks {

	static String[] extraKeys;

	static String[] cardsProjection;

	static String[] alertProjection;

	static String[] countryProjection;

	private LinearLayout alertLayout;

	LinearLayout regionsLayout;
	LinearLayout internationalLayout;

	private LinearLayout contentLayout;
	private LinearLayout countriesLayout;
	private LinearLayout footerLayout;
	private LinearLayout alertContainer;

	private ImageView addRegionIcon;

	protected ImageView logoImage2;

	protected TextView countryOfResidenceText;

	private ViewFlipper contentFlipper;

	private BroadcastReceiver locationReceiver;

	private ArrayList<OndotSubscriberRegion> regions;

	private String alertName;

	List<Object> pendingItems;

	private ArrayList<String> countryNames;

	private boolean applyChanges;

	private boolean isDateFiltered;

	private boolean isLocationPermitted;

	private String accountKey;

	private boolean awaitingCountryResult = false;

	private int editingCountryIndex = -1;

	private int editingRegionIndex = -1;

	ArrayList<TravelPlan> travelPlans2 = new ArrayList<>();

	private boolean alertEnabled = false;

	boolean hasSubscriberPhone = false;
	private boolean disableMyLoc = false;
	private boolean disableInternational = false;
	private boolean disableMyRegion = false;
	private boolean canWriteMyLoc = false;
	private boolean authAlertEnabled = false;
	private boolean canWriteInternational = false;
	private boolean gpsResultReceived = false;

	private String subscriberId = StringDecoder.decode("", -54);

	private int travelPlanId = -1;

	private boolean isNetworkAvailable = false;

	private boolean dismissed = false;

	private boolean isOverThreshold = false;

	private boolean isPendingExit = false;

	/** While set, taps on the region and travel plan cards are ignored. */
	private boolean isLoading = false;

	String emptyMessage = "";

	private ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();

	private boolean hasPendingChanges = false;

	private int travelPlanIndex = -1;

	private String countryCodeValue = null;

	boolean plansChanged = false;

	View.OnClickListener countryClickListener;

	boolean alertChanged;

	@SuppressLint("ClickableViewAccessibility")
	View.OnTouchListener cardTouchListener;
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	View.OnClickListener addRegionClickListener;
	View.OnClickListener addTravelPlanClickListener;
	private View.OnClickListener itemLongClickListener;
	ActivityResultLauncher<Intent> activityLauncher;
	View.OnClickListener clickListener;
	View.OnClickListener deleteClickListener;

	static {
		try {
			extraKeys = new String[] {
					StringLookup.decode(2183, ""),
					StringLookup.decode(3, ""),
					StringLookup.decode(205, ""),
					StringLookup.decode(975, "") };
			cardsProjection = new String[] {
					StringLookup.decode(961, ""),
					StringLookup.decode(74, ""),
					StringLookup.decode(399, ""),
					StringLookup.decode(1443, ""),
					StringLookup.decode(1377, ""),
					StringLookup.decode(148, ""),
					StringLookup.decode(231, ""),
					StringLookup.decode(43, ""),
					StringLookup.decode(121, ""),
					StringLookup.decode(5, ""),
					StringLookup.decode(323, ""),
					StringLookup.decode(3, ""),
					StringLookup.decode(1045, ""),
					StringLookup.decode(153, ""),
					StringLookup.decode(531, ""),
					StringLookup.decode(3, ""),
					StringLookup.decode(28, "") };
			alertProjection = new String[] {
					StringLookup.decode(59, ""),
					StringLookup.decode(5, ""),
					StringLookup.decode(26, ""),
					StringLookup.decode(-1, ""),
					StringLookup.decode(73, ""),
					StringLookup.decode(43, ""),
					StringLookup.decode(104, ""),
					StringLookup.decode(69, ""),
					StringLookup.decode(145, ""),
					StringLookup.decode(-52, ""),
					StringLookup.decode(2397, ""),
					StringLookup.decode(69, "") };
			countryProjection = new String[] {
					StringLookup.decode(135, ""),
					StringLookup.decode(2255, ""),
					StringLookup.decode(-106, ""),
					StringLookup.decode(-22, ""),
					StringLookup.decode(4, ""),
					StringLookup.decode(126, ""),
					StringLookup.decode(6, ""),
					StringLookup.decode(2805, "") };
			StringLookup.decode(475, "");
			StringLookup.decode(-23, "");
			StringLookup.decode(151, "");
		} catch (LocationAlertActivity.IOException e) { }
	}

	public LocationAlertActivity() {
		countryClickListener = v -> onRegionsButtonClick(v);
		alertChanged = false;
		cardTouchListener = (v, event) -> handleTouch(v, event);
		checkedChangeListener = (buttonView, isChecked) -> onToggleChanged(buttonView, isChecked);
		addRegionClickListener = v -> onRegionCardClick(v);
		addTravelPlanClickListener = v -> onAddTravelPlanClick(v);
		itemLongClickListener = v -> onLandingButtonClick(v);
		activityLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult2(result));
		clickListener = v -> showTipsMenu(v);
		deleteClickListener = v -> showRemoveRegionDialog(v);
	}

	private void onRegionsButtonClick(View v) {
		try {
			CountryUtils.showCountries(this, subscriberId, hasSubscriberPhone);
		} catch (LocationAlertActivity.IOException e) { }
	}

	final boolean hasRequiredPermissions2() {
		SavedItemsStore store = SavedItemsStore.getInstance(getApplicationContext());

		if (store.isFeatureSupported(StringLookup.decode(891, ""))) {
			ListPreferences localPref = ListPreferences.getInstance(this);
			if (localPref.hasEntryFor(StringLookup.decode(1, ""))) {
				return true;
			}
		}
		return false;
	}

	private void onRegionCardClick(View v) {
		alertChanged = false;
		if (isToggleChecked(regionsLayout, 2) && !isLoading) {
			Object tag = v.getTag();
			// The tag holds the region index, or -1 for the add-region card
			int pos = Integer.parseInt(tag.toString());

			final int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
			if (result == 0) {
				if (pos == -1 && regions.size() >= getResources().getInteger(IntegerResources.app_cards_maxAllowedRegions_value)) {
					String title = getString(StringResourceIds.app_appName_value);
					String message = getString(StringResourceIds.app_location_addRegionErrorOnthreshold_text);
					message = String.format(message,
							new Object[] { getResources().getInteger(IntegerResources.app_cards_maxAllowedRegions_value) });
					showDialog(null, title, message,
							getString(StringResourceIds.app_global_ok_text), null, null);
					return;
				}
				if (pos == -1) {
					Intent i = new Intent(this, AddRegionActivity.class);
					i.putExtra(StringLookup.decode(104, ""), travelPlanId);
					i.putExtra(StringLookup.decode(231, ""), subscriberId);
					i.putExtra(StringLookup.decode(-56, ""), accountKey);
					getDrawerHelper().launch(i, 100, this);
				} else if (pos < regions.size()) {
					Intent i = new Intent(this, AddRegionActivity.class);
					i.putExtra(StringLookup.decode(4, ""), travelPlanId);
					i.putExtra(StringLookup.decode(3, ""), subscriberId);
					i.putExtra(StringLookup.decode(3, ""), accountKey);
					OndotSubscriberRegion regionToEdit = regions.get(pos);
					i.putExtra(StringLookup.decode(149, ""), regionToEdit);
					getDrawerHelper().launch(i, 100, this);
				}
			} else {
				checkPlayServices(result, false, false);
			}
		}
	}

	private void onAddTravelPlanClick(View v) {
		alertChanged = false;
		int mTravelPlanPreference = TravelPlanUtils.getIntPreference(this, travelPlans.size());
		TravelPlanUtils.storeIntPreference(this, mTravelPlanPreference);

		if (isToggleChecked(internationalLayout, 1) && !isLoading) {
			int maxTravelPlans = getWorkflowStep();
			if (mTravelPlanPreference >= maxTravelPlans) {
				String message = getString(StringResourceIds.app_location_addTravelPlanErrorOnthreshold_text);
				String title = getString(StringResourceIds.app_appName_value);
				message = String.format(message, Integer.valueOf(maxTravelPlans));
				showDialog(null, title, message,
						getString(StringResourceIds.app_global_ok_text), null, null);
				return;
			}

			final Intent i = new Intent(this, InternationalTravelPlan.class);
			i.putExtra(StringDecoder.decode("", -99), travelPlanId);
			i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			i.putExtra(StringDecoder.decode("", 2183), subscriberId);
			i.putExtra(StringDecoder.decode("", 44), travelPlanIndex);
			if (SavedItemsStore.getInstance(getApplicationContext())
					.isFeatureSupported(StringDecoder.decode("", 342 / 93))) {
				isNetworkAvailable = true;
			}
			i.putExtra(StringDecoder.decode("", 165), true);
			i.putExtra(StringDecoder.decode("", 245), accountKey);
			removeDuplicates(countryNames);
			i.putStringArrayListExtra(StringDecoder.decode("", 741), countryNames);
			getDrawerHelper().launch(i, 101, this);
		}
	}

	final void trackScreenEvent() {
		Map<String, Object> params = buildRequestParams();
		ensureController();
		final RequestController locationRequestController = controller;
		if (locationRequestController != null) {
			locationRequestController.sendRequest(StringLookup.decode(1995, ""), params);
		}
	}

}
