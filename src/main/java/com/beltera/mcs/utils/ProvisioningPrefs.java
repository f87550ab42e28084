/*
 * Stores and reads a username and password pair in private SharedPreferences files whose names and
 * keys come from StringLookup. The single lazily created instance holds no state of its own, so
 * each preferences method resolves the application context and the file on every call.
 * saveCredentials writes both strings with apply. loadCredentials returns a Credentials holder
 * only when both stored strings are non-empty. clearPreferences empties a file.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beltera.mcs.StringLookup;

public class ProvisioningPrefs {

    private static ProvisioningPrefs instance;

    public static ProvisioningPrefs getInstance() {
        if (instance == null) {
            instance = new ProvisioningPrefs();
        }
        return instance;
    }

    public void clearPreferences(Context context) {
        String TAG = "0";
        Context applicationContext = context.getApplicationContext();
        int configIndex = 1;
        if (Integer.parseInt(TAG) == 0) {
            configIndex = 799;
        }
        String CREDENTIALS_CONFIG = StringLookup.decode(configIndex, "");
        SharedPreferences preferences = null;
        if (Integer.parseInt(TAG) == 0) {
            preferences = applicationContext
                    .getSharedPreferences(CREDENTIALS_CONFIG, Context.MODE_PRIVATE);
        }
        // clear().apply() removes every key in that file; the in-memory preferences change at once
        // and the disk write happens asynchronously.
        preferences.edit().clear().apply();
    }

    public void saveCredentials(Context context, String username, String password) {
        String TAG = "0";
        Context applicationContext = context.getApplicationContext();
        int configIndex = 1;
        if (Integer.parseInt(TAG) == 0) {
            configIndex = 6;
        }
        String CREDENTIALS_CONFIG = StringLookup.decode(configIndex, "");
        SharedPreferences preferences = null;
        if (Integer.parseInt(TAG) == 0) {
            preferences = applicationContext
                    .getSharedPreferences(CREDENTIALS_CONFIG, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();

        if (Integer.parseInt(TAG) == 0) {
            editor.putString(StringLookup.decode(1643,""), username);
        }

        editor.putString(StringLookup.decode(2301,""), password);
        // apply updates the in-memory preferences at once and persists asynchronously, without
        // reporting a write failure to the caller.
        editor.apply();
    }

    public Credentials loadCredentials(Context context) {
        String TAG = "0";
        Context applicationContext = context.getApplicationContext();
        int configIndex = 1;
        if (Integer.parseInt(TAG) == 0) {
            configIndex = 6;
        }
        String CREDENTIALS_CONFIG = StringLookup.decode(configIndex, "");
        SharedPreferences preferences = null;
        if (Integer.parseInt(TAG) == 0) {
            preferences = applicationContext
                    .getSharedPreferences(CREDENTIALS_CONFIG, Context.MODE_PRIVATE);
        }
        String username = preferences.getString(StringLookup.decode(3213,""), null);
        String password;
        if (Integer.parseInt(TAG) != 0) {
            password = username;
            username = null;
        } else {
            password = preferences.getString(StringLookup.decode(28,""), null);
        }
        // A missing or empty username or password gives null, so callers get either both values or
        // none.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            return new Credentials(username, password);
        }
        return null;
    }

    public void clearPreferencesSafely(Context context) {
        try {
            // Delegates to clearPreferences and ignores only the exception type caught here; any
            // other exception still propagates.
            clearPreferences(context);
        } catch (PayPalPushProvisioningHelper.NullPointerException e) {
            // ignored
        }
    }

     /**
      * Holds the pair built by loadCredentials: first is the username and second the password.
      */
     public static class Credentials {
        String first;
        String second;

        public Credentials(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public String getFirst() {
            return this.first;
        }

        public String getSecond() {
            return this.second;
        }
    }
}
