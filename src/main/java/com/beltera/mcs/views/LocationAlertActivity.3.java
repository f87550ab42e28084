package com.beltera.mcs.views;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.utils.AppStateUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.travelplan.TravelPlan;

import java.util.ArrayList;

public class LocationAlertActivity extends BaseDrawerActivity implements
        View.OnClickListener, ActivityCallbacks {

    private LinearLayout alertLayout;
    LinearLayout regionsLayout;
    LinearLayout internationalLayout;
    private LinearLayout alertContainer;
    private LinearLayout countriesLayout;
    private LinearLayout contentLayout;
    private LinearLayout footerLayout;
    private ArrayList<OndotSubscriberRegion> regions;
    ArrayList<TravelPlan> travelPlans = new ArrayList<TravelPlan>();
    private boolean disableMyLoc = false;
    private int activeCardKey = -1;
    private boolean gpsResultReceived = false;
    private boolean dismissed = false;
    private boolean alertChanged = false;
    String preferenceKey = "";
    private boolean applyChanges = false;

    private void configureViewsForCapabilities(String activeCardAccountNumber,
            String activeCardOwner, String activeCardIssuer,
            int[] supportedFeatures, boolean hasSubscriberChanged,
            String activeCardToken) {

        // Feature values for the alert card (0, 2, 4) and the auth card (1, 3, 5)
        int alertFeatureBits = supportedFeatures[0];
        // These reads need supportedFeatures to hold at least six entries; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        int authFeatureBits = supportedFeatures[1];
        int alertMatchValue = supportedFeatures[2];
        int authMatchValue = supportedFeatures[3];
        int alertAccessValue = supportedFeatures[4];
        int authAccessValue = supportedFeatures[5];

        boolean validRegionsAccess;
        boolean validLocationAlertAccess;
        boolean validCountriesAccess;
        int writeCapability;

        // A key of 5 selects the alert-card values and capability bitmaps. Every other key,
        // including the initial -1, takes the auth-card path.
        if (activeCardKey == 5) {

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

        // If none of the three read checks passes, the activity finishes before any view changes.
        // This return also skips the resets at the end, so dismissed and alertChanged keep their
        // values.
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
        // Every section starts hidden, so that only the sections re-enabled below show after a
        // repeated call. alertContainer is not reset here.
        countriesLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        populateRegionRows();

        // Country rows are built only when hasRequiredPermissions2() is false. The auth path shows
        // the countries section under that same condition and the footer in the opposite case.
        if (!hasRequiredPermissions2()) {
            populateCountryRows();
        }

        if (activeCardKey == 5) {

            // Bits 5, 2 and 7 mark regions, location and international. The auth path reads the
            // same positions.
            boolean regionsEnabled = DeviceInfoUtils.isBitSet(alertFeatureBits, 5);
            boolean locationEnabled = DeviceInfoUtils.isBitSet(alertFeatureBits, 2);
            boolean internationalEnabled = DeviceInfoUtils.isBitSet(alertFeatureBits, 7);

            boolean firstMatch = hasMatchingTravelPlan(alertMatchValue,
                    writeCapability, StringLookup.decode(2255, "=56"));
            boolean secondMatch = hasMatchingTravelPlan(alertMatchValue,
                    writeCapability, StringLookup.decode(-28, "\")+"));
            boolean thirdMatch = hasMatchingTravelPlan(alertMatchValue,
                    writeCapability, StringLookup.decode(26, "suhq"));

            // && binds tighter than ||, so missing permissions alone stops tracking. When
            // hasSubscriberChanged() returns true, the left side reduces to !locationEnabled.
            if ((!hasSubscriberChanged() ? !hasSubscriberChanged : true)
                    && !locationEnabled || !hasRequiredPermissions()) {
                stopLocationTracking();
            }

            // The location container is hidden when none of the three write-capability checks
            // match. Nothing in this method shows it again.
            if (!firstMatch && !secondMatch && !thirdMatch) {
                // hide my location
                OnDotAppUtils.setViewVisible(false, alertContainer);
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

                boolean preferenceUpdated = isPreferenceUpdated(preferenceKey);

                // The travel-plan count is read before refreshLayout() runs.
                boolean hasTravelPlans = !travelPlans.isEmpty();

                refreshLayout();

                if (preferenceUpdated) {

                    if (!AppStateUtils.isLocationEnabled(this) && dismissed) {
                        applyPreference(this, 0, false, true);
                    } else {
                        applyPendingChange();
                    }

                } else {
                    // This flag stays true even when neither branch below acts.
                    applyChanges = true;
                    String message = getResources().getString(
                            StringResourceIds.app_location_setDeviceAsPrimary_text);

                    // The confirm dialog appears only with no travel plans, no GPS result and a
                    // dismissed state. Otherwise, if location services are off and the state is
                    // dismissed, the preference is applied directly.
                    if (!hasTravelPlans && !gpsResultReceived && dismissed) {
                        showConfirmDialog(0, message, true, true, "", true);
                    } else if (!AppStateUtils.isLocationEnabled(this) && dismissed) {
                        applyPreference(this, 0, false, true);
                    }
                }
            }

            // The version is compared ignoring case. Views are disabled with mode 1 when location
            // or regions is on, and with mode 0 when only international is on. With all three off,
            // nothing is disabled.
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

            // The parameter is cleared whenever hasSubscriberChanged() is true. From here on it,
            // not a feature bit, gates the location section and the descriptions.
            if (hasSubscriberChanged()) {
                hasSubscriberChanged = false;
            }

            boolean locationEnabled = DeviceInfoUtils.isBitSet(alertFeatureBits, 2);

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
                OnDotAppUtils.setViewVisible(false, alertContainer);
            }

            if (regionsEnabled && validRegionsAccess) {

                updateToggleStates(regionsLayout, 2, true);

                alertLayout.setVisibility(View.VISIBLE);

                ArrayList<OndotSubscriberRegion> list = regions;
                // A null regions list skips the location check here.
                if (list != null && list.isEmpty()) {
                    AppStateUtils.isLocationEnabled(this);
                }
            }

            if (hasSubscriberChanged && validLocationAlertAccess) {

                boolean preferenceUpdated = isPreferenceUpdated(preferenceKey);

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

                if (!hasRequiredPermissions2()) {
                    countriesLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }

            // The footer depends on countries access and hasRequiredPermissions2(), not on the
            // international bit.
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

        // The flags are cleared last so the next call starts with dismissed and alertChanged false
        // and no pending refresh. This is reached only when at least one read check passed.
        dismissed = false;
        this.alertChanged = false;
        OndotConstants.setPendingRefresh(false);
    }
}
