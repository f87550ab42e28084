/*
 * Reads every remaining row of a transactions cursor on a background thread, turns each row into a
 * transaction model filled from the row, its card record and its enrichment rows, and groups the
 * results into list items for the transaction screen. doInBackground goes through runInBackground
 * to buildTransactionList, and onPostExecute hands the built list to the callback on the main
 * thread. The context must be the TransactionActivity, because the header, separator and
 * transaction items are its inner classes and are created from it. Rows with one status that fall
 * inside the pending window come first under their own header, and the rest follow under one
 * header per formatted date.
 */
package com.beltera.mcs.views.transaction;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.BaseDrawerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

/**
 * Builds the transaction list items from a transactions cursor off the main thread.
 * The cursor is only read here and never closed.
 */
public class TransactionListTask2 extends OnDotAsyncTask {

    /**
     * Columns requested from the enrichment provider for each transaction; the enrichment loop
     * reads only one named column from the result.
     */
    private static final String[] projection = new String[]{
            StringLookup.decode(6,""),
            StringLookup.decode(1575,""),
            StringLookup.decode(841,""),
    };

    /**
     * Kept as a field and reused across runs: it is created once and emptied at the start of every
     * build, so a second run never repeats earlier rows.
     */
    ArrayList<OndotTransaction> transactions;
    private TransactionListCallback callback;
    /**
     * Supplied and owned by the caller; reading starts from the cursor's current position, so rows
     * already moved past are not listed.
     */
    private Cursor cursor;
    private Context context;
    AppLogger logger = new AppLogger();

    /**
     * Receives the finished list on the main thread, or null when the cursor was null or already
     * closed.
     */
    public interface TransactionListCallback {
        void onListReady(ArrayList<BaseDrawerActivity.ViewItem> result);
    }

    public TransactionListTask2(Context c, Cursor cursor, TransactionListCallback cb) {
        this.context = c;
        this.cursor = cursor;
        this.callback = cb;
    }

    /**
     * A null string becomes 0, so a missing date sorts as the epoch; a non-numeric string still
     * throws NumberFormatException.
     */
    private long parseLongOrZero(String s) {
        String _result = null;
        if (s !=null){
            _result = s;
        }else {
            _result = "0";
        }
        return Long.parseLong (_result);
    }

    private ArrayList<BaseDrawerActivity.ViewItem> buildTransactionList(){
        if (transactions == null) {
            transactions = new ArrayList<>();
        }

        // clear the list if we are reloading
        transactions.clear();

        // nothing to build without an open cursor
        if (cursor == null || cursor.isClosed()) {
            return null;
        }

        // The cast fails with ClassCastException unless the task was built with a
        // TransactionActivity, which is needed to create its inner item classes with c.new.
        TransactionActivity c = (TransactionActivity) context;

        // The closed check runs before every step, so if the cursor is closed while the loop runs,
        // the loop stops instead of reading a closed cursor.
        while (!cursor.isClosed() && cursor.moveToNext()) {

            String tid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",56)));

            OndotTransaction transaction = new OndotTransaction();
            transaction.setTransactionReferenceId(tid);

            transaction.setTransMerchant(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",345))));
            transaction.setTransDate(parseLongOrZero(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",6)))));
            transaction.settransAmount("" + cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode("",105))));
            transaction.settransStatus(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",81))));
            transaction.settag("");
            transaction.setalertStatus(StringDecoder.decode("",117));
            transaction.settranCurrency(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",5))));
            transaction.settranType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",729))));
            transaction.setCity(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",21))));
            transaction.settransMerchantAddress("");
            transaction.setcardUsed("");
            transaction.setactNumber("");
            // Long.MIN_VALUE marks the posted date as unset, so it cannot be mistaken for a real
            // timestamp such as 0.
            transaction.setpostedDate(Long.MIN_VALUE);
            transaction.setGeneratedAlert("");
            // The raw column value is passed along with the localized yes and no strings, and the
            // model decides which one applies.
            transaction.setalertGenerated(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",92))), context.getString(StringResourceIds.app_global_yes_text), context.getString(StringResourceIds.app_global_no_text));
            transaction.settranSubType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",1209))));
            transaction.setTransactionGroupId(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",30))));
            // The country is resolved from two columns through CountryResolver rather than read
            // directly.
            transaction.setCountry(CountryResolver.resolveCountry(context,cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",-13))),cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",2331)))));

            transaction.setMccCode(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",5))));
            transaction.setMerchantPostalCode(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",6))));
            transaction.setMerchantType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",6))));
            transaction.setState(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",123))));

            transaction.setSubscriberLat(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",3))));
            transaction.setSubscriberLong(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",5))));
            transaction.setSubscriberLocationAccuracy(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",-59))));

            transaction.setTransactionLatitude(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",176))));
            transaction.setTransactionLongitude(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",6))));

            transaction.setPostalCodeLatitude(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",132))));
            transaction.setPostalCodeLongitude(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",6))));
            transaction.setPostalCodeLocationAccuracy(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",-5))));

            transaction.setCardNumberMask(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",-84))));
            transaction.setCardReferenceId(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",663))));

            // selection for the enrichment rows of this transaction
            String selectionStart = StringDecoder.decode("",41);
            // The transaction id is concatenated onto the selection prefix, and no selection
            // arguments are passed to the query.
            String selection = selectionStart + tid;

            String transactionUri = EnrichmentDataProvider.CONTENT_URI + "";
            Uri u = Uri.parse(transactionUri);

            CofStatus cofStatus = new CofStatus();
                // The active flag is set only when the checked column is non-null; otherwise it
                // keeps the CofStatus default.
                if(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -26))) != null){
                    cofStatus.setActive(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 105)))
                            .equalsIgnoreCase(StringDecoder.decode("", 110)));
                }
                cofStatus.setStatusReason(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 3))));
                cofStatus.setDetectionReason(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 173))));
                cofStatus.setCofType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 1815))));
                // The feedback flag follows the same rule: with a null checked column it stays at
                // its default.
                if (cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 5))) != null) {
                    cofStatus.setNeedCofFeedback(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -102)))
                            .equalsIgnoreCase(StringDecoder.decode("", 6)));
                }

                cofStatus.setMerchantClass(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -62))));
                cofStatus.setMerchantClassId(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 107))));

                transaction.setCofStatus(cofStatus);


            // This runs one card query per transaction row, using the card reference id set just
            // above.
            applyCardTypeLabel(context, transaction);




            // One enrichment query per transaction; a null cursor skips the loop and leaves the
            // enrichment data unset.
            Cursor enrichmentCursor=context.getContentResolver().query(u,projection,selection,null,null);
            // Every row overwrites the enrichment data, so the last row wins; a last row with a
            // null or unparsable value sets null even if an earlier row parsed.
            while (enrichmentCursor != null && enrichmentCursor.moveToNext()){

                String enrichmentJson = enrichmentCursor.getString(enrichmentCursor.getColumnIndex(
                        StringDecoder.decode("",63)));

                EnrichmentData data = null;
                if(enrichmentJson !=null){
                    try {
                        // The stored value goes through OnDotAppUtils.toJson before Gson maps it
                        // to EnrichmentData; any failure is logged and data stays null.
                        String json = OnDotAppUtils.toJson(enrichmentJson).toString();
                        Gson gson = new Gson();
                        data =gson.fromJson(json,EnrichmentData.class);


                    } catch (Exception e) {
                        logger.error(StringDecoder.decode("",6),e.getMessage(),e);
                    }
                }


               transaction.setEnrichmentData(data);
            }
            // The enrichment cursor is closed here for every transaction, so queries made inside
            // the loop do not leave cursors open.
            if (enrichmentCursor!=null && !enrichmentCursor.isClosed()){
                enrichmentCursor.close();
            }

            transactions.add(transaction);
        }

        // Rows with this status that are inside the pending window are listed first,
        // under their own header.
        ArrayList<String> headers = new ArrayList<>();
        ArrayList<BaseDrawerActivity.ViewItem> transactionsList = new ArrayList<>();
        transactionsList.clear();

        // First pass, for the pending section: a row joins only if its status matches ignoring
        // case and its date passes isWithinPendingWindow. The header is added once because its
        // text is recorded in headers.
        for (OndotTransaction t : transactions) {
            if (t.gettransStatus() != null && t.gettransStatus().equalsIgnoreCase(
                    StringDecoder.decode("",33+28))
                    && isWithinPendingWindow(t.getTransDate())) {
                if (!headers.contains(context.getString(StringResourceIds.header_pending_transaction))) {
                    headers.add(context.getString(StringResourceIds.header_pending_transaction));
                    TransactionActivity.HeaderItem headerItem = c.new HeaderItem(context.getString(StringResourceIds.header_pending_transaction),context);
                    transactionsList.add(headerItem);
                }
                TransactionActivity.TransactionItem listItem = c.new TransactionItem(t);
                // The duplicate check relies on TransactionItem's equals, which decides whether
                // two items for the same transaction count as equal.
                if (!transactionsList.contains(listItem)) {
                    transactionsList.add(listItem);
                }
            }
        }

        // Second pass over the same rows: it builds the dated sections in cursor order and shares
        // the headers list with the first pass.
        ArrayList<String> transactionIds = new ArrayList<>();

        for (OndotTransaction t : transactions) {
            String tid = t.getTransactionReferenceId();
            transactionIds.add(tid);

            // Rows whose status matches this one are skipped here, whether or not they appeared in
            // the pending section.
            if (t.gettransStatus() != null && t.gettransStatus().equalsIgnoreCase(
                    StringDecoder.decode("",277/74))) {
                // rows with this status are left out of the dated sections
                continue;
            }

            // Rows whose formatted dates are equal share one header; a header is only added the
            // first time its text appears, so a date that comes back later in cursor order is
            // listed under the earlier header block rather than a new one.
            String header = DateFormatUtils.formatLocalizedDate(context.getApplicationContext(),
                    t.getTransDate(), StringDecoder.decode("",1050/248), false);
            // add to date-page header if not encountered yet
            if (!headers.contains(header)) {
                headers.add(header);
                // A separator goes before every date header except when the list is still empty,
                // so it also divides the pending section from the first date group. For example,
                // pending, then separator, then the first date header.
                if (!transactionsList.isEmpty()) {
                    transactionsList.add(c.new SeparatorItem(context));
                }
                transactionsList.add(c.new HeaderItem(header,context));
            }

            TransactionActivity.TransactionItem listItem = c.new TransactionItem(t);
            if (!transactionsList.contains(listItem)) {
                transactionsList.add(listItem);
            }
        }

        headers.clear();

        //this is our final list built outside the main thread
        return transactionsList;
    }

    /**
     * Looks up the card record by appending the reference id directly to the cards content URI and
     * builds a label from the card group name, a prefix string and the last four characters of the
     * mask.
     */
    private void applyCardTypeLabel(Context context, OndotTransaction transaction) {
        String transCardReferenceID = transaction.getCardReferenceId();
        String cardTypesUri = null;
        StringBuilder cardTypesUriBuilder = new StringBuilder();
        cardTypesUriBuilder.append(CardsProvider.CONTENT_URI);
        cardTypesUriBuilder.append("");
        cardTypesUriBuilder.append(transCardReferenceID);
        cardTypesUri = cardTypesUriBuilder.toString();

        Uri queryUri = Uri.parse(cardTypesUri);

        String[] columnsToReturn = new String[2];
        columnsToReturn[0] = StringDecoder.decode("",33*51);
        columnsToReturn[1] = StringDecoder.decode("",44+62);

        Cursor cursor = context.getContentResolver().query(queryUri, columnsToReturn, null, null, null);

        String cardGroupReferenceId = null;
        // The default group id from resources is used when the query returns no rows or null; with
        // no rows cardType stays null.
        cardGroupReferenceId = context.getApplicationContext().getString(StringResourceIds.app_default_group_id);
        String cardType = null;

        if (cursor != null) {
            // When several rows come back, the last row's type and group win.
            while (cursor.moveToNext()) {
                cardType = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",3)));
                cardGroupReferenceId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("",109)));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        try {
            // last four characters of the masked card number
            String cardNumberMask = transaction.getCrdNoMask();
            // For a mask "XXXX1234" of length 8, start is 4 and the suffix is "1234". A mask
            // shorter than four characters, or a null mask, throws inside the try, and the label
            // is left unset.
            int start = transaction.getCrdNoMask().length() - 4;
            String cardNumber = cardNumberMask.substring(start, transaction.getCrdNoMask().length());

            // The group name comes from AssetStringStore using the card type and group id, and the
            // prefix text and the four digits are appended to it.
            String cardGroupResolvedName = AssetStringStore.findLocalizedValue(context.getApplicationContext(), cardType, cardGroupReferenceId);
            String cardTypeLabel = cardGroupResolvedName + context.getString(StringResourceIds.app_card_number_prefix_text) + cardNumber;
            transaction.setCardTypeLabel(cardTypeLabel);
        } catch (Exception e) {

        }
    }

    // Whether the timestamp is later than the end of today (23:59:59) minus the configured
    // pending timeout in days.
    private boolean isWithinPendingWindow(long transTimestamp) {
        // Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
        // this is today at 23:59:59.000 in the default time zone.
        Calendar yesterday = new GregorianCalendar();
        yesterday.set(11, 23);
        yesterday.set(12, 59);
        yesterday.set(13, 59);
        yesterday.set(14, 0);
        long dateStart = yesterday.getTimeInMillis();
        int defaultRecentPendingTransactionTimeoutInDays = 1;
        // The resource value replaces the starting 1, so the timeout always comes from resources.
        defaultRecentPendingTransactionTimeoutInDays = context.getResources().getInteger(IntegerResources.app_transaction_pendingTransactionTimeout_value);
        // With a timeout of 1, the cutoff is yesterday at 23:59:59.000, so timestamps from today
        // onward pass and the comparison is strict.
        dateStart -= TimeUnit.DAYS.toMillis(defaultRecentPendingTransactionTimeoutInDays);
        return transTimestamp > dateStart;
    }

    /**
     * Ignores its parameters and does all list building on the background thread.
     */
    protected ArrayList<BaseDrawerActivity.ViewItem> runInBackground(Void... params) {
        return buildTransactionList();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground();
    }

    /**
     * Calls the superclass onPostExecute first, then the callback; an exception thrown by the
     * callback is caught and printed so it does not leave this method.
     */
    protected void deliverResult(ArrayList<BaseDrawerActivity.ViewItem> result) {
        super.onPostExecute(result);
        //give back control to main thread
        try {
            if (callback != null) {
                callback.onListReady(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        // The unchecked cast holds because doInBackground only ever returns the list built by
        // buildTransactionList, or null.
        deliverResult((ArrayList<BaseDrawerActivity.ViewItem>) result);
    }
}
