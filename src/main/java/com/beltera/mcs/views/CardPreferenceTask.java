/*
 * Blanks preference entries when the listener callbacks fire, then tells the card screen to
 * update. Each callback opens a SharedPreferences file in mode 0, which is Context.MODE_PRIVATE.
 * It builds a key by appending a value read from that same file to a decoded prefix, and commits a
 * new value under that key. It then calls notifyController and requestSessionRefresh on the
 * activity. onStart also calls onPreferenceCleared first, and onStop writes a second key through a
 * separate editor.
 */
package com.beltera.mcs.views;

import android.content.SharedPreferences;

import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

class CardPreferenceTask extends EmptyListenerAdapter {

    /**
     * Activity that supplies the preferences file and receives the follow-up callbacks.
     */
    final CardDetailActivity cardActivity;

    CardPreferenceTask(CardDetailActivity activity) {
        this.cardActivity = activity;

    }

    @Override
    public void onStart() {
        String preferencesName = "";

        if (Integer.parseInt("0") != 0) {

        }
        else {
            // The else branch is the one that runs, because parsing "0" gives 0.
            preferencesName = StringDecoder.decode("", 63 - 42);
        }

        SharedPreferences preferences = this.cardActivity.getSharedPreferences(preferencesName, 0);
        SharedPreferences.Editor editor = preferences.edit();

        // The key is a fixed prefix followed by a value stored in the same preferences.
        StringBuilder b = new StringBuilder();
        b.append(StringDecoder.decode("", 72 + 57));
        // If the suffix entry is absent, getString returns "", so the key is just the prefix.
        b.append(preferences.getString(StringDecoder.decode("", 89), ""));
        // commit() writes synchronously, so the entry is already stored before the activity
        // callbacks below run.
        editor.putString(b.toString(), "").commit();

        // onStart is the only callback that reports the cleared preference to the activity.
        this.cardActivity.onPreferenceCleared();
        this.cardActivity.notifyController();
        this.cardActivity.requestSessionRefresh();

    }

    @Override
    public void onStop() {
        String preferencesName = "";

        if (Integer.parseInt("0") != 0) {

        }
        else {
            preferencesName = StringDecoder.decode("", 21 * 49);
        }

        SharedPreferences preferences = this.cardActivity.getSharedPreferences(preferencesName, 0);
        SharedPreferences.Editor editor = preferences.edit();

        StringBuilder b = new StringBuilder();
        b.append(StringDecoder.decode("", 30 + 123));
        b.append(preferences.getString(StringDecoder.decode("", 3), ""));
        editor.putString(b.toString(), "").commit();

        // A fresh editor is taken after the first commit, so the two writes are stored one after
        // the other.
        SharedPreferences.Editor secondEditor = preferences.edit();

        StringBuilder secondKey = new StringBuilder();
        secondKey.append(StringDecoder.decode("", 43 - 33));
        secondKey.append(preferences.getString(StringDecoder.decode("", 45), ""));
        // Unlike the other writes, this one stores a decoded value rather than an empty string.
        secondEditor = secondEditor.putString(secondKey.toString(), StringDecoder.decode("", 4));
        secondEditor.commit();

        this.cardActivity.notifyController();
        this.cardActivity.requestSessionRefresh();

    }

    @Override
    public void onFinish() {
        String preferencesName = "";

        if (Integer.parseInt("0") != 0) {

        }
        else {
            // onFinish takes the file name and keys from StringLookup, which takes the number
            // first, rather than from StringDecoder.
            preferencesName = StringLookup.decode(81, "");
        }

        SharedPreferences preferences = this.cardActivity.getSharedPreferences(preferencesName, 0);
        SharedPreferences.Editor editor = preferences.edit();

        StringBuilder a = new StringBuilder();

        a.append(StringLookup.decode(4, ""));
        a.append(preferences.getString(StringLookup.decode(6, ""), ""));

        editor.putString(a.toString(), "").commit();

        this.cardActivity.notifyController();
        this.cardActivity.requestSessionRefresh();
    }
}
