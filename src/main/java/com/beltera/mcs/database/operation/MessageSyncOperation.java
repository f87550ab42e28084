/*
 * Stores the message lists from a parsed server response as rows in the app's message content
 * provider, then deletes provider rows selected by values gathered while building those rows. The
 * constructor only keeps the response, listener and tag. When the task runs, runOperation calls
 * syncMessages with the first Context and then hands over to the superclass's runOperation.
 * syncMessages checks a status code and walks each media entry's seven kinds of message lists,
 * building one ContentValues row per message and bulk-inserting each list on its own. Along the
 * way it adds strings to the inherited messages collection, and after all inserts that collection
 * supplies the arguments of a single delete.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.utils.SqlPlaceholders;
import com.beltera.mcs.StringTable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * responseData, listener, requestTag and messages are not declared in this class, so they come
 * from AsyncDatabaseOperation. This class fills the first three in its constructor and adds to
 * messages while syncing.
 */
public class MessageSyncOperation extends AsyncDatabaseOperation {

    /**
     * Only stores the arguments; nothing is read or parsed until the task runs. responseData may
     * be null, and syncMessages checks for that before touching it.
     */
    public MessageSyncOperation(String requestTag, Map<String, Object> responseData, ConnectorResponseListener listener) {
        this.responseData = responseData;
        this.listener = listener;
        this.requestTag = requestTag;
    }

    /**
     * The params array is cast as a whole, so its runtime type must be Context[]. An Object[]
     * array fails the cast even if it holds Contexts. A MessageListOperation$NullPointerException
     * raised by the work gives a null task result instead of propagating.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        try {
            return runOperation((Context[]) params);
        } catch (MessageListOperation$NullPointerException e) {
            return null;
        }
    }

    /**
     * The order of steps matters. All inserts and the delete finish before super.runOperation is
     * called, and its return value becomes this method's result. params must hold at least one
     * element, because only params[0] is used for provider access.
     */
    @Override
    protected String runOperation(Context... params) {
        try {
            syncMessages(params[0]);
            return super.runOperation(params);
        } catch (MessageListOperation$NullPointerException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void syncMessages(Context context) {
        // A null response skips the whole method: no inserts, no query and no delete.
        if (responseData != null) {
            // -1 is the value when no status is read. It fails the 0-or-4 test below, so a
            // response without the status key is ignored entirely.
            int success = -1;
            if (responseData.containsKey(StringTable.get(93, ""))) {
                // The status is read from a nested map and its toString is parsed as an int. An
                // Integer 4 and a String "4" both give 4.
                success = Integer.parseInt(((Map<String, Object>) responseData.get(StringTable.get(137, ""))).get(StringTable.get(5, "")).toString());
            }
            // Only codes 0 and 4 let the response through. For example, -1 from a missing status,
            // or a code such as 1, leaves the provider untouched, and nothing is deleted either.
            if (success  == 0 || success == 4) {
                // The delete step further down sits inside the null check on this list. A response
                // without the media list therefore skips both the inserts and the delete.
                List<Object> mediaArray = (List<Object>) responseData.get(StringTable.get(4, ""));

                if (mediaArray != null) {
                    // Each element is cast to Map<String, Object>, so a non-map element throws
                    // ClassCastException here.
                    for (Object item : mediaArray) {
                        Map<String, Object> mediaInfo = (Map<String, Object>) item;
                        // iterator().hasNext() is true only for a map with at least one entry.
                        // Null and empty media entries are therefore skipped without touching any
                        // list.
                        if (mediaInfo != null && mediaInfo.entrySet().iterator().hasNext()) {
                            // Each of the seven lists is read only when its key is present.
                            // Otherwise the variable stays null and the matching block below is
                            // skipped.
                            List<Object> jpgAlerts = null;
                            if (mediaInfo.containsKey(StringTable.get(161, ""))) {
                                jpgAlerts = (List<Object>) mediaInfo.get(StringTable.get(4, ""));
                            }
                            // Empty and missing lists are both skipped, so this kind never
                            // triggers a bulkInsert with zero rows.
                            if (jpgAlerts != null && !jpgAlerts.isEmpty()) {
                                // Rows for this list are collected here and sent to the provider
                                // in one bulkInsert, not one insert per message.
                                ArrayList<ContentValues> messageRowList = new ArrayList<ContentValues>();
                                for (Object jpgAlertItem : jpgAlerts) {
                                    Map<String, Object> jpgAlert = (Map<String, Object>) jpgAlertItem;
                                    ContentValues messageRow = new ContentValues();

                                    // Every row, in this and the other lists, is tagged with the
                                    // subscriber credentials from the shared user model. The query
                                    // before the delete filters on the same credentials value.
                                    messageRow.put(StringTable.get(-46, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                                    // Group id rule: when the entry has the key and a non-null
                                    // value, that value's toString is stored (an Integer 12 gives
                                    // "12"). Otherwise the app_default_group_id string resource is
                                    // used, so this column is always set.
                                    String messageGroupId = jpgAlert.containsKey(StringTable.get(36, "")) && jpgAlert.get(StringTable.get(2773, "")) != null
                                            ? jpgAlert.get(StringTable.get(39, "")).toString()
                                            : context.getString(StringResourceIds.app_default_group_id);

                                    messageRow.put(StringTable.get(371, ""), messageGroupId);

                                    // When this value exists, it is stored in the row and also
                                    // added to messages, which later becomes the delete's argument
                                    // list. An entry without it adds nothing to that collection.
                                    if (jpgAlert.get(StringTable.get(5, "")) != null) {
                                        messageRow.put(StringTable.get(3, ""), jpgAlert.get(StringTable.get(25, "")).toString());
                                        messages.add(jpgAlert.get(StringTable.get(4, "")).toString());
                                    }

                                    if (jpgAlert.get(StringTable.get(119, "")) != null)
                                        messageRow.put(StringTable.get(5, ""), jpgAlert.get(StringTable.get(-6, "")).toString());

                                    // The body is stored URL-encoded, not as raw text. Anything
                                    // that reads this column must decode it.
                                    if (jpgAlert.get(StringTable.get(38, "")) != null) {
                                        String messageBody = jpgAlert.get(StringTable.get(-13, "")).toString();

                                        // URLEncoder.encode form-encodes text in the named
                                        // charset; with UTF-8, "a b&c" becomes "a+b%26c". If
                                        // encoding throws, for example for an unknown charset
                                        // name, the empty catch keeps the raw text, so the row
                                        // still gets a body.
                                        try {
                                            messageBody = URLEncoder.encode(messageBody, StringTable.get(5, ""));
                                        } catch (Exception e) {
                                        }
                                        messageRow.put(StringTable.get(49, ""), messageBody);
                                    }

                                    // The link defaults to the empty string, so the row always
                                    // carries this column, holding either the message's value or
                                    // "".
                                    String messageLink = "";
                                    if (jpgAlert.get(StringTable.get(25, "")) != null)
                                        messageLink = jpgAlert.get(StringTable.get(195, "")).toString();

                                    messageRow.put(StringTable.get(161, ""), messageLink);

                                    // This column takes a fixed StringTable value rather than
                                    // anything from the message. Each list's loop writes its own
                                    // such value at this point.
                                    messageRow.put(StringTable.get(67, ""), StringTable.get(87, ""));

                                    if (jpgAlert.get(StringTable.get(14, "")) != null)
                                        messageRow.put(StringTable.get(163, ""), jpgAlert.get(StringTable.get(14, "")).toString());

                                    if (jpgAlert.get(StringTable.get(6, "")) != null)
                                        messageRow.put(StringTable.get(149, ""), jpgAlert.get(StringTable.get(2805, "")).toString());

                                    if (jpgAlert.get(StringTable.get(2915, "")) != null)
                                        messageRow.put(StringTable.get(170, ""), jpgAlert.get(StringTable.get(39, "")).toString());

                                    if (jpgAlert.get(StringTable.get(3, "")) != null)
                                        messageRow.put(StringTable.get(37, ""), jpgAlert.get(StringTable.get(2107, "")).toString());

                                    // The timestamp is the device's current time in milliseconds
                                    // since the epoch, taken per row while building it, not a time
                                    // from the server. Rows in one batch can differ by a few
                                    // milliseconds.
                                    messageRow.put(StringTable.get(5, ""), new Date().getTime());

                                    messageRowList.add(messageRow);
                                }

                                // toArray fills the presized array, giving bulkInsert exactly one
                                // element per row built above.
                                ContentValues[] messageRowValues = messageRowList.toArray(new ContentValues[messageRowList.size()]);

                                ContentResolver cr = context.getContentResolver();
                                // The count returned by bulkInsert is not used, and each list goes
                                // through its own call on the same CONTENT_URI.
                                cr.bulkInsert(MessageProvider.CONTENT_URI, messageRowValues);
                            }

                            // This list follows the same steps as the one above: group id,
                            // credentials, an optional id also added to messages, an encoded body,
                            // a link defaulting to "", a fixed value and a timestamp. Its key
                            // lookups differ.
                            List<Object> jpgMessages = null;
                            if (mediaInfo.containsKey(StringTable.get(3, ""))) {
                                jpgMessages = (List<Object>) mediaInfo.get(StringTable.get(-68, ""));
                            }
                            if (jpgMessages != null && !jpgMessages.isEmpty()) {
                                ArrayList<ContentValues> jpgMessageRowList = new ArrayList<ContentValues>();
                                for (Object jpgMessageItem : jpgMessages) {
                                    Map<String, Object> jpgMessage = (Map<String, Object>) jpgMessageItem;
                                    ContentValues jpgMessageRow = new ContentValues();
                                    // The same group-id rule applies: use the value when the key
                                    // exists and is non-null, else fall back to the default group
                                    // id resource.
                                    String countId = jpgMessage.containsKey(StringTable.get(629, "")) && jpgMessage.get(StringTable.get(13, "")) != null
                                            ? jpgMessage.get(StringTable.get(1485, "")).toString()
                                            : context.getString(StringResourceIds.app_default_group_id);

                                    jpgMessageRow.put(StringTable.get(325, ""), countId);
                                    jpgMessageRow.put(StringTable.get(369, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                                    // When present, the value goes into the row and a value is
                                    // also added to messages for the later delete.
                                    if (jpgMessage.get(StringTable.get(4, "")) != null) {
                                        jpgMessageRow.put(StringTable.get(-6, ""), jpgMessage.get(StringTable.get(4, "")).toString());
                                        messages.add(jpgMessage.get(StringTable.get(-51, "")).toString());
                                    }

                                    if (jpgMessage.get(StringTable.get(3, "")) != null)
                                        jpgMessageRow.put(StringTable.get(765, ""), jpgMessage.get(StringTable.get(6, "")).toString());

                                    // The body is URL-encoded with a charset name from
                                    // StringTable, and the raw text is kept if encoding throws.
                                    if (jpgMessage.get(StringTable.get(121, "")) != null) {
                                        String messageBody = jpgMessage.get(StringTable.get(80, "")).toString();

                                        try {
                                            messageBody = URLEncoder.encode(messageBody, StringTable.get(1645, ""));
                                        } catch (Exception e) {
                                        }

                                        jpgMessageRow.put(StringTable.get(5, ""), messageBody);
                                    }

                                    String jpgMessageLink = "";
                                    if (jpgMessage.get(StringTable.get(190, "")) != null)
                                        jpgMessageLink = jpgMessage.get(StringTable.get(86, "")).toString();

                                    jpgMessageRow.put(StringTable.get(22, ""), jpgMessageLink);

                                    // This column gets a fixed StringTable value for this list's
                                    // rows, with no input from the message.
                                    jpgMessageRow.put(StringTable.get(-46, ""), StringTable.get(-19, ""));

                                    if (jpgMessage.get(StringTable.get(232, "")) != null)
                                        jpgMessageRow.put(StringTable.get(209, ""), jpgMessage.get(StringTable.get(3, "")).toString());

                                    if (jpgMessage.get(StringTable.get(133, "")) != null)
                                        jpgMessageRow.put(StringTable.get(6, ""), jpgMessage.get(StringTable.get(9, "")).toString());

                                    if (jpgMessage.get(StringTable.get(1827, "")) != null)
                                        jpgMessageRow.put(StringTable.get(54, ""), jpgMessage.get(StringTable.get(111, "")).toString());
                                    if (jpgMessage.get(StringTable.get(66, "")) != null)
                                        jpgMessageRow.put(StringTable.get(2623, ""), jpgMessage.get(StringTable.get(3, "")).toString());

                                    // Each row gets its own current timestamp in milliseconds as
                                    // it is built.
                                    jpgMessageRow.put(StringTable.get(73, ""), new Date().getTime());

                                    jpgMessageRowList.add(jpgMessageRow);
                                }
                                ContentValues[] jpgMessageRowValues = jpgMessageRowList.toArray(new ContentValues[jpgMessageRowList.size()]);
                                ContentResolver jpgMessageCr = context.getContentResolver();
                                jpgMessageCr.bulkInsert(MessageProvider.CONTENT_URI, jpgMessageRowValues);
                            }

                            // The SMS-style list goes to insertMessages, which checks for null and
                            // empty itself, so a present key holding a null list causes no insert.
                            if (mediaInfo.containsKey(StringTable.get(-75, ""))) {
                                List<Object> smsMessages = (List<Object>) mediaInfo.get(StringTable.get(-19, ""));
                                insertMessages(context, smsMessages);
                            }

                            // The text message list uses the same row-building pattern, with its
                            // own keys and its own fixed value.
                            List<Object> textMessages = null;
                            if (mediaInfo.containsKey(StringTable.get(1827, ""))) {
                                textMessages = (List<Object>) mediaInfo.get(StringTable.get(2907, ""));
                            }
                            if (textMessages != null && !textMessages.isEmpty()) {
                                ArrayList<ContentValues> textMessageRowList = new ArrayList<ContentValues>();
                                for (Object messageItem : textMessages) {
                                    Map<String, Object> textMessage = (Map<String, Object>) messageItem;
                                    ContentValues textMessageRow = new ContentValues();

                                    String textMessageCountId = textMessage.containsKey(StringTable.get(111, "")) && textMessage.get(StringTable.get(-93, "")) != null
                                            ? textMessage.get(StringTable.get(147, "")).toString()
                                            : context.getString(StringResourceIds.app_default_group_id);
                                    // The group id is set first, using the value when the key
                                    // exists and is non-null, else the default group id resource.
                                    textMessageRow.put(StringTable.get(-32, ""), textMessageCountId);

                                    textMessageRow.put(StringTable.get(3, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                                    // A present id is both stored and added to messages, so it can
                                    // later appear among the delete's arguments.
                                    if (textMessage.get(StringTable.get(144, "")) != null) {
                                        textMessageRow.put(StringTable.get(-7, ""), textMessage.get(StringTable.get(4, "")).toString());
                                        messages.add(textMessage.get(StringTable.get(111, "")).toString());
                                    }

                                    if (textMessage.get(StringTable.get(6, "")) != null)
                                        textMessageRow.put(StringTable.get(-6, ""), textMessage.get(StringTable.get(118, "")).toString());

                                    if (textMessage.get(StringTable.get(-29, "")) != null) {
                                        String textMessageBody = textMessage.get(StringTable.get(645, "")).toString();

                                        try {
                                            // If encoding throws, the unencoded body is stored
                                            // instead.
                                            textMessageBody = URLEncoder.encode(textMessageBody, StringTable.get(4, ""));
                                        } catch (Exception e) {
                                        }

                                        textMessageRow.put(StringTable.get(649, ""), textMessageBody);
                                    }

                                    String messageMediaLink = "";
                                    if (textMessage.get(StringTable.get(30, "")) != null)
                                        messageMediaLink = textMessage.get(StringTable.get(-15, "")).toString();

                                    // The link column is always written, holding "" when the
                                    // message has no link value.
                                    textMessageRow.put(StringTable.get(1025, ""), messageMediaLink);
                                    textMessageRow.put(StringTable.get(-22, ""), StringTable.get(6, ""));

                                    if (textMessage.get(StringTable.get(18, "")) != null)
                                        textMessageRow.put(StringTable.get(177, ""), textMessage.get(StringTable.get(85, "")).toString());

                                    if (textMessage.get(StringTable.get(4, "")) != null)
                                        textMessageRow.put(StringTable.get(3, ""), textMessage.get(StringTable.get(150, "")).toString());

                                    if (textMessage.get(StringTable.get(44, "")) != null)
                                        textMessageRow.put(StringTable.get(-84, ""), textMessage.get(StringTable.get(72, "")).toString());

                                    if (textMessage.get(StringTable.get(3, "")) != null)
                                        textMessageRow.put(StringTable.get(5, ""), textMessage.get(StringTable.get(187, "")).toString());

                                    textMessageRow.put(StringTable.get(-11, ""), new Date().getTime());

                                    textMessageRowList.add(textMessageRow);
                                }
                                // This list's rows are inserted in one call on the same
                                // CONTENT_URI as every other list.
                                ContentValues[] twilioMessageRowValues = textMessageRowList.toArray(new ContentValues[textMessageRowList.size()]);
                                ContentResolver twilioCr = context.getContentResolver();
                                twilioCr.bulkInsert(MessageProvider.CONTENT_URI, twilioMessageRowValues);
                            }

                            // For this list the key lookup decides whether the list is read; with
                            // no key, the whole block is skipped.
                            List<Object> twimlArray = null;
                            if (mediaInfo.containsKey(StringTable.get(3, ""))) {
                                twimlArray = (List<Object>) mediaInfo.get(StringTable.get(4, ""));
                            }
                            if (twimlArray != null && !twimlArray.isEmpty()) {
                                ArrayList<ContentValues> twimlRowList = new ArrayList<ContentValues>();
                                for (Object twimlItem : twimlArray) {
                                    Map<String, Object> twiMLMessage = (Map<String, Object>) twimlItem;
                                    ContentValues twimlRow = new ContentValues();
                                    String twimlCountId = twiMLMessage.containsKey(StringTable.get(1935, "")) && twiMLMessage.get(StringTable.get(54, "")) != null
                                            ? twiMLMessage.get(StringTable.get(80, "")).toString()
                                            : context.getString(StringResourceIds.app_default_group_id);

                                    twimlRow.put(StringTable.get(6, ""), twimlCountId);
                                    twimlRow.put(StringTable.get(40, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                                    // When this value exists, the row stores it behind a
                                    // StringTable prefix. messages gets a prefixed string too,
                                    // built with its own StringTable prefix, so the delete
                                    // arguments from this list carry a prefix rather than the bare
                                    // value.
                                    if (twiMLMessage.get(StringTable.get(16, "")) != null) {
                                        twimlRow.put(StringTable.get(38, ""), StringTable.get(-94, "") + twiMLMessage.get(StringTable.get(84, "")).toString());

                                        messages.add(StringTable.get(609, "") + twiMLMessage.get(StringTable.get(73, "")).toString());
                                    }

                                    if (twiMLMessage.get(StringTable.get(4, "")) != null)
                                        twimlRow.put(StringTable.get(-53, ""), twiMLMessage.get(StringTable.get(129, "")).toString());

                                    if (twiMLMessage.get(StringTable.get(142, "")) != null)
                                        twimlRow.put(StringTable.get(63, ""), twiMLMessage.get(StringTable.get(187, "")).toString());

                                    if (twiMLMessage.get(StringTable.get(805, "")) != null) {
                                        String twimlBody = twiMLMessage.get(StringTable.get(-36, "")).toString();

                                        // The body is encoded as in the other lists, and an
                                        // encoding failure keeps the original text.
                                        try {
                                            twimlBody = URLEncoder.encode(twimlBody, StringTable.get(371, ""));
                                        } catch (Exception e) {
                                        }

                                        twimlRow.put(StringTable.get(-56, ""), twimlBody);
                                    }

                                    String twimlLink = "";
                                    if (twiMLMessage.get(StringTable.get(52, "")) != null)
                                        twimlLink = twiMLMessage.get(StringTable.get(2867, "")).toString();

                                    // The link defaults to "", so the column is never missing from
                                    // these rows.
                                    twimlRow.put(StringTable.get(1081, ""), twimlLink);

                                    twimlRow.put(StringTable.get(86, ""), StringTable.get(114, ""));

                                    if (twiMLMessage.get(StringTable.get(165, "")) != null)
                                        twimlRow.put(StringTable.get(4, ""), twiMLMessage.get(StringTable.get(206, "")).toString());

                                    if (twiMLMessage.get(StringTable.get(133, "")) != null)
                                        twimlRow.put(StringTable.get(1377, ""), twiMLMessage.get(StringTable.get(1003, "")).toString());

                                    if (twiMLMessage.get(StringTable.get(-94, "")) != null)
                                        twimlRow.put(StringTable.get(1551, ""), twiMLMessage.get(StringTable.get(975, "")).toString());

                                    if (twiMLMessage.get(StringTable.get(649, "")) != null)
                                        twimlRow.put(StringTable.get(100, ""), twiMLMessage.get(StringTable.get(3, "")).toString());
                                    if (twiMLMessage.get(StringTable.get(16, "")) != null)
                                        twimlRow.put(StringTable.get(-59, ""), twiMLMessage.get(StringTable.get(-21, "")).toString());

                                    if (twiMLMessage.get(StringTable.get(43, "")) != null)
                                        twimlRow.put(StringTable.get(25, ""), twiMLMessage.get(StringTable.get(232, "")).toString());

                                    // The per-row build time in milliseconds is stored alongside
                                    // the message fields.
                                    twimlRow.put(StringTable.get(297, ""), new Date().getTime());

                                    twimlRowList.add(twimlRow);
                                }
                                // One bulkInsert for the whole list; its row count is not used.
                                ContentValues[] twimlMessageRowValues = twimlRowList.toArray(new ContentValues[twimlRowList.size()]);
                                ContentResolver twimlCr = context.getContentResolver();
                                twimlCr.bulkInsert(MessageProvider.CONTENT_URI, twimlMessageRowValues);
                            }

                            // Unlike the lists above, this one tolerates null items inside the
                            // list.
                            List<Object> pushArray = null;
                            if (mediaInfo.containsKey(StringTable.get(875, ""))) {
                                pushArray = (List<Object>) mediaInfo.get(StringTable.get(6, ""));
                            }
                            if (pushArray != null && !pushArray.isEmpty()) {
                                ArrayList<ContentValues> pushRowList = new ArrayList<ContentValues>();
                                for (Object pushItem : pushArray) {
                                    ContentValues pushRow = new ContentValues();
                                    // Null items are skipped: pushRow is created and then dropped,
                                    // so the inserted row count equals the number of non-null
                                    // items.
                                    if (pushItem != null) {
                                        Map<String, Object> pushMessage = (Map<String, Object>) pushItem;
                                        String pushCountId = pushMessage.containsKey(StringTable.get(13, "")) && pushMessage.get(StringTable.get(-115, "")) != null
                                                ? pushMessage.get(StringTable.get(-21, "")).toString()
                                                : context.getString(StringResourceIds.app_default_group_id);

                                        pushRow.put(StringTable.get(425, ""), pushCountId);
                                        pushRow.put(StringTable.get(39, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                                        // As in the previous list, this value is stored with a
                                        // StringTable prefix, and a prefixed form goes into
                                        // messages for the delete.
                                        if (pushMessage.get(StringTable.get(-21, "")) != null) {
                                            pushRow.put(StringTable.get(50, ""), StringTable.get(98, "") + pushMessage.get(StringTable.get(27, "")).toString());
                                            messages.add(StringTable.get(61, "") + pushMessage.get(StringTable.get(1071, "")).toString());
                                        }

                                        if (pushMessage.get(StringTable.get(7, "")) != null)
                                            pushRow.put(StringTable.get(59, ""), pushMessage.get(StringTable.get(110, "")).toString());

                                        // The detail text is URL-encoded before storage, and a
                                        // failing encode leaves the raw text.
                                        if (pushMessage.get(StringTable.get(109, "")) != null) {
                                            String pushMessageDetail = pushMessage.get(StringTable.get(3, "")).toString();

                                            try {
                                                pushMessageDetail = URLEncoder.encode(pushMessageDetail, StringTable.get(3, ""));
                                            } catch (Exception e) {
                                            }

                                            pushRow.put(StringTable.get(3, ""), pushMessageDetail);
                                        }

                                        String pushLink = "";
                                        if (pushMessage.get(StringTable.get(46, "")) != null)
                                            pushLink = pushMessage.get(StringTable.get(106, "")).toString();

                                        pushRow.put(StringTable.get(75, ""), pushLink);
                                        pushRow.put(StringTable.get(83, ""), StringTable.get(95, ""));
                                        // Photo URL choice: when the first key has a value, it
                                        // passes through a StringBuilder into one column, and
                                        // another field may be set. Otherwise, if the alternate
                                        // key has a value, it goes into a different column. With
                                        // neither, no photo column is written.
                                        if (pushMessage.get(StringTable.get(134, "")) != null) {
                                            StringBuilder pushPhotoUrl = new StringBuilder();
                                            pushPhotoUrl.append(pushMessage.get(StringTable.get(-42, "")).toString());

                                            if (pushMessage.get(StringTable.get(-36, "")) != null)
                                                pushRow.put(StringTable.get(6, ""), pushMessage.get(StringTable.get(36, "")).toString());
                                            pushRow.put(StringTable.get(363, ""), pushPhotoUrl.toString());
                                        } else if (pushMessage.get(StringTable.get(40, "")) != null) {
                                            String pushMessagePushPhotoUrl = pushMessage.get(StringTable.get(729, "")).toString();
                                            pushRow.put(StringTable.get(37, ""), pushMessagePushPhotoUrl);
                                        }

                                        if (pushMessage.get(StringTable.get(166, "")) != null)
                                            pushRow.put(StringTable.get(6, ""), pushMessage.get(StringTable.get(1653, "")).toString());

                                        if (pushMessage.get(StringTable.get(6, "")) != null)
                                            pushRow.put(StringTable.get(3, ""), pushMessage.get(StringTable.get(165, "")).toString());

                                        if (pushMessage.get(StringTable.get(-53, "")) != null)
                                            pushRow.put(StringTable.get(1189, ""), pushMessage.get(StringTable.get(185, "")).toString());

                                        // Each non-null item's row gets its own current timestamp
                                        // before being added.
                                        pushRow.put(StringTable.get(5, ""), new Date().getTime());
                                        pushRowList.add(pushRow);
                                    }
                                }

                                // Only rows built from non-null items are in this array, and they
                                // are inserted together.
                                ContentValues[] pushMessageRowValues = pushRowList.toArray(new ContentValues[pushRowList.size()]);
                                ContentResolver pushCr = context.getContentResolver();
                                pushCr.bulkInsert(MessageProvider.CONTENT_URI, pushMessageRowValues);
                            }

                            // The email list mirrors the push list, including skipping null items.
                            List<Object> emailArray = null;
                            if (mediaInfo.containsKey(StringTable.get(108, ""))) {
                                emailArray = (List<Object>) mediaInfo.get(StringTable.get(209, ""));
                            }
                            if (emailArray != null && !emailArray.isEmpty()) {
                                ArrayList<ContentValues> emailRowList = new ArrayList<ContentValues>();
                                for (Object emailItem : emailArray) {
                                    ContentValues emailRow = new ContentValues();
                                    // A null email item contributes no row and adds nothing to
                                    // messages.
                                    if (emailItem != null) {
                                        Map<String, Object> email = (Map<String, Object>) emailItem;
                                        // The group id falls back to the default group id resource
                                        // when the key is missing or its value is null.
                                        String emailMessageCountId = email.containsKey(StringTable.get(3, "")) && email.get(StringTable.get(2623, "")) != null
                                                ? email.get(StringTable.get(6, "")).toString()
                                                : context.getString(StringResourceIds.app_default_group_id);

                                        emailRow.put(StringTable.get(371, ""), emailMessageCountId);
                                        emailRow.put(StringTable.get(5, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                                        // A present id is stored and also added to messages for
                                        // the delete step.
                                        if (email.get(StringTable.get(56, "")) != null) {
                                            emailRow.put(StringTable.get(-95, ""), email.get(StringTable.get(101, "")).toString());
                                            messages.add(email.get(StringTable.get(1073, "")).toString());
                                        }

                                        if (email.get(StringTable.get(127, "")) != null)
                                            emailRow.put(StringTable.get(169, ""), email.get(StringTable.get(92, "")).toString());

                                        if (email.get(StringTable.get(69, "")) != null) {
                                            String emailBody = email.get(StringTable.get(137, "")).toString();

                                            try {
                                                // Encoding uses a charset name from StringTable, and
                                                // a failure leaves the body unencoded.
                                                emailBody = URLEncoder.encode(emailBody, StringTable.get(-28, ""));
                                            } catch (Exception e) {
                                            }

                                            emailRow.put(StringTable.get(121, ""), emailBody);
                                        }

                                        String emailMessageLink = "";

                                        if (email.get(StringTable.get(130, "")) != null)
                                            emailMessageLink = email.get(StringTable.get(1173, "")).toString();

                                        // The link column is always written, empty when the email
                                        // has no link value.
                                        emailRow.put(StringTable.get(-88, ""), emailMessageLink);
                                        emailRow.put(StringTable.get(82, ""), StringTable.get(34, ""));

                                        if (email.get(StringTable.get(27, "")) != null)
                                            emailRow.put(StringTable.get(3, ""), email.get(StringTable.get(4, "")).toString());

                                        if (email.get(StringTable.get(-75, "")) != null)
                                            emailRow.put(StringTable.get(144, ""), email.get(StringTable.get(5, "")).toString());

                                        if (email.get(StringTable.get(2679, "")) != null)
                                            emailRow.put(StringTable.get(3, ""), email.get(StringTable.get(5, "")).toString());

                                        if (email.get(StringTable.get(5, "")) != null)
                                            emailRow.put(StringTable.get(29, ""), email.get(StringTable.get(1281, "")).toString());

                                        emailRow.put(StringTable.get(861, ""), new Date().getTime());

                                        emailRowList.add(emailRow);
                                    }
                                }

                                // Email rows go to the provider in one bulkInsert, separate from
                                // the other lists' calls.
                                ContentValues[] pushMessageRowValues = emailRowList.toArray(new ContentValues[emailRowList.size()]);
                                ContentResolver emailCr = context.getContentResolver();
                                emailCr.bulkInsert(MessageProvider.CONTENT_URI, pushMessageRowValues);
                            }
                        }
                    }

                    // The delete step starts only after every media entry has been processed, so
                    // messages holds the values added by all the lists above. selection stays null
                    // unless at least one value was collected.
                    String selection = null;
                    ContentResolver cr = context.getContentResolver();
                    // The query asks only whether any provider row matches the subscriber
                    // credentials, passed as its single selection argument. Only the cursor's row
                    // count is used.
                    Cursor cursor = cr.query(MessageProvider.CONTENT_URI, new String[]{StringTable.get(825, "")}, StringTable.get(4, ""), new String[]{MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials()}, null);
                    if (cursor != null) {
                        // A null cursor, or zero matching rows, skips the delete entirely.
                        if (cursor.getCount() > 0) {
                            // The delete target is CONTENT_URI with a StringTable suffix appended
                            // as text, then parsed back into a Uri.
                            String uri = new StringBuilder().append(MessageProvider.CONTENT_URI).append(StringTable.get(9, "")).toString();
                            Uri messageUri = Uri.parse(uri);

                            // The collected values become the selection arguments. Their number
                            // also sets the placeholder count, so arguments and placeholders line
                            // up; for example, three values give a selection built for three
                            // placeholders.
                            String[] messagesToDelete = messages.toArray(new String[messages.size()]);
                            if (success == 0 || success == 4) {
                                if (messagesToDelete.length > 0) {
                                    StringBuilder sp = new StringBuilder();
                                    sp.append(StringTable.get(3, ""));
                                    // SqlPlaceholders.buildPlaceholders receives the value count,
                                    // and its result follows a StringTable prefix to form the
                                    // selection.
                                    sp.append(SqlPlaceholders.buildPlaceholders(
                                            messagesToDelete.length));
                                    sp.append("");
                                    selection = sp.toString();
                                }
                                // The delete gets the parsed Uri, the built selection (or null
                                // when nothing was collected) and the collected values. The count
                                // of removed rows is not used.
                                context.getContentResolver().delete(messageUri, selection, messagesToDelete);
                            }
                        }
                        // The cursor is closed whenever the query returned one, including when it
                        // had zero rows.
                        cursor.close();
                    }
                }
            }
        }
    }

    /**
     * Builds one row per SMS-style map and bulk-inserts them, using the same pattern as the lists
     * in syncMessages but with more optional columns. Each entry can add up to two values to
     * messages.
     */
    @SuppressWarnings("unchecked")
    private void insertMessages(Context context, List<Object> smsMessages) {

        // A null or empty list does nothing, which lets syncMessages pass the list along without
        // checking it.
        if (smsMessages != null && !smsMessages.isEmpty()) {
            ArrayList<ContentValues> smsMessageRowList = new ArrayList<ContentValues>();

            for (Object smsItem : smsMessages) {
                ContentValues row = new ContentValues();
                // Items are cast to Map<String, Object>; a non-map item throws ClassCastException.
                Map<String, Object> sms = (Map<String, Object>) smsItem;
                // The group id is the value when the key exists and is non-null, else the
                // app_default_group_id resource string.
                String groupId = sms.containsKey(StringTable.get(5, "")) && sms.get(StringTable.get(2419, "")) != null
                        ? sms.get(StringTable.get(6, "")).toString()
                        : context.getString(StringResourceIds.app_default_group_id);

                row.put(StringTable.get(3, ""), groupId);
                row.put(StringTable.get(73, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                // A first optional value is stored and added to messages as is.
                if (sms.get(StringTable.get(33, "")) != null) {
                    row.put(StringTable.get(192, ""), sms.get(StringTable.get(4, "")).toString());
                    messages.add(sms.get(StringTable.get(2915, "")).toString());
                }

                // This optional column is set only when the map both has the key and holds a
                // non-null value for it.
                if (sms.containsKey(StringTable.get(5, "")) && sms.get(StringTable.get(13, "")) != null)
                    row.put(StringTable.get(125, ""), sms.get(StringTable.get(6, "")).toString());

                if (sms.get(StringTable.get(1121, "")) != null)
                    row.put(StringTable.get(6, ""), sms.get(StringTable.get(22, "")).toString());

                // A second value is stored with a StringTable prefix, and a prefixed form also
                // goes into messages. One entry can thus add two delete arguments.
                if (sms.get(StringTable.get(-7, "")) != null) {
                    row.put(StringTable.get(-2, ""), StringTable.get(4, "") + sms.get(StringTable.get(47, "")).toString());

                    messages.add(StringTable.get(58, "") + sms.get(StringTable.get(-19, "")).toString());
                }

                if (sms.get(StringTable.get(3481, "")) != null) {
                    String smsMoreDetails = sms.get(StringTable.get(244, "")).toString();

                    // The extra detail text is URL-encoded, and the raw text is kept when encoding
                    // throws.
                    try {
                        smsMoreDetails = URLEncoder.encode(smsMoreDetails, StringTable.get(5, ""));
                    } catch (Exception e) {
                    }
                    row.put(StringTable.get(3, ""), smsMoreDetails);
                }

                // The link is set only when the key exists with a non-null value, and defaults to
                // "" otherwise.
                String smsMessageLink = "";
                if (sms.containsKey(StringTable.get(189, "")) && sms.get(StringTable.get(90, "")) != null)
                    smsMessageLink = sms.get(StringTable.get(147, "")).toString();

                row.put(StringTable.get(80, ""), smsMessageLink);
                // A fixed StringTable value is written for every SMS-style row.
                row.put(StringTable.get(451, ""), StringTable.get(165, ""));

                // Photo choice as in the push list: the first key's value goes through a
                // StringBuilder into one column, possibly with an extra field. Otherwise the
                // alternate key's value, if any, goes to another column.
                if (sms.get(StringTable.get(3, "")) != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(sms.get(StringTable.get(-85, "")).toString());

                    if (sms.get(StringTable.get(44, "")) != null)
                        row.put(StringTable.get(3, ""), sms.get(StringTable.get(4, "")).toString());

                    row.put(StringTable.get(6, ""), sb.toString());
                } else if (sms.containsKey(StringTable.get(-7, "")) && sms.get(StringTable.get(-34, "")) != null)
                    row.put(StringTable.get(165, ""), sms.get(StringTable.get(6, "")).toString());

                // This step reads from row itself, not from sms. It only sees columns already put
                // above in this loop and stores that value again, as a string, under another key.
                if (sms.containsKey(StringTable.get(25, "")) && row.get(StringTable.get(-23, "")) != null)
                    row.put(StringTable.get(3, ""), row.get(StringTable.get(817, "")).toString());

                // Each of these optional columns is written only when its key exists with a
                // non-null value; otherwise the column is left out of the row.
                if (sms.containsKey(StringTable.get(191, "")) && sms.get(StringTable.get(4, "")) != null)
                    row.put(StringTable.get(255, ""), sms.get(StringTable.get(4, "")).toString());

                if (sms.containsKey(StringTable.get(209, "")) && sms.get(StringTable.get(-29, "")) != null)
                    row.put(StringTable.get(3591, ""), sms.get(StringTable.get(-70, "")).toString());

                if (sms.containsKey(StringTable.get(19, "")) && sms.get(StringTable.get(3, "")) != null)
                    row.put(StringTable.get(5, ""), sms.get(StringTable.get(6, "")).toString());

                if (sms.containsKey(StringTable.get(4, "")) && sms.get(StringTable.get(8, "")) != null)
                    row.put(StringTable.get(109, ""), sms.get(StringTable.get(767, "")).toString());

                // The per-row current time in milliseconds is stored, as in every other list.
                row.put(StringTable.get(35, ""), new Date().getTime());

                smsMessageRowList.add(row);
            }

            // All SMS-style rows are inserted in one call on the shared CONTENT_URI, and the
            // returned count is not used.
            ContentValues[] smsMessageRowValues = smsMessageRowList.toArray(new ContentValues[smsMessageRowList.size()]);
            ContentResolver smsCr = context.getContentResolver();
            smsCr.bulkInsert(MessageProvider.CONTENT_URI, smsMessageRowValues);
        }
    }
}
