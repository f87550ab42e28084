package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanUtils;

import java.util.ArrayList;

public class LocationAlertActivity extends BaseDrawerActivity implements View.OnClickListener, ActivityCallbacks {

	static final String[] encodedStrings;

	private ArrayList<String> countryNames;
	private LinearLayout alertContainer;
	private BroadcastReceiver locationReceiver;
	private boolean alertEnabled = false;
	private boolean disableInternational = false;
	private boolean disableMyRegion = false;
	private boolean internationalRowVisible = false;
	private boolean canWriteMyLoc = false;
	private boolean authAlertEnabled = false;
	private boolean canWriteInternational = false;

	private String subscriberId = StringDecoder.decode("gz", -54);
	private int alertType = -1;

	private boolean gpsResultReceived = false;
	private boolean dismissed = false;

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
		dismissed = true;
		countryNames = new ArrayList<String>();
		// The activity registers itself as its own listener.
		setListener(this);
		TravelPlanUtils.storeIntPreference(this, 0);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		OnDotAppUtils.B(alertContainer);
		// The receiver may never have been registered, so only unregister when one is held;
		// clearing it afterwards keeps a later call from unregistering twice.
		if (locationReceiver != null) {
			unregisterReceiver(locationReceiver);
			locationReceiver = null;
		}
	}

	@Override
	protected void onPostResume() {
	try {	super.onPostResume();
		// Focus is requested only after the superclass finishes resuming, with a 1000 ms delay.
		super.focusAfterDelay(1000L);
		} catch (LocationAlertActivity.IOException e) {
		}
	}

	@Override
	protected void onResume() {
	try {	super.onResume();

		// alertType 5 selects the alert-location help id; every other value, including the initial
		// -1, falls back to the control-location help id.
		if (alertType == 5) {
			Help.getSharedInstance().setOpId(getString(StringResourceIds.helpid_alert_location_preference));
		} else {
			Help.getSharedInstance().setOpId(getString(StringResourceIds.helpid_control_location_preference));
		}

		// loader ids to restart
		restartLoaders(new int[] {0, 3, 1}, null);
		} catch (LocationAlertActivity.IOException e) {
		}
	}

}
