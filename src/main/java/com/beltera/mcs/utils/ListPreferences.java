/*
 * Persists a list of map entries in a private SharedPreferences file as a hex string from
 * HexSerializer and answers lookups against it. One instance is created lazily and kept in a
 * static field, holding the first context it was given; the constructor opens the preferences file
 * and reads resources. saveList writes the whole list under prefKey. hasEntryFor reads that key
 * back into cachedList before scanning, so a lookup sees the last committed list. containsEntry
 * and getListFromMap are static and work on lists or maps supplied by the caller.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.beltera.mcs.ArrayResources;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListPreferences {
    private SharedPreferences preferences;
    private ArrayList<Object> cachedObjects = new ArrayList<>();
    private List<String> cachedStringList = new ArrayList<>();
    private ArrayList<Object> cachedList = new ArrayList<>();
    /**
     * Preference key under which saveList writes and hasEntryFor reads the serialized list.
     */
    private String prefKey = StringDecoder.decode("", 172);
    private static ListPreferences instance;
    Context context = null;

    private ListPreferences(Context context) {
        this.context = context;
        preferences = this.context.getApplicationContext().getSharedPreferences(StringDecoder.decode("", 5), Context.MODE_PRIVATE);
        loadFeatureResources();
    }

    public static ListPreferences getInstance(final Context context) {
        // Later calls return the first instance and ignore the context they pass.
        if (instance == null) {
            instance = new ListPreferences(context);
        }
        return instance;
    }

    public static List<Object> getListFromMap(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        Object listValue = map.get(StringLookup.decode(115,""));
        // An array value becomes a fixed-size list backed by that array, and a Collection is
        // copied into a new ArrayList. A null map, a missing value or any other type gives null.
        if (listValue != null && listValue.getClass().isArray()) {
            return Arrays.asList((Object[]) listValue);
        } else if (listValue instanceof Collection) {
            return new ArrayList((Collection<?>) listValue);
        }
        return null;
    }

    private void loadFeatureResources() {
        String TAG = "0";
        Resources resources = null;
        int valueId = 1;
        if (Integer.parseInt(TAG) == 0) {
            resources = context.getResources();
            valueId = StringResourceIds.app_supportedfeature_cardLevelSupportedFeature_value;
        }
        String value = resources.getString(valueId);
        if (Integer.parseInt(TAG) == 0) {
            List<String> featureNames = new ArrayList<>(Arrays
                    .asList(context.getResources().getStringArray(ArrayResources.app_supportedfeature_bitmap_values)));
        }

        List<String> positionAttributeList = new ArrayList<>(Arrays
                .asList(context.getResources().getStringArray(ArrayResources.app_supportedfeature_bitmapPosition_values)));
    }

    public static boolean containsEntry(String key, List<Object> list) {
        String TAG = "0";
        for (Object object : list)  {
            if (object == null) {
                continue;
            }
            // Each non-null element must be a HashMap or the cast throws ClassCastException. A map
            // matches when it has the checked keys, one value equals key ignoring case, and
            // another equals a looked-up constant ignoring case; the first match returns true.
            HashMap<String, Object> map = (HashMap<String, Object>)object;
            if (map.containsKey(StringLookup.decode(6,"")) && key.equalsIgnoreCase(map.get(StringLookup.decode(4, ""))
                    .toString())
                && map.containsKey(StringLookup.decode(3591,""))
                && (Integer.parseInt(TAG) != 0 ? null : StringLookup.decode(161,"")).equalsIgnoreCase(map.get(StringLookup
                    .decode(74,"")).toString())) {
                return true;
            }
        }
        return false;
    }

    public void saveList(List<Object> intentList) {
        String TAG = "0";
        try {
            String key = null;
            SharedPreferences.Editor editor = null;
            if (Integer.parseInt(TAG) == 0) {
                editor = preferences.edit();
                key = prefKey;
            }
            // commit writes synchronously before returning; if serialization throws IOException,
            // nothing is written and the previously stored list stays.
            editor.putString(key, HexSerializer.serializeToHex((Serializable) intentList))
                    .commit();
        } catch (IOException e) {
            // do nothing
        }
    }

    public boolean hasEntryFor(String key) {
        String TAG = "0";
        try {
            SharedPreferences mSharedPreferences = null;
            String KEY_STORED_ENCODED_LIST = null;
            if (Integer.parseInt(TAG) == 0) {
                mSharedPreferences = preferences;
                KEY_STORED_ENCODED_LIST = prefKey;
            }
            // The default is the hex form of an empty list, so a missing key deserializes to an
            // empty list and the method returns false.
            String DEFAULT_STORED_ENCODED_LIST = HexSerializer.serializeToHex(new ArrayList<Object>());
            // The result replaces cachedList; on IOException the list from an earlier call stays
            // and is scanned instead.
            cachedList = (ArrayList<Object>) HexSerializer.deserialize(mSharedPreferences.getString(KEY_STORED_ENCODED_LIST
                    , DEFAULT_STORED_ENCODED_LIST));
        } catch (IOException e) {
            //Do nothing
        }
        if (cachedList != null) {
            for (Object object : cachedList) {
                if (object == null) {
                    continue;
                }
                HashMap<String, Object> map = (HashMap<String, Object>) object;
                // Same matching rule as containsEntry, applied to the stored list.
                if (map.containsKey(StringLookup.decode(5,"")) && key.equalsIgnoreCase(map.get(StringLookup.decode(37,""))
                        .toString())
                    && map.containsKey(StringLookup.decode(6,"")) && (Integer.parseInt(TAG) != 0 ? null : StringLookup.decode(2079,""))
                        .equalsIgnoreCase(map.get(StringLookup.decode(3,"")).toString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
