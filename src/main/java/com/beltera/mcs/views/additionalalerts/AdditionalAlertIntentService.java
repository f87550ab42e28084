/*
 * Loads the alert settings of one card in the background and hands them back to a caller's
 * ResultReceiver. onHandleWork reads a card reference id and the receiver from the intent extras,
 * then queries the cards provider for the card's summary. Its group id picks the label,
 * description and dynamic-attribute data from AssetStringStore. loadCategories then queries the
 * card's alert categories and, for each one, loadAlertTypes queries its alert types and builds
 * them with those data maps. The non-mandatory, integration-enabled types are gathered last, and
 * the summary, the categories and those types are sent in one Bundle.
 */
package com.beltera.mcs.views.additionalalerts;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.database.AlertChannelMappingProvider;
import com.beltera.mcs.database.AlertGroupMappingProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.model.AlertAttribute;
import com.beltera.mcs.model.AlertCategory;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.CardSummary;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.utils.DeviceInfoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is held in locals and parameters passed down the call chain, so no field is written
 * after class initialisation.
 */
public class AdditionalAlertIntentService extends JobIntentService {

    /**
     * Columns requested from the category provider; createAlertCategory reads its columns by name
     * through getColumnIndex, not by their place in this array.
     */
    private static final String[] categoryProjection = {
            StringDecoder.decode("",146),
            StringDecoder.decode("",3),
            StringDecoder.decode("",47)
    };

    /**
     * Columns requested from the cards provider; readCardSummary reads four of them by name.
     */
    private static final String[] cardProjection = {
            StringDecoder.decode("",1197),
            StringDecoder.decode("",285),
            StringDecoder.decode("",111),
            StringDecoder.decode("",3),
            StringDecoder.decode("",-82),
            StringDecoder.decode("",231),
            StringDecoder.decode("",117),
            StringDecoder.decode("",867)
    };

    /**
     * Columns requested from the alert-type provider and read by name in createAlertType.
     */
    private static final String[] alertTypeProjection = {
            StringDecoder.decode("",127),
            StringDecoder.decode("",6),
            StringDecoder.decode("",3),
            StringDecoder.decode("",84),
            StringDecoder.decode("",351)
    };

    /**
     * Job id 2 must stay the same on every call, because JobIntentService ties one job id to one
     * service class.
     */
    public static void enqueueWork(Context context, Intent work) {
        JobIntentService.enqueueWork(context, AdditionalAlertIntentService.class, 2, work);
    }

    /**
     * Fills categoryList in cursor order, loading the alert types of each category before it is
     * added, so callers see fully built categories.
     */
    private void loadCategories(String cardRefId, List<AlertCategory> categoryList, Map<Integer, Object> categoryDataMap, Map<String, Object> alertTypeDataMap, Map<String, Object> dynamicDataMap) {
        ContentResolver contentResolver = getContentResolver();
        StringBuilder builder = new StringBuilder();
        // The query URI is the group-mapping content URI with a decoded segment and the card
        // reference id appended, so the card is chosen by the path rather than a selection.
        builder.append(AlertGroupMappingProvider.CONTENT_URI)
                .append(StringDecoder.decode("",5))
                .append("")
                .append(cardRefId);

        Cursor categoryCursor = contentResolver.query(Uri.parse(builder.toString()), categoryProjection, null, null, null);

        // A null or closed cursor leaves categoryList unchanged, so the caller just gets no
        // categories.
        if(categoryCursor != null && !categoryCursor.isClosed()) {

            while (categoryCursor.moveToNext()) {
                AlertCategory category = createAlertCategory(categoryCursor, categoryDataMap);
                loadAlertTypes(cardRefId, alertTypeDataMap, dynamicDataMap, category);
                categoryList.add(category);
            }

            categoryCursor.close();
        }

    }

    /**
     * Runs one provider query per category and sets the category's type list and its two summary
     * flags even when the cursor is null, giving an empty list and false flags.
     */
    private void loadAlertTypes(String cardRefId, Map<String, Object> alertTypeDataMap, Map<String, Object> dynamicDataMap, AlertCategory category) {
        ContentResolver contentResolver = getContentResolver();
        StringBuilder builder = new StringBuilder();
        // The category's bit position is appended to the channel-mapping URI, so each query
        // returns only that category's types.
        builder.append(AlertChannelMappingProvider.CONTENT_URI)
                .append("")
                .append(category.getBitPosition());

        // The card filter goes into the selection string by concatenation, with no selection
        // arguments.
        Cursor alertTypeCursor = contentResolver.query(Uri.parse(builder.toString()),
                alertTypeProjection,
                StringDecoder.decode("", 56) + cardRefId + "",
                null,
                null);

        List<AlertType> alertTypes = new ArrayList<>();

        // Each flag starts false and is raised at most once, so after the loop it tells whether
        // any type matched.
        boolean hasNonMandatoryTypes = false, hasDynamicAlert = false;

        if(alertTypeCursor != null) {
            while (alertTypeCursor.moveToNext()){
                AlertType alertType = createAlertType(alertTypeCursor, alertTypeDataMap, dynamicDataMap);
                alertType.setCategoryBitmap(category.getBitPosition());

                // Negating a flag that is known to be false sets it to true; once true, the guard
                // skips this branch for later rows.
                if(!hasNonMandatoryTypes && !alertType.isMandatory())
                    hasNonMandatoryTypes = !hasNonMandatoryTypes;

                if(!hasDynamicAlert && alertType.getDynamicAttribute() != null)
                    hasDynamicAlert = !hasDynamicAlert;

                alertTypes.add(alertType);
            }

            alertTypeCursor.close();
        }

        // The category's flags mirror its type list, for example a category whose types are all
        // mandatory gets false here.
        category.setHasNonMandatoryAlertTypes(hasNonMandatoryTypes);
        category.setHasAlertTypeWithDynamicAttribute(hasDynamicAlert);

        category.setAlertTypeList(alertTypes);
    }

    /**
     * Builds a category from the current cursor row and, if present, its label and description
     * from the data map keyed by bit position.
     */
    private AlertCategory createAlertCategory(Cursor cursor, Map<Integer, Object> dataMap) {
        AlertCategory alertCategory = new AlertCategory();

        int bitPosition = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(134, "")));

        alertCategory.setBitPosition(bitPosition);
        // An enabled column of 1 means true; 0 or any other value means false.
        alertCategory.setEnabled(cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(32, ""))) == 1);
        alertCategory.setChannelBitmap(cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(11, ""))));

        // With no map entry for this bit position, the display label and description stay unset.
        if(dataMap != null && dataMap.containsKey(bitPosition)) {
                Map<String, Object> data = (Map<String, Object>) dataMap.get(bitPosition);
                alertCategory.setDisplayLabel(data.get(StringLookup.lookup(901, "")).toString());
                alertCategory.setDescription(data.get(StringLookup.lookup(86, "")).toString());
        }

        return alertCategory;
    }

    /**
     * Appends to integrationTypes every type that is both non-mandatory and integration-enabled,
     * across all categories in list order; categories with a null or empty type list add nothing.
     */
    private void collectIntegrationTypes(List<AlertCategory> categories, List<AlertType> integrationTypes) {
        if (!categories.isEmpty()) {
            for (AlertCategory c: categories) {
                List<AlertType> list = c.getAlertTypeList();
                if (list != null && !list.isEmpty())
                    for (AlertType t: list) {
                        if (!t.isMandatory()
                                && t.isIntegrationBitmapEnabled())
                            integrationTypes.add(t);
                    }
            }
        }
    }

    /**
     * Builds an alert type from the current row, parses its dynamic-attribute JSON when present
     * and copies its label data when the code is found in dataMap.
     */
    private AlertType createAlertType(Cursor cursor, Map<String, Object> dataMap, Map<String, Object> dynamicDataMap) {

        AlertType alertType = new AlertType();

        String code = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -74)));

        alertType.setAlertTypeCode(code);
        alertType.setMandatory(cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", -21))) == 1);
        alertType.setEnabled(cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 24))) == 1);

        int channelBitMap = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 2597)));

        alertType.setChannelBitmap(channelBitMap);

        String dynamicJSON = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -2)));

        // An empty or null JSON column leaves the dynamic attribute null, which loadAlertTypes
        // reads as a type without a dynamic attribute.
        if(!TextUtils.isEmpty(dynamicJSON))
            alertType.setDynamicAttribute(parseDynamicAttribute(dynamicDataMap, dynamicJSON));

        if(dataMap != null && dataMap.containsKey(code)) {
            Map<String,Object> typeLabelDataMap = (Map<String, Object>) dataMap.get(code);
            alertType.setDisplayLabel(typeLabelDataMap.get(StringDecoder.decode("", 157)).toString());
            alertType.setDescription(typeLabelDataMap.get(StringDecoder.decode("", 429)).toString());

            // The integration flag is set only when this key exists; otherwise the type keeps
            // AlertType's default for it.
            if(typeLabelDataMap.containsKey(StringDecoder.decode("", 3599)))
                alertType.setIntegrationBitmapEnabled(isBitSet((Integer) typeLabelDataMap.get(StringDecoder.decode("", 5))));
        }

        return alertType;
    }

    /**
     * Tests bit position 0 of the bitmap through DeviceInfoUtils.
     */
    public static boolean isBitSet(int bitMap) {
        return DeviceInfoUtils.isBitSet(bitMap, 0);
    }

    /**
     * Indexes the asset entries, each a string-keyed map, by the string form of one field; entries
     * without the checked key are dropped, and a later entry with the same key replaces an earlier
     * one.
     */
    public static Map<String, Object> toStringKeyedMap (List<Object> list) {
        Map<String, Object> objectMap = new HashMap<>();

        for (Object o: list) {
            if (((Map<String, Object>) o).containsKey(StringDecoder.decode("", 2))) {
                objectMap.put(((Map<String, Object>) o).get(StringDecoder.decode("", 6)).toString(),
                        o);
            }
        }

        return objectMap;
    }

    /**
     * Same indexing as toStringKeyedMap but with integer keys, so the string "3" becomes key 3; a
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public static Map<Integer, Object> toIntKeyedMap (List<Object> list) {
        Map<Integer, Object> objectMap = new HashMap<>();

        for (Object o: list) {
            if (((Map<String, Object>) o).containsKey(StringDecoder.decode("", 162))) {
                objectMap.put(Integer.parseInt(((Map<String, Object>) o).get(StringDecoder.decode("", 3)).toString()),
                        o);
            }
        }

        return objectMap;
    }

    /**
     * Only the first attribute in the JSON array is used; an empty array returns null.
     */
    public static DynamicAttribute parseDynamicAttribute(Map<String, Object> dataMap, String attributeJson) {
        Gson gson = new Gson();
        List<AlertAttribute> list = gson.fromJson(attributeJson, new TypeToken<List<AlertAttribute>>(){}.getType());
        if(!list.isEmpty()) {
            AlertAttribute attr = list.get(0);
            // Asset data is looked up by the attribute id as text, for example id 7 becomes key
            // "7", and the Gson round trip turns that generic map into a DynamicAttribute.
            Object attributeData = dataMap.get(String.valueOf(attr.getDynamicAttributeId()));
            String gJson = gson.toJson(attributeData);
            DynamicAttribute dynamicAttribute  = gson.fromJson(gJson, DynamicAttribute.class);

            // A missing asset entry serialises to JSON null, so dynamicAttribute is null and is
            // returned as is.
            if(dynamicAttribute != null) {
                dynamicAttribute.setValue(attr.getAttributeValue());

                if(dynamicAttribute.getValue() != null) {
                    // For the numeric type the value is read as a Double, Gson's type for plain
                    // JSON numbers, so a value of 5 becomes the selected value "5.0"; the text
                    // type copies the string unchanged.
                    if(StringLookup.lookup(5, "").equalsIgnoreCase(dynamicAttribute.getType()))
                        dynamicAttribute.setSelectedValue(String.valueOf(((Double) dynamicAttribute.getValue()).doubleValue()));
                    else if (StringLookup.lookup(85, "").equalsIgnoreCase(dynamicAttribute.getType())) {
                        dynamicAttribute.setSelectedValue((String) dynamicAttribute.getValue());
                    }
                }
            }

            return dynamicAttribute;
        }

        return null;
    }

    /**
     * Reads the summary from the cursor's current row, so the caller must have moved the cursor
     * onto a row first; the reference id comes from the argument, not the row.
     */
    public static CardSummary readCardSummary (Cursor cursor, String cardRefId) {
        CardSummary cardSummary = new CardSummary();

        cardSummary.setCardReferenceId(cardRefId);
        cardSummary.setCardNumberMask(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(81, ""))));
        cardSummary.setCardHolderName(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(20, ""))));
        cardSummary.setCardType(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(46, ""))));
        cardSummary.setGroupId(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(4, ""))));

        return cardSummary;
    }

    @Override
    protected void onHandleWork(Intent work) {

        // An intent without extras is ignored and nothing is sent to any receiver.
        if(work.getExtras() != null) {
            Bundle extras = work.getExtras();
            String cardReferenceId = extras.getString(StringDecoder.decode("", 17));
            ResultReceiver receiver = extras.getParcelable(StringDecoder.decode("", 513));

            List<AlertCategory> categoryList = new ArrayList<>();
            List<AlertType> integrationEnabledTypes = new ArrayList<>();

            //get basic card information
            CardSummary cardSummary = null;

            // The card is selected with a decoded column prefix and the reference id joined into
            // one selection string.
            ContentResolver contentResolver = getContentResolver();
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", 47))
                    .append(cardReferenceId)
                    .append("");

            Cursor cardCursor = contentResolver.query(CardsProvider.CONTENT_URI,
                    cardProjection,
                    builder.toString(),
                    null,
                    null);

            // Only the first matching row is used; with no row, cardSummary stays null and the
            // categories are skipped, yet a bundle is still sent.
            if(cardCursor != null && !cardCursor.isClosed() && cardCursor.moveToFirst()) {
                cardSummary = readCardSummary(cardCursor, cardReferenceId);
                cardCursor.close();

                // The group id scopes each asset lookup, so the card must be read before any label
                // data can be fetched.
                AssetStringStore store = AssetStringStore.getInstance();
                List<Object> categoryDataList = store.getList(
                        this,
                        StringDecoder.decode("", -112),
                        StringDecoder.decode("", 31),
                        cardSummary.getGroupId());

                // Category data is keyed by bit position to match createAlertCategory, and
                // alert-type data by code to match createAlertType.
                Map<Integer, Object> categoryDataMap = toIntKeyedMap(categoryDataList);

                List<Object> alertTypeDataList = AssetStringStore.getInstance().getList(this,
                        StringDecoder.decode("", 157),
                        StringDecoder.decode("", 9),
                        cardSummary.getGroupId());

                Map<String, Object> alertTypeDataMap = toStringKeyedMap(alertTypeDataList);

                loadCategories(cardReferenceId,
                        categoryList,
                        categoryDataMap,
                        alertTypeDataMap,
                        AssetStringStore.getInstance().getSection(this,
                                StringDecoder.decode("", 147),
                                cardSummary.getGroupId()));
            } else if (cardCursor != null) {
                // The cursor is also closed when it held no row.
                cardCursor.close();
            }

            // Runs even when no card was found; with an empty category list it adds nothing.
            collectIntegrationTypes(categoryList, integrationEnabledTypes);

            Bundle bundleData = new Bundle();

            bundleData.putSerializable(StringDecoder.decode("", 100), cardSummary);
            bundleData.putSerializable(StringDecoder.decode("", 50), (Serializable)categoryList);
            bundleData.putSerializable(StringDecoder.decode("", 3), (Serializable)integrationEnabledTypes);

            // Result code -1 is the value of Activity.RESULT_OK and is sent whether or not the
            // card was found.
            receiver.send(-1, bundleData);

        }

    }
}
