/*
 * Shows a card's location preference screen, with toggles for my location, my region and
 * international use, lists of saved regions and travel plans, and the masked card number, and
 * sends server requests when the user changes them. onCreate resets the capability flags,
 * refreshData builds the layout from the launching intent, and onResume restarts cursor loaders 0,
 * 3 and 1; loaders 0 and 3 each restart loader 2, whose card row sets the read and write
 * capability flags and then calls configureViewsForCapabilities to rebuild every row and set the
 * toggles. User actions go through handleLocationChange, sendLocationRequest, sendRegionSelection
 * or launched activities, and replies come back through onData and onResult, which delete local
 * rows, show alerts or rebuild the screen. The alertChanged flag stops handleLocationChange from
 * sending a second request until something resets it, and awaitingToggle, set by a touch, lets
 * onToggleChanged react only to checks that follow a touch on a toggle.
 */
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import com.beltera.mcs.ArrayResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.travelplan.TravelPlanDetailActivity;
import android.content.res.Resources;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.utils.AppStateUtils;
import android.content.Context;
import android.database.Cursor;
import android.view.MotionEvent;
import androidx.activity.result.ActivityResult;
import com.beltera.mcs.KeyDecoder;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.utils.UserInfoUtils;
import com.beltera.mcs.views.travelplan.TravelPlanNavigator;
import java.math.BigInteger;
import java.util.HashMap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ToggleButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StyleResources;
import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.beltera.mcs.KeyedStringDecoder;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.database.SubscriberRegionsProvider;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatePromptManager;
import android.text.TextUtils;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.utils.DateFormatUtils;
import java.util.Iterator;
import android.widget.ImageButton;
import com.beltera.mcs.interfaces.DialogCallback;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.views.travelplan.TravelPlanActivity;
import com.beltera.mcs.utils.CryptoHelper;
import com.beltera.mcs.utils.JsonUtils;
import java.io.IOException;
import java.util.Collections;
import androidx.drawerlayout.widget.DrawerLayout;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import java.util.LinkedHashSet;

public class LocationAlertActivity extends BaseDrawerActivity implements View.OnClickListener,
		ActivityCallbacks {

	/**
	 * Column projection for loader 1, the subscriber query in onCreateLoader; filled once by the
	 * static initializer.
	 */
	static String[] extraKeys;

	/**
	 * Column projection for loader 2, the card query whose row carries the capability bitmaps read
	 * in onLoadFinished.
	 */
	static String[] cardsProjection;

	/**
	 * Column projection for loader 0, the region query filtered by subscriber id and alert type.
	 */
	static String[] alertProjection;

	/**
	 * Column projection for loader 3, the travel plan query filtered by subscriber id and alert
	 * type.
	 */
	static String[] countryProjection;

	/**
	 * Holds the add-region row followed by one row per saved region; populateRegionRows empties
	 * and refills it, and configureViewsForCapabilities shows it only when region access is
	 * granted.
	 */
	private LinearLayout alertLayout;

	/**
	 * Holds the my location rows (tags 0 and 3) and the my region row (tag 2); populateOptionList
	 * empties and refills it, and isToggleChecked and updateToggleStates search it by tag.
	 */
	LinearLayout regionsLayout;
	/**
	 * Holds the international row, whose toggle carries tag 1.
	 */
	LinearLayout internationalLayout;

	private LinearLayout contentLayout;
	private LinearLayout countriesLayout;
	private LinearLayout footerLayout;
	private LinearLayout alertContainer;

	/**
	 * Left title-bar icon; its clicks reach onClick, which validates the region and travel plan
	 * rules before toggling the drawer.
	 */
	private ImageView addRegionIcon;

	/**
	 * Reassigned by every buildRow call, so after a rebuild it points at the right-hand image of
	 * the last row built.
	 */
	protected ImageView logoImage2;

	/**
	 * Reassigned by every buildRow call, like logoImage2, so it holds the view of the last row
	 * built.
	 */
	protected TextView countryOfResidenceText;

	/**
	 * Flipper that shows the user names; refreshData places it after the menu icon in
	 * accessibility traversal order.
	 */
	private ViewFlipper contentFlipper;

	/**
	 * Unregistered and cleared in onDestroy when it is non-null.
	 */
	private BroadcastReceiver locationReceiver;

	/**
	 * Regions from loader 0, in cursor order; row tags set by populateRegionRows are indexes into
	 * this list, so it must not be reordered between building rows and handling their clicks.
	 */
	private ArrayList<OndotSubscriberRegion> regions;

	/**
	 * Set from the last card row of loader 2; applyAlertName shows it as the title and
	 * hasSubscriberChanged compares it with the current user's credentials.
	 */
	private String alertName;

	/**
	 * Map entries read from AssetStringStore in refreshData; isRegionMatch, hasMatchingTravelPlan
	 * and the two capability helpers look names up in it to find the bit position to test, and all
	 * of them answer false while it is null or empty.
	 */
	List<Object> pendingItems;

	/**
	 * Country names of the loaded travel plans, refilled by populateCountryRows and deduplicated
	 * before being passed to the travel plan activities.
	 */
	private ArrayList<String> countryNames;
    /**
     * Set when this device is not the stored primary device or when applyPreference runs with
     * apply true; while it is true, onResult skips re-applying my location for request codes 1 and
     * 6000, and onData reads it before re-sending a location request.
     */
    private boolean applyChanges = false;

	/**
	 * True after a touch-driven change of the region (2) or international (1) toggle;
	 * refreshLayout passes its negation to requestLocationAccess.
	 */
	private boolean isDateFiltered;
	/**
	 * Set when the travel plan screen returns result 100; once set, submitUserRequest marks
	 * alertChanged.
	 */
	private boolean isLocationPermitted = false;

	/**
	 * Read from the launching intent in refreshData, staying empty when the extra is missing;
	 * passed to every child activity and asset lookup.
	 */
	private String accountKey;

	/**
	 * Set when a confirmed my location change starts for alert type 6, and cleared by onData when
	 * the matching command succeeds.
	 */
	private boolean awaitingCountryResult = false;

	private int editingCountryIndex = -1;

	private int editingRegionIndex = -1;
	/**
	 * Passed to TravelPlanNavigator.show by showTravelPlans.
	 */
	ArrayList<TravelPlan> travelPlans2 = new ArrayList<TravelPlan>();

	/**
	 * Bit 2 of the control flags, set by loader 2 only when the API version check fails;
	 * hasSubscriberChanged returns it when disableMyLoc is false.
	 */
	private boolean alertEnabled = false;

	/**
	 * Reset in bindViews and set by loader 2 when the card row's code is supported; passed to the
	 * country picker.
	 */
	boolean hasSubscriberPhone = false;
	/**
	 * Computed per card row by loader 2 and handed to configureViewsForCapabilities as its
	 * hasSubscriberChanged argument; disableLocationViews also uses it to pick a subtitle.
	 */
	private boolean disableMyLoc = false;
	/**
	 * Read capability from loader 2; buildRow shows the my location rows (index 0 and 3) only when
	 * it is set, and the tips menu then includes the my location tip.
	 */
	private boolean disableInternational = false;
	/**
	 * Read capability from loader 2; region rows and the add-region row are visible only when it
	 * is set, and the tips menu then includes the region tip.
	 */
	private boolean disableMyRegion = false;
	/**
	 * Write capability for my location; enables the toggles tagged 0 and 3, and
	 * handleLocationChange refuses forced changes to button 0 without it.
	 */
	private boolean canWriteMyLoc = false;
	/**
	 * Write capability for regions; enables the region toggle and attaches the add, edit and
	 * delete listeners, and onClick applies the at-least-one-region rule only when it is set.
	 */
	private boolean authAlertEnabled = false;
	/**
	 * Write capability for international use; enables the tag 1 toggle and the add-travel-plan
	 * row.
	 */
	private boolean canWriteInternational = false;
	/**
	 * Set when the add or edit region screen returns 111 and cleared by each toggle touch; while
	 * it is true, configureViewsForCapabilities does not prompt to set this device as primary.
	 */
	private boolean gpsResultReceived = false;

	/**
	 * Replaced by the intent extra in refreshData; requests wrap it in BigInteger, so it must be a
	 * decimal integer by the time any request is sent.
	 */
	private String subscriberId = StringDecoder.decode("", -54);

	/**
	 * Set from the card row of loader 2 and passed to child activities and country lookups.
	 */
	private int travelPlanId = -1;

	/**
	 * Set when a feature flag is supported as a travel plan is added; onResult fires the app
	 * rating prompt on a successful return from that screen and then clears it.
	 */
	private boolean isNetworkAvailable = false;

	/**
	 * True after onCreate and cleared at the end of configureViewsForCapabilities, so the primary
	 * device and GPS dialogs it gates can only appear on the first configuration after creation.
	 */
	private boolean dismissed = false;

	/**
	 * Passed to TravelPlanUtils.loadDestinations for each plan; nothing in the class changes it
	 * from false.
	 */
	private boolean isOverThreshold = false;
		
		/**
		 * Result holder for isToggleChecked; it keeps its last value between calls, so onClick and
		 * onRefresh set it to false before the checks they make.
		 */
		boolean isPendingExit;

	/**
	 * Follows the checked state of the last touched toggle and is cleared by setMyLocationChecked;
	 * while it is true, region and travel plan screens do not open.
	 */
	private boolean isLoading;

	/**
	 * Travel plans from loader 3, sorted by country name unless a feature flag is supported;
	 * createTravelPlanView reads plans by the same index as the rows built in populateCountryRows.
	 */
	private ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();

	private boolean hasPendingChanges = false;

	/**
	 * Sent as an extra to the travel plan screen; it stays -1 in this class.
	 */
	private int travelPlanIndex = -1;

	/**
	 * Zone used when formatting travel plan dates; populateCountryRows fills it from the country
	 * details or a fixed default before any row is built.
	 */
	private String countryCodeValue = null;

	boolean plansChanged = false;

	/**
	 * Opens the country picker when the country layout is tapped.
	 */
	View.OnClickListener countryClickListener;
    private boolean alertChanged = false;

	/**
	 * Attached to each toggle so a touch sets awaitingToggle before the checked-change listener
	 * fires.
	 */
	@SuppressLint("ClickableViewAccessibility")
	View.OnTouchListener cardTouchListener;
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	View.OnClickListener addRegionClickListener;
	View.OnClickListener addTravelPlanClickListener;
	private View.OnClickListener itemLongClickListener;
	/**
	 * Launches the travel plan detail screen; a RESULT_OK reply re-submits the user request.
	 */
	ActivityResultLauncher<Intent> activityLauncher;
	View.OnClickListener clickListener;
	View.OnClickListener deleteClickListener;

	/**
	 * Read from the intent; 5 selects the alert variant of every string, key and bitmap, any other
	 * value the control variant, and 6 adds the extra confirmation dialogs in
	 * handleLocationChange.
	 */
	private int alertType = -1;
	/**
	 * Set by a touch on a toggle and cleared after one change is handled, or when loader 2
	 * reloads, so setChecked calls made by code alone send no request.
	 */
	private boolean awaitingToggle;
	private boolean pendingRefresh = false;
	/**
	 * Read capability for international use; controls the international row, the travel plan rows
	 * and the country tip.
	 */
	private boolean internationalRowVisible = false;
    /**
     * Decrypted value from loader 1; matchesStoredValue compares it with this device's id to
     * decide whether the device is the primary one.
     */
    String preferenceKey = "";



	/**
	 * Index of a travel plan whose removal is waiting for a reply; -1 means none, and onData
	 * deletes the matching country rows when the reply succeeds.
	 */
	private int pendingPlanIndex = -1;
	/**
	 * Region id waiting for a removal reply, set by sendRegionSelection or applySelection; -1
	 * means none, and onCancel and failed replies reset it.
	 */
	private int pendingRegionIndex = -1;
	

    private String alertExpiry;
    View.OnClickListener optionClickListener;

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
		} catch (LocationAlertActivity$IOException e) { }
	}

	/**
	 * registerForActivityResult must run before the activity is started, which is why the launcher
	 * is created here with the listener lambdas rather than later in onCreate or refreshData.
	 */
	public LocationAlertActivity() {
		countryClickListener = v -> onRegionsButtonClick(v);
		alertChanged = false;
		cardTouchListener = (v, event) -> handleTouch(v, event);
		checkedChangeListener = (buttonView, isChecked) -> onToggleChanged(buttonView, isChecked);
		addRegionClickListener = v -> onRegionCardClick(v);
		addTravelPlanClickListener = v -> onAddTravelPlanClick(v);
		itemLongClickListener = v -> openTravelPlanFromTag(v);
		activityLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult2(result));
		clickListener = v -> showTipsMenu(v);
		deleteClickListener = v -> showRemoveRegionDialog(v);
	}

	private void onRegionsButtonClick(View v) {
		try {
			CountryUtils.openCountryPicker(this, subscriberId, hasSubscriberPhone);
		} catch (LocationAlertActivity$IOException e) { }
	}

	/**
	 * True only when a saved feature flag is supported and ListPreferences holds a given entry;
	 * when it is true, configureViewsForCapabilities shows the travel plan footer link instead of
	 * rebuilding the country list.
	 */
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

	/**
	 * Serves both the add-region row (tag -1) and existing region rows (tag = index into regions),
	 * and does nothing unless the region toggle is on and no toggle change is pending.
	 */
	private void onRegionCardClick(View v) {
		alertChanged = false;
		if (isToggleChecked(regionsLayout, 2) && !isLoading) {
			Object tag = v.getTag();
			// The tag holds the region index, or -1 for the add-region card
			int pos = Integer.parseInt(tag.toString());

			// A result of 0 is ConnectionResult.SUCCESS; any other value goes to checkPlayServices
			// instead of opening a screen.
			final int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
			if (result == 0) {
				// With a maximum of 5 and 5 saved regions, adding is refused with a dialog that
				// formats the same maximum into its message; editing is still allowed.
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
					// Both the add and the edit launches use request code 100, which onResult
					// handles when the screen returns result 111.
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

	/**
	 * Stores a preference derived from the number of loaded plans before checking anything, so the
	 * value is updated even when the toggle is off.
	 */
	private void onAddTravelPlanClick(View v) {
		alertChanged = false;
		int mTravelPlanPreference = TravelPlanUtils.getIntPreference(this, travelPlans.size());
		TravelPlanUtils.storeIntPreference(this, mTravelPlanPreference);

		if (isToggleChecked(internationalLayout, 1) && !isLoading) {
			int maxTravelPlans = getWorkflowStep();
			// With a limit of 3 from getWorkflowStep and a stored value of 3, the limit dialog is
			// shown and no screen opens.
			if (mTravelPlanPreference >= maxTravelPlans) {
				String message = getString(StringResourceIds.app_location_addTravelPlanErrorOnthreshold_text);
				String title = getString(StringResourceIds.app_appName_value);
				message = String.format(message, maxTravelPlans);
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
			// Duplicate names are removed in place before the list is attached, so countryNames
			// itself is changed.
			removeDuplicates(countryNames);
			i.putStringArrayListExtra(StringDecoder.decode("", 741), countryNames);
			// Request code 101 is handled in onResult, which refreshes when the screen returns
			// 100.
			getDrawerHelper().launch(i, 101, this);
		}
	}

	/**
	 * Sends the parameters from buildRequestParams through the request controller, creating the
	 * controller first when needed.
	 */
	final void trackScreenEvent() {
		Map<String, Object> params = buildRequestParams();
		ensureController();
		final RequestController locationRequestController = controller;
		if (locationRequestController != null) {
			locationRequestController.sendRequest(StringLookup.decode(1995, ""), params);
		}
	}


	/**
	 * The view's tag is the index of the region in regions; the same tag is read again when the
	 * user confirms, so the row must not be rebuilt with new tags while the dialog is open.
	 */
	private void showRemoveRegionDialog( final View v ) {

		String tag = v.getTag().toString();

		OndotSubscriberRegion selectedRegion = regions.get( Integer.parseInt( tag ) );

		String regionName = "";
		if ( selectedRegion != null ) {
			regionName = selectedRegion.getName();
		}

		EmptyListenerAdapter listener = new EmptyListenerAdapter() {
			@Override
			public void onStart() {
				// Confirming sends the removal request; the local rows are deleted only later,
				// when onData receives a successful reply.
				sendRegionSelection( Integer.parseInt( v.getTag().toString() ) );

			}
		};

		showDialog( listener,
				getString( StringResourceIds.app_appName_value ),
				String.format(
						getString( StringResourceIds.app_region_confirmDelete_text ),
						regionName ),
				getString( StringResourceIds.app_global_yes_text ),
				getString( StringResourceIds.app_global_no_text ),
				null
		);
	}

	/**
	 * True only when value is non-null and equal to the device id from DeviceInfoUtils; a null
	 * stored key therefore never matches.
	 */
	final boolean matchesStoredValue( String value ) {
		boolean matches = false;
		try {
			String storedValue = DeviceInfoUtils.getDeviceId( this );
			if ( value != null && value.equals( storedValue ) ) {
				matches = true;
			}
		} catch ( LocationAlertActivity$IOException ignored ) {}
		return matches;
	}

	/**
	 * Case-insensitive order by country name; when either name is null it returns 1, putting the
	 * first argument after the second.
	 */
	private static int compareByCountryName( OndotSubscriberTravelPlan first, OndotSubscriberTravelPlan second ) {
		try {
			if ( first.getCountryName() != null && second.getCountryName() != null ) {
				return first.getCountryName().compareToIgnoreCase( second.getCountryName() );
			}
			return 1;
		} catch ( LocationAlertActivity$IOException ignored ) {
			return 0;
		}
	}

	/**
	 * Adds the change for one location feature to params under the alert keys when alertType is 5
	 * and the control keys otherwise; value is the feature position (5 for regions, 7 for
	 * international), turned into a value by sumPowersOfTwo, and a disabled feature sends 0 as its
	 * second entry.
	 */
	private Map<String, Object> addLocationParams( Map<String, Object> params, boolean enabled, int value ) {
		try {
			if ( alertType == 5 ) {
				params.put( StringDecoder.decode( "", 6 ), DeviceInfoUtils.sumPowersOfTwo( value ) );
				if ( enabled ) {
					params.put( StringDecoder.decode( "", 4 ), DeviceInfoUtils.sumPowersOfTwo( value ) );
				} else {
					params.put( StringDecoder.decode( "", 85 ), 0 );
				}
			} else {
				params.put( StringDecoder.decode( "", -11 ), DeviceInfoUtils.sumPowersOfTwo( value ) );
				if ( enabled ) {
					params.put( StringDecoder.decode( "", 119 ), DeviceInfoUtils.sumPowersOfTwo( value ) );
				} else {
					params.put( StringDecoder.decode( "", 1081 ), 0 );
				}
			}
			return params;
		} catch ( LocationAlertActivity$IOException ignored ) {
			return null;
		}
	}

	/**
	 * Travel plan rows from createTravelPlanView carry their plan as the tag; any other tag is
	 * ignored.
	 */
	private void openTravelPlanFromTag( View view ) {
		if ( view.getTag() instanceof OndotSubscriberTravelPlan ) {
			openTravelPlanDetail( ( OndotSubscriberTravelPlan ) view.getTag() );
		}
	}

    /**
     * The menu has a single entry; choosing it builds the three tips for the current alert type
     * and opens only those whose section is visible, doing nothing when none are.
     */
    private void showTipsMenu( View button ) {

		final ArrayList< Tip > tips = new ArrayList<Tip>();
		PopupMenu popup = new PopupMenu( this, button, Gravity.END );
		Menu menu = popup.getMenu();
		menu.add( 1,
				ViewIds.menu_learn_more,
				0,
				getString( StringResourceIds.menu_tell_me_more ) );


		popup.setOnMenuItemClickListener( new PopupMenu.OnMenuItemClickListener() {

			Tip alertTip;
			Tip regionTip;
			Tip countryTip;

			@SuppressLint("StringFormatMatches")
            @Override
			public boolean onMenuItemClick( MenuItem item ) {

				// Alert type 5 takes the alert texts and any other type the control texts; the
				// region tip embeds the same regions maximum used by onRegionCardClick.
				if ( alertType == 5 ) {
					alertTip = new Tip( getString( StringResourceIds.title_tips_alert_pref_location_mylocation ),
							getString( StringResourceIds.tips_alert_pref_location_mylocation ) );

					regionTip = new Tip( getString( StringResourceIds.title_tips_alert_pref_location_myregion ),
							String.format( getString( StringResourceIds.tips_alert_pref_location_myregion ),
								getResources().getInteger( IntegerResources.app_cards_maxAllowedRegions_value )
							)
					);

					countryTip = new Tip( getString( StringResourceIds.title_tips_alert_pref_location_mycountry ),
							getString( StringResourceIds.tips_alert_pref_location_mycountry ) );

				} else {
					alertTip = new Tip( getString( StringResourceIds.title_tips_control_pref_location_mylocation ),
							getString( StringResourceIds.tips_control_pref_location_mylocation ) );

					regionTip = new Tip( getString( StringResourceIds.title_tips_control_pref_location_myregion ),
							String.format( getString( StringResourceIds.tips_control_pref_location_myregion ),
								getResources().getInteger( IntegerResources.app_cards_maxAllowedRegions_value )
							)
					);

					countryTip = new Tip( getString( StringResourceIds.title_tips_control_pref_location_mycountry ),
							getString( StringResourceIds.tips_control_pref_location_mycountry ) );
				}

				if ( disableInternational ) {
					tips.add( alertTip );
				}
				if ( disableMyRegion ) {
					tips.add( regionTip );
				}
				if ( internationalRowVisible && !hasRequiredPermissions() ) {
					tips.add( countryTip );
				}
				if ( !tips.isEmpty() ) {
					openTellMeMore( tips );
				}

				// Returning false leaves the click unconsumed by this listener.
				return false;
			}
		} );
		popup.show();
	}

	/**
	 * Asks for location access only while a toggle change is pending.
	 */
	private void applyPendingChange() {

		if ( isLoading ) {
			requestLocationAccess( false, false, true );
		} 
	}

	/**
	 * Runs only after a touch has set awaitingToggle, so checks applied by updateToggleStates or
	 * setToggleState do not send requests.
	 */
	private void onToggleChanged( CompoundButton v, boolean isChecked ) {
		if( awaitingToggle ) {

			// region (2) and international (1) rows set the flag
			int type = Integer.parseInt( v.getTag().toString() );
			if( ( type == 2) || ( type == 1) ) {
				isDateFiltered = true;
			} else {
				isDateFiltered = false;
			}

			// The button's tag is passed as whichButton, so the tag values 0, 1, 2 and 3 set in
			// buildRow must match the cases in handleLocationChange and sendLocationRequest.
			handleLocationChange( v, type, isChecked , true, false );
			// isLoading follows the new checked state, so turning a toggle on blocks the region
			// and travel plan screens until setMyLocationChecked clears it.
			isLoading = isChecked;
			awaitingToggle = false;
		}
	}

	/**
	 * Makes the country-of-residence layout clickable only when a preference flag is set; the name
	 * and content description are updated either way.
	 */
	private void updateCountryLayout() {
		RelativeLayout layout = (RelativeLayout)findViewById( ViewIds.country_layout );
		TextView txtCountry = (TextView)findViewById(ViewIds.textCountryName );

		if (TravelPlanUtils.readPrefFlagOne(this))
		{
			layout.setVisibility( View.VISIBLE );
			layout.setOnClickListener( countryClickListener );
		}

		String countryName = OnDotAppUtils.getCountryName( this, String.valueOf( travelPlanId ), accountKey );
		txtCountry.setText( countryName );

		String description = getString( StringResourceIds.app_country_of_resident_layout_content_description );

		// The description resource takes the country name as its single format argument.
		layout.setContentDescription( String.format( description, countryName ) );
	}

	private void openTravelPlanDetail( OndotSubscriberTravelPlan plan ) {

		// Resets the stored travel plan preference to 0 before opening the detail screen.
		TravelPlanUtils.storeIntPreference( this, 0 );

		Intent intent = new Intent( this, TravelPlanDetailActivity.class );

		intent.putExtra( StringDecoder.decode( "", 3 ), alertType );
		intent.putExtra( StringDecoder.decode( "", -14 ), subscriberId );
		intent.putExtra( StringDecoder.decode( "", 11 ), travelPlanId );
		intent.putExtra( StringDecoder.decode( "", 157 ), false );
		intent.putExtra( StringDecoder.decode( "", 299 ), accountKey );
		removeDuplicates( countryNames );
		intent.putStringArrayListExtra( StringDecoder.decode( "", 2915 ), countryNames );

		intent.putExtra( StringDecoder.decode( "", 6 ), plan );

		// Launched through activityLauncher rather than with a request code, so the reply goes to
		// handleActivityResult2 instead of onResult.
		activityLauncher.launch( intent );

	}

	private void refreshOptions() {
		try {
			// The other-user option list is used only for alert type 6 when hasSubscriberChanged
			// reports a change.
			populateOptionList(alertType == 6 && hasSubscriberChanged());
		} catch (LocationAlertActivity$IOException ignored) {}
	}

	/**
	 * Strips spaces and keeps the last four digits when more than five remain: "4111 1111 1111
	 * 1234" becomes "4111111111111234" and then "1234", while a five-character number is shown
	 * whole. The visible text and the spoken description are built separately, the spoken one with
	 * the digits passed through CharJoiner.joinWithCommas.
	 */
	private void updateCardNumber( String nickName, String cardNumber, String screenLabel, String accountKey ) {
		if ( cardNumber != null ) {
			cardNumber = cardNumber.replace( " ", "" );
			if ( cardNumber.length() > 5 ) {
				cardNumber = cardNumber.substring( cardNumber.length() - 4, cardNumber.length() );
			}
			TextView txtCardNumber = (TextView) findViewById( ViewIds.txtCardNumber );
			StringBuilder cardDescription = new StringBuilder();
			cardDescription.append( AssetStringStore.findLocalizedValueOrEmpty( getApplicationContext(), screenLabel, nickName ) );
			cardDescription.append( getString( StringResourceIds.app_card_number_prefix_text ) );
			cardDescription.append( cardNumber );
			txtCardNumber.setText( cardDescription.toString() );

			View textAreaDescription = (View) findViewById( ViewIds.txtCardNumber );
			StringBuilder description = new StringBuilder();
			String decodedAlert = AssetStringStore.findLocalizedValueOrEmpty( getApplicationContext(), screenLabel, nickName );
			description.append( decodedAlert );
			description.append( getString( StringResourceIds.app_global_placeholderEndingIn_text ) );
			description.append( CharJoiner.joinWithCommas( cardNumber ) );
			textAreaDescription.setContentDescription( description.toString() );
		}
		// The user names are refreshed even when cardNumber is null.
		ViewFlipper vfNames = ( ViewFlipper ) findViewById( ViewIds.vfUserNames );
		OnDotAppUtils.showUserNames( this, accountKey, vfNames, null, true );
	}

	/**
	 * Picks one of four option arrays by alert type and subscriber change, then rebuilds both
	 * toggle layouts from scratch and hides the country layout.
	 */
	private void populateOptionList( boolean isSubscriberChange ) {
		String[] listOptions;

		if ( isSubscriberChange ) {
			if( alertType == 5 ) {
				listOptions = getResources().getStringArray( ArrayResources.app_cards_locationAlertListForOtherUser_values );
			} else {
				listOptions = getResources().getStringArray( ArrayResources.app_cards_locationControlListForOtherUser_values );
			}
		} else {
			if ( alertType == 5 ) {
				listOptions = getResources().getStringArray( ArrayResources.app_cards_alertListArray_values );
			} else {
				listOptions = getResources().getStringArray( ArrayResources.app_cards_controlListArray_values );
			}
		}

		regionsLayout.removeAllViews();
		internationalLayout.removeAllViews();
		findViewById( ViewIds.country_layout ).setVisibility( View.GONE );
		// Each option is matched against localized strings ignoring case and turned into a row
		// tagged 0 (my location), 3 (another user's location), 2 (my region) or 1 (international);
		// options that match none of them are skipped.
		for ( String option : listOptions ) {
			if ( option.equalsIgnoreCase( getString( StringResourceIds.my_location ) ) ) {
				regionsLayout.addView( buildRow( StringDecoder.decode( "", 105 ), option, 0 ) );
			} else if ( option.equalsIgnoreCase( getString( StringResourceIds.my_location_different_user ) ) ) {
				regionsLayout.addView( buildRow( StringDecoder.decode( "", 37 * 59 ), option, 3 ) );
			} else if ( option.equalsIgnoreCase( getString( StringResourceIds.my_region ) ) ) {
				regionsLayout.addView( buildRow( StringDecoder.decode( "", 32 ), option, 2 ) );
			} else if ( option.equalsIgnoreCase( getString( StringResourceIds.international ) )
					|| option.equalsIgnoreCase( getString( StringResourceIds.international_transactions ) ) ) {
				internationalLayout.addView( buildRow( StringDecoder.decode( "", 126 ), option, 1 ) );
			}
		}
	}

    /**
     * Called once per card row by loader 2 after the capability flags are set; it rebuilds the
     * region and country rows, sets the toggles and decides which dialogs to show.
     */
    private void configureViewsForCapabilities(String activeCardAccountNumber,
            String activeCardOwner, String activeCardIssuer,
            int[] supportedFeatures, boolean hasSubscriberChanged,
            String activeCardToken) {

        // Feature values for the alert card (0, 2, 4) and the auth card (1, 3, 5)
        int alertFeatureBits = supportedFeatures[0];
        int authFeatureBits = supportedFeatures[1];
        int alertMatchValue = supportedFeatures[2];
        int authMatchValue = supportedFeatures[3];
        int alertAccessValue = supportedFeatures[4];
        int authAccessValue = supportedFeatures[5];

        boolean validRegionsAccess;
        boolean validLocationAlertAccess;
        boolean validCountriesAccess;
        int writeCapability;

        // Alert type 5 selects the alert-card values and capability bitmaps. Every other type
        // takes the auth-card path.
        if (alertType == 5) {

            int readCapability = getResources().getInteger(
                    IntegerResources.app_supportedfeature_AlertReadCapabilityBitmap_value);
            writeCapability = getResources().getInteger(
                    IntegerResources.app_supportedfeature_AlertWriteCapabilityBitmap_value);

            validRegionsAccess = isRegionMatch(alertAccessValue,
                    readCapability, StringLookup.decode(51, "aqr"));
            validLocationAlertAccess = isRegionMatch(alertAccessValue,
                    readCapability, StringLookup.decode(-5, "=00"));
            validCountriesAccess = isRegionMatch(alertAccessValue,
                    readCapability, StringLookup.decode(85, "<8#4"));

        } else {

            int readCapability = getResources().getInteger(
                    IntegerResources.app_supportedfeature_AuthReadCapabilityBitmap_value);
            writeCapability = getResources().getInteger(
                    IntegerResources.app_supportedfeature_AuthWriteCapabilityBitmap_value);

            validRegionsAccess = isRegionMatch(authAccessValue,
                    readCapability, StringLookup.decode(6, "tbo"));
            validLocationAlertAccess = isRegionMatch(authAccessValue,
                    readCapability, StringLookup.decode(6, "`ke"));
            validCountriesAccess = isRegionMatch(authAccessValue,
                    readCapability, StringLookup.decode(495, "&>%>"));
        }

        // Without read access to any of the three sections the activity finishes, and the return
        // keeps it from touching views afterwards.
        if (!validRegionsAccess && !validLocationAlertAccess
                && !validCountriesAccess) {
            finish();
            return;
        }

        // Populate card number
        updateCardNumber(activeCardToken, activeCardAccountNumber,
                activeCardIssuer, activeCardOwner);

        // Set all visibility to gone
        alertLayout.setVisibility(View.GONE);
        countriesLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // Rows are rebuilt before the toggles are set, because updateToggleStates only finds
        // toggles that already exist in the layouts.
        populateRegionRows();

        if (!hasRequiredPermissions2()) {
            populateCountryRows();
        }

        if (alertType == 5) {

            // Positions 5, 2 and 7 are the same ones sendLocationRequest and addLocationParams
            // send for regions, my location and international.
            boolean regionsEnabled = DeviceInfoUtils.isBitSet(alertFeatureBits, 5);
            boolean locationEnabled = DeviceInfoUtils.isBitSet(alertFeatureBits, 2);
            boolean internationalEnabled = DeviceInfoUtils.isBitSet(alertFeatureBits, 7);

            boolean firstMatch = hasMatchingTravelPlan(alertMatchValue,
                    writeCapability, StringLookup.decode(2255, "=56"));
            boolean secondMatch = hasMatchingTravelPlan(alertMatchValue,
                    writeCapability, StringLookup.decode(-28, "\")+"));
            boolean thirdMatch = hasMatchingTravelPlan(alertMatchValue,
                    writeCapability, StringLookup.decode(26, "suhq"));

            // Since && binds tighter than ||, tracking stops whenever hasRequiredPermissions() is
            // false, and also when the location bit is clear and either hasSubscriberChanged()
            // returns true or the passed flag is false.
            if ((!hasSubscriberChanged() ? !hasSubscriberChanged : true)
                    && !locationEnabled || !hasRequiredPermissions()) {
                stopLocationTracking();
            }

            // The my location container is hidden when none of the three write lookups matches.
            if (!firstMatch && !secondMatch && !thirdMatch) {
                // hide my location
                OnDotAppUtils.setVisible(false, alertContainer);
            }

            if (regionsEnabled && validRegionsAccess) {

                updateToggleStates(regionsLayout, 2, true);

                alertLayout.setVisibility(View.VISIBLE);

                if (regions.isEmpty()) {
                    AppStateUtils.isLocationEnabled(this);
                }
            }

            if (internationalEnabled && validCountriesAccess) {
                updateToggleStates(internationalLayout, 1, true);
            }

            if (locationEnabled && validLocationAlertAccess) {

                // A match means this device is the stored primary device, so the pending change is
                // applied directly; otherwise the user is asked to make this device primary.
                boolean preferenceUpdated = matchesStoredValue(preferenceKey);

                boolean hasTravelPlans = !travelPlans.isEmpty();

                refreshLayout();

                if (preferenceUpdated) {

                    // dismissed is true only on the first configuration after onCreate, so the GPS
                    // dialog is not repeated on later reloads.
                    if (!AppStateUtils.isLocationEnabled(this) && dismissed) {
                        applyPreference(this, 0, false, true);
                    } else {
                        applyPendingChange();
                    }

                } else {
                    // Marking applyChanges here keeps onResult from re-applying my location after
                    // the user answers the primary device dialog.
                    applyChanges = true;
                    String message = getResources().getString(
                            StringResourceIds.app_location_setDeviceAsPrimary_text);

                    // The primary device prompt is skipped when travel plans exist or a region
                    // screen has just returned.
                    if (!hasTravelPlans && !gpsResultReceived && dismissed) {
                        showConfirmDialog(0, message, true, true, "", true);
                    } else if (!AppStateUtils.isLocationEnabled(this) && dismissed) {
                        applyPreference(this, 0, false, true);
                    }
                }
            }

            // For one API version the location views are disabled instead of getting descriptions;
            // international-only access passes 0, any location or region access passes 1.
            if (cbesApiVersion.equalsIgnoreCase(StringLookup.decode(1, "w3-4"))) {

                if (!locationEnabled && !regionsEnabled) {
                    if (internationalEnabled) {
                        disableLocationViews(null, 0);
                    }
                } else {
                    disableLocationViews(null, 1);
                }

            } else {
                updateDescriptions(locationEnabled, regionsEnabled,
                        internationalEnabled);
            }

        } else {

            boolean regionsEnabled = DeviceInfoUtils.isBitSet(authFeatureBits, 5);

            // On the control path the passed flag is forced to false whenever
            // hasSubscriberChanged() returns true, so the my location block below runs only for an
            // unchanged subscriber.
            if (hasSubscriberChanged()) {
                hasSubscriberChanged = false;
            }

            boolean locationEnabled = DeviceInfoUtils.isBitSet(authFeatureBits, 2);

            if (!hasSubscriberChanged && !locationEnabled
                    || !hasRequiredPermissions()) {
                stopLocationTracking();
            }

            boolean internationalEnabled = DeviceInfoUtils.isBitSet(authFeatureBits, 7);

            boolean firstMatch = hasMatchingTravelPlan(authMatchValue,
                    writeCapability, StringLookup.decode(5, "wc`"));
            boolean secondMatch = hasMatchingTravelPlan(authMatchValue,
                    writeCapability, StringLookup.decode(7, "add"));
            boolean thirdMatch = hasMatchingTravelPlan(authMatchValue,
                    writeCapability, StringLookup.decode(74, "#%8!"));

            if (!firstMatch && !secondMatch && !thirdMatch) {
                // hide my location
                OnDotAppUtils.setVisible(false, alertContainer);
            }

            if (regionsEnabled && validRegionsAccess) {

                updateToggleStates(regionsLayout, 2, true);

                alertLayout.setVisibility(View.VISIBLE);

                ArrayList<OndotSubscriberRegion> list = regions;
                if (list != null && list.isEmpty()) {
                    AppStateUtils.isLocationEnabled(this);
                }
            }

            // Uses the passed flag instead of the location bit to decide whether the my location
            // block runs.
            if (hasSubscriberChanged && validLocationAlertAccess) {

                boolean preferenceUpdated = matchesStoredValue(preferenceKey);

                refreshLayout();

                if (preferenceUpdated) {

                    if (!AppStateUtils.isLocationEnabled(this) && dismissed) {
                        applyPreference(this, 0, false, true);
                    } else {
                        applyPendingChange();
                    }

                } else {
                    applyChanges = true;
                    String message = getResources().getString(
                            StringResourceIds.app_location_setDeviceAsPrimary_text);

                    if (!gpsResultReceived && dismissed) {
                        showConfirmDialog(0, message, true, true, "", true);
                    } else if (!AppStateUtils.isLocationEnabled(this) && dismissed) {
                        applyPreference(this, 0, false, true);
                    }
                }
            }

            if (internationalEnabled && validCountriesAccess) {

                updateToggleStates(internationalLayout, 1, true);

                // The country list and its title appear only when hasRequiredPermissions2 is
                // false; when it is true the footer link to the travel plan screen is shown
                // instead.
                if (!hasRequiredPermissions2()) {
                    countriesLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }

            if (validCountriesAccess && hasRequiredPermissions2()) {
                footerLayout.setVisibility(View.VISIBLE);
            }

            if (cbesApiVersion.equalsIgnoreCase(StringLookup.decode(1755, "-msn"))) {

                if (!hasSubscriberChanged && !hasSubscriberChanged()
                        && !regionsEnabled) {
                    if (internationalEnabled) {
                        disableLocationViews(null, 0);
                    }
                } else {
                    disableLocationViews(null, 1);
                }

            } else {
                updateDescriptions(hasSubscriberChanged, regionsEnabled,
                        internationalEnabled);
            }
        }

        // Clearing these flags ends the first-configuration phase and lets handleLocationChange
        // send again.
        dismissed = false;
        this.alertChanged = false;
        OndotConstants.setRefreshPending(false);
    }

	/****************************************************************
	* handleActivityResult2  
	* @param result
	*****************************************************************/

	private void handleActivityResult2(ActivityResult result) {
		// Any other result code leaves the screen as it is.
		if(result.getResultCode() == RESULT_OK) {				
			submitUserRequest();
		}
	}

	/****************************************************************
	* handleTouch  
	* @param v
	* @param event
	* @return
	*****************************************************************/

	private boolean handleTouch(View v, MotionEvent event) {
		// Returning false leaves the touch unconsumed, so the toggle still changes state and fires
		// onToggleChanged with awaitingToggle already set.
		boolean result = false;
		try {
			awaitingToggle = true;
			gpsResultReceived = false;
		} catch (LocationAlertActivity$IOException e) {
			
		}
		return result;
	}
	
	
	/****************************************************************
	* ensureController  
	*****************************************************************/

	private void ensureController() {
		// Creates the controller lazily with this activity as both its context and its callbacks;
		// every method that sends a request calls this first.
		if (this.controller == null) {			
			this.controller = new DispatchController(this, this);
		}
	}

	/**
	 * Sends a settings request whose value comes from sumPowersOfTwo over positions 0, 1 and 5;
	 * called from setupViews and from onData after a successful location change.
	 */
	protected void submitSettings() {
		ensureController();
		Map<String, Object> settings = new HashMap<String, Object>();

		int deviceId = DeviceInfoUtils.sumPowersOfTwo(new int[]{0, 1, 5});
		
		settings.put(StringDecoder.decode("", 116), deviceId);

		controller.sendRequest(StringDecoder.decode("", 2), settings);
	}


	/****************************************************************
	* onLoadFinished  
	* @param loader
	* @param data
	*****************************************************************/

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// Forwards the untyped loader callback to onCursorLoaded, casting the data to a Cursor.
		try {
			this.onCursorLoaded(loader, (Cursor) data);
		} catch (LocationAlertActivity$IOException e) {
		}
	}

	/**
	 * Marks alertChanged first when a region or travel plan screen has reported success, which
	 * blocks further toggle requests until the flag is reset.
	 */
	protected void submitUserRequest() {

		if (gpsResultReceived || isLocationPermitted) {
			alertChanged = true;
		}
		ensureController();

		Map<String, Object> user = new HashMap<String, Object>();

		user.put(StringDecoder.decode("", 451), UserInfoUtils.getUserInfo(this));
		// new BigInteger throws NumberFormatException when subscriberId is not a decimal integer,
		// so the request is never sent in that case.
		ArrayList<Object> sids = new ArrayList<Object>();
		// Expected subscriber ids
		sids.add(new BigInteger(subscriberId));

		user.put(StringDecoder.decode("", 143), sids);
		
		controller.sendRequest(StringDecoder.decode("", 118), user);
	}

	/**
	 * Looks key up in a label section of AssetStringStore; returns "" when the section is missing
	 * and null when the key is absent, so callers see two different empty results.
	 */
	public String getCachedValue(String key) {
		String menuItem = null;
		try {
			Context context = getApplicationContext();
			String groupId = context.getString(StringResourceIds.app_default_group_id);
			
			Map labels = AssetStringStore.getInstance().getSection(this, KeyDecoder.decode(-24, ""), groupId);
			// Check if null
			if (labels == null) {
				return "";
			}
			if (labels.get(key) != null) {
				menuItem = labels.get(key).toString();	
			}
		} catch (LocationAlertActivity$IOException e) {
			
		}
		return menuItem;
	}
	
	/****************************************************************
	* showTravelPlans  
	* @param heading
	*****************************************************************/

	protected void showTravelPlans(String heading) {
		try {
			TravelPlanNavigator.show(this, heading, travelPlans2, false);
		} catch (LocationAlertActivity$IOException e1) {}
	}

	/****************************************************************
	* bindViews  
	*****************************************************************/

	public void bindViews() {
		hasSubscriberPhone = false;

		alertContainer = (LinearLayout)findViewById(R.id.location_alert_container);
		regionsLayout = (LinearLayout)findViewById(R.id.regions);
		countriesLayout = (LinearLayout)findViewById(R.id.countries);
		contentLayout = (LinearLayout)findViewById(R.id.travelPlanTitleLayout);
		footerLayout = (LinearLayout)findViewById(R.id.layout_travel_planLink);
		footerLayout.setOnClickListener(this);
		alertLayout = (LinearLayout) findViewById(R.id.alert_type);			

		internationalLayout = (LinearLayout) findViewById(R.id.alert_type_international);

		addRegionIcon = (ImageView)findViewById(R.id.titlebar_icon_left);
		addRegionIcon.setOnClickListener(this);

		contentFlipper = (ViewFlipper)findViewById(R.id.vfUserNames);
	}

    /**
     * Builds one row of four kinds chosen by rowType: a toggle row, the add-region row, the
     * add-travel-plan row or a saved region row. index becomes the tag that the click, toggle and
     * subtitle helpers use, and the capability flags must already be set because they decide
     * enabled state, alpha and visibility.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected View buildRow(String rowType, String title, int index) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", -24));
        View view = inflater.inflate(LayoutIds.row_location_preference_list,
                null);

        String rowTitle = title == null ? "" : title;

        // To Set Row Title
        TextView label_title = null;
        TextView txt_subtitle = null;

        ToggleButton tb = null;

        LinearLayout parent_layout_location_row = null;

        FrameLayout checkbox_accessibility = null;
        ImageView edit_icon = null;

        View seprator = null;

        label_title = (TextView) view.findViewById(ViewIds.txtTitle);
        txt_subtitle = (TextView) view.findViewById(ViewIds.txt_subtitle);
        txt_subtitle.setClickable(false);
        txt_subtitle.setOnClickListener(null);
        txt_subtitle.setOnLongClickListener(null);
        txt_subtitle.setLongClickable(false);
        // Each time an accessibility event is populated the subtitle is made non-clickable again,
        // so it cannot be activated separately from its row.
        ViewCompat.setAccessibilityDelegate(txt_subtitle, new AccessibilityDelegateCompat() {
            @Override
            public void onPopulateAccessibilityEvent(View v, AccessibilityEvent event) {
                try {
                    v.setClickable(false);
                    v.setLongClickable(false);
                } catch (LocationAlertActivity$IOException x) {
                }
            }
        });

        countryOfResidenceText = (TextView) view.findViewById(ViewIds.txt_country_of_residence);
        tb = (ToggleButton) view.findViewById(ViewIds.checkbox);
        logoImage2 = (ImageView) view.findViewById(ViewIds.right_arrow);
        edit_icon = (ImageView) view.findViewById(ViewIds.edit_icon);
        seprator = view.findViewById(ViewIds.row_shadow_view);
        parent_layout_location_row = (LinearLayout) view.findViewById(ViewIds.parent_layout_location_row);
        checkbox_accessibility = (FrameLayout) view.findViewById(ViewIds.checkbox_accessibility);
        label_title.setText(rowTitle);


        if (rowType.equalsIgnoreCase(StringDecoder.decode("", 4))) {
            tb.setVisibility(View.VISIBLE);
            checkbox_accessibility.setVisibility(View.VISIBLE);
            // The toggle's tag is its row type, which updateToggleStates, isToggleChecked and
            // setToggleState compare against, and which onToggleChanged passes on as whichButton.
            tb.setTag(index);
            tb.setOnTouchListener(cardTouchListener);

            tb.setOnCheckedChangeListener(checkedChangeListener);
            // Tagging the subtitle lets setSubtitleText find it by row type and keeps
            // disableLocationViews from dimming it, since that method dims only untagged text.
            txt_subtitle.setTag(index);

            // Rows 0 and 3 share canWriteMyLoc; a missing capability leaves the toggle disabled at
            // 60% opacity.
            if (index == 0 || index == 3) {

                tb.setEnabled(canWriteMyLoc);
                tb.setAlpha(canWriteMyLoc ? 1.0f : 0.6f);
                label_title.setAlpha(canWriteMyLoc ? 1.0f : 0.6f);

                //if index is of zero then description changes
                if (index != 3) {

                    // 5 selects the alert descriptions, anything else the control ones
                    if (alertType == 5) {
                        txt_subtitle.setText(resources.getString(StringResourceIds.alert_my_location_description));
                    } else {
                        txt_subtitle.setText(resources.getString(StringResourceIds.control_my_location_description));
                    }
                } else {
                    txt_subtitle.setVisibility(View.GONE);
                }

                view.findViewById(ViewIds.seprator).setVisibility(View.VISIBLE);
                // The separator under row 0 is hidden when the subscriber has changed.
                if (hasSubscriberChanged()) {
                    if (index == 0) {
                        view.findViewById(ViewIds.seprator).setVisibility(View.GONE);
                    }
                }

                // Row 3 works as a notice: toggle and title are hidden and the full title is shown
                // as subtitle with one phrase in bold. The phrase must occur in the title, since a
                // start of -1 is not a valid span start; if it starts at 10 and has 6 characters,
                // characters 10 to 15 are bold.
                if (index == 3) {


                    Resources resources = getResources();

                    int paddingLeftRight = resources.getDimensionPixelOffset(DimenRes.dim_16dp);
                    int paddingTopBottom = resources.getDimensionPixelOffset(DimenRes.dim_10dp);
                    //dynamically change padding of header
                    parent_layout_location_row.setPadding(paddingLeftRight, paddingTopBottom, 0, 0);

                    tb.setVisibility(View.GONE);
                    checkbox_accessibility.setVisibility(View.GONE);
                    label_title.setVisibility(View.GONE);

                    SpannableStringBuilder format = new SpannableStringBuilder(rowTitle);


                    int boldStartIndex = rowTitle.indexOf(getString(StringResourceIds.different_user_text_change_to_bold));
                    int boldEndIndex = boldStartIndex + getString(StringResourceIds.different_user_text_change_to_bold).length();

                    format.setSpan(new StyleSpan(Typeface.BOLD),
                            boldStartIndex,
                            boldEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    txt_subtitle.setText(format);

                    txt_subtitle.setVisibility(View.VISIBLE);

                    TextViewCompat.setTextAppearance(txt_subtitle, StyleResources.text_small_alpha58);

                }

            }
            if (index == 2) {

                tb.setEnabled(authAlertEnabled);
                tb.setAlpha(authAlertEnabled ? 1.0f : 0.6f);

                if (alertType == 5) {
                    txt_subtitle.setText(resources.getString(StringResourceIds.alert_my_region_description));
                } else {
                    txt_subtitle.setText(resources.getString(StringResourceIds.control_my_region_description));
                }
                label_title.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            }
            // The international subtitle has three variants: the alert text for type 5, the
            // decoupled travel plan text when hasRequiredPermissions() holds, and the control text
            // otherwise.
            if (index == 1) {

                tb.setEnabled(canWriteInternational);
                tb.setAlpha(canWriteInternational ? 1.0f : 0.6f);
                if (alertType == 5) {
                    txt_subtitle.setText(resources.getString(StringResourceIds.alert_international_description));
                } else if (hasRequiredPermissions()) {
                    //Decoupled
                    txt_subtitle.setText(resources.getString(StringResourceIds.decoupled_travel_plan_international_description));
                } else {
                    txt_subtitle.setText(resources.getString(StringResourceIds.control_international_description));
                }

                label_title.setAlpha(canWriteInternational ? 1.0f : 0.6f);
                updateCountryLayout();
            }

            // Visibility follows the read capabilities: rows 0 and 3 need disableInternational,
            // row 1 internationalRowVisible, any other row disableMyRegion.
            if (index == 0 || index == 3) {
                view.setVisibility(disableInternational ? View.VISIBLE : View.GONE);
            } else if (index == 1) {
                view.setVisibility(internationalRowVisible ? View.VISIBLE : View.GONE);
            } else {
                view.setVisibility(disableMyRegion ? View.VISIBLE : View.GONE);
            }
        } else if (rowType
                .equalsIgnoreCase(StringDecoder.decode("", -68))) {

            view.setBackgroundResource(ColorResources.DarkerWhite);

            logoImage2.setVisibility(View.VISIBLE);
            edit_icon.setVisibility(View.INVISIBLE);

            logoImage2.setImageResource(DrawableIds.add_row);
            logoImage2.setColorFilter(ContextCompat.getColor(this, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);
            logoImage2.setContentDescription(label_title.getText());
            // The add-region row is built with index -1, the tag that makes onRegionCardClick open
            // an empty region screen.
            view.setTag(index);
            logoImage2.setTag(index);

            // Without region write capability no listener is attached, so the dimmed icon does
            // nothing when tapped.
            if (authAlertEnabled) {
                logoImage2.setOnClickListener(addRegionClickListener);
            }
            label_title.setAlpha(authAlertEnabled ? 1.0f : 0.6f);

            txt_subtitle.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            logoImage2.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            label_title.setVisibility(View.GONE);
            txt_subtitle.setText(rowTitle);
            TextViewCompat.setTextAppearance(txt_subtitle, StyleResources.text_list_title);
            view.findViewById(ViewIds.seprator).setVisibility(View.VISIBLE);
            view.setVisibility(disableMyRegion ? View.VISIBLE : View.GONE);
        } else if (rowType
                .equalsIgnoreCase(StringDecoder.decode("", -74))) {

            logoImage2.setVisibility(View.VISIBLE);
            seprator.setVisibility(View.GONE);
            edit_icon.setVisibility(View.GONE);

            logoImage2.setImageResource(DrawableIds.add_row);
            logoImage2.setColorFilter(ContextCompat.getColor(this, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);
            logoImage2.setContentDescription(label_title.getText());

            view.setTag(index);
            // Tapping the add-travel-plan row works only with international write capability and a
            // given ListPreferences entry.
            if (canWriteInternational) {
                ListPreferences mListPreferences = ListPreferences
                        .getInstance(this);
                if (mListPreferences
                        .hasEntryFor(StringDecoder.decode("", 33 * 49))) {
                    view.setOnClickListener(addTravelPlanClickListener);
                }
            }

            label_title.setAlpha(canWriteInternational ? 1.0f : 0.6f);
            label_title.setVisibility(View.GONE);

            txt_subtitle.setText(rowTitle);
            TextViewCompat.setTextAppearance(txt_subtitle, StyleResources.text_list_title);

            txt_subtitle.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            logoImage2.setAlpha(canWriteInternational ? 1.0f : 0.6f);
            view.findViewById(ViewIds.seprator).setVisibility(View.GONE);
            view.setVisibility(internationalRowVisible ? View.VISIBLE : View.GONE);
        } else if (rowType
                .equalsIgnoreCase(StringDecoder.decode("", 63))) {

            logoImage2.setVisibility(View.VISIBLE);
            edit_icon.setVisibility(View.VISIBLE);
            logoImage2.setImageResource(DrawableIds.delete_row);
            logoImage2.setColorFilter(ContextCompat.getColor(this, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);

            //setContentDescription for Delete Tracking plan
            logoImage2.setContentDescription(new StringBuilder().append(getString(StringResourceIds.remove)).append("").append(label_title.getText()).toString());

            // The edit icon and the title reopen the region through onRegionCardClick using the
            // same index tag, while the delete icon goes to showRemoveRegionDialog.
            view.setTag(index);
            edit_icon.setTag(index);
            label_title.setTag(index);
            logoImage2.setTag(index);

            if (authAlertEnabled) {
                edit_icon.setOnClickListener(addRegionClickListener);
                label_title.setOnClickListener(addRegionClickListener);
                logoImage2.setOnClickListener(deleteClickListener);
            }

            label_title.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            logoImage2.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            view.findViewById(ViewIds.seprator).setVisibility(View.VISIBLE);
            view.setVisibility(disableMyRegion ? View.VISIBLE : View.GONE);
            txt_subtitle.setVisibility(View.GONE);
        }
        edit_icon.setFocusable(true);
        edit_icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // The spoken state reflects the toggle at build time; updateToggleStates rewrites it when
        // the state is set later.
        String status = getString(tb.isChecked() ? StringResourceIds.switch_on
                : StringResourceIds.switch_off);
        checkbox_accessibility.setContentDescription(label_title.getText() + " " + status
                + " " + getString(StringResourceIds.accessibility_double_tap_to_toggle));
        return view;
    }


    /**
     * Shows an OK and Cancel dialog handled by a PrimaryDeviceTask for the given event type.
     */
    protected void showConfirmDialog(int eventType, String msg, boolean isSaveRequired) {
        try {
            PrimaryDeviceTask task = new PrimaryDeviceTask(this, eventType, isSaveRequired);
            showDialog(task, getString(StringResourceIds.app_appName_value), msg, getString(StringResourceIds.app_global_ok_text), null, getString(StringResourceIds.app_global_cancel_text));
        } catch (LocationAlertActivity$IOException x) {
        }
    }


	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		super.onResult(requestCode, resultCode, data);
        // Request codes 1 and 6000 re-apply my location unless applyChanges is set; 100 and 101
        // are the region and travel plan screens launched by this class, and 102 only refreshes.
        switch (requestCode) {
			case 1:
			case 6000:
				if (!applyChanges)
					handleLocationChange(null , 0, true , true , !AppStateUtils.isLocationEnabled(this));

				OndotConstants.setRefreshPending(false);
				break;
			case PLAY_SERVICE_REQUEST:
				if (resultCode == Activity.RESULT_CANCELED) {
					showAlert(getResources().getString(StringResourceIds.msg_google_play_service_required), false);
				}
				break;
			case 100:
				if (resultCode == 111) {
					if (data.getExtras() != null) {
						Bundle extras = data.getExtras();
						// An extra of -1 means no region was selected; any other value is stored
						// as pendingRegionIndex by applySelection.
						if (extras.getInt(KeyedStringDecoder.decode(1815, "")) != -1) {
							applySelection(true, data.getExtras().getInt(KeyedStringDecoder.decode(5, "")));
						}
					}
					gpsResultReceived = true;
					// refreshData rebuilds the whole layout, and onResume's loaders later
					// repopulate it.
					refreshData();
				}
				break;
			case 101:
				if (resultCode == 100) {
					isLocationPermitted = true;
					refreshData();
					if (isNetworkAvailable) {
						AppRatePromptManager.getInstance(this).trigger(AppRatingPromptEvent.ALERT_SETTINGS_CHANGED, true);
					}
					isNetworkAvailable = false;
				}
				break;
			case 102:
				refreshData();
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

	/**
	 * Builds and sends one location change. whichButton 0 sends my location (position 2), 2
	 * regions (position 5) and 1 international (position 7); any other value returns without
	 * sending. The change map goes under the alert key for alert type 5 and the control key
	 * otherwise.
	 */
	protected void sendLocationRequest(final int whichButton, final boolean positiveButton) {

		ensureController();

		String emptyString = "0";
		Map<String, Object> postData = null;
		// The parsed "0" always equals 0, so postData is always created and filled with the
		// subscriber id and alert type.
		if (Integer.parseInt(emptyString) == 0) {
			postData = new HashMap<String, Object>();
			postData.put(KeyedStringDecoder.decode(1449, ""), new BigInteger(subscriberId));
			emptyString = "0";
		}
		if (Integer.parseInt(emptyString) == 0) {
			postData.put(KeyedStringDecoder.decode(181, ""), DeviceInfoUtils.sumPowersOfTwo(alertType));
		}

			Map<String, Object> updateMap = new HashMap<String, Object>();

		if(whichButton == 0 ) {
			if(alertType == 5) {
				updateMap.put(KeyedStringDecoder.decode(53, ""), DeviceInfoUtils.sumPowersOfTwo(2));
                if(positiveButton) {
                    updateMap.put(KeyedStringDecoder.decode(60, ""), DeviceInfoUtils.sumPowersOfTwo(2));
                }else
                    updateMap.put(KeyedStringDecoder.decode(4, ""), 0);
			} else if(cbesApiVersion.equalsIgnoreCase(KeyedStringDecoder.decode((Integer.parseInt("0") != 0 ? 1 : 255), ""))) {
                updateMap.put(KeyedStringDecoder.decode(-21, ""), DeviceInfoUtils.sumPowersOfTwo(2));
                if(positiveButton)
                    updateMap.put(KeyedStringDecoder.decode(224, ""), DeviceInfoUtils.sumPowersOfTwo(2));
                else
                    updateMap.put(KeyedStringDecoder.decode(-67, ""), 0);
            }else{
                updateMap.put(KeyedStringDecoder.decode(5, ""), DeviceInfoUtils.sumPowersOfTwo(2));

                updateMap.put(KeyedStringDecoder.decode(6, ""), positiveButton);
            }
		}
		else if(whichButton == 2) {
            addLocationParams(updateMap,positiveButton, 5);
        }else if(whichButton == 1){
            addLocationParams(updateMap,positiveButton, 7);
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


	/**
	 * Tells the user that GPS is off; one dialog callback opens the location settings, the other
	 * re-runs a forced my location change unless the dialog is shown in retry mode.
	 */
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
					} catch (LocationAlertActivity$IOException e) {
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

	/**
	 * Central path for a toggle change. Forced changes without the matching write capability are
	 * refused first; then alert type 6 and type 5 may divert into a confirmation or GPS dialog and
	 * return; only when no dialog intervenes and no request is in flight is the view disabled and
	 * the request sent.
	 */
	public void handleLocationChange(final View view, final int whichButton, final boolean positiveButton, final boolean isForced, final boolean foreceApplyChanges) {

		if(isForced && (whichButton == 0 && !canWriteMyLoc ||
				whichButton == 2 && !authAlertEnabled ||
				whichButton == 1 && !canWriteInternational))
		{
			showAlert(getString(StringResourceIds.app_location_noWriteCapability_text), false);
			return;
		}

		if(!positiveButton){
			// For alert type 6, turning off any feature other than my location while travel plans
			// exist needs confirmation, because the card is shared with those plans.
			if((alertType == 6 && isForced) && (!travelPlans.isEmpty() && whichButton != 0)) {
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
					logger.d(KeyedStringDecoder.decode(413, ""), KeyedStringDecoder.decode(26, ""));
					// With location off and no forced apply the GPS dialog is shown; otherwise the
					// message picked depends on whether another user set the location or travel
					// plans exist.
					if(!AppStateUtils.isLocationEnabled(this) && !foreceApplyChanges){
						applyPreference(this, whichButton, false, false);
					}
					else if(hasSubscriberChanged()){
						showConfirmDialog(whichButton, getString(StringResourceIds.app_location_myLocationSetByAnotherUser_text) , false);
					}else if(!travelPlans.isEmpty()){
						showConfirmDialog(whichButton, getString(StringResourceIds.app_location_sharedCardImpact_text) , false);
					}else{
						showConfirmDialog(whichButton, getString(StringResourceIds.app_location_tranactionInVicinity_text) , false);
					}
					return;
				}
				// Any positive change except row 3 is confirmed first when travel plans exist.
				if (whichButton != 3 && !travelPlans.isEmpty()) {
					showConfirmDialog(whichButton, getString(StringResourceIds.app_location_sharedCardImpact_text), false, false, "", false);
					return;
				}
				if (whichButton == 1 && hasDecoupledTravelPlan()) {
					showDialog(null, getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_location_decoupled_travel_plan_popup_text), getString(StringResourceIds.app_global_ok_text), null, null);
				}
			}
            else if (alertType == 5 && isForced && whichButton == 0)
            {
                // For alert type 5, turning on my location is confirmed when location is on or
                // apply is forced; otherwise the GPS dialog is shown.
                if (AppStateUtils.isLocationEnabled(this) || foreceApplyChanges) {
                    showConfirmDialog(whichButton, getString(StringResourceIds.app_location_tranactionInVicinity_text) , false);
                    return;
                }

                applyPreference(this, whichButton, false, false);
                return;
            }
        }

		// alertChanged stays set until onCancel, a failed reply or a rebuild clears it, so a
		// second toggle in that time sends nothing.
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

		// When a layout is passed in, as on recursive calls, bodyText stays "0", so every toggle
		// found is unchecked and disabled and every untagged text is dimmed to 50%.
		String bodyText = "0";
		try {
			if (whichButton == 1 && viewGroup == null) {
				viewGroup = internationalLayout;
				if (Integer.parseInt(bodyText) == 0) {
					bodyText = "";
				}
            // The international subtitle is chosen from the read and location flags; it is written
            // only when one of them applies.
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
		} catch (LocationAlertActivity$IOException e) {
			// ignore
		}
	}



	/**
	 * Sets text on every non-toggle TextView whose Integer tag equals subTitleType, searching
	 * nested groups; a null text hides those views. ToggleButton is a TextView, so it is excluded
	 * explicitly.
	 */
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
							// LinkMovementMethod makes any links in the text clickable.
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
		// Every ToggleButton under vg must carry an Integer tag, because the tag is unboxed for
		// the comparison.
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


	/**
	 * Loader ids map to queries: 0 regions and 3 travel plans, both filtered by subscriber id and
	 * alert type and sorted; 1 the subscriber; 2 cards filtered by subscriber id. Any other id
	 * returns null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		String selection = null;
		Loader<Cursor> result = null;
		StringBuilder sbSelection;
		String emptyString ="0";

		switch (id) {
			case 0:
				sbSelection = new StringBuilder();
				// The parsed "0" always equals 0, so every part of the selection is appended,
				// ending with the alert type.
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
				result = new CursorLoader(this, SubscriberRegionsProvider.CONTENT_URI, alertProjection, selection, null, StringDecoder.decode("", 6));
				break;
			case 1:
				result = new CursorLoader(this, SubscriberProvider.CONTENT_URI, extraKeys, null, null, null);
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

	/**
	 * Sends a removal request for the region at this list index and records its id in
	 * pendingRegionIndex so onData can delete the local rows once the server succeeds. The region
	 * id must parse as an integer.
	 */
	protected void sendRegionSelection(Integer selection) {
		try {
			showProgressDialog();
			Map<String, Object> params = new HashMap<>();
			params.put(StringLookup.decode(43, ""), new BigInteger(subscriberId));
			params.put(StringLookup.decode(6, ""), DeviceInfoUtils.sumPowersOfTwo(alertType));

			Map<String,Object> alerts = new HashMap<>();
			ArrayList<Map<String, Object>> mlist = new ArrayList<>();
			if(alertType != 5){
				alerts.put(StringLookup.decode(3, ""), DeviceInfoUtils.sumPowersOfTwo(5));
				alerts.put(StringLookup.decode(6, ""), DeviceInfoUtils.sumPowersOfTwo(5));
			}else{
				alerts.put(StringLookup.decode(91, ""), DeviceInfoUtils.sumPowersOfTwo(5));
				alerts.put(StringLookup.decode(935, ""), DeviceInfoUtils.sumPowersOfTwo(5));
			}
			// A null entry skips the region part but the request is still sent with only the
			// subscriber and alert type.
			OndotSubscriberRegion region = regions.get(selection);
			if (region != null) {
				HashMap<String, Object> rmap = new HashMap<>();
				rmap.put(StringLookup.decode(36, ""), region.getRegionId());
				rmap.put(StringLookup.decode(851, ""), StringLookup.decode(-109, ""));
				mlist.add(rmap);
				alerts.put(StringLookup.decode(-7, ""),  mlist);
				if(alertType != 5){
					params.put(StringLookup.decode(151, ""), alerts);
				}else{
					params.put(StringLookup.decode(4, ""), alerts);
				}
				pendingRegionIndex = Integer.parseInt(region.getRegionId());
			}
			controller.sendRequest(StringLookup.decode(4, ""), params);
		} catch (LocationAlertActivity$IOException localIOException) {
			return;
		}
	}

	/**
	 * Checks the my location toggle, then either asks for location access or stops tracking
	 * depending on hasRequiredPermissions().
	 */
	protected void refreshLayout() {
		try {
			updateToggleStates(regionsLayout, 0, true);

			if (hasRequiredPermissions()) {
				requestLocationAccess(
						false,
						false,
						!isDateFiltered);
			} else {
				stopLocationTracking();
			}
		} catch (LocationAlertActivity$IOException localIOException) {
			return;
		}
	}

	@Override
	public void onCancel() {
		// Clearing alertChanged and both pending indexes lets the user retry after cancelling.
		alertChanged = false;
		pendingPlanIndex = -1;
		pendingRegionIndex = -1;
		super.onCancel();
	}

	/**
	 * true deletes from the region provider and false from the country provider, with the id
	 * appended to a fixed selection prefix.
	 */
	public void deleteLocationRows(boolean delete, int id) {
		if (delete) {
			StringBuilder sb = new StringBuilder();
			sb.append(StringLookup.decode(2793, ""));
			sb.append(id);
			getContentResolver().delete(SubscriberRegionsProvider.CONTENT_URI, sb.toString(), null);
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(StringLookup.decode(5, ""));
			sb.append(id);
			getContentResolver().delete(SubscriberCountryProvider.CONTENT_URI, sb.toString(), null);
		}
	}

	@Override
	public void setupViews() {
		submitSettings();
	}

	// True when the mask stored for the given country is matched by both masks
	protected boolean isRegionMatch(int plannedDisableMask, int disableMask, String country) {
		if (pendingItems != null && !pendingItems.isEmpty()) {
			int mask = -1;
			Iterator<Object> localIterator = pendingItems.iterator();
			while (true) {
				if (!localIterator.hasNext()) {
					break;
				}
				Object object = localIterator.next();
				Map map = (Map) object;
				if (map.get(StringLookup.decode(29, "")).toString().equalsIgnoreCase(country)) {
					mask = Integer.parseInt(map.get(StringLookup.decode(1767, "")).toString());
					break;
				}
			}
			if (mask != -1) {
				if ((DeviceInfoUtils.isBitSet(plannedDisableMask, mask)) && (DeviceInfoUtils.isBitSet(disableMask, mask))) {
					return true;
				}
				return false;
			}
			return false;
		}
		return false;
	}

	/**
	 * Builds one travel plan row from travelPlans at idx; the plan must have at least one
	 * destination, since the title, country code and icon come from the first one.
	 */
	protected View createTravelPlanView(String startMillis, String endMillis, int idx) {
		OndotSubscriberTravelPlan plan = travelPlans.get(idx);
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.decode(-62, ""));
		View rowView = inflater.inflate(LayoutIds.item_travel_plan, null);
		TextView title = (TextView) rowView.findViewById(ViewIds.txtTitle);
		title.setText(plan.getDestinations().get(0).getCountryName());
		TextView subtitle = (TextView) rowView.findViewById(ViewIds.txt_subtitle);
		subtitle.setVisibility(View.GONE);
		TextView country = (TextView) rowView.findViewById(ViewIds.textCountryIcon);
		String countryCode = plan.getDestinations().get(0).getCountryId();
		String countryName = OnDotAppUtils.getCountryCode(this, countryCode, accountKey);
		if (!TextUtils.isEmpty(countryName)) {
			country.setText(OnDotAppUtils.getIconText(countryName));
		}
		TextView tv = (TextView) rowView.findViewById(ViewIds.travel_date);
		StringBuilder sb = new StringBuilder();
		String startTxt = "";
		String endTxt = "";
		String startDescription = "";
		String endDescription = "";
		boolean isTravelPlanStatusSupported = SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(
				StringLookup.decode(208, ""));
		// Dates are stored as text millisecond values, parsed as doubles and truncated to long,
		// then formatted in the countryCodeValue zone; the range is shown only when both ends are
		// set.
		if (isTravelPlanStatusSupported) {
			if (plan.getStartDate() != null) {
				long milliseconds = (long)Double.parseDouble(plan.getStartDate());
				startTxt = DateFormatUtils.formatMillisInZone(milliseconds, StringLookup.decode(-12, ""), countryCodeValue);
				startDescription = DateFormatUtils.formatMillisInZone(milliseconds, StringLookup.decode(1935, ""), countryCodeValue);
			}
			if (plan.getEndDate() != null) {
				long milliseconds = (long)Double.parseDouble(plan.getEndDate());
				endTxt = DateFormatUtils.formatMillisInZone(milliseconds, StringLookup.decode(85, ""), countryCodeValue);
				endDescription = DateFormatUtils.formatMillisInZone(milliseconds, StringLookup.decode(4, ""), countryCodeValue);
			}
			if (plan.getStatus() != null && plan.getStatus().length() > 0) {
				// The status line appears only when a boolean resource allows it.
				if (getResources().getBoolean(BoolResources.app_travelPlanStatusShouldShow_enabled)) {
					subtitle.setText(plan.getStatus());
					subtitle.setVisibility(View.VISIBLE);
				}
			}
		}
		if (!org.apache.commons.lang3.StringUtils.isEmpty(startTxt) &&
				!org.apache.commons.lang3.StringUtils.isEmpty(endTxt)) {
			tv.setText(startTxt + StringLookup.decode(5, "") + endTxt);
			sb.append(startDescription).append(StringLookup.decode(1643, "")).append(endDescription);
			tv.setVisibility(View.VISIBLE);
		}
		rowView.setContentDescription(
				String.format(getString(StringResourceIds.app_travel_plan_item_content_description), title.getText(),
						subtitle.getText(),
						sb.toString()));
		// The plan tag lets openTravelPlanFromTag open the detail screen for this row.
		rowView.setTag(plan);

		if (internationalRowVisible) {
			rowView.setOnClickListener(itemLongClickListener);
		}
		rowView.setVisibility(internationalRowVisible ? View.VISIBLE : View.GONE);
		return rowView;
	}
	
		/**
		 * Rebuilds the screen: inflates the layout, replaces the content, reads the intent extras,
		 * loads pendingItems, sets help id and title, binds views and builds the default option
		 * rows. Loaders later fill regions, plans and capabilities.
		 */
		@Override
	    public void refreshData() {
	    	LayoutInflater inflater = ((LayoutInflater) getSystemService(StringDecoder.decode("", -9)));
	        View view = inflater.inflate(R.layout.layout_location_preference, null);
	        
	        replaceContent(view);
			
		    	accountKey = "";
		    	// accountKey stays empty unless the intent carries the extra with a non-null
		    	// value.
		    	if (this.getIntent().hasExtra(StringDecoder.decode("", 4)) && this.getIntent().getStringExtra(StringDecoder.decode("", 20)) != null) {
		    		 accountKey = this.getIntent().getExtras().getString(StringDecoder.decode("", 171));
		    	}
		    	
		    	AssetStringStore assetStore = AssetStringStore.getInstance();
		    	
				// pendingItems must be loaded before loader 2 runs, since every capability check
				// reads it.
				pendingItems  = assetStore.getList(getApplicationContext(), StringDecoder.decode("", 130), StringDecoder.decode("", 32), accountKey);
				subscriberId = this.getIntent().getExtras().getString(StringDecoder.decode("", 5));
				alertType = this.getIntent().getExtras().getInt(StringDecoder.decode("", 29));
				String cardInfo = this.getIntent().getStringExtra(StringDecoder.decode("", 8));
				
				String cardDetail = this.getIntent().getStringExtra(StringDecoder.decode("", 87));
				String cardLabel = this.getIntent().getStringExtra(StringDecoder.decode("", 35));
				
				// 5 is the alert screen, any other type the control screen
				if (alertType == 5) {
					Help footerHelp = Help.getSharedInstance();
					footerHelp.setOpId(getString(R.string.helpid_alert_location_preference));
		        
			        this.setupTitleBar(true, true, false, getString(R.string.app_card_LocationAlertTitle_text)); // set the title			       
			    	
				} else {
					Help footerHelp = Help.getSharedInstance();
					footerHelp.setOpId(getString(R.string.helpid_control_location_preference));
		        
			        this.setupTitleBar(true, true, false, getString(R.string.app_card_LocationControlTitle_text)); // set the title	
				}
		        
				
				logoImage.setImageResource(R.drawable.sub_menu); // set the icon for the menu drop down here
		        logoImage.setOnClickListener(clickListener);
		        
		        if (OnDotAppUtils.isSubMenuEnabled()) {
		        	logoImage.setVisibility(View.VISIBLE);
		        }
		        
		        // bindViews must come before populateOptionList, which writes into the layouts it
		        // binds.
		        bindViews(); // bind ui views here
				populateOptionList(false); // populate and update labels, etc. here
				
				// update content description	
			    logoImage.setContentDescription(getResources().getString(R.string.more_options));
			    logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
				logoImage.setFocusable(true);
				addRegionIcon.setAccessibilityTraversalAfter(R.id.titlebar_text);
				logoImage.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
				contentFlipper.setAccessibilityTraversalAfter(R.id.sub_menu);
		        
				updateCardNumber(accountKey, cardInfo, cardLabel, cardDetail); // set the card number here
		       
	    }
	    
	    /**
	     * Records apply in applyChanges and shows the GPS disabled dialog.
	     */
	    protected void applyPreference(Activity currentActivity, int toggle, boolean type, boolean apply){
	    	try {
				applyChanges = apply;
				showGpsDisabledDialog(currentActivity, toggle, type, apply);
	    	} catch (LocationAlertActivity$IOException ioe) {}
	    }  
	    
	    // toggle 0 is my location, 1 international, 2 my region
	    public void updateToggleStates(ViewGroup parent, int toggle, boolean isChecked) {
	    	
	        for (int i = 0; i < parent.getChildCount(); i++) {
	            
	            View child = parent.getChildAt(i);
	            if (child instanceof ViewGroup) {
	                // Recursively update child viewgroups
	            	updateToggleStates((ViewGroup) child,toggle,isChecked);
	            } else if (child instanceof ToggleButton) {
	                // If you've got a handle to a toggle button, change it.
	                ToggleButton chkbox = (ToggleButton) child;
	                
	                // Every ToggleButton must carry an int tag, and its parent must be the
	                // FrameLayout whose content description is rewritten.
	                if(((int) chkbox.getTag()) == toggle) {
	                	chkbox.setChecked(isChecked);
	                	FrameLayout parent1 = (FrameLayout) child.getParent();
	                	String mystring;
	                	if (isChecked) {
	                		mystring = getString(R.string.switch_on);
	                	} else {
	                		mystring = getString(R.string.switch_off);
	                	}
	                	
	                	if (toggle == 0) {
	                		chkbox.setEnabled(canWriteMyLoc);
	                		chkbox.setAlpha(canWriteMyLoc ? 1.0f : 0.6f);                		
	                		 parent1.setContentDescription(this.getString(R.string.my_location)+" "+mystring+" "+this.getString(R.string.accessibility_double_tap_to_toggle));
	                	}
	                	
	                	if (toggle == 2) {
	                		chkbox.setEnabled(authAlertEnabled);
	                		chkbox.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
	                		 parent1.setContentDescription(this.getString(R.string.my_region)+" "+mystring+" "+this.getString(R.string.accessibility_double_tap_to_toggle));
	                	}
	                	
	                	if (toggle == 1) {
	                		chkbox.setEnabled(canWriteInternational);
	                		chkbox.setAlpha(canWriteInternational ? 1.0f : 0.6f);
	                		 parent1.setContentDescription(this.getString(R.string.international)+" "+mystring+" "+this.getString(R.string.accessibility_double_tap_to_toggle));
	                	}
	                	
	                }
	            }  else if (child instanceof ImageButton) {
	            	ImageButton imgbtn = (ImageButton) child;
	            	if (isChecked) {
	            		if (imgbtn.getTag() != null && ((int) imgbtn.getTag()) == toggle) {
		            		if (toggle == 2) {
		            			imgbtn.setVisibility(authAlertEnabled ? View.VISIBLE : View.GONE);
		                	} 
		                	
		            		if (toggle == 1) {
		            			imgbtn.setVisibility(canWriteInternational ? View.VISIBLE : View.GONE);
		                	} 		                	
	                	}
	            	}
	            }
	        }
	    }


		@Override
		public void setMyLocationChecked(boolean active) {
			isLoading = false;
			updateToggleStates(regionsLayout, 0, active);
		}
		
		/**
		 * For alert type 6, selector 2 asks for a region and selector 1 for a travel event, the
		 * latter with a Continue button; alert type 5 only has the region message. The dialog
		 * callback toggles the drawer when hasErrorMessage is set and goes back otherwise; with no
		 * message, only the drawer case runs.
		 */
		protected void showAtLeastOneDialog(final boolean hasErrorMessage, final int selector) {
			String message = "";
			String continueText = null;
			
			if (alertType == 6){
				
				if (selector == 2) {
					message = getString(R.string.app_controlregion_atleastOneRegion_text);
				} else if (selector == 1) {
					continueText = getString(R.string.app_global_continue_text);
					message = getString(R.string.app_travelevent_atleastOneTravelEvent_text);
				}
				
			} else {
				
				if (selector == 2) {
					message = getString(R.string.app_alertregion_atleastOneRegion_text);
				} 
			}
			
			if (message.length() > 0) { // determine if message needs to be displayed
					
				OnDotDialogUtils.showDialog(this, new DialogCallback(){
							@Override
							public void onStart(){ 
		    					try {
			    				if (hasErrorMessage) {
			    					toggleDrawer(); 
			    				} else {
			    					handleBack(isRecreating); 
			    				}
		    					} catch (LocationAlertActivity$IOException e) { 
		    						
		    					}
		    				}
					}, 
					getString(R.string.app_appName_value),
					message,  
					continueText, 
					getString(R.string.app_global_ok_text), null);
				
				} else {
					
				if (hasErrorMessage) {
					 toggleDrawer(); 
				}
					
			}
			
		}
		 
		/**
		 * Each flag sets the subtitle of one section: my location (tag 0), my region (tag 2) and
		 * international (tag 1), each in its alert or control variant.
		 */
		public void updateDescriptions(boolean autoHideRegionToggle, boolean hideRegions, boolean hideAuthorizedRegions) {
			    		
			    	if (autoHideRegionToggle) {
			    		// update descriptions here
			    		String description = getString(R.string.control_my_location_description);
			    		
			    		if (alertType == 5) {
			    			description = getString(R.string.alert_my_location_description);
			    		} 
			    		
			    		setSubtitleText(regionsLayout, 0, SpannableString.valueOf(description));
			    	}
			    	
			    	if (hideRegions) {
			    		// update descriptions here
			    		String description = getString(R.string.control_my_region_description);
			    		
			    		if (alertType == 5) {
			    			description = getString(R.string.alert_my_region_description);
			    		} 
			    		
			    		setSubtitleText(regionsLayout, 2, SpannableString.valueOf(description));
			    	}
			    	
			    	if (hideAuthorizedRegions) {
			    		// update descriptions here
			    		String description = getString(R.string.control_international_description);
			    		
			    		
			    		if (alertType == 5) {
			    			description = getString(R.string.alert_international_description);
			    		} else if (hasRequiredPermissions()){
			    			description = getString(R.string.decoupled_travel_plan_international_description); // when decoupled	
			    		}
			    		
			    		setSubtitleText(internationalLayout, 1, SpannableString.valueOf(description));
			    	}
			    }
		
		// looks up the entry matching entryName and checks both flags against its value
		protected boolean hasMatchingTravelPlan(int selector, int rule, String entryName){
			
			boolean found = false;
			int planId = -1;
						
			if (pendingItems != null && pendingItems.isEmpty() == false) {
				
				for (Object item : pendingItems) {
					Map<String, Object> data = (Map<String, Object>) item;
					Object temp = null;
				
					temp = data.get(KeyDecoder.decode(3, ""));
				
 
					if (temp.toString().equalsIgnoreCase(entryName)) {
						planId = Integer.valueOf(data.get(KeyDecoder.decode(52, "")).toString());
						break;
					}
					
				}	
				
				if (planId != -1 ) {
					
					if (DeviceInfoUtils.isBitSet(selector, planId) && DeviceInfoUtils.isBitSet(rule, planId)) {
						found = true;
					}
					
				}			
			}	
			
			return found;
			
		}
		
		/**
		 * Returns the checked state of the toggle tagged toggle. The results of nested calls are
		 * discarded, but those calls write isPendingExit themselves, so a match in a nested row
		 * still shows; with no match the previous value is returned.
		 */
		public boolean isToggleChecked(ViewGroup parent, int toggle) {
	    	
	        for (int i = 0; i < parent.getChildCount(); i++) {
	            
	            View child = parent.getChildAt(i);
	            if (child instanceof ViewGroup) {
	                // Recursively check child viewgroups
	            	isToggleChecked((ViewGroup) child,toggle);
	            } else if (child instanceof ToggleButton) {
	                // If you've got a handle to a toggle button, read its state.
	                ToggleButton chkbox = (ToggleButton) child;
	                
	                if(((int) chkbox.getTag()) == toggle) {
	                	isPendingExit = chkbox.isChecked() ? true : false;
	                	break;	                	
	                }
	            }  
	        } 
	        
	        return isPendingExit;
	    }
			    
	    @Override
	    public void onBackPressed() {
	        try {
	        	onRefresh(false);
	        } catch (LocationAlertActivity$IOException ioe) {}
	    }
	    
		@Override
		public void onClick(View v) {
			
	    	// Before the drawer is toggled, a checked region toggle with no regions, or a checked
	    	// international toggle with no plans for alert type 6, shows the at-least-one dialog
	    	// instead.
	    	if (v.getId() == R.id.titlebar_icon_left) {
	    		isPendingExit = false;
	    		
	    		if (authAlertEnabled) {
	    			if (isToggleChecked(regionsLayout, 2)){
	    				if (regions.isEmpty()) {
	    					showAtLeastOneDialog(true, 2);
	    					return;
	    				}
	    			}
	    		}
	    		
	    		// determine if the pending rule is valid
	    		
	    		if (isToggleChecked(internationalLayout, 1) && travelPlans.isEmpty() && alertType == 6) {
	    			if (canWriteInternational) {
						
	    				if (SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 4)) && hasRequiredPermissions() == false) {
	    					showAtLeastOneDialog(true, 1);
	    					return;
	    				}
	    				
					}
	    		}	    		
	    		
	    		toggleDrawer(); 	 
	    		
	    	} else if (v == footerLayout) {
	    		
	    		// The footer link opens the travel plan list for this subscriber and account.
	    		Intent myIntent = new Intent(getApplicationContext(), TravelPlanActivity.class);
	    		myIntent.putExtra(StringDecoder.decode("", 97), subscriberId);
	    		myIntent.putExtra(StringDecoder.decode("", 56), accountKey);
	    		
	    		startActivity(myIntent);
	    		
			}
	    	
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		canWriteMyLoc = false;
		initialized = true;
		authAlertEnabled = false;
		canWriteInternational = false;
		disableInternational = false;
		disableMyRegion = false;
		internationalRowVisible = false;
		gpsResultReceived = false;
		// dismissed starts true so the first configuration may show the primary device and GPS
		// dialogs.
		dismissed = true;
		// countryNames is created here and must exist before populateCountryRows or
		// removeDuplicates runs.
		countryNames = new ArrayList<String>();
		setListener(this);
		TravelPlanUtils.storeIntPreference(this, 0);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		OnDotAppUtils.releaseViews(alertContainer);
		if (locationReceiver != null) {
			unregisterReceiver(locationReceiver);
			locationReceiver = null;
		}
	}

	@Override
	protected void onPostResume() {
	try {	super.onPostResume();
		// Focus is moved after a 1000 ms delay.
		super.focusAfterDelay(1000L);
		} catch (LocationAlertActivity$IOException e) {
		}
	}

	@Override
	protected void onResume() {
	try {	super.onResume();

		if (alertType == 5) {
			Help.getSharedInstance().setOpId(getString(StringResourceIds.helpid_alert_location_preference));
		} else {
			Help.getSharedInstance().setOpId(getString(StringResourceIds.helpid_control_location_preference));
		}

		// loader ids to restart
		restartLoaders(new int[] {0, 3, 1}, null);
		} catch (LocationAlertActivity$IOException e) {
		}
	}


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);

        if (cursor != null) {
            switch (loader.getId()) {
                // Regions
                case 0: {

                    // Instantiates a new regions object
                    if (regions == null) {
                        regions = new ArrayList<OndotSubscriberRegion>();
                    }
                    // Clearing before the loop keeps a reload from duplicating regions.
                    regions.clear();

                    // Iterate through the cursor and use the items accordingly
                    while (cursor.moveToNext()) {

                        // Gets columns from cursor
                        OndotSubscriberRegion region = new OndotSubscriberRegion();
                        region.setCardId(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(517, ""))));
                        region.setRegionId(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(127, ""))));
                        region.setRegionType(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(57, ""))));
                        region.setRegionName(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(94, ""))));
                        region.setCountryId(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(45, ""))));
                        region.setStateCode(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(68, ""))));
                        region.setLatitude(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(154, ""))));
                        region.setLongitude(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(403, ""))));
                        region.setRadiusOfCircle(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(3, ""))));
                        region.setPoligonData(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(135, ""))));

                        // Add object to regions
                        regions.add(region);
                    }
                    try {
                        // Restarting loader 2 rebuilds the rows against the fresh region list.
                        restartLoaders(new int[]{2}, new Bundle());
                    } catch (Exception e) {
                        logger.error(StringLookup.lookup(53, ""), e.getMessage());
                    }

                    break;
                }
                // Message
                case 1:
                    // Keeps the value of the last row that has a non-null body.
                    while (cursor.moveToNext()) {
                        String encryptedBody = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(6, "")));
                        if (encryptedBody != null) {
                            preferenceKey = CryptoHelper.decrypt(null, cursor.getString(cursor.getColumnIndex(StringLookup.lookup(108, ""))), this);
                        }
                    }
                    break;

                // Alert capabilities
                case 2:
                    // Clearing awaitingToggle keeps the setChecked calls made during configuration
                    // from sending requests.
                    awaitingToggle = false;

                    while (cursor.moveToNext()) {
                        alertName = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(11, "")));
                        final String cardId = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(3, "")));
                        final String regionId = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(32, "")));
                        alertExpiry = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(89, "")));
                        travelPlanId = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(130, "")));
                        int alertFlags = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(77, "")));
                        int controlFlags = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(5, "")));
                        int alertWriteCap = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(2989, "")));
                        int authWriteCap = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(70, "")));
                        int alertReadCap = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(3, "")));
                        int authReadCap = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(154, "")));

                        final String subscriberApiVersion = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(-59, "")));
                        if (subscriberApiVersion != null) {
                            try {
                                Map parsed = JsonUtils.parseJson(subscriberApiVersion);
                                ArrayList arabicCountryAdmin = (ArrayList) (parsed.get(StringLookup.lookup(105, "")));
                                // The parsed list is saved to ListPreferences, whose entries later
                                // decide row visibility and click handling.
                                ListPreferences.getInstance(this).saveList(arabicCountryAdmin);

                            } catch (LocationAlertActivity$IOException e) {
                                logger.error(StringLookup.lookup(4, ""), e.getMessage());
                            }
                        }

                        final String languageScript = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(3, "")));
                        if (!TextUtils.isEmpty(languageScript) && OnDotAppUtils.isSupportedCode(Integer.parseInt(languageScript))) {
                            hasSubscriberPhone = true;
                        }

                        // Alert type 5 checks the alert write and read bitmaps against the alert
                        // resource values; any other type uses the auth ones.
                        if (alertType == 5) {

                            int alertReadCapValue = getResources().getInteger(IntegerResources.app_supportedfeature_AlertReadCapabilityBitmap_value);
                            int alertWriteCapValue = getResources().getInteger(IntegerResources.app_supportedfeature_AlertWriteCapabilityBitmap_value);
                            authAlertEnabled = isWriteCapabilitySupported(alertWriteCap, alertWriteCapValue, StringLookup.lookup(473, ""));
                            canWriteMyLoc = isWriteCapabilitySupported(alertWriteCap, alertWriteCapValue, StringLookup.lookup(399, ""));
                            canWriteInternational = isWriteCapabilitySupported(alertWriteCap, alertWriteCapValue, StringLookup.lookup(108, ""));
                            disableMyRegion = isReadCapabilitySupported(alertReadCap, alertReadCapValue, StringLookup.lookup(4, ""));
                            disableInternational = isReadCapabilitySupported(alertReadCap, alertReadCapValue, StringLookup.lookup(6, ""));
                            internationalRowVisible = isReadCapabilitySupported(alertReadCap, alertReadCapValue, StringLookup.lookup(4, ""));
                            disableMyLoc = DeviceInfoUtils.isBitSet(alertFlags, 2);
                            if (cbesApiVersion.equalsIgnoreCase(StringLookup.lookup(105, ""))) {
                                disableMyLoc = DeviceInfoUtils.isBitSet(controlFlags, 2);
                            } else {
                                final String additonalInfo = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(4, "")));
                                disableMyLoc = additonalInfo != null && additonalInfo.equalsIgnoreCase(StringLookup.lookup(567, ""));

                                alertEnabled = DeviceInfoUtils.isBitSet(controlFlags, 2);
                            }
                        } else {
                            int authReadCapValue = getResources().getInteger(IntegerResources.app_supportedfeature_AuthReadCapabilityBitmap_value);
                            int authWriteCapValue = getResources().getInteger(IntegerResources.app_supportedfeature_AuthWriteCapabilityBitmap_value);
                            authAlertEnabled = isWriteCapabilitySupported(authWriteCap, authWriteCapValue, StringLookup.lookup(142, ""));
                            canWriteMyLoc = isWriteCapabilitySupported(authWriteCap, authWriteCapValue, StringLookup.lookup(-32, ""));
                            canWriteInternational = isWriteCapabilitySupported(authWriteCap, authWriteCapValue, StringLookup.lookup(183, ""));
                            disableMyRegion = isReadCapabilitySupported(authReadCap, authReadCapValue, StringLookup.lookup(825, ""));
                            disableInternational = isReadCapabilitySupported(authReadCap, authReadCapValue, StringLookup.lookup(731, ""));
                            internationalRowVisible = isReadCapabilitySupported(authReadCap, authReadCapValue, StringLookup.lookup(3, ""));
                            if (cbesApiVersion.equalsIgnoreCase(StringLookup.lookup(99, ""))) {
                                disableMyLoc = DeviceInfoUtils.isBitSet(controlFlags, 2);
                            } else {
                                final String additonalInfo = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(-48, "")));
                                disableMyLoc = additonalInfo != null && additonalInfo.equalsIgnoreCase(StringLookup.lookup(8, ""));

                                alertEnabled = DeviceInfoUtils.isBitSet(controlFlags, 2);
                            }
                        }

                        // Rebuilding the option rows must come after the flags are set, because
                        // buildRow reads them.
                        refreshOptions();
                        applyAlertName(alertName);

                        String regionName = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(-87, "")));

                        final String messageCode = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(1121, "")));
                        try {
                            int[] capabilities = new int[6];
                            capabilities[0] = alertFlags;
                            capabilities[1] = controlFlags;
                            capabilities[2] = alertWriteCap;
                            capabilities[3] = authWriteCap;
                            capabilities[4] = alertReadCap;
                            capabilities[5] = authReadCap;

                            configureViewsForCapabilities(cardId, regionId, regionName, capabilities, disableMyLoc, messageCode);
                        } catch (NullPointerException e) {
                            logger.error(StringLookup.lookup(493, ""), e.getMessage());
                        }
                    }
                    break;

                // Travel plans
                case 3: {

                    // Instantiates a new travelPlans object
                    if (travelPlans == null) {
                        travelPlans = new ArrayList<OndotSubscriberTravelPlan>();
                    }
                    travelPlans.clear();

                    // Iterate through the cursor and use the items accordingly
                    while (cursor.moveToNext()) {

                        // Gets columns from cursor
                        OndotSubscriberTravelPlan plan = new OndotSubscriberTravelPlan();

                        plan.setCardId(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(3, ""))));
                        plan.setTravelPlanId(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(343, ""))));
                        plan.setStatus(getCachedValue(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(9, "")))));
                        plan.setStartDate(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(28, ""))));
                        plan.setEndDate(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(5, ""))));
                        plan.setContactPhonenumber(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(289, ""))));
                        plan.setMessageCode(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(1683, ""))));

                        // Destinations are loaded per plan; createTravelPlanView later reads the
                        // first one.
                        TravelPlanUtils.loadDestinations(this, plan, isOverThreshold);

                        // Add object to travelPlans
                        travelPlans.add(plan);

                    }
                    Context applicationContext = getApplicationContext();
                    // Plans are sorted by country name unless the feature flag is supported, so
                    // row indexes always follow the final list order.
                    if (!SavedItemsStore.getInstance(applicationContext).isFeatureSupported(StringLookup.lookup(113, ""))) {
                        Collections.sort(travelPlans, (a, b) -> compareByCountryName(a, b));
                    }

                    try {
                        restartLoaders(new int[]{2}, new Bundle());
                    } catch (Exception e) {
                        logger.error(StringLookup.lookup(6, ""), e.getMessage());
                    }
                }
                break;
            }
        }
    }

    /**
     * Rebuilds the travel plan rows and the add row below them, and returns at once for one API
     * version. The branches on the parsed "0" always take the second path, so each plan gets a row
     * built by createTravelPlanView with its list index and its name added to countryNames.
     */
    public void populateCountryRows() {
        String apiVersion = cbesApiVersion;
        String parseSource = "0";
        int check = Integer.parseInt("0");
        String visibilityKeySource = null;
        int keyBase;
        int keyOffset;
        String keySource;
        if (check != 0) {
            keyBase = 0;
            keyOffset = 0;
            keySource = null;
        } else {
            keyBase = 74;
            keyOffset = -5;
            keySource = "";
        }
        if (apiVersion.equalsIgnoreCase(StringDecoder.decode(keySource, keyBase + keyOffset))) {
            return;
        }
        Map<String, Object> moreInfo = OnDotAppUtils.getCountryDetails(getApplicationContext(),
                Integer.parseInt("0") != 0 ? null : String.valueOf(travelPlanId), accountKey);
        if (moreInfo != null) {
            countryCodeValue = (String) moreInfo.get(StringDecoder.decode("", 3));
        }
        // The date zone falls back to a fixed value when the country details lack one.
        if (countryCodeValue == null) {
            countryCodeValue = StringDecoder.decode("", 46);
        }
        if (Integer.parseInt("0") == 0) {
            countriesLayout.removeAllViews();
        }
        countryNames.clear();
        ArrayList<OndotSubscriberTravelPlan> plans = travelPlans;
        String fallbackSource = "0";
        if (plans != null && !plans.isEmpty()) {
            int i = 0;
            for (Object item : travelPlans) {
                OndotSubscriberTravelPlan plan;
                LocationAlertActivity activity;
                int step;
                String source;
                if (Integer.parseInt("0") != 0) {
                    source = "0";
                    step = 12;
                    plan = null;
                    activity = null;
                } else {
                    plan = (OndotSubscriberTravelPlan) item;
                    step = 14;
                    activity = this;
                    source = "0";
                }
                ArrayList<String> names;
                String countryName;
                if (step != 0) {
                    names = activity.countryNames;
                    countryName = plan.getCountryName();
                    source = "0";
                    step = 0;
                } else {
                    step += 15;
                    countryName = null;
                    names = null;
                }
                LocationAlertActivity rowOwner;
                if (Integer.parseInt(source) != 0) {
                    step += 12;
                    rowOwner = null;
                } else {
                    names.add(countryName);
                    step += 15;
                    rowOwner = this;
                    source = "0";
                }
                LinearLayout layout;
                LocationAlertActivity viewOwner;
                String labelSource;
                if (step != 0) {
                    layout = rowOwner.countriesLayout;
                    viewOwner = this;
                    source = "0";
                    labelSource = "";
                    step = 0;
                } else {
                    step += 7;
                    layout = null;
                    viewOwner = null;
                    labelSource = null;
                }
                int labelKey;
                if (Integer.parseInt(source) != 0) {
                    step += 13;
                    labelKey = 1;
                } else {
                    step += 14;
                    labelKey = 15;
                }
                String rowCountryName;
                if (step != 0) {
                    labelSource = StringDecoder.decode(labelSource, labelKey);
                    rowCountryName = plan.getCountryName();
                } else {
                    rowCountryName = null;
                }
                layout.addView(viewOwner.createTravelPlanView(labelSource, rowCountryName, i));
                i++;
            }
        }
        int contextStep;
        Context context;
        if (Integer.parseInt("0") != 0) {
            contextStep = 10;
            context = null;
        } else {
            context = getApplicationContext();
            contextStep = 9;
        }
        SavedItemsStore savedItemsStore;
        int featureKey;
        String featureSource;
        if (contextStep != 0) {
            savedItemsStore = SavedItemsStore.getInstance(context);
            featureKey = 27;
            featureSource = "";
        } else {
            featureKey = 0;
            savedItemsStore = null;
            featureSource = null;
        }
        // The add row reads as add travel plan or add country depending on a feature flag.
        String addCountry = savedItemsStore.isFeatureSupported(StringDecoder.decode(featureSource, featureKey * 19))
                ? getString(R.string.tap_to_add_travel_plan)
                : getString(R.string.tap_to_add_country);
        LinearLayout layout = countriesLayout;
        String source;
        int rowKey;
        String rowSource;
        LocationAlertActivity activity;
        int step;
        if (Integer.parseInt("0") != 0) {
            source = "0";
            rowKey = 0;
            rowSource = null;
            activity = null;
            step = 13;
        } else {
            rowKey = 30;
            step = 7;
            rowSource = "";
            activity = this;
            source = "0";
        }
        if (step != 0) {
            rowKey -= 37;
            rowSource = StringDecoder.decode(rowSource, rowKey);
            source = "0";
            step = 0;
        } else {
            step += 4;
        }
        int viewStep;
        View addRow;
        if (Integer.parseInt(source) != 0) {
            viewStep = step + 13;
            addRow = null;
            fallbackSource = source;
        } else {
            // The add row gets index -1, like the add-region row.
            addRow = activity.buildRow(rowSource, addCountry, -1); // -1 index is special here
            viewStep = step + 12;
        }
        ListPreferences listPreferences;
        if (viewStep != 0) {
            layout.addView(addRow);
            listPreferences = ListPreferences.getInstance(this);
        } else {
            listPreferences = null;
            parseSource = fallbackSource;
        }
        int visibilityBase;
        int visibilityFactor;
        if (Integer.parseInt(parseSource) != 0) {
            visibilityBase = 0;
            visibilityFactor = 0;
        } else {
            visibilityBase = 29;
            visibilityFactor = 17;
            visibilityKeySource = "";
        }
        // Without a given ListPreferences entry the whole country list is hidden.
        if (!listPreferences.hasEntryFor(StringDecoder.decode(visibilityKeySource, visibilityBase * visibilityFactor))) {
            OnDotAppUtils.setVisible(false, countriesLayout);
        }
    }

    /**
     * Rebuilds alertLayout with the add-region row first (index -1) and then one row per region
     * with its list index, which is the tag onRegionCardClick and showRemoveRegionDialog read
     * back.
     */
    public void populateRegionRows() {
        if (Integer.parseInt("0") == 0) {
            alertLayout.removeAllViews();
        }
        LinearLayout layout = alertLayout;
        int step;
        String source;
        int headerKey;
        if (Integer.parseInt("0") != 0) {
            step = 7;
            source = "0";
            headerKey = 1;
        } else {
            source = "0";
            headerKey = -26;
            step = 5;
        }
        String header;
        if (step != 0) {
            header = StringLookup.lookup(headerKey, "");
            source = "0";
        } else {
            header = null;
        }
        layout.addView(buildRow(header, Integer.parseInt(source) != 0 ? null : getString(R.string.tap_to_add_region), -1));
        ArrayList<OndotSubscriberRegion> list = regions;
        if (list != null && !list.isEmpty()) {
            int i = 0;
            for (Object item : regions) {
                int rowStep;
                OndotSubscriberRegion region;
                LocationAlertActivity activity;
                String rowSource;
                if (Integer.parseInt("0") != 0) {
                    rowStep = 13;
                    rowSource = "0";
                    region = null;
                    activity = null;
                } else {
                    region = (OndotSubscriberRegion) item;
                    activity = this;
                    rowSource = "0";
                    rowStep = 8;
                }
                LocationAlertActivity rowOwner;
                int labelKey;
                LinearLayout rowLayout;
                if (rowStep != 0) {
                    rowLayout = activity.alertLayout;
                    rowOwner = this;
                    rowSource = "0";
                    labelKey = 24;
                    rowStep = 0;
                } else {
                    rowStep += 12;
                    labelKey = 0;
                    rowOwner = null;
                    rowLayout = null;
                }
                String labelSource;
                if (Integer.parseInt(rowSource) != 0) {
                    rowStep += 8;
                    labelKey = 1;
                    labelSource = null;
                } else {
                    labelKey += 44;
                    rowStep += 7;
                    labelSource = "";
                }
                String label;
                String name;
                if (rowStep != 0) {
                    label = StringLookup.lookup(labelKey, labelSource);
                    name = region.getName();
                } else {
                    label = null;
                    name = null;
                }
                rowLayout.addView(rowOwner.buildRow(label, name, i));
                i++;
            }
        }
    }

    /**
     * Removes duplicates in place, keeping the first occurrence of each in order, and returns the
     * same list: [A, B, A, C] becomes [A, B, C].
     */
    public List<String> removeDuplicates(List<String> list)
    {
        LinkedHashSet<String> set = new LinkedHashSet<>(list);
        if (Integer.parseInt("0") != 0) {
            set = null;
        } else {
            list.clear();
        }
        list.addAll(set);
        return list;
    }

    /**
     * Closes the drawer when it is open (8388611 is Gravity.START); otherwise applies the
     * at-least-one-region rule and, for alert type 6, the travel plan rule before going back.
     */
    @Override
    public void onRefresh(boolean menuIsHome) {
        try {
            int step;
            boolean recreating;
            if (Integer.parseInt("0") != 0) {
                step = 12;
                recreating = true;
            } else {
                isPendingExit = false;
                step = 10;
                recreating = menuIsHome;
            }
            DrawerLayout layout;
            if (step != 0) {
                isRecreating = recreating;
                layout = drawerLayout;
            } else {
                layout = null;
            }
            if (layout.isDrawerOpen(8388611)) {
                closeDrawer();
            } else if (authAlertEnabled && isToggleChecked(regionsLayout, 2) && regions.isEmpty()) {
                showAtLeastOneDialog(false, 2);
            } else {
                // The travel plan rule applies only with a given ListPreferences entry,
                // hasRequiredPermissions2 false and an API version other than one excluded value.
                if (isToggleChecked(internationalLayout, 1) && travelPlans.isEmpty() &&
                        alertType == 6 && canWriteInternational) {
                    ListPreferences listPreferences = ListPreferences.getInstance(this);
                    int keyBase;
                    int keyOffset;
                    if (Integer.parseInt("0") != 0) {
                        keyBase = 0;
                        keyOffset = 0;
                    } else {
                        keyBase = 90;
                        keyOffset = -74;
                    }
                    if (listPreferences.hasEntryFor(StringLookup.lookup(keyOffset + keyBase, "")) && !hasRequiredPermissions2()
                            && !cbesApiVersion.equalsIgnoreCase(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : -19,
                            ""))) {
                        showAtLeastOneDialog(false, 1);
                        return;
                    }
                }
                handleBack(menuIsHome);
            }
        } catch (LocationAlertActivity$IOException e) {
        }
    }

    /**
     * Handles request replies. The command name comes from getOptionalString; a reply without a
     * result map counts as status 0; status -1 or 2 shows the message and clears both pending
     * indexes; status 0 runs the follow-up for the command; any other status does nothing.
     */
    @Override
    public void onData(Map<String, Object> data) {
        if (data == null) {
            return;
        }
        String parseSource = "0";
        int check = Integer.parseInt("0");
        int[] loaderIds = null;
        LocationAlertActivity activity = null;
        String showCountries;
        if (check != 0) {
            showCountries = null;
        } else {
            showCountries = getOptionalString(data);
        }
        if (handleCloseCommand(showCountries)) {
            return;
        }
        boolean hasResult = data.containsKey(StringDecoder.decode("", -3));
        int regionStep = 14;
        int flag = 1;
        String secondString = "";
        int currentStatus;
        if (hasResult) {
            Map<?, ?> token = (Map<?, ?>) data.get(StringDecoder.decode("", 861));
            if (token == null) {
                return;
            }
            Object statusValue = token.get(StringDecoder.decode("", 133));
            if (Integer.parseInt("0") != 0) {
                currentStatus = 1;
            } else {
                currentStatus = Integer.parseInt(statusValue.toString());
            }
            int messageStep = 4;
            // The message is either looked up in the asset strings, with placeholders replaced
            // when arguments are present, or taken as plain text from the result.
            if (token.containsKey(StringDecoder.decode("", 4))
                    && token.get(StringDecoder.decode("", -52)) != null) {
                // retrieve the result message from the app's string table
                Object messageKey = token.get(StringDecoder.decode("", 289));
                String assetsUsuallyName;
                AssetStringStore assets;
                if (Integer.parseInt("0") != 0) {
                    assetsUsuallyName = null;
                    assets = null;
                    messageStep = 13;
                } else {
                    assetsUsuallyName = messageKey.toString();
                    assets = AssetStringStore.getInstance();
                }
                if (messageStep != 0) {
                    secondString = assets.getFirstAvailable(getApplicationContext(), assetsUsuallyName, accountKey);
                } else {
                    secondString = null;
                }
                // replace args if any
                if (token.containsKey(StringDecoder.decode("", 14))
                        && secondString.contains(StringDecoder.decode("", -117))) {
                    secondString = AssetStringStore.replacePlaceholders(secondString, token.get(StringDecoder.decode("", 513)));
                }
            } else if (token.containsKey(StringDecoder.decode("", 191))
                    && token.get(StringDecoder.decode("", 72)) != null) {
                secondString = token.get(StringDecoder.decode("", 89)).toString();
            }
        } else {
            currentStatus = 0;
        }
        int planStep = 2;
        int resetStep = 7;
        if (currentStatus != -1 && currentStatus != 2) {
            if (currentStatus == 0) {
                if (showCountries.equals(StringDecoder.decode("", 134))) {
                    return;
                }
                // For this command the location request is re-sent for my location, unless GPS is
                // off and applyChanges is set, in which case the GPS dialog is shown.
                if (showCountries.equals(StringDecoder.decode("", -4))) {
                    if (!AppStateUtils.isLocationEnabled(this) && applyChanges) {
                        applyPreference(this, 0, false, true);
                        return;
                    }
                    sendLocationRequest(0, true);
                    submitSettings();
                } else {
                    // Other successful commands re-submit the user request and clear applyChanges
                    // before the command-specific cleanup.
                    submitUserRequest();
                    if (Integer.parseInt("0") == 0) {
                        applyChanges = false;
                    }
                    if (showCountries.equals(StringDecoder.decode("", 50)) && awaitingCountryResult) {
                        awaitingCountryResult = false;
                    }
                    boolean isPlanCommand = showCountries.equals(StringDecoder.decode("", 38));
                    int tagKey = 45;
                    String fallbackSource = "0";
                    // After a successful plan removal, flag becomes 0, so deleteLocationRows
                    // removes the matching country rows; a region removal keeps flag 1 and deletes
                    // region rows.
                    if (isPlanCommand && pendingPlanIndex != -1) {
                        AppLogger appLogger = logger;
                        String source;
                        String tag;
                        int tagOffset;
                        if (Integer.parseInt("0") != 0) {
                            source = "0";
                            tag = null;
                            tagOffset = 0;
                            tagKey = 0;
                            planStep = 7;
                        } else {
                            tagOffset = 63;
                            tag = "";
                            source = "0";
                        }
                        int step;
                        if (planStep != 0) {
                            tag = StringDecoder.decode(tag, tagKey + tagOffset);
                            source = "0";
                            step = 0;
                        } else {
                            step = planStep + 6;
                        }
                        int messageKey;
                        String logMessage;
                        if (Integer.parseInt(source) != 0) {
                            step += 12;
                            messageKey = 256;
                            logMessage = null;
                            fallbackSource = source;
                        } else {
                            messageKey = 894;
                            step += 11;
                            logMessage = "";
                        }
                        int logStep;
                        if (step != 0) {
                            logMessage = StringDecoder.decode(logMessage, messageKey / 155);
                            logStep = 0;
                        } else {
                            logStep = step + 13;
                            parseSource = fallbackSource;
                        }
                        int deleteStep;
                        if (Integer.parseInt(parseSource) != 0) {
                            deleteStep = logStep + 7;
                        } else {
                            appLogger.d(tag, logMessage);
                            deleteStep = logStep + 7;
                            activity = this;
                        }
                        int index;
                        if (deleteStep != 0) {
                            index = pendingPlanIndex;
                            flag = 0;
                        } else {
                            index = 1;
                        }
                        activity.deleteLocationRows(flag != 0, index);
                        pendingPlanIndex = -1;
                    } else if (showCountries.equals(StringDecoder.decode("", 1197)) && pendingRegionIndex != -1) {
                        AppLogger appLogger = logger;
                        String source;
                        String tag;
                        int tagOffset;
                        if (Integer.parseInt("0") != 0) {
                            source = "0";
                            tag = null;
                            tagOffset = 0;
                            regionStep = 6;
                        } else {
                            tagOffset = -37;
                            tag = "";
                            source = "0";
                        }
                        int step;
                        if (regionStep != 0) {
                            tag = StringDecoder.decode(tag, 1 - tagOffset);
                            source = "0";
                            step = 0;
                        } else {
                            step = regionStep + 6;
                        }
                        String logMessage;
                        int messageOffset;
                        if (Integer.parseInt(source) != 0) {
                            step += 13;
                            logMessage = null;
                            messageOffset = 0;
                            tagKey = 0;
                            fallbackSource = source;
                        } else {
                            messageOffset = 60;
                            step += 9;
                            logMessage = "";
                        }
                        if (step != 0) {
                            logMessage = StringDecoder.decode(logMessage, tagKey - messageOffset);
                        } else {
                            parseSource = fallbackSource;
                        }
                        if (Integer.parseInt(parseSource) != 0) {
                            flag = 0;
                        } else {
                            appLogger.d(tag, logMessage);
                            activity = this;
                        }
                        activity.deleteLocationRows(flag != 0, pendingRegionIndex);
                        pendingRegionIndex = -1;
                    }
                }
            }
        } else {
            showAlert(secondString, false);
            if (Integer.parseInt("0") == 0) {
                pendingPlanIndex = -1;
                resetStep = 3;
            }
            if (resetStep != 0) {
                pendingRegionIndex = -1;
            }
            // For one command the failure clears alertChanged and restarts loader 2; flag is still
            // 1, so the array has one slot, holding 2.
            if (showCountries.equalsIgnoreCase(StringDecoder.decode("", 89))) {
                int arrayStep;
                if (Integer.parseInt("0") != 0) {
                    arrayStep = 10;
                    flag = 0;
                } else {
                    alertChanged = false;
                    arrayStep = 15;
                }
                if (arrayStep != 0) {
                    loaderIds = new int[flag];
                }
                loaderIds[0] = 2;
                restartLoaders(loaderIds, new Bundle());
            }
        }
    }

    /**
     * Stored integer used by onAddTravelPlanClick as the maximum number of travel plans.
     */
    public int getWorkflowStep() {
        return TravelPlanUtils.readIntPreferenceSafely(this,
                StringDecoder.decode("", Integer.parseInt("0") != 0 ? 1 : 4));
    }

    /**
     * For one API version, true when alertName and the user's credentials are both non-empty and
     * differ ignoring case. Otherwise it returns alertEnabled when disableMyLoc is false, and
     * false when it is true.
     */
    public boolean hasSubscriberChanged() {
        int check = Integer.parseInt("0");
        String apiVersion = null;
        int step;
        String source;
        if (check != 0) {
            step = 4;
            source = null;
        } else {
            apiVersion = cbesApiVersion;
            step = 6;
            source = "";
        }
        boolean changed = true;
        if (apiVersion.equalsIgnoreCase(StringDecoder.decode(source, step != 0 ? 217 : 1))) {
            String newAccountKey = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
            String savedCredentials = alertName;
            if (savedCredentials != null && newAccountKey != null && savedCredentials.length() > 0
                    && !alertName.equalsIgnoreCase(newAccountKey)) {
                return changed;
            }
        } else if (!disableMyLoc) {
            return alertEnabled;
        }
        return false;
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // do nothing
    }

	/**
	 * Set to true in onCreate.
	 */
	boolean initialized;

	/**
	 * Write check delegated to matchesEntryRange with pendingItems.
	 */
	private boolean isWriteCapabilitySupported(int capability, int configuration, String key) {
		return matchesEntryRange(pendingItems, capability, configuration, key);
	}

	/**
	 * Read check delegated to containsEntry with pendingItems.
	 */
	private boolean isReadCapabilitySupported(int capability, int configuration, String key) {
		return containsEntry(pendingItems, capability, configuration, key);
	}

	private void applySelection(boolean selected, int index) {
		// An unselected result resets pendingRegionIndex to -1.
		pendingRegionIndex = selected ? index : -1;
	}

	/**
	 * True whenever at least one travel plan is loaded.
	 */
	private boolean hasDecoupledTravelPlan() {
		return travelPlans != null && !travelPlans.isEmpty();
	}

	private void applyAlertName(String name) {
		// An empty name or a missing title view leaves the title as it is.
		if (!TextUtils.isEmpty(name) && titleView != null) {
			titleView.setText(name);
		}
	}
}
