/*
 * Holds a user's name, identifier and token, and can be written to and rebuilt from an Android
 * Parcel. The only constructor is private and reads from a Parcel, so instances come from CREATOR.
 * validate() requires a non-empty user identifier.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.sdk.exception.ValidationException;

public final class CardAppUserConfiguration implements Parcelable {

    private final String userName;
    private final String userId;
    private String token;

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns true for a non-empty userId and throws ValidationException when it is null or empty,
     * since TextUtils.isEmpty treats both cases alike.
     */
    public boolean validate() throws ValidationException {
        try {
            if (TextUtils.isEmpty(userId)) {
                throw ValidationException.create(StringLookup.decode(477, ""));
            }
            return true;
        } catch (CardAppUserConfigurationException ignored) {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {

        // The write order is userId, userName, token, and the Parcel constructor reads in that
        // same order; userId comes first even though userName is declared first.
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(token);

    }

    private CardAppUserConfiguration(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        token = in.readString();

    }

    public static final Creator<CardAppUserConfiguration> CREATOR = new Creator<CardAppUserConfiguration>() {
        @Override
        public CardAppUserConfiguration createFromParcel(Parcel in) {
            try {
                return new CardAppUserConfiguration(in);
            } catch (CardAppUserConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public CardAppUserConfiguration[] newArray(int size) {
            try {
                return new CardAppUserConfiguration[size];
            } catch (CardAppUserConfigurationException ignored) {
                return null;
            }
        }
    };
}
