/*
 * Lazily created singleton that persists a string-keyed map as JSON in private SharedPreferences.
 * saveCachedMap reads the stored JSON back into a map, overlays the incoming entries, and writes
 * the result with apply(), which returns before the write finishes.
 */
package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.StringLookup;

import java.util.Map;

public class DynamicLinkStorage {

    private static DynamicLinkStorage instance;

    public DynamicLinkStorage() {
    }

    /**
     * Locking on the class makes concurrent first calls share one instance. The constructor is
     * public, though, so other instances can still be created.
     */
    public static DynamicLinkStorage getInstance() {
        synchronized (DynamicLinkStorage.class) {
            if (instance == null) {
                instance = new DynamicLinkStorage();
            }
        }
        return instance;
    }


    /**
     * Returns null when JsonUtils.toMap throws, after printing the stack trace.
     */
    private Map<String, Object> readCachedMap(Context ctx) {
        Map<String, Object> existing = null;
        String json = readCachedJson(ctx);
        try {
            existing = JsonUtils.toMap(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return existing;
    }

    public String readCachedJson(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                StringLookup.decode(54, ""), 0);
        String json = prefs.getString(
                StringLookup.decode(100, ""), null);
        return json;
    }

    public void saveCachedMap(Context ctx, Map<String, Object> inMap) {
        Map<String, Object> existing = readCachedMap(ctx);
        // Merges only when both maps are non-empty, and on a duplicate key the incoming value
        // replaces the stored one.
        if (existing != null && !existing.isEmpty() && inMap != null && !inMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : inMap.entrySet()) {
                existing.put(entry.getKey(), entry.getValue());
            }
        }
        // If both maps are null or empty, json stays null and that null is what gets stored.
        String json = null;
        if (existing != null && !existing.isEmpty()) {
            json = new Gson().toJson(existing);
        } else {
            if (inMap != null && !inMap.isEmpty()) {
                json = new Gson().toJson(inMap);
            }
        }

        SharedPreferences prefs = ctx.getSharedPreferences(
                StringLookup.decode(110, ""), 0);
        prefs.edit().putString(
                StringLookup.decode(94, ""), json).apply();
    }
}
