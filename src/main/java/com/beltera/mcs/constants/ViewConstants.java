package com.beltera.mcs.constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values kept for the life of the process: ids of synced and searched transactions, the asset ids
 * and keys of the last sync, the cache of loaded assets, and the settings the server sends.
 */
public class ViewConstants {

    private static final List<String> syncedTransactionIds = new ArrayList<>();
    private static final List<String> searchResultIds = new ArrayList<>();
    private static final List<String> transactionIds = new ArrayList<>();
    private static final Map<String, Object> cache = new HashMap<>();
    private static List<String> assetIds = new ArrayList<>();
    private static List<String> assetKeys = new ArrayList<>();
    private static String serverValue;
    private static String displayText;
    private static String labelText;
    private static String primaryValue;
    private static String secondaryValue;
    private static String tertiaryValue;

    private ViewConstants() {
    }

    public static List<String> getSyncedTransactionIds() {
        return syncedTransactionIds;
    }

    public static List<String> getSearchResultIds() {
        return searchResultIds;
    }

    public static List<String> getTransactionIds() {
        return transactionIds;
    }

    public static Map<String, Object> getCache() {
        return cache;
    }

    public static void setAssetIds(List<String> ids) {
        assetIds = ids;
    }

    public static void setAssetKeys(List<String> keys) {
        assetKeys = keys;
    }

    /** The password rule the server sent; any text passes until one has come. */
    public static String getPasswordRegex() {
        return serverValue == null ? ".*" : serverValue;
    }

    public static String getServerValue() {
        return serverValue;
    }

    public static void setServerValue(String value) {
        serverValue = value;
    }

    public static String getDisplayText() {
        return displayText;
    }

    public static void setDisplayText(String value) {
        displayText = value;
    }

    public static void setLabelText(String value) {
        labelText = value;
    }

    public static void setPrimaryValue(String value) {
        primaryValue = value;
    }

    public static void setSecondaryValue(String value) {
        secondaryValue = value;
    }

    public static void setTertiaryValue(String value) {
        tertiaryValue = value;
    }
}
