/*
 * Builds a list of transaction objects in the background from a cursor the caller supplies, then
 * hands that list to a listener once loading finishes. doInBackground calls loadTransactions,
 * which walks the cursor row by row, keeps the rows that pass the ID filter and copies their
 * columns into a transaction object. Each kept object is then filled out by four more
 * content-provider queries: card info, secondary account, configured dynamic attributes and
 * enrichment JSON. The main cursor is shared state, because loadCardInfo and loadSecondaryAccount
 * read its current row, so they must run before the loop moves on. onPostExecute casts the result,
 * and deliverResults passes it to the listener unless the task was cancelled.
 */
package com.beltera.mcs.views.transaction;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.database.TransactionAttributeProvider;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.spendinsights.utils.MapValueComparator;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loading runs in doInBackground and delivery in onPostExecute. The main cursor is never closed
 * here, so the caller keeps ownership of its lifetime.
 */
public class TransactionListTask extends OnDotAsyncTask {
    /**
     * Columns requested only by loadEnrichmentData; loadTransactionAttributes declares its own
     * local projection, which hides this field.
     */
    private static final String[] projection = new String[]{
            StringDecoder.decode("", 114),
            StringDecoder.decode("", 943),
            StringDecoder.decode("", 3021)
    };

    /**
     * Receives the finished list. The list is empty when the cursor was null or already closed,
     * and it is null when doInBackground caught its exception.
     */
    public interface OnTransactionsLoadedListener {
        void onTransactionsLoaded(List<OndotTransaction> transactionList);
    }

    private Context context;
    private Cursor cursor;
    /**
     * IDs matched against each row's transaction ID or its second ID; a null or empty list keeps
     * every row.
     */
    private List<String> filterValues;
    private OnTransactionsLoadedListener listener;
    /**
     * When true, every row is kept and the filter list is ignored.
     */
    private boolean includeAll=false;

    public TransactionListTask(Context context, Cursor cursor, List<String> filterValues, OnTransactionsLoadedListener listener, boolean includeAll) {
        this.context = context;
        this.cursor = cursor;
        this.filterValues = filterValues;
        this.listener = listener;
        this.includeAll=includeAll;
    }

    /**
     * The params are ignored. The loop checks isClosed again before each moveToNext, so a cursor
     * closed during loading stops the walk at the next row instead of reading a closed cursor.
     * Rows come out in the cursor's own order.
     */
    protected List<OndotTransaction> loadTransactions(Void... params) {
        List<OndotTransaction> transactionList = new ArrayList<>();

        if (this.cursor != null && !this.cursor.isClosed()) {
            //Loop through the cursor for each transaction record
            while (!this.cursor.isClosed() && this.cursor.moveToNext()) {
                //Get the transaction ID
                String transactionId = this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 59)));
                //Get the second ID used for filtering
                String alternateId = this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 12)));
                // Short-circuit order matters only for cost. For example, with filter ["A1"], a
                // row whose transaction ID is "A1" and a row whose second ID is "A1" are both
                // kept, while a row with neither is skipped unless includeAll is set.
                if (this.filterValues == null || //No filter - All transactions should be included
                        this.filterValues.isEmpty() || //No filter - All transactions should be included
                        this.filterValues.contains(transactionId) || //The filter holds the transaction ID
                        this.filterValues.contains(alternateId) || //The filter holds the second ID
                        includeAll) { //Include regardless of the filter

                    OndotTransaction item = new OndotTransaction();

                    // Kept in a local because the attribute and enrichment queries below are keyed
                    // by this reference ID.
                    String transactionReferenceId = this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 5)));
                    item.setTransactionReferenceId(transactionReferenceId);
                    item.setTransactionId(transactionId);
                    item.settranType(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 4))));
                    item.settranSubType(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 575))));
                    item.settransStatus(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 4))));
                    // The double is turned into text by string concatenation. For example, 12.5
                    // becomes "12.5" and a whole 10 becomes "10.0".
                    item.settransAmount("" + this.cursor.getDouble(this.cursor.getColumnIndex(StringDecoder.decode("", 1247))));
                    item.setTransMerchant(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 513))));
                    item.settranCurrency(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 172))));
                    item.setCity(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 1395))));
                    item.setState(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 108))));
                    // The country shown is not a raw column; CountryResolver derives it from two
                    // columns and the context.
                    item.setCountry(CountryResolver.resolveCountry(context, this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 174))), this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 6)))));
                    item.setTranDescription(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 155))));
                    item.setCardNumberMask(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 10))));
                    item.setAccountType(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 61))));
                    item.setAccountNumberMask(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 5))));
                    // Both dates go through parseTimestamp, so a null column uses its fallback and
                    // text that can't be parsed falls back to 0.
                    item.setTransDate(parseTimestamp(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 6)))));
                    item.setpostedDate(parseTimestamp(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 29)))));
                    // The raw flag is passed together with the localized yes and no strings, so
                    // the setter has the display texts beside the stored value.
                    item.setalertGenerated(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 345))),context.getString(StringResourceIds.app_global_yes_text),context.getString(StringResourceIds.app_global_no_text));
                    item.setDeniedReasonCode(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", -58))));
                    // The active and feedback flags are set only when their checked column is
                    // non-null; otherwise they keep whatever a new CofStatus starts with.
                    CofStatus status=new CofStatus();

                    if (this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 2835))) != null) {
                        // The comparison ignores case, so differences in case in the stored value
                        // don't change the result.
                        status.setActive(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", -64))).equalsIgnoreCase(StringDecoder.decode("", 63)) ? true : false);
                    }
                    status.setStatusReason(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 385))));
                    status.setDetectionReason(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 5))));
                    if (this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 95))) != null) {
                        status.setNeedCofFeedback(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 97))).equalsIgnoreCase(StringDecoder.decode("", 55)) ? true : false);
                    }
                    status.setCofType(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 5))));
                    status.setMerchantClassId(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 16))));
                    status.setMerchantClass(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", -96))));
                    item.setCofStatus(status);

                    // The tag defaults to an empty string, not null. TextUtils.isEmpty treats both
                    // null and "" as empty, so either one leaves the default.
                    String tag = "";
                    if (!TextUtils.isEmpty(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 57))))) {
                        tag = this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 16)));
                    }
                    item.settag(tag);

                    item.setMemo(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", -1))));
                    item.setHaveAttachment(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 6))));
                    // Unlike the flags above, this uses a case-sensitive equals, so a value that
                    // differs only in case counts as false.
                    item.setDispute(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 3))).equals(StringDecoder.decode("", 93)) ? true : false);
                    item.setTraceId(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 41))));
                    item.setTerminalId(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 138))));
                    item.setTransactionTypeDisplay(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 6))));
                    item.setTransactionSubTypeDisplay(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 885))));
                    item.setRejectionReason(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 47))));

                    item.setOtoValidTimestamp(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 65))));
                    item.setOtoIntroMessage(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 120))));
                    item.setOtoActionMessage(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 6))));
                    item.setOtoCancelBtnLabel(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 23))));
                    item.setOtoAuthorizeBtnLabel(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 48))));
                    item.setOtoPopupIsShown(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 6))));
                    item.setMerchantType(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 5))));
                    item.setTransactionGroupId(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 551))));
                    item.setSubscriberLat(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 3))));
                    item.setSubscriberLong(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", -91))));
                    item.setSubscriberLocationAccuracy(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 112))));
                    item.setMerchantDisplayableType(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 77))));
                    item.setMerchantPostalCode(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 12))));
                    item.setTransactionLatitude(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", -60))));
                    item.setTransactionLongitude(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 473))));
                    item.setPostalCodeLatitude(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 4))));
                    item.setPostalCodeLongitude(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", -65))));
                    item.setPostalCodeLocationAccuracy(this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", -55))));

                    // These four calls must run while the main cursor is still on this row,
                    // because the first two read its current columns. Each one runs its own
                    // provider query, so N kept rows cause up to 4N extra queries.
                    loadCardInfo(item);
                    loadSecondaryAccount(item);
                    loadTransactionAttributes(item, transactionReferenceId);
                    loadEnrichmentData(item, transactionReferenceId);

                    transactionList.add(item);
                }
            }
        }

        return transactionList;
    }

    /**
     * The selection is a looked-up prefix with the reference ID appended, passed with no selection
     * args. Each returned row's JSON text is normalized through OnDotAppUtils.toJson and then
     * mapped by Gson into EnrichmentData.
     */
    private void loadEnrichmentData(OndotTransaction item, String transactionReferenceId) {
        StringBuilder selectionStringBuilder = new StringBuilder();
        selectionStringBuilder.append(StringLookup.lookup(2397, ""));
        selectionStringBuilder.append(transactionReferenceId);
        String selectionString = selectionStringBuilder.toString();

        StringBuilder enrichmentUriBuilder = new StringBuilder();
        enrichmentUriBuilder.append(EnrichmentDataProvider.CONTENT_URI);
        enrichmentUriBuilder.append("");
        Uri enrichmentUri = Uri.parse(enrichmentUriBuilder.toString());

        // A null cursor skips enrichment entirely, so the item keeps whatever enrichment data it
        // started with.
        Cursor enrichmentCursor = this.context.getContentResolver().query(enrichmentUri, projection, selectionString, null, null);

        if (enrichmentCursor != null) {
            while (enrichmentCursor.moveToNext()) {
                EnrichmentData enrichmentData = null;
                String enrichmentDataStr = enrichmentCursor.getString(enrichmentCursor.getColumnIndex(StringLookup.lookup(4, "")));
                if(enrichmentDataStr!=null){
                    try {
                        Gson gson = new Gson();
                        // A parse failure is logged as a warning and leaves enrichmentData null
                        // for that row instead of aborting the whole load.
                        enrichmentData = gson.fromJson(OnDotAppUtils.toJson(enrichmentDataStr).toString(), EnrichmentData.class);
                    } catch (Exception e) {
                        AppLogger logger = new AppLogger();
                        logger.warn("", StringLookup.lookup(57, "") + e.getMessage());
                    }
                }
                // This is called for every row, including with null, so when there are several
                // rows the last one wins, even if an earlier row parsed successfully.
                item.setEnrichmentData(enrichmentData);
            }

            // The cursor is closed only inside the non-null branch; there is nothing to close
            // otherwise.
            if (!enrichmentCursor.isClosed()) {
                enrichmentCursor.close();
            }
        }
    }

    /**
     * The URI is the cards provider URI with this row's card reference ID appended. The card type
     * and group ID come from the result, the group ID starting at the app's default group ID.
     */
    private void loadCardInfo(OndotTransaction item) {
        String cardReferenceId=this.cursor.getString(this.cursor.getColumnIndex(StringDecoder.decode("", 663)));
        StringBuilder cardInfoUriBuilder = new StringBuilder();
        cardInfoUriBuilder.append(CardsProvider.CONTENT_URI);
        cardInfoUriBuilder.append("");
        cardInfoUriBuilder.append(cardReferenceId);
        Uri cardInfoUri = Uri.parse(cardInfoUriBuilder.toString());

        String[] cardInfoProjection = new String[]{StringDecoder.decode("", 45), StringDecoder.decode("", 65)};
        // If several rows come back, the last row's values win. If none come back, the card type
        // stays null and the group ID stays at the default.
        Cursor cardInfoCursor = this.context.getContentResolver().query(cardInfoUri, cardInfoProjection, null, null, null);

        String cardType = null;
        String groupId = context.getApplicationContext().getString(StringResourceIds.app_default_group_id);

        if (cardInfoCursor != null) {
            while (cardInfoCursor.moveToNext()) {
                cardType = cardInfoCursor.getString(cardInfoCursor.getColumnIndex(StringDecoder.decode("", 3)));
                // A row whose group ID column is null replaces the default with null.
                groupId = cardInfoCursor.getString(cardInfoCursor.getColumnIndex(StringDecoder.decode("", -54)));
            }

            if (!cardInfoCursor.isClosed()) {
                cardInfoCursor.close();
            }
        }

        // The displayed card type is the localized value that AssetStringStore finds for the card
        // type within the group ID, not the raw type.
        item.setCardType(AssetStringStore.findLocalizedValueOrEmpty(context, cardType, groupId));
        item.setCardReferenceId(cardReferenceId);
    }

    /**
     * The whole lookup sits inside the try, so any exception is logged as an error and the item
     * simply keeps no secondary-account fields.
     */
    private void loadSecondaryAccount(OndotTransaction item) {
        //Guard with try/catch to skip secondary account details, if we are not able to fetch them
        try {
            String accountId = this.cursor.getString(this.cursor.getColumnIndex(StringLookup.lookup(46, "")));
            // A null account ID skips the query, and both secondary fields stay unset on the item.
            if (accountId != null) {
                StringBuilder cardInfoUriBuilder = new StringBuilder();
                cardInfoUriBuilder.append(AccountProvider.CONTENT_URI);
                cardInfoUriBuilder.append("");
                cardInfoUriBuilder.append(accountId);
                Uri cardInfoUri = Uri.parse(cardInfoUriBuilder.toString());

                String[] cardInfoProjection = new String[]{StringLookup.lookup(57, ""), StringLookup.lookup(5, "")};
                Cursor cardInfoCursor = this.context.getContentResolver().query(cardInfoUri, cardInfoProjection, null, null, null);

                String accountType = null;
                String accountNumberMask = null;

                // The null check sits in the loop condition, so a null cursor leaves both values
                // null. With several rows, the last one wins.
                while (cardInfoCursor != null && cardInfoCursor.moveToNext()) {
                    accountType = cardInfoCursor.getString(cardInfoCursor.getColumnIndex(StringLookup.lookup(1815, "")));
                    accountNumberMask = cardInfoCursor.getString(cardInfoCursor.getColumnIndex(StringLookup.lookup(134, "")));
                }

                if (cardInfoCursor != null && !cardInfoCursor.isClosed()) {
                    cardInfoCursor.close();
                }

                // Both setters run even when no row matched, so the secondary account fields are
                // then set to null explicitly.
                item.setSecAccountType(accountType);
                item.setSecAccountNumberMask(accountNumberMask);
            }
        }catch(Exception e){
            AppLogger logger = new AppLogger();
            logger.error(StringLookup.lookup(117, ""),StringLookup.lookup(5, "")+e.getMessage());
        }
    }

    /**
     * A non-null string is parsed as a long; for example, "12345" gives 12345. A null string
     * parses a looked-up fallback instead, and a caught parse failure gives 0.
     */
    private long parseTimestamp(String timeStr) {
        long time = 0;

        try {
            if (timeStr != null) {
                time = Long.parseLong(timeStr);
            } else {
                time = Long.parseLong(StringLookup.lookup(209, ""));
            }
        } catch (TransactionDetailDataParseTask$Exception e) {
            time = 0;
        }

        return time;
    }

    /**
     * The URI is the attribute provider URI with the reference ID appended. The resulting cursor
     * is handed to loadDynamicAttributes, which is responsible for closing it.
     */
    private void loadTransactionAttributes(OndotTransaction item, String transactionReferenceId) {
        String[] projection = new String[]{StringDecoder.decode("", 5), StringDecoder.decode("", -57)};

        StringBuilder attributeUriBuilder = new StringBuilder();
        attributeUriBuilder.append(TransactionAttributeProvider.CONTENT_URI);
        attributeUriBuilder.append("");
        attributeUriBuilder.append(transactionReferenceId);
        Uri attributeUri = Uri.parse(attributeUriBuilder.toString());

        Cursor attributeCursor = this.context.getContentResolver().query(attributeUri, projection, null, null, null);

        loadDynamicAttributes(this.context, attributeCursor, item);
    }

    /**
     * Looks up the configured attribute section for this transaction's group ID, as a map from
     * attribute ID text to that attribute's record. Cursor values whose IDs are in the config are
     * turned into DynamicAttribute objects and offered to four assigners.
     */
    private void loadDynamicAttributes(Context context, Cursor attributeCursor, OndotTransaction item) {
        Map<String, HashMap<String, Object>> attributesFromConfig = (Map) AssetStringStore.getInstance().getSection(context, StringDecoder.decode("", 6), item.getTransactionGroupId());
        List<HashMap<String, Object>> intersectionAttrs = new ArrayList<>();
        HashMap<String, Object> attributeValuesSet = new HashMap<String, Object>();

        // With a missing or empty config, the else branch closes the cursor without reading it,
        // and no attribute slots are filled.
        if (attributeCursor != null && attributesFromConfig != null && attributesFromConfig.size() != 0) {
            while (attributeCursor.moveToNext()) {
                String attrIdStr = attributeCursor.getString(attributeCursor.getColumnIndex(StringDecoder.decode("", 87)));
                String attrValue = attributeCursor.getString(attributeCursor.getColumnIndex(StringDecoder.decode("", 217)));

                // Every value is recorded, including values for IDs that aren't configured. The
                // assigners look values up with String.valueOf of the config's integer ID, so
                // config ID 7 must appear in the cursor as "7".
                attributeValuesSet.put(attrIdStr, attrValue);
                if (attributesFromConfig.containsKey(attrIdStr)) { //Found a record to display
                    // If the cursor repeats an ID, its config record is added once per occurrence,
                    // while attributeValuesSet keeps only the last value for that ID.
                    intersectionAttrs.add(attributesFromConfig.get(attrIdStr));
                }
            }

            if (!attributeCursor.isClosed()) {
                attributeCursor.close();
            }

            //Proceed with intersection data
            Collections.sort(intersectionAttrs, new MapValueComparator(StringDecoder.decode("", 15), true));

            // Passed into and returned from assignBalanceAttribute on each record, so that it can
            // cap balance attributes at two.
            int balanceCounter = 0;

            for (HashMap<String, Object> record : intersectionAttrs) {
                if (record != null) {
                    // These casts unbox Integer values, so a config record that stores these
                    // fields as any other type throws ClassCastException here.
                    int attributeId = (int) record.get(StringDecoder.decode("", 55));
                    int detailDisplayOrder = (int) record.get(StringDecoder.decode("", 4));
                    String categoryCode = (String) record.get(StringDecoder.decode("", 103));

                    DynamicAttribute attrObj = new DynamicAttribute().withDynamicAttrId((int) attributeId)
                            .withDescription((String) record.get(StringDecoder.decode("", 141)))
                            .withGroupId((String) record.get(StringDecoder.decode("", 34)))
                            .withListDisplayOrder((int) record.get(StringDecoder.decode("", 51)))
                            .withNullable((Boolean) record.get(StringDecoder.decode("", 4)))
                            .withCategoryCode(categoryCode)
                            .withType((String) record.get(StringDecoder.decode("", 799)))
                            .withDetailDisplayOrder((int) detailDisplayOrder)
                            .withEditable((Boolean) record.get(StringDecoder.decode("", 4)))
                            .withDisplayLabel((String) record.get(StringDecoder.decode("", 5)));

                    // The same attrObj goes to all four assigners in this order. Each assigner
                    // checks its own category code, and any assigner that matches calls setValue
                    // on that shared object.
                    balanceCounter = assignBalanceAttribute(item, attributeValuesSet, balanceCounter, attributeId, detailDisplayOrder, categoryCode, attrObj);
                    assignFeeAttribute(item, attributeValuesSet, attributeId, detailDisplayOrder, categoryCode, attrObj);
                    assignSurchargeAttribute(item, attributeValuesSet, attributeId, detailDisplayOrder, categoryCode, attrObj);
                    assignAmountAttribute(item, attributeValuesSet, attributeId, detailDisplayOrder, categoryCode, attrObj);
                }
            }
        } else if (attributeCursor != null) {
            attributeCursor.close();
        }
    }

    /**
     * Matches only the fee category, a display order of 0 or more, and a value that is present and
     * non-null. The value is set even when the slot is already taken, but only the first matching
     * record in sorted order is stored.
     */
    private void assignFeeAttribute(OndotTransaction item, HashMap<String, Object> attributeValuesSet, int attributeId, int detailDisplayOrder, String categoryCode, DynamicAttribute attrObj) {
        if (StringDecoder.decode("", 301).equalsIgnoreCase(categoryCode) && detailDisplayOrder >= 0
                && attributeValuesSet.containsKey(String.valueOf(attributeId)) && attributeValuesSet.get(String.valueOf(attributeId)) != null) { //That attributeID exists in the transaction object
            attrObj.setValue(attributeValuesSet.get(String.valueOf(attributeId)));
            if (item.getFeeAttribute() == null) {
                item.setFeeAttribute(attrObj);
            }
        }
    }

    /**
     * Same rule as the fee assigner, but for the transaction-amount category and its single slot.
     */
    private void assignAmountAttribute(OndotTransaction item, HashMap<String, Object> attributeValuesSet, int attributeId, int detailDisplayOrder, String categoryCode, DynamicAttribute attrObj) {
        if (StringDecoder.decode("", 1311).equalsIgnoreCase(categoryCode) && detailDisplayOrder >= 0
                && attributeValuesSet.containsKey(String.valueOf(attributeId)) && attributeValuesSet.get(String.valueOf(attributeId)) != null) { //That attributeID exists in the transaction object
            attrObj.setValue(attributeValuesSet.get(String.valueOf(attributeId)));
            if (item.getTransactionAmountAttribute() == null) {
                item.setTransactionAmountAttribute(attrObj);
            }
        }
    }

    /**
     * Same rule again for the surcharge category, read back through getSurchangeAttribute.
     */
    private void assignSurchargeAttribute(OndotTransaction item, HashMap<String, Object> attributeValuesSet, int attributeId, int detailDisplayOrder, String categoryCode, DynamicAttribute attrObj) {
        if (StringDecoder.decode("", 6).equalsIgnoreCase(categoryCode) && detailDisplayOrder >= 0
                && attributeValuesSet.containsKey(String.valueOf(attributeId)) && attributeValuesSet.get(String.valueOf(attributeId)) != null) { //That attributeID exists in the transaction object
            attrObj.setValue(attributeValuesSet.get(String.valueOf(attributeId)));
            if (item.getSurchangeAttribute() == null) {
                item.setSurchargeAttribute(attrObj);
            }
        }
    }

    /**
     * Fills up to two balance slots in sorted order. For example, with matching records A, B and
     * C, A fills slot 1 (counter 1), B fills slot 2 (counter 2), and C is refused because the
     * counter is no longer below 2.
     */
    private int assignBalanceAttribute(OndotTransaction item, HashMap<String, Object> attributeValuesSet, int balanceCounter, int attributeId, int detailDisplayOrder, String categoryCode, DynamicAttribute attrObj) {

        // A negative detail display order keeps an attribute out of every slot, including the
        // balance slots.
        if (StringLookup.lookup(3, "").equalsIgnoreCase(categoryCode) && detailDisplayOrder >= 0
                && balanceCounter < 2                          //We do not need more than two
                && attributeValuesSet.containsKey(String.valueOf(attributeId)) && attributeValuesSet.get(String.valueOf(attributeId)) != null) { //That attributeID exists in the transaction object
            attrObj.setValue(attributeValuesSet.get(String.valueOf(attributeId)));
            if (item.getBalance1Attribute() == null) {
                item.setBalance1Attribute(attrObj);
            } else if (item.getBalance2Attribute() == null) {
                item.setBalance2Attribute(attrObj);
            }
            balanceCounter++;
        }

        return balanceCounter;
    }

    /**
     * Builds a Void array of the same length, with every element null, only to match
     * loadTransactions' signature. A caught exception returns null, so the listener can receive
     * null.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        try {
            Void[] args = new Void[objects.length];
            return loadTransactions(args);
        }catch(TransactionDetailDataParseTask$Exception e){
            return null;
        }
    }

    /**
     * Runs the base onPostExecute first, then notifies the listener only when one was given and
     * the task wasn't cancelled.
     */
    protected void deliverResults(List<OndotTransaction> results) {
        try {
            super.onPostExecute(results);

            if (listener != null && !this.isCancelled()) {
                listener.onTransactionsLoaded(results);
            }
        }catch(TransactionDetailDataParseTask$Exception e){}
    }

    /**
     * The unchecked cast relies on doInBackground returning either a list of transactions or null;
     * null passes the cast and reaches deliverResults.
     */
    @Override
    protected void onPostExecute(Object object) {
        try {
            @SuppressWarnings("unchecked")

            List<OndotTransaction> results = (List<OndotTransaction>) object;

            deliverResults(results);
        }catch(TransactionDetailDataParseTask$Exception e){}
    }
}
