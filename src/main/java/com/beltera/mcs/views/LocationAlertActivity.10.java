package com.beltera.mcs.views;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.loader.content.Loader;

import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.CryptoHelper;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.FeatureSettings;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.utils.ListPreferences;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class LocationAlertActivity extends BaseDrawerActivity implements View.OnClickListener, ActivityCallbacks {

    static final String[] STRING_TABLE;
    static final String[] KEY_TABLE;

    private boolean awaitingCountryResult = false;
    private boolean awaitingToggle;

    private boolean alertEnabled = false;
    boolean hasSubscriberPhone = false;

    private boolean disableMyLoc = false;
    private boolean disableInternational = false;
    private boolean disableMyRegion = false;
    private boolean internationalRowVisible = false;

    private boolean canWriteMyLoc = false;
    private boolean authAlertEnabled = false;
    private boolean canWriteInternational = false;

    private String subscriberId = StringDecoder.decode("", -54);
    private int alertType = -1;
    String emptyMessage = "";

    private ArrayList<OndotSubscriberRegion> regions;
    private String alertExpiry;
    private ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<OndotSubscriberTravelPlan>();
    private int travelPlanId = -1;
    boolean isOverThreshold = false;
    View.OnClickListener optionClickListener;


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
                        restartLoaders(new int[]{2}, new Bundle());
                    } catch (Exception e) {
                        logger.f(StringLookup.lookup(53, ""), e.getMessage());
                    }

                    break;
                }
                // Message
                case 1:
                    while (cursor.moveToNext()) {
                        String encryptedBody = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(6, "")));
                        if (encryptedBody != null) {
                            emptyMessage = CryptoHelper.resolve(null, cursor.getString(cursor.getColumnIndex(StringLookup.lookup(108, ""))), this);
                        }
                    }
                    break;

                // Alert capabilities
                case 2:
                    awaitingToggle = false;

                    while (cursor.moveToNext()) {
                        final String alertName = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(11, "")));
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
                                ListPreferences.getInstance(this).saveList(arabicCountryAdmin);

                            } catch (IOException e) {
                                logger.f(StringLookup.lookup(4, ""), e.getMessage());
                            }
                        }

                        final String languageScript = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(3, "")));
                        if (!TextUtils.isEmpty(languageScript) && OnDotAppUtils.isSupportedCode(Integer.parseInt(languageScript))) {
                            hasSubscriberPhone = true;
                        }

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
                            logger.f(StringLookup.lookup(493, ""), e.getMessage());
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

                        TravelPlanUtils.loadDestinations(this, plan, isOverThreshold);

                        // Add object to travelPlans
                        travelPlans.add(plan);

                    }
                    Context applicationContext = getApplicationContext();
                    if (!FeatureSettings.getInstance(applicationContext).isEnabled(StringLookup.lookup(113, ""))) {
                        Collections.sort(travelPlans, (a, b) -> compareCountries(a, b));
                    }

                    try {
                        restartLoaders(new int[]{2}, new Bundle());
                    } catch (Exception e) {
                        logger.f(StringLookup.lookup(6, ""), e.getMessage());
                    }
                }
                break;
            }
        }
    }


}
