package com.beltera.mcs.views;

import android.content.Context;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResult;
import com.beltera.mcs.KeyDecoder;
import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetLoader;
import com.beltera.mcs.controller.DefaultRequestController;
import com.beltera.mcs.interfaces.ControllerListener;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.UserInfoUtils;
import com.beltera.mcs.views.travelplan.TravelPlan;
import com.beltera.mcs.views.travelplan.TravelPlanNavigator;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LocationAlertActivity extends BaseActivity implements android.view.View.OnClickListener, ControllerListener {

	static final String[] STRING_TABLE;

	private boolean awaitingToggle;
	private ImageView addRegionIcon;
	private LinearLayout alertContainer;
	private LinearLayout regionsLayout;
	private LinearLayout countriesLayout;
	private ViewFlipper contentFlipper;
	private LinearLayout contentLayout;
	private LinearLayout footerLayout;
	LinearLayout alertLayout;
	LinearLayout internationalLayout;
	ArrayList<TravelPlan> travelPlans2 = new ArrayList<TravelPlan>();
	private boolean alertEnabled = false;
	boolean hasSubscriberPhone = false;
	private String subscriberId = StringDecoder.decode("", -54);
	private boolean gpsResultReceived = false;
	private boolean isLocationPermitted = false;
	private boolean alertChanged = false;

	/****************************************************************
	* handleActivityResult2  
	* @param result
	*****************************************************************/

	private void handleActivityResult2(ActivityResult result) {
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
		boolean result = false;
		try {
			awaitingToggle = true;
			gpsResultReceived = false;
		} catch(IOException e) {
			
		}
		return result;
	}
	
	
	/****************************************************************
	* ensureController  
	*****************************************************************/

	private void ensureController() {
		if (this.controller == null) {			
			this.controller = new DefaultRequestController(this, this);
		}
	}

	protected void submitSettings() {
		ensureController();
		Map<String, Object> settings = new HashMap<String, Object>();

		int deviceId = DeviceInfoUtils.encode(new int[]{0, 1, 5});
		
		settings.put(StringDecoder.decode("", 116), deviceId);

		controller.sendRequest(StringDecoder.decode("", 2), settings);
	}


	/****************************************************************
	* onLoadFinished  
	* @param loader
	* @param data
	*****************************************************************/

	@Override
	public void onLoadFinished(androidx.loader.content.c loader, Object data) {
		try {
			this.onCursorLoaded(loader, (Cursor) data);
		} catch (IOException e) {
		}
	}

	protected void submitUserRequest() {

		if (gpsResultReceived || isLocationPermitted) {
			alertChanged = true;
		}
		ensureController();

		Map<String, Object> user = new HashMap<String, Object>();

		user.put(StringDecoder.decode("", 451), UserInfoUtils.getUserInfo(this));
		ArrayList<Object> sids = new ArrayList<Object>();
		// Expected subscriber ids
		sids.add(new BigInteger(subscriberId));

		user.put(StringDecoder.decode("", 143), sids);
		
		controller.sendRequest(StringDecoder.decode("", 118), user);
	}

	public String getCachedValue(String key) {
		String menuItem = null;
		try {
			Context context = getApplicationContext();
			String groupId = context.getString(StringResourceIds.app_default_group_id);
			
			Map labels = AssetLoader.getInstance().getSection(this, KeyDecoder.decode(-24, ""), groupId);
			// Check if null
			if (labels == null) {
				return "";
			}
			if (labels.get(key) != null) {
				menuItem = labels.get(key).toString();	
			}
		} catch(IOException e) {
			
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
		} catch (IOException e1) {}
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
}
