/*
 * Saves a server response of transaction records into local content providers as a background
 * database operation, then may prune rows. The constructor keeps the response map in inherited
 * fields, and runOperation calls saveTransactions with its first context before handing over to
 * the parent. saveTransactions reads a status, turns each record map into a row for the
 * transactions provider, adds attribute rows through buildAttributeValues and enrichment rows, and
 * bulk-inserts each batch that is not empty. Along the way it writes shared state in
 * TransactionsCurrentValue and ViewConstants id lists, and it may post notifyCardUpdate to the UI
 * thread. When no further page is expected and no search is active, it deletes rows using the
 * collected synced ids as selection arguments.
 */
package com.beltera.mcs.database.operation;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.controller.TransactionActionController;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.database.TransactionAttributeProvider;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.SqlPlaceholders;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.fragment.CardDetailFragment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * All work happens in runOperation, whose first Context argument is used throughout; on one path
 * that context is cast to Activity, so it must be one when that path runs.
 */
public class TransactionSyncTask extends AsyncDatabaseOperation {
    /**
     * The map passed in is the response to save, not request parameters; it is kept by reference
     * as responseData, which saveTransactions reads, and the endpoint string becomes requestTag.
     */
    public TransactionSyncTask(String endpoint, Map<String, Object> parameters, ConnectorResponseListener connector) {
        this.responseData = parameters;
        this.listener = connector;
        this.requestTag = endpoint;
    }
    /**
     * Returns one attribute row per entry of attrsObj, or an empty list when attrsObj is null or
     * empty. attrsObj is cast to a list of maps, so another object type fails at the cast. For
     * example, two attribute maps with guid "g1" give two rows, each carrying the subscriber
     * credentials and "g1".
     */
    private List<ContentValues> buildAttributeValues(Context context, Object attrsObj, Object transactionGuidObj) {
        List<Map<String, Object>> attributes = (List<Map<String, Object>>) attrsObj;
        List<ContentValues> valuesList = new ArrayList<>();

        if (attributes != null && !attributes.isEmpty()) {
            for (Map<String, Object> attr : attributes) {
                ContentValues values = new ContentValues();
                // Every attribute row is tagged with the current subscriber's credentials, fetched
                // from the shared user model for each entry.
                values.put(StringLookup.decode(64, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                // The guid column is left out when no guid is given, so rows can be built without
                // a parent link.
                if (transactionGuidObj != null) {
                    values.put(StringLookup.decode(34, ""), transactionGuidObj.toString());
                }
                // Each optional field is copied only when its checked key maps to a non-null
                // value, and the stored value is the toString text of the map entry.
                if (attr.get(StringLookup.decode(2491, "")) != null) {
                    values.put(StringLookup.decode(6, ""), attr.get(StringLookup.decode(153, "")).toString());
                }
                if (attr.get(StringLookup.decode(-88, "")) != null) {
                    values.put(StringLookup.decode(625, ""), attr.get(StringLookup.decode(148, "")).toString());
                }
                valuesList.add(values);
            }
        }
        return valuesList;
    }

    /**
     * Sends a request through a new TransactionActionController and then refreshes whichever card
     * detail screen is showing. This method touches activities and fragments, so saveTransactions
     * posts it with runOnUiThread. A TransactionListOperation.Exception from either step ends the
     * method with no further work.
     */
    private static void notifyCardUpdate(Context context, Map<String, Object> parameters) {
        try {
            if (context instanceof BaseDrawerActivity) {
                // On a drawer activity, the context is both the Activity and the ServiceCallbacks,
                // so it must implement ServiceCallbacks for this cast to succeed.
                TransactionActionController controller = new TransactionActionController((Activity) context, (ServiceCallbacks) context);
                // The card detail activity skips init() and only sends the request; other drawer
                // activities initialise the controller first.
                if (!(context instanceof CardDetailFragmentActivity)) {
                    controller.init();
                }
                controller.sendRequest(StringLookup.decode(675, ""), parameters);
            } else {
                // For any other context, callbacks go to the current fragment instead. The context
                // must still be an Activity, and the fragment must implement ServiceCallbacks.
                new TransactionActionController((Activity) context, (ServiceCallbacks) MCSApplicationInstance.getCurrentFragment()).sendRequest(StringLookup.decode(225, ""), parameters);
            }

            // The refresh runs after the request is sent. The context type is checked first, and
            // the current fragment is checked only when the context is not the card detail
            // activity.
            if (context instanceof CardDetailFragmentActivity) {
                ((CardDetailFragmentActivity) context).refreshTransactions();
            } else if (MCSApplicationInstance.getCurrentFragment() instanceof CardDetailFragment) {
                ((CardDetailFragment) MCSApplicationInstance.getCurrentFragment()).refreshTransactions();
            }

        } catch (TransactionListOperation.Exception e) {}
    }

    /**
     * Saves the response before the parent's work runs. If saving throws
     * TransactionListOperation.Exception, null is returned and the parent is not called. An empty
     * params array fails at params[0].
     */
    @Override
    protected String runOperation(Context... params) {
        try {
            this.saveTransactions(params[0]);
            return super.runOperation(params);

        } catch (TransactionListOperation.Exception e) { return null; }
    }

    /**
     * Does nothing when responseData is null, when the status is neither 0 nor 4, or when the
     * record list is missing. The transactions batch is written first, then attributes, then
     * enrichment, and pruning runs last.
     */
    public void saveTransactions(Context context) {
        if (this.responseData != null) {
            List transactionsGroups;
            // Status is -1 when the checked key is absent. Otherwise a nested map value is parsed
            // as an int, which throws NumberFormatException for non-numeric text. For example, a
            // nested value "4" gives 4, which passes the check below, while a missing key gives -1
            // and nothing is saved.
            int status = (!this.responseData.containsKey(StringDecoder.decode("", 43)))?(-1):(Integer.parseInt(((Map) this.responseData.get(StringDecoder.decode("", 4))).get(StringDecoder.decode("", 1643)).toString()));

            // Read once and used twice. When true, a card update may be sent after the insert and
            // enrichment pruning is skipped. When false, no update is sent and enrichment rows may
            // be pruned.
            boolean filterEnrichmentData = SavedItemsStore.getInstance(context).isFeatureSupported(StringDecoder.decode("", 6));

            // Only statuses 0 and 4 lead to any database writes.
            if (status == 0 || status == 4) {
                transactionsGroups = (List<Map<String,Object>>) this.responseData.get(StringDecoder.decode("", 3));

                if (transactionsGroups != null) {
                    // Attribute and enrichment rows are gathered during the loop and inserted only
                    // after all transaction rows are written.
                    List<ContentValues> transactionAttributesData = new ArrayList<>();
                    List<ContentValues> transactionEnrichmentData = new ArrayList<>();

                    // Sets the shared next-page flag only when the key is present; otherwise the
                    // earlier value stays. parseBoolean gives false for any text other than a
                    // case-insensitive "true", and the flag later decides whether pruning runs.
                    if (this.responseData.get(StringDecoder.decode("", 231)) != null) {
                        TransactionsCurrentValue.getSharedInstance().setHaveNext(Boolean.parseBoolean(this.responseData.get(StringDecoder.decode("", 6)).toString()));
                    }

                    // tagGuids and contactIDList gather ids for the card update request, while
                    // queryExistingIds marks records that are already known.
                    List<ContentValues> transactionsGroupData = new ArrayList<>();
                    List<String> tagGuids = new ArrayList<>();
                    List<String> contactIDList = new ArrayList<>();
                    List<String> queryExistingIds = ContactRequestController.queryExistingIds(context);

                    for (Object group : transactionsGroups) {
                        // Null entries become null and are skipped by the check below; a non-map
                        // entry fails the cast.
                        Map<String,Object> transactionsGroup = group != null? (Map<String,Object>) group : null;

                        // An empty map has no first entry, so it produces no row and adds nothing
                        // to any list.
                        if (transactionsGroup != null && transactionsGroup.entrySet().iterator().hasNext()) {
                            ContentValues transactionGroupValues = new ContentValues();

                            // Each row starts with the subscriber credentials, so rows are bound
                            // to the current user.
                            transactionGroupValues.put(StringDecoder.decode("", 185), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                            // Each field follows one pattern: it is copied only when the checked
                            // value is non-null, and stored as its toString text, so numbers and
                            // booleans are saved as strings.
                            if (transactionsGroup.get(StringDecoder.decode("", -50)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 21), transactionsGroup.get(StringDecoder.decode("", 4)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 675)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 273), transactionsGroup.get(StringDecoder.decode("", -72)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 67)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 1071), transactionsGroup.get(StringDecoder.decode("", -11)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 54)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 70), transactionsGroup.get(StringDecoder.decode("", 1075)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 11)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 2115), transactionsGroup.get(StringDecoder.decode("", 43)).toString());
                            }

                            // The amount has two sources. If the first value equals a decoded
                            // marker, ignoring case, another field is used with one decoded
                            // substring replaced by another; otherwise a third field is used.
                            if (transactionsGroup.get(StringDecoder.decode("", -80)) != null) {
                                String amount = transactionsGroup.get(StringDecoder.decode("", 3)).toString();

                                if (amount.equalsIgnoreCase(StringDecoder.decode("", -75))) {
                                    String transactionAmount = transactionsGroup.get(StringDecoder.decode("", 2025)).toString();
                                    amount = transactionAmount.replace(StringDecoder.decode("", 39), StringDecoder.decode("", 5));
                                }else {
                                    amount = transactionsGroup.get(StringDecoder.decode("", 106)).toString();
                                }
                                transactionGroupValues.put(StringDecoder.decode("", 165), amount);
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 6)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 150), transactionsGroup.get(StringDecoder.decode("", 1209)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 297)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 166), transactionsGroup.get(StringDecoder.decode("", 34)).toString());
                            }

                            // The record id is added both to the shared synced id list, which
                            // later supplies the delete arguments, and to tagGuids for the card
                            // update request.
                            if (transactionsGroup.get(StringDecoder.decode("", 73)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 149), transactionsGroup.get(StringDecoder.decode("", -66)).toString());
                                ViewConstants.getSyncedTransactionIds().add(transactionsGroup.get(StringDecoder.decode("", 319)).toString());
                                tagGuids.add(transactionsGroup.get(StringDecoder.decode("", 186)).toString());
                            }

                            // This field and the similar ones below require the key to be present
                            // and its value to be non-null before copying.
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 507)) && transactionsGroup.get(StringDecoder.decode("", 549)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 3), transactionsGroup.get(StringDecoder.decode("", -24)).toString());
                            }

                            // Non-empty text is URL-encoded with a decoded charset name, so for
                            // instance a space becomes "+". If encoding throws, the raw text is
                            // kept. Empty text is stored unchanged.
                            if (transactionsGroup.get(StringDecoder.decode("", 885)) != null ) {
                                String transactionTxt = transactionsGroup.get(StringDecoder.decode("", 3)).toString();

                                if (transactionTxt.length() > 0) {
                                    try{
                                        transactionTxt = URLEncoder.encode(transactionTxt, StringDecoder.decode("", 319));

                                    }catch (Exception exception){}
                                }
                                transactionGroupValues.put(StringDecoder.decode("", 3127), transactionTxt);
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 140)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 3), transactionsGroup.get(StringDecoder.decode("", 23)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 63)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 51), transactionsGroup.get(StringDecoder.decode("", 3127)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 55)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 6), transactionsGroup.get(StringDecoder.decode("", 36)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 203)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 561), transactionsGroup.get(StringDecoder.decode("", 25)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 169)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 3717), transactionsGroup.get(StringDecoder.decode("", 407)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 5)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 3), transactionsGroup.get(StringDecoder.decode("", 29)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 561)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 155), transactionsGroup.get(StringDecoder.decode("", 5)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 159)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", -37), transactionsGroup.get(StringDecoder.decode("", 4)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 2)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", -6), transactionsGroup.get(StringDecoder.decode("", 88)).toString());
                            }

                            // Besides being stored, this value is collected in contactIDList for
                            // the card update request.
                            if (transactionsGroup.get(StringDecoder.decode("", 2205)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 3), transactionsGroup.get(StringDecoder.decode("", 3843)).toString());
                                contactIDList.add(transactionsGroup.get(StringDecoder.decode("", 116)).toString());
                            }

                            if (transactionsGroup.get(StringDecoder.decode("", 589)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 893), transactionsGroup.get(StringDecoder.decode("", 139)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 3)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 5), transactionsGroup.get(StringDecoder.decode("", 3)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 5)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 64), transactionsGroup.get(StringDecoder.decode("", 115)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 76)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 6), transactionsGroup.get(StringDecoder.decode("", -1)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 819)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", -6), transactionsGroup.get(StringDecoder.decode("", 1645)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 5)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 1), transactionsGroup.get(StringDecoder.decode("", 125)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 3)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 28), transactionsGroup.get(StringDecoder.decode("", 65)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", -62)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 114), transactionsGroup.get(StringDecoder.decode("", 16)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", -14)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 61), transactionsGroup.get(StringDecoder.decode("", 5)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 125)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 3), transactionsGroup.get(StringDecoder.decode("", -16)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 6)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 4), transactionsGroup.get(StringDecoder.decode("", -33)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 126)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 513), transactionsGroup.get(StringDecoder.decode("", 163)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 80)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 455), transactionsGroup.get(StringDecoder.decode("", 7)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", -107)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", -36), transactionsGroup.get(StringDecoder.decode("", 66)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", -7)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 1071), transactionsGroup.get(StringDecoder.decode("", 144)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 245)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 2), transactionsGroup.get(StringDecoder.decode("", 1927)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", -121)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 4), transactionsGroup.get(StringDecoder.decode("", 131)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 81)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 6), transactionsGroup.get(StringDecoder.decode("", 875)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 851)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 693), transactionsGroup.get(StringDecoder.decode("", 4)).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", -77)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", -4), transactionsGroup.get(StringDecoder.decode("", 943)).toString());
                            }

                            // Records whose id is already in queryExistingIds get a decoded column
                            // set to an empty string. The record must carry this id, since
                            // toString on a missing value throws NullPointerException.
                            if (queryExistingIds.contains(transactionsGroup.get(StringDecoder.decode("", 4)).toString())) {
                                transactionGroupValues.put(StringDecoder.decode("", -77), "");
                            }

                            // The group column is always written: it uses the app's default group
                            // id from resources unless the record supplies a non-null group.
                            String groupId = context.getString(R.string.app_default_group_id);
                            if (transactionsGroup.containsKey(StringDecoder.decode("", -72)) && transactionsGroup.get(StringDecoder.decode("", 5)) != null) {
                                groupId = transactionsGroup.get(StringDecoder.decode("", 1475)).toString();
                            }
                            transactionGroupValues.put(StringDecoder.decode("", 5), groupId);

                            if (transactionsGroup.get(StringDecoder.decode("", 147)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", -7), transactionsGroup.get(StringDecoder.decode("", 1247)).toString());
                            }
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 27)) && transactionsGroup.get(StringDecoder.decode("", 43)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 2035), transactionsGroup.get(StringDecoder.decode("", 1275)).toString());
                            }
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 82)) && transactionsGroup.get(StringDecoder.decode("", 3)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 3), transactionsGroup.get(StringDecoder.decode("", 17)).toString());
                            }
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 6)) && transactionsGroup.get(StringDecoder.decode("", -53)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 61), transactionsGroup.get(StringDecoder.decode("", 6)).toString());
                            }
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 2)) && transactionsGroup.get(StringDecoder.decode("", 28)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 3), transactionsGroup.get(StringDecoder.decode("", 198)).toString());
                            }
                            if (transactionsGroup.containsKey(StringDecoder.decode("", -66)) && transactionsGroup.get(StringDecoder.decode("", -67)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 2173), transactionsGroup.get(StringDecoder.decode("", 5)).toString());
                            }
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 60)) && transactionsGroup.get(StringDecoder.decode("", 549)) != null) {
                                // requireNonNull throws NullPointerException if the fetched value
                                // is null, rather than storing a missing value.
                                transactionGroupValues.put(StringDecoder.decode("", 3465), Objects.requireNonNull(transactionsGroup.get(StringDecoder.decode("", 111))).toString());
                            }
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 113)) && transactionsGroup.get(StringDecoder.decode("", 319)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 57), Objects.requireNonNull(transactionsGroup.get(StringDecoder.decode("", 59))).toString());
                            }
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 8)) && transactionsGroup.get(StringDecoder.decode("", 5)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 5), Objects.requireNonNull(transactionsGroup.get(StringDecoder.decode("", 78))).toString());
                            }
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 3591)) && transactionsGroup.get(StringDecoder.decode("", 4)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 6), Objects.requireNonNull(transactionsGroup.get(StringDecoder.decode("", 403))).toString());
                            }
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 72)) && transactionsGroup.get(StringDecoder.decode("", 2013)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", -8), Objects.requireNonNull(transactionsGroup.get(StringDecoder.decode("", 513))).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 130)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 637), Objects.requireNonNull(transactionsGroup.get(StringDecoder.decode("", 93))).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 1525)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 38), Objects.requireNonNull(transactionsGroup.get(StringDecoder.decode("", 164))).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 175)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 7), Objects.requireNonNull(transactionsGroup.get(StringDecoder.decode("", 63))).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 4)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", 121), Objects.requireNonNull(transactionsGroup.get(StringDecoder.decode("", 24))).toString());
                            }
                            if (transactionsGroup.get(StringDecoder.decode("", 3)) != null) {
                                transactionGroupValues.put(StringDecoder.decode("", -38), Objects.requireNonNull(transactionsGroup.get(StringDecoder.decode("", 14))).toString());
                            }

                            // Each row gets a timestamp in milliseconds since the epoch, taken
                            // when that row is built, so rows in one batch can differ slightly.
                            transactionGroupValues.put(StringDecoder.decode("", 4), new Date().getTime());
                            // The row joins the batch only after all its fields are set; nothing
                            // is written until the loop ends.
                            transactionsGroupData.add(transactionGroupValues);

                            // During a search, matching record ids are also added to the shared
                            // search result list.
                            if (TransactionsCurrentValue.getSharedInstance().isSearching() && transactionsGroup.get(StringDecoder.decode("", 4)) != null) {
                                ViewConstants.getSearchResultIds().add(transactionsGroup.get(StringDecoder.decode("", 2035)).toString());
                            }

                            // Attribute rows for this record are built only when both checked
                            // values are non-null, and they go into the shared attribute batch.
                            if (transactionsGroup.get(StringDecoder.decode("", 22)) != null && transactionsGroup.get(StringDecoder.decode("", 39)) != null) {
                                transactionAttributesData.addAll(buildAttributeValues(context, transactionsGroup.get(StringDecoder.decode("", 10)), transactionsGroup.get(StringDecoder.decode("", 475))));
                            }

                            //enrichmentData
                            if (transactionsGroup.containsKey(StringDecoder.decode("", 111)) && transactionsGroup.get(StringDecoder.decode("", -15)) != null && transactionsGroup.get(StringDecoder.decode("", 105)) != null){
                                // An enrichment row is built by ContentValueHelper.createValues
                                // from the credentials, a guid and the data object; a null data
                                // object or a null row adds nothing.
                                MCSUserModel userDAO = MCSUserModel.getSharedInstance(context);
                                String uniqueCredentials = userDAO.getUniqueSubscriberCredentials();
                                String kKeyGuidTxn = transactionsGroup.get(StringDecoder.decode("", 45)).toString();
                                Object jobjData = transactionsGroup.get(StringDecoder.decode("", 1485));

                                if (jobjData != null) {
                                    ContentValues transactionEntichmentValues = ContentValueHelper.createValues(context,uniqueCredentials,kKeyGuidTxn,jobjData);

                                    if (transactionEntichmentValues != null) {
                                        transactionEnrichmentData.add(transactionEntichmentValues);
                                    }
                                }
                            }
                        }
                    }

                    // The transactions batch is inserted in one bulkInsert call. The card update
                    // follows only when rows were inserted, the feature flag is set, and the
                    // session id is not empty.
                    if (!transactionsGroupData.isEmpty()) {
                        int a = transactionsGroupData.size();
                        ContentValues[] arr = new ContentValues[a];
                        context.getContentResolver().bulkInsert(TransactionsProvider.CONTENT_URI, transactionsGroupData.toArray(arr));

                        if (filterEnrichmentData) {
                            if (!SessionCookieStore.getSessionId(context).equalsIgnoreCase("")) {

                                final Map<String, Object> params = new HashMap<>();

                                params.put(StringDecoder.decode("", 2585), tagGuids);
                                params.put(StringDecoder.decode("", 3), contactIDList);

                                // A two-element int array is combined by
                                // DeviceInfoUtils.sumPowersOfTwo, and the result is sent as one
                                // request parameter.
                                int[] socialNetwork = new int[2];
                                socialNetwork[0] = 2;
                                socialNetwork[1] = 1;
                                int result = DeviceInfoUtils.sumPowersOfTwo(socialNetwork);

                                params.put(StringDecoder.decode("", 915), result);

                                params.put(StringDecoder.decode("", 46), StringDecoder.decode("", 164));

                                // The context must be an Activity here. Posting to the UI thread
                                // keeps controller and view work off this background operation,
                                // and params is final so the lambda can capture it.
                                Activity activity = (Activity) context;
                                activity.runOnUiThread(() -> notifyCardUpdate(context, params));
                            }
                        }
                    }

                    // Attribute rows are inserted after transaction rows, in their own batch.
                    if (!transactionAttributesData.isEmpty()){
                        int y = transactionAttributesData.size();
                        ContentValues[] array = new ContentValues[y];
                        context.getContentResolver().bulkInsert(TransactionAttributeProvider.CONTENT_URI, transactionAttributesData.toArray(array));
                    }

                    // Enrichment rows go to the provider URI with one decoded path segment
                    // appended.
                    if (!transactionEnrichmentData.isEmpty()){
                        int y = transactionEnrichmentData.size();
                        ContentValues[] array = new ContentValues[y];
                        context.getContentResolver().bulkInsert(EnrichmentDataProvider.CONTENT_URI.buildUpon().appendPath(StringDecoder.decode("", 6)).build(), transactionEnrichmentData.toArray(array));
                    }

                    // Pruning runs only on the last page of a sync that is not a search, judged by
                    // the shared flags set above.
                    if (!TransactionsCurrentValue.getSharedInstance().getHaveNext() && !TransactionsCurrentValue.getSharedInstance().isSearching()){
                        ContentResolver contentResolver = context.getContentResolver();
                        // This query only checks that the transactions provider holds rows before
                        // anything is deleted.
                        Cursor cursor = contentResolver.query(TransactionsProvider.CONTENT_URI, new String[]{StringDecoder.decode("", 80)}, null,null, null);

                        if (cursor != null && cursor.getCount() > 0){
                            StringBuilder selection = new StringBuilder();
                            // The delete URI is the provider URI text followed by a decoded
                            // suffix, parsed back into a Uri.
                            selection.append(TransactionsProvider.CONTENT_URI);
                            selection.append(StringDecoder.decode("", 32));

                            Uri transactionsUri = Uri.parse(selection.toString());
                            // The synced ids become the selection arguments. The array length sets
                            // how many placeholders are added below, so three ids give three
                            // placeholders bound in order.
                            String[] selectionArgs = new String[ViewConstants.getSyncedTransactionIds().size()];
                            selectionArgs = ViewConstants.getSyncedTransactionIds().toArray(selectionArgs);

                            if (status == 0 || status == 4) {
                                if (selectionArgs.length > 0){
                                    // Enrichment rows are pruned only when the feature flag is off
                                    // and the enrichment provider has rows.
                                    if (!filterEnrichmentData){
                                        contentResolver = context.getContentResolver();
                                        Cursor enrichmentCursor = contentResolver.query(EnrichmentDataProvider.CONTENT_URI, new String[]{StringDecoder.decode("", 1029)}, null,null, null);

                                        if (enrichmentCursor != null && enrichmentCursor.getCount() > 0){
                                            selection = new StringBuilder();
                                            selection.append(StringDecoder.decode("", 30));
                                            // The placeholder list is sized to the argument count,
                                            // so each id binds to exactly one placeholder.
                                            selection.append(SqlPlaceholders.buildPlaceholders(selectionArgs.length));
                                            String enrichmentDataSelection = selection.append("").toString();
                                            contentResolver = context.getContentResolver();
                                            contentResolver.delete(EnrichmentDataProvider.CONTENT_URI, enrichmentDataSelection, selectionArgs);
                                        }

                                        // The enrichment cursor is closed whether or not a delete
                                        // ran.
                                        if (enrichmentCursor != null && !enrichmentCursor.isClosed()){
                                            enrichmentCursor.close();
                                        }
                                    }
                                }


                                // Transactions are deleted with the same id arguments and a
                                // selection built the same way from a different decoded prefix.
                                if (selectionArgs.length > 0) {
                                    selection = new StringBuilder();
                                    selection.append(StringDecoder.decode("", 3465));
                                    selection.append(SqlPlaceholders.buildPlaceholders(selectionArgs.length));
                                    String transactionsSelection = selection.append("").toString();
                                    contentResolver = context.getContentResolver();

                                    contentResolver.delete(transactionsUri, transactionsSelection, selectionArgs);
                                }
                            }

                        }
                        // The count cursor is closed after any deletes, including when it was
                        // empty.
                        if (cursor != null && !cursor.isClosed()){
                            cursor.close();
                        }
                    }
                }
            }
        }
    }

}
