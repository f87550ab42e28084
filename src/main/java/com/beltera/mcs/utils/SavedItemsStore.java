/*
 * Keeps an in-memory string list and a persisted list of map entries that decides which features
 * are supported. One instance is created lazily with the first context. The string list lives only
 * in memory, through getStringList, setStringList and removeItems, while saveObjectList stores the
 * map list as a hex string in private SharedPreferences. hasItemWithValue and isFeatureSupported
 * each reload cachedObjects from preferences before scanning, and isFeatureSupported calls
 * hasItemWithValue, which loads the list a second time. When no stored entry names a feature,
 * isFeatureSupported falls back to boolean app resources for two known names.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.BoolResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SavedItemsStore {
    private SharedPreferences sharedPreferences;
    private List<String> cachedStrings = new ArrayList<>();
    private List<Object> cachedObjects = new ArrayList<>();
    private static SavedItemsStore instance;
    Context context = null;

    private SavedItemsStore(Context context) {
        this.context = context;
        sharedPreferences = this.context.getApplicationContext().getSharedPreferences(StringLookup.decode(21 ,""), Context.MODE_PRIVATE);
    }

    public static SavedItemsStore getInstance(final Context context) {
        if (instance == null) {
            instance = new SavedItemsStore(context);
        }
        return instance;
    }

    public List<String> getStringList() {
        // Returns the live list, not a copy, so a caller that changes it changes the store's list.
        return cachedStrings;
    }

    public void saveObjectList(List<Object> objectList) {
        String TAG = "0";
        try {
            SharedPreferences.Editor editor = null;
            String prefKey = null;
            int keyIndex = 0;
            if (Integer.parseInt(TAG) == 0) {
                editor = sharedPreferences.edit();
                prefKey = "";
                keyIndex = 39 * 15;
            }
            prefKey = StringDecoder.decode(prefKey, keyIndex);
            String encodedString = HexSerializer.serializeToHex((Serializable) objectList);
            // apply persists asynchronously; an IOException during serialization leaves the stored
            // value unchanged.
            editor.putString(prefKey, encodedString).apply();
        } catch (IOException e) {
            //Nothing to do!
        }
    }

    public boolean hasItemWithValue(String value) {
        String TAG = "0";
        try {
            SharedPreferences mSharedPreferences = null;
            String KEY_STORED_ENCODED_LIST = null;
            int keyIndex = 0;
            if (Integer.parseInt(TAG) == 0) {
                mSharedPreferences = sharedPreferences;
                KEY_STORED_ENCODED_LIST = "";
                keyIndex = 106;
            }
            KEY_STORED_ENCODED_LIST = StringDecoder.decode(KEY_STORED_ENCODED_LIST, keyIndex + 122);
            // An empty list is the default, so with nothing stored the loop below finds no match.
            String DEFAULT_STORED_ENCODED_LIST = HexSerializer.serializeToHex(Integer.parseInt(TAG) != 0 ? null : new ArrayList<Object>());

            // On IOException, cachedObjects keeps its previous contents, and those are scanned.
            cachedObjects = (ArrayList<Object>) HexSerializer.deserialize(mSharedPreferences.getString(KEY_STORED_ENCODED_LIST
                    , DEFAULT_STORED_ENCODED_LIST));
        } catch (IOException e) {
            //Nothing to do!
        }
        if (cachedObjects != null) {
            for (Object object : cachedObjects) {
                if (object == null) {
                    continue;
                }
                // Each non-null element must be a HashMap. A map matches when it has the checked
                // key and its value equals value ignoring case.
                HashMap<String, Object> map = (HashMap<String, Object>) object;
                 if(map.containsKey(StringDecoder.decode("", 4)) && value.equalsIgnoreCase(map.get(StringDecoder.decode("", 351)).toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setStringList(List<String> intentList) {
        try {
            // Keeps the caller's list itself, so later changes by the caller show through
            // getStringList.
            cachedStrings = intentList;
        } catch (SystemConfig.Exception sce) {
            //Nothing to do!
        }
    }

    public boolean isFeatureSupported(String feature) {
        String TAG = "0";
        try {
            SharedPreferences mSharedPreferences = null;
            String KEY_STORED_ENCODED_LIST = null;
            int keyIndex = 256;
            if (Integer.parseInt(TAG) == 0) {
                mSharedPreferences = sharedPreferences;
                KEY_STORED_ENCODED_LIST = "";
                keyIndex = 302;
            }
            KEY_STORED_ENCODED_LIST = StringDecoder.decode(KEY_STORED_ENCODED_LIST, keyIndex / 44);
            String DEFAULT_STORED_ENCODED_LIST = HexSerializer.serializeToHex(Integer.parseInt(TAG) != 0 ? null : new ArrayList<Object>());

            cachedObjects = (ArrayList<Object>) HexSerializer.deserialize(mSharedPreferences.getString(KEY_STORED_ENCODED_LIST
                    , DEFAULT_STORED_ENCODED_LIST));

        } catch (IOException e) {
            //Nothing to do!
        }
        if (this.cachedObjects != null) {
            // Entries from the stored list decide; otherwise fall back to the app resources
            if (hasItemWithValue(feature)) {
                // hasItemWithValue has just reloaded cachedObjects. A stored entry for the feature
                // gives true only when its flag field also equals the looked-up constant;
                // otherwise the result is false.
                for (Object object : this.cachedObjects) {
                    if (object == null) {
                        continue;
                    }
                    HashMap<String, Object> map = (HashMap<String, Object>)object;
                    if (map.containsKey(StringDecoder.decode("", 4))
                            && feature.equalsIgnoreCase(map.get(StringDecoder.decode("", -77)).toString())
                            && map.containsKey(StringDecoder.decode("", 925))
                            && (Integer.parseInt(TAG) != 0 ? "" : StringDecoder.decode("", 214)).equalsIgnoreCase(map.get(StringDecoder
                            .decode("", 98)).toString())) {
                        return true;
                    }
                }
            } else {
                // Without a stored entry, only these two names consult resources; any other name
                // returns false.
                if (feature.equals(StringDecoder.decode("", 24))) {
                    return context.getResources().getBoolean(BoolResources.account_low_balance_feature_supported);
                }
                else if (feature.equals(StringDecoder.decode("", 63 * 55))) {
                    return context.getResources().getBoolean(BoolResources.personal_info_feature_supported);
                }
            }
        }
        return false;
    }

    /** Drops the given strings from the kept string list. */
    public void removeItems(List<String> items) {
        if (cachedStrings != null && items != null) {
            // The list is copied before removeAll drops every occurrence of each given string, so
            // a list earlier returned by getStringList or passed to setStringList is left
            // unchanged.
            List<String> remaining = new ArrayList<>(cachedStrings);
            remaining.removeAll(items);
            cachedStrings = remaining;
        }
    }
}
