package com.beltera.mcs.views;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.content.Loader;
import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.AppStateUtils;
import com.beltera.mcs.utils.ListPreferences;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class LocationAlertActivity extends BaseDrawerActivity implements View.OnClickListener, ActivityCallbacks {
    static final String[] stringTable;

    private LinearLayout alertLayout;
    LinearLayout regionsLayout;
    LinearLayout internationalLayout;
    private LinearLayout countriesLayout;
    private ArrayList<OndotSubscriberRegion> regions;
    private String alertName;
    private ArrayList<String> countryNames;
    private String accountKey;
    private boolean awaitingCountryResult = false;
    private int pendingPlanIndex = -1;
    private int pendingRegionIndex = -1;
    private boolean alertEnabled = false;
    private boolean disableMyLoc = false;
    private boolean authAlertEnabled = false;
    private boolean canWriteInternational = false;
    private int alertType = -1;
    private boolean alertChanged = false;
    private ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();
    private boolean applyChanges = false;
    private int travelPlanId = -1;
    private String countryCodeValue = null;

    boolean isPendingExit;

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
        Map<String, Object> moreInfo = OnDotAppUtils.loadTravelPlan(getApplicationContext(),
                Integer.parseInt("0") != 0 ? null : String.valueOf(travelPlanId), accountKey);
        if (moreInfo != null) {
            countryCodeValue = (String) moreInfo.get(StringDecoder.decode("", 3));
        }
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
        String addCountry = savedItemsStore.isFeatureSupported(StringDecoder.decode(featureSource, featureKey * 19))
                ? getString(R.tap_to_add_travel_plan)
                : getString(R.tap_to_add_country);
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
        if (!listPreferences.hasEntryFor(StringDecoder.decode(visibilityKeySource, visibilityBase * visibilityFactor))) {
            OnDotAppUtils.setLayoutVisible(false, countriesLayout);
        }
    }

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
        layout.addView(buildRow(header, Integer.parseInt(source) != 0 ? null : getString(R.tap_to_add_region), -1));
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
            if (layout.C(8388611)) {
                closeDrawer();
            } else if (authAlertEnabled && isToggleChecked(regionsLayout, 2) && regions.isEmpty()) {
                showAtLeastOneDialog(false, 2);
            } else {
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
        } catch (LocationAlertActivity.IOException e) {
        }
    }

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
                if (showCountries.equals(StringDecoder.decode("", -4))) {
                    if (!AppStateUtils.isLocationEnabled(this) && applyChanges) {
                        applyPreference(this, 0, false, true);
                        return;
                    }
                    sendLocationRequest(0, true);
                    submitSettings();
                } else {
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

    public int getWorkflowStep() {
        return TravelPlanUtils.readIntPreferenceSafely(this,
                StringDecoder.decode("", Integer.parseInt("0") != 0 ? 1 : 4));
    }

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
    public void onLoaderReset(Loader<Cursor> loader) {
        // do nothing
    }
}
