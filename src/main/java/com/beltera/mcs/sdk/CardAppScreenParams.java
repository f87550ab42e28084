/*
 * Carries a screen identifier and a map of extra values, and can be written to and rebuilt from an
 * Android Parcel. The map travels as one Serializable, so writeToParcel and the Parcel constructor
 * must handle the int and the map in the same order.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class CardAppScreenParams implements Parcelable {
    private int screenId;
    /**
     * Starts empty, but the two-argument constructor or parcel reading can replace it with null;
     * putExtra recreates the map when that has happened.
     */
    private HashMap<String, Object> extras = new HashMap<>();

    public CardAppScreenParams(int screenId) {
        this.screenId = screenId;
    }

    /**
     * Keeps a reference to the caller's map rather than a copy, so later changes the caller makes
     * to that map show up here.
     */
    public CardAppScreenParams(int screenId, HashMap<String, Object> extras) {
        this.screenId = screenId;
        this.extras = extras;
    }

    public void putExtra(String key, Object value) {

        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
    }

    /**
     * Returns the live map, not a copy, and may return null.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeInt(screenId);
            // Every value in the map must be Serializable, because the whole HashMap is written
            // with writeSerializable.
            dest.writeSerializable(extras);
        } catch (CardAppScreenParamsException ignored) {
        }
    }

    protected CardAppScreenParams(Parcel in) {

        this.screenId = in.readInt();
        HashMap<String, Object> map = (HashMap<String, Object>) in.readSerializable();
        this.extras = map;
    }

    public static final Creator<CardAppScreenParams> CREATOR = new Creator<CardAppScreenParams>() {
        @Override
        public CardAppScreenParams createFromParcel(Parcel in) {
            try {
                return new CardAppScreenParams(in);
            } catch (CardAppScreenParamsException ignored) {
                return null;
            }
        }

        @Override
        public CardAppScreenParams[] newArray(int size) {
            try {
                return new CardAppScreenParams[size];
            } catch (CardAppScreenParamsException ignored) {
                return null;
            }
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
