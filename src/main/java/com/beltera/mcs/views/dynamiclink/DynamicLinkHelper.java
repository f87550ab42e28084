/*
 * Static, process-wide lookup support for link views, holding two pieces of shared state: a JSON
 * string built from the map given to setCacheMap, and the card list given to setCards.
 * findItemObject and getItemJson re-parse that JSON on every call and scan an array in it for an
 * item whose id field matches. findCardById scans the card list. Both return null until their
 * setter has been called. isNotInKeyList selects a fixed key list by property name and tests a key
 * against it.
 */
package com.beltera.mcs.views.dynamiclink;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicLinkHelper {


    /**
     * Gson text of the last non-null map passed to setCacheMap, and null before that.
     */
    private static String cacheJson;
    /**
     * Shared list reference from setCards, scanned by findCardById.
     */
    private static ArrayList<OndotCard> cards;

    /**
     * Returns "" for a null or empty response, after a JSONException (once its stack trace is
     * printed), or when the array is empty. Otherwise it returns the first element as JSON text;
     * for an array of three objects, that is the first object's string.
     */
    public static String extractFirstItem(String response) {
        if (TextUtils.isEmpty(response))
            return "";
        try {
            JSONObject resp = new JSONObject(response);
            if (resp.getJSONArray(StringDecoder.decode("", 39)) == null)
                return "";
            JSONArray items = resp.getJSONArray(StringDecoder.decode("", -32));
            if (items != null && items.length() > 0) {
                // A first element that is not a JSONObject raises ClassCastException, which this
                // catch does not handle.
                JSONObject firstItem = (JSONObject) items.get(0);
                return firstItem.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a fresh two-entry list on every call, so callers can change it without affecting each
     * other.
     */
    public static ArrayList<String> getPrimaryKeys(){
        ArrayList<String> primary = new ArrayList<>();
        primary.add(StringLookup.decode(-38, ""));
        primary.add(StringLookup.decode(6, ""));

        return primary;
    }

    public static void setCards(ArrayList<OndotCard> cards) {
        DynamicLinkHelper.cards = cards;
    }

    /**
     * A null map leaves the previous cacheJson unchanged. The map must be a HashMap or the cast
     * throws. It is copied into a new HashMap before Gson serialises it.
     */
    public static void setCacheMap(Map map) {
        if (map != null) {
            HashMap tmp = (HashMap) map;
            HashMap t2 = new HashMap();
            t2.putAll(tmp);
            DynamicLinkHelper.cacheJson = new Gson().toJson(t2);
        }
    }

    // Returns true when the key is not among the keys known for the given property.
    public static boolean isNotInKeyList(String cardprop, String key) {
        // Property names are matched case-insensitively in this order, and the first match wins.
        // Key membership uses equals, so keys are case-sensitive. A null cardprop throws
        // NullPointerException.
        if (cardprop.equalsIgnoreCase(StringLookup.decode(-36, ""))) {
            return !getTitleKeys().contains(key);
        } else if(cardprop.equalsIgnoreCase(StringLookup.decode(54, ""))) {
            return !getLinkKeys().contains(key);
        } else if(cardprop.equalsIgnoreCase(StringLookup.decode(50, ""))) {
            return !getBodyKeys().contains(key);
        }
        else if(cardprop.equalsIgnoreCase(StringLookup.decode(551, ""))) {
            return !getHeaderKeys().contains(key);
        }
        else if(cardprop.equalsIgnoreCase(StringLookup.decode(137, "")))  {

            return !getPrimaryKeys().contains(key);
        }
        else if(cardprop.equalsIgnoreCase(StringLookup.decode(885, ""))) {
            return !getStatusKeys().contains(key);
        }
        else if(cardprop.equalsIgnoreCase(StringLookup.decode(159, ""))) {
            return !getOtherKeys().contains(key);
        }
        // An unrecognised property reports false, the same answer as a key that is in the list.
        return false;
    }

    public static String getCacheJson() {
        return cacheJson;
    }

    /**
     * Returns null when the cache is unset, the parse fails, or no item matches.
     */
    public static String getItemJson(String id) {
        JSONObject o = findItemObject(id);
        if (o != null) {
            return o.toString();
        }
        return null;
    }

    /**
     * New ten-entry list per call.
     */
    private static ArrayList<String> getTitleKeys() {
        ArrayList<String> titleKeys = new ArrayList<>();
        titleKeys.add(StringDecoder.decode("", 4));
        titleKeys.add(StringDecoder.decode("", 17));
        titleKeys.add(StringDecoder.decode("", -48));
        titleKeys.add(StringDecoder.decode("", 483));
        titleKeys.add(StringDecoder.decode("", 51));
        titleKeys.add(StringDecoder.decode("", -95));
        titleKeys.add(StringDecoder.decode("", -21));
        titleKeys.add(StringDecoder.decode("", 315));
        titleKeys.add(StringDecoder.decode("", 44));
        titleKeys.add(StringDecoder.decode("", 66));
        return titleKeys;
    }

    /**
     * Compares the item field's toString() form, so a numeric id 42 matches the string "42". The
     * match is case-sensitive, unlike findCardById.
     */
    public static JSONObject findItemObject(String id) {
        if (DynamicLinkHelper.cacheJson != null) {
            try {
                JSONObject resp = new JSONObject(DynamicLinkHelper.cacheJson);
                if (resp.getJSONArray(StringLookup.decode(261, "")) == null) return null;
                JSONArray items = resp.getJSONArray(StringLookup.decode(1755, ""));
                // Linear scan that returns the first matching item, so later duplicates are never
                // reached.
                for (int i = 0; i < items.length(); ++i) {
                    JSONObject item = (JSONObject) items.get(i);
                    if (item != null) {
                        if (item.get(StringLookup.decode(5, "")) != null) {
                            String _id = item.get(StringLookup.decode(2491, "")).toString();
                            if (_id.equals(id)) {
                                return item;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns null for an empty id or an unset or empty card list. Null cards and cards with null
     * ids are skipped. Ids match case-insensitively, and the first hit is returned.
     */
    public static OndotCard findCardById(String id) {
        if (TextUtils.isEmpty(id) || DynamicLinkHelper.cards == null || DynamicLinkHelper.cards.isEmpty())
            return null;
        for (OndotCard c : DynamicLinkHelper.cards) {

            if (c == null || c.getcardId() == null)
                continue;
            if (c.getcardId().equalsIgnoreCase(id)) {
                return c;
            }
        }
        return null;
    }

    /**
     * New seven-entry list per call.
     */
    private static ArrayList<String> getLinkKeys() {
        ArrayList<String> linkKeys = new ArrayList<>();
        linkKeys.add(StringDecoder.decode("", 1575));
        linkKeys.add(StringDecoder.decode("", 999));
        linkKeys.add(StringDecoder.decode("", 5));
        linkKeys.add(StringDecoder.decode("", 6));
        linkKeys.add(StringDecoder.decode("", 80));
        linkKeys.add(StringDecoder.decode("", -58));
        linkKeys.add(StringDecoder.decode("", 559));
        return linkKeys;
    }

    public static ArrayList<String> getStatusKeys() {

        ArrayList<String> status = new ArrayList<>();
        status.add(StringLookup.decode(477, ""));
        return status;
    }

    public static ArrayList<String> getOtherKeys() {
        ArrayList<String> other = new ArrayList<>();
        other.add(StringLookup.decode(21, ""));
        other.add(StringLookup.decode(18, ""));
        return other;
    }

    /**
     * New two-entry list per call.
     */
    private static ArrayList<String> getHeaderKeys() {
        ArrayList<String> headerKeys = new ArrayList<>();
        headerKeys.add(StringDecoder.decode("", 53));
        headerKeys.add(StringDecoder.decode("", 1239));
        return headerKeys;
    }

    /**
     * New seven-entry list per call.
     */
    private static ArrayList<String> getBodyKeys() {
        ArrayList<String> bodyKeys = new ArrayList<>();
        bodyKeys.add(StringDecoder.decode("", 3));
        bodyKeys.add(StringDecoder.decode("", 73));
        bodyKeys.add(StringDecoder.decode("", 54));
        bodyKeys.add(StringDecoder.decode("", 767));
        bodyKeys.add(StringDecoder.decode("", 108));
        bodyKeys.add(StringDecoder.decode("", 236));
        bodyKeys.add(StringDecoder.decode("", -21));
        return bodyKeys;
    }
}
