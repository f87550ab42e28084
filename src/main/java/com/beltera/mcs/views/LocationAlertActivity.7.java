package com.beltera.mcs.views;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.database.SubscriberRegionsProvider;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocationAlertActivity extends BaseDrawerActivity implements View.OnClickListener, ActivityCallbacks {
	static final String[] countryProjection;
	static final String[] regionProjection;
	List<Object> pendingItems;
	private boolean alertEnabled = false;
	private ArrayList<OndotSubscriberRegion> regions;
	private boolean disableInternational = false;
	private boolean internationalRowVisible = false;
	private boolean isDateFiltered;
	private String subscriberId = StringDecoder.decode("", -54);
	private int alertType = -1;
	private int pendingPlanIndex = -1;
	private int pendingRegionIndex = -1;
	private boolean alertChanged = false;
	private ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();
	private View.OnClickListener itemLongClickListener;
	LinearLayout regionsLayout;
	private String countryCodeValue = null;
	private String accountKey;
	View.OnClickListener addTravelPlanClickListener;

	protected void sendRegionSelection(Integer selection) {
		try {
			showProgressDialog();
			Map<String, Object> params = new HashMap<>();
			params.put(StringLookup.decode(43, ""), new BigInteger(subscriberId));
			params.put(StringLookup.decode(6, ""), DeviceInfoUtils.toParamValue(alertType));

			Map<String,Object> alerts = new HashMap<>();
			ArrayList<Map<String, Object>> mlist = new ArrayList<>();
			if(alertType != 5){
				alerts.put(StringLookup.decode(3, ""), DeviceInfoUtils.toParamValue(5));
				alerts.put(StringLookup.decode(6, ""), DeviceInfoUtils.toParamValue(5));
			}else{
				alerts.put(StringLookup.decode(91, ""), DeviceInfoUtils.toParamValue(5));
				alerts.put(StringLookup.decode(935, ""), DeviceInfoUtils.toParamValue(5));
			}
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
				pendingRegionIndex = region.getRegionId();
			}
			controller.sendRequest(StringLookup.decode(4, ""), params);
		} catch (IOException localIOException) {
			return;
		}
	}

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
		} catch (IOException localIOException) {
			return;
		}
	}

	@Override
	public void onCancel() {
		alertChanged = false;
		pendingPlanIndex = -1;
		pendingRegionIndex = -1;
		super.onCancel();
	}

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
				if ((DeviceInfoUtils.isMaskSet(plannedDisableMask, mask)) && (DeviceInfoUtils.isMaskSet(disableMask, mask))) {
					return true;
				}
				return false;
			}
			return false;
		}
		return false;
	}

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
		String countryName = OnDotAppUtils.getCountryIconText(this, countryCode, accountKey);
		if (!TextUtils.isEmpty(countryName)) {
			country.setText(OnDotAppUtils.formatCountryIcon(countryName));
		}
		TextView tv = (TextView) rowView.findViewById(ViewIds.travel_date);
		StringBuilder sb = new StringBuilder();
		String startTxt = "";
		String endTxt = "";
		String startDescription = "";
		String endDescription = "";
		boolean isTravelPlanStatusSupported = SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(
				StringLookup.decode(208, ""));
		if (isTravelPlanStatusSupported) {
			if (plan.getStartDate() != null) {
				long milliseconds = (long)Double.parseDouble(plan.getStartDate());
				startTxt = DateFormatUtils.formatDate(milliseconds, StringLookup.decode(-12, ""), countryCodeValue);
				startDescription = DateFormatUtils.formatDate(milliseconds, StringLookup.decode(1935, ""), countryCodeValue);
			}
			if (plan.getEndDate() != null) {
				long milliseconds = (long)Double.parseDouble(plan.getEndDate());
				endTxt = DateFormatUtils.formatDate(milliseconds, StringLookup.decode(85, ""), countryCodeValue);
				endDescription = DateFormatUtils.formatDate(milliseconds, StringLookup.decode(4, ""), countryCodeValue);
			}
			if (plan.getStatus() != null && plan.getStatus().length() > 0) {
				if (getResources().getBoolean(BoolResources.app_travelPlanStatusShouldShow_enabled)) {
					subtitle.setText(plan.getStatus());
					subtitle.setVisibility(View.VISIBLE);
				}
			}
		}
		if (!org.apache.commons.lang3.i.j(startTxt) &&
				!org.apache.commons.lang3.i.j(endTxt)) {
			tv.setText(startTxt + StringLookup.decode(5, "") + endTxt);
			sb.append(startDescription).append(StringLookup.decode(1643, "")).append(endDescription);
			tv.setVisibility(View.VISIBLE);
		}
		rowView.setContentDescription(
				String.format(getString(StringResourceIds.app_travel_plan_item_content_description), title.getText(),
						subtitle.getText(),
						sb.toString()));
		rowView.setTag(plan);

		if (internationalRowVisible) {
			rowView.setOnClickListener(itemLongClickListener);
		}
		rowView.setVisibility(internationalRowVisible ? View.VISIBLE : View.GONE);
		return rowView;
	}

}
