/*
 * Builds an alert status for one module from two content providers and an asset string store. The
 * background step queries the group mappings for the module id in `params[0]`. For each group it
 * queries channel mappings limited to that module and turns each row into an `AlertType`, keeping
 * only rows that pass the optional type filter. It then looks up each kept alert's asset entry to
 * set its integration flag, and derives the status's enabled flag and joined label from those
 * flags. The result goes to `deliverResult`, which hands it to the optional callback.
 */
package com.beltera.mcs.views.additionalalerts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.database.AlertChannelMappingProvider;
import com.beltera.mcs.database.AlertGroupMappingProvider;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.additionalalerts.model.AdditionalAlertStatus;
import com.beltera.mcs.views.controlsalerts.ControlAlertsRowFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the alert groups and channel mappings of a module and builds the
 * combined {@link AdditionalAlertStatus} for it.
 */
public class GetAdditionalAlertStatusTask extends OnDotAsyncTask {

    /**
     * Used for both content resolvers, both asset store calls and the payment description string,
     * so it must stay valid until the background step finishes.
     */
    private Context context;
    private final String accountId;
    /**
     * When null, every channel row is kept and labels come only from alerts that are both enabled
     * and integration-enabled. When set, only rows whose code matches it ignoring case are kept,
     * and the status also gets an alert type label.
     */
    private final String alertTypeFilter;
    /**
     * May be null, in which case `deliverResult` notifies no one.
     */
    private final StatusCallback callback;

    /**
     * Projection for the group mapping query, filled once when the class loads.
     */
    private static final String[] GROUP_COLUMNS;

    /**
     * Projection passed unchanged to every per-group channel mapping query.
     */
    private static final String[] CHANNEL_COLUMNS;

    static {
        GROUP_COLUMNS = new String[] {
                StringLookup.lookup(157, ""),
                StringLookup.lookup(-28, "")
        };

        CHANNEL_COLUMNS = new String[]{
                StringLookup.lookup(6, ""),
                StringLookup.lookup(3, ""),
                StringLookup.lookup(3, ""),
                StringLookup.lookup(53, ""),
                StringLookup.lookup(164, "")
        };
    }

    public GetAdditionalAlertStatusTask(Context context, String accountId, String alertTypeFilter, StatusCallback callback) {
        this.context = context;
        this.accountId = accountId;
        this.alertTypeFilter = alertTypeFilter;
        this.callback = callback;
    }

    public interface StatusCallback {
        void onStatusLoaded(AdditionalAlertStatus status);
    }

    /**
     * Returns null when no parameter is given. Otherwise it returns a status that is not enabled
     * when the group cursor is null or closed, or when no channel row survives the filter. It
     * returns a fully built status only when at least one alert is kept.
     */
    protected AdditionalAlertStatus loadStatus(String... params) {
        if (params.length <= 0) {
            return null;
        }
        String moduleId = params[0];
        AdditionalAlertStatus additionalAlertStatus = null;

        // Each `Integer.parseInt("0")` test in this method compares zero with zero, so every `==
        // 0` block runs and every `!= 0` test takes its else branch.
        if (Integer.parseInt("0") == 0) {
            additionalAlertStatus = new AdditionalAlertStatus(false);
        }

        Context taskContext = null;
        ContentResolver resolver = null;
        StringBuilder groupUriBuilder = null;
        Uri groupUri = null;

        if (Integer.parseInt("0") == 0) {
            taskContext = this.context;
        }
        if (Integer.parseInt("0") == 0) {
            resolver = taskContext.getContentResolver();
            groupUriBuilder = new StringBuilder();
        }
        // The group URI is the provider's content URI, then a decoded suffix, then the module id.
        groupUriBuilder.append(AlertGroupMappingProvider.CONTENT_URI);
        groupUriBuilder.append(StringDecoder.decode("", 84));
        groupUriBuilder.append("");
        groupUriBuilder.append(moduleId);
        if (Integer.parseInt("0") == 0) {
            groupUri = Uri.parse(groupUriBuilder.toString());
        }
        Cursor groupCursor = resolver.query(groupUri, GROUP_COLUMNS, null, null, null);
        // A null or already closed cursor skips all further work, and the initial not-enabled
        // status is returned at the end.
        if (groupCursor != null && !groupCursor.isClosed()) {
            List<GroupRow> groups = new ArrayList<>();
            // Only the group id is kept from each group row.
            while (groupCursor.moveToNext()) {
                GroupRow groupRow = new GroupRow();
                groupRow.groupId = groupCursor.getInt(groupCursor.getColumnIndex(StringDecoder.decode("", 2915)));
                groupCursor.getInt(groupCursor.getColumnIndex(StringDecoder.decode("", 4)));
                groups.add(groupRow);
            }
            // Closed before the per-group queries start, so at most one group cursor is open at a
            // time.
            groupCursor.close();
            List<AlertType> alertList = null;

            if (Integer.parseInt("0") != 0) {
            } else {
                alertList = new ArrayList<>();
            }
            List<GroupRow> matchingGroups = null;

            if (Integer.parseInt("0") != 0) {
            } else {
                matchingGroups = new ArrayList<>();
            }
            if (!groups.isEmpty()) {
                // Runs one channel mapping query per group, and all groups append their alerts to
                // the same `alertList`.
                for (Object groupCursorObj : groups) {
                    GroupRow groupRow = (GroupRow) groupCursorObj;
                    ContentResolver groupResolver = null;
                    if (Integer.parseInt("0") != 0) {
                    } else {
                        groupResolver = this.context.getContentResolver();
                    }
                    StringBuilder channelUriBuilder = null;
                    String selection = null;

                    if (Integer.parseInt("0") != 0) {
                    } else {
                        channelUriBuilder = new StringBuilder();
                        channelUriBuilder.append(AlertChannelMappingProvider.CONTENT_URI);
                        channelUriBuilder.append("");
                        // The group id is appended directly to the channel provider's content URI
                        // with no separator of its own.
                        channelUriBuilder.append(groupRow.groupId);
                    }
                    Uri channelUri = null;
                    String[] alertQueryCols = null;

                    if (Integer.parseInt("0") != 0) {
                    } else {
                        channelUri = Uri.parse(channelUriBuilder.toString());
                        alertQueryCols = CHANNEL_COLUMNS;
                    }
                    // Selection restricting the channel mappings to this module
                    StringBuilder selectionBuilder = null;
                    if (Integer.parseInt("0") != 0) {
                    } else {
                        // The selection text is built by concatenating the module id between
                        // decoded fragments, and the query passes no selection arguments.
                        selectionBuilder = new StringBuilder();
                        selectionBuilder.append(StringDecoder.decode("", -4 - -15));
                        selectionBuilder.append(moduleId);
                    }
                    if (Integer.parseInt("0") != 0) {
                    } else {
                        selectionBuilder.append(StringDecoder.decode("", -50 - 59));
                    }
                    if (Integer.parseInt("0") != 0) {
                    } else {
                        selectionBuilder.append(StringDecoder.decode("", 43 * 63));
                    }
                    if (Integer.parseInt("0") != 0) {
                    } else {
                        selectionBuilder.append(StringDecoder.decode("", 5));
                    }
                    if (Integer.parseInt("0") != 0) {
                    } else {
                        selection = selectionBuilder.toString();
                    }
                    Cursor cursor = groupResolver.query(channelUri, alertQueryCols, selection, null, null);
                    AssetStringStore assetStore = null;
                    Context assetContext = null;
                    Map<String, Object> assetLookup = null;

                    if (Integer.parseInt("0") != 0) {
                    } else {
                        assetStore = AssetStringStore.getInstance();
                        assetContext = this.context;
                    }
                    if (Integer.parseInt("0") != 0) {
                    } else {
                        // Fetched again for each group with the account id, then used to parse
                        // each row's dynamic attribute.
                        assetLookup = assetStore.getSection(assetContext, StringDecoder.decode("", 105), this.accountId);
                    }
                    // Reused for three integer columns. For the first two, a column value of
                    // exactly 1 means true, so 0 or 2 both give false.
                    int channelMask = 0;
                    while (cursor.moveToNext()) {
                        AlertType alertType = new AlertType();
                        String alertTypeCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 6)));
                        alertType.setAlertTypeCode(alertTypeCode);
                        channelMask = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 3)));
                        alertType.setEnabled(channelMask == 1);
                        channelMask = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 33)));
                        alertType.setMandatory(channelMask == 1);
                        channelMask = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 53)));
                        alertType.setChannelBitmap(channelMask);
                        Object diff = null;
                        if (Integer.parseInt("0") != 0) {
                        } else {
                            diff = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 3)));
                        }
                        // Rows whose string column is empty or null keep no dynamic attribute.
                        if (TextUtils.isEmpty((String) diff)) {
                        } else {
                            DynamicAttribute dynamicAttribute = AdditionalAlertIntentService.parseDynamicAttribute(assetLookup, (String) diff);
                            alertType.setDynamicAttribute(dynamicAttribute);
                        }
                        // For example, a filter of "xyz" keeps a row whose code is "XYZ" and drops
                        // every other code. A null filter keeps every row.
                        if ((this.alertTypeFilter == null) || ((this.alertTypeFilter != null) && (this.alertTypeFilter.equalsIgnoreCase(alertType.getAlertTypeCode())))) {
                            alertList.add(alertType);
                        }
                    }
                    // A group is recorded whenever its query returned any row, even if the filter
                    // dropped all of them.
                    if (cursor.getCount() > 0) {
                        matchingGroups.add(groupRow);
                    }
                    cursor.close();
                }
            }
            // No kept alerts means the initial not-enabled status with no label is returned.
            if (alertList.isEmpty()) {
                return additionalAlertStatus;
            }
            // A fresh status replaces the initial one before any flag or label is set.
            additionalAlertStatus = new AdditionalAlertStatus(false);
            AssetStringStore assetStore = null;
            Context assetContext = null;
            String sectionName = null;
            String listKey = null;
            String listAccountId = null;
            if (Integer.parseInt("0") != 0) {
            } else {
                assetStore = AssetStringStore.getInstance();
                assetContext = this.context;
                sectionName = StringDecoder.decode("", -60 - 25);
                listKey = StringDecoder.decode("", 33 * 21);
                listAccountId = this.accountId;
            }
            List<Object> assetList = null;
            List<String> labels = null;
            Map<String, Object> itemByCode = null;
            if (Integer.parseInt("0") != 0) {
            } else {
                // The asset list is turned into a map keyed by string, which is then looked up by
                // each alert's type code.
                assetList = assetStore.getList(assetContext, sectionName, listKey, listAccountId);
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                labels = new ArrayList<>();
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                itemByCode = AdditionalAlertIntentService.toStringKeyedMap(assetList);
            }
            for (Object alertObj : alertList) {
                AlertType enabledAlert = (AlertType) alertObj;
                Map<String, Object> itemDetails = null;
                if (Integer.parseInt("0") != 0) {
                } else {
                    itemDetails = (Map<String, Object>) itemByCode.get(enabledAlert.getAlertTypeCode());
                }
                // The integration flag is set only when an asset entry exists for the code and
                // contains this key. Its value comes from testing the stored integer with
                // `isBitSet`.
                if (itemDetails != null && itemDetails.containsKey(StringDecoder.decode("", 107))) {
                    Integer bitmap = (Integer) itemDetails.get(StringDecoder.decode("", -52));
                    enabledAlert.setIntegrationBitmapEnabled(AdditionalAlertIntentService.isBitSet(bitmap));
                }
                // One integration-enabled alert is enough to mark the whole status enabled, and
                // nothing later sets it back to false.
                if (enabledAlert.isIntegrationBitmapEnabled()) {
                    additionalAlertStatus.setEnabled(true);
                }
                // With a filter, every integration-enabled alert contributes a label even if the
                // user has it disabled. The alert type label is also set from the selected dynamic
                // value, and if several alerts qualify, the last one processed wins.
                if (this.alertTypeFilter != null && enabledAlert.isIntegrationBitmapEnabled()) {
                    Object label = itemDetails.get(StringDecoder.decode("", 93));
                    labels.add(label.toString());
                    DynamicAttribute dynamicAttribute = null;
                    if (Integer.parseInt("0") == 0) {
                        dynamicAttribute = enabledAlert.getDynamicAttribute();
                    }
                    if (enabledAlert.isEnabled() && dynamicAttribute != null && !TextUtils.isEmpty(dynamicAttribute.getSelectedValue())) {
                        String selectedValue = dynamicAttribute.getSelectedValue();
                        String alertTypeCode = enabledAlert.getAlertTypeCode();
                        // The code is compared with a decoded constant ignoring case. On a match,
                        // the selected value is formatted into the localized payment description;
                        // otherwise the raw value is used.
                        boolean isPaymentAlert = alertTypeCode.equalsIgnoreCase(StringDecoder.decode("", -65 - -28));
                        if (isPaymentAlert) {
                            String descriptionTemplate = context.getString(StringResourceIds.app_additional_alerts_payment_description);
                            String labelText = String.format(descriptionTemplate, selectedValue);
                            additionalAlertStatus.setAlertTypeLabel(labelText);
                        } else {
                            additionalAlertStatus.setAlertTypeLabel(selectedValue);
                        }
                    }
                } else if (enabledAlert.isEnabled() && enabledAlert.isIntegrationBitmapEnabled()) {
                    // Without a filter, only alerts that are both enabled and integration-enabled
                    // add a label, read with a different key than in the filtered branch.
                    Object label = itemDetails.get(StringDecoder.decode("", 179));
                    labels.add(label.toString());
                }
            }
            String labelSeparator = null;
            if (Integer.parseInt("0") != 0) {
                labelSeparator = "";
            } else {
                labelSeparator = StringDecoder.decode("", 6);
            }
            // Labels are joined in `alertList` order, which follows group order and then row order
            // within each group.
            String joinedLabel = ControlAlertsRowFactory.joinWithSeparator(labelSeparator, labels);
            additionalAlertStatus.setLabel(joinedLabel);
            return additionalAlertStatus;
        }
        return additionalAlertStatus;
    }

    /**
     * Calls the superclass `onPostExecute` first, then passes the result, which may be null when
     * no module id was given, to the callback if one exists.
     */
    protected void deliverResult(AdditionalAlertStatus additionalAlertStatus) {
        super.onPostExecute(additionalAlertStatus);
        StatusCallback statusCallback = this.callback;
        if (statusCallback != null) {
            statusCallback.onStatusLoaded(additionalAlertStatus);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // This cast succeeds only when the runtime type of the parameter array is `String[]`.
        return loadStatus((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The result is always the value returned by `loadStatus`, so the cast matches it.
        deliverResult((AdditionalAlertStatus) result);
    }

    /**
     * Holds the one value the task keeps from each group mapping row.
     */
    private class GroupRow {
        int groupId;
    }
}
