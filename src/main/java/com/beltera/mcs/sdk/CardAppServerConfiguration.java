/*
 * Describes the server the SDK talks to: a main URL, a secure flag and an optional array of
 * further URLs. Instances come from builder(), whose staged interfaces require withUrl, then
 * withSecure, then withUrls before build() becomes available, and the private constructor copies
 * the three values. validate() checks only the main URL. The class is Parcelable: it writes url,
 * the secure byte and the URL array in that order and reads them back in the same order.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.sdk.exception.ValidationException;

public final class CardAppServerConfiguration implements Parcelable {

    @NonNull
    final String url;

    final boolean secure;

    /**
     * May be null: withUrls accepts null, and createStringArray returns null for an array that was
     * written as null.
     */
    @Nullable
    final String[] urls;

    /**
     * Builder for the server configuration information
     */
    public interface Url {
        Secure withUrl(@NonNull String url);
    }

    public interface Secure {
        Urls withSecure(boolean secure);
    }

    public interface Urls {
        Build2 withUrls(@Nullable String[] url);
    }

    /**
     * Reached only after all three setters have been called, so every built instance has had url,
     * secure and urls set, although url or urls may still be null.
     */
    public interface Build2 {
        CardAppServerConfiguration build();
    }

    public String getUrl() {
        return url;
    }

    public String[] getUrls() {
        return urls;
    }

    public boolean isSecure() {
        return secure;
    }

    /**
     * Returns true when URLUtil accepts the main URL and throws ValidationException otherwise; a
     * null or empty url fails isValidUrl. The additional urls array is not checked here.
     */
    public boolean validate() throws ValidationException {
        try {
            if (!URLUtil.isValidUrl(url)) {
                throw ValidationException.create(StringLookup.decode(4, ""));
            }
            return true;
        } catch (CardAppServerConfigurationException ignored) {
            return false;
        }
    }

    public static class Builder implements Url, Secure, Urls, Build2 {
        private String url;
        private boolean secure;
        private String[] urls;


        @Override
        public CardAppServerConfiguration build() {
            try {
                return new CardAppServerConfiguration(this);
            } catch (CardAppServerConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public Secure withUrl(@NonNull String url) {
            try {
                this.url = url;
                return this;
            } catch (CardAppServerConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public Urls withSecure(boolean secure) {
            try {
                this.secure = secure;
                return this;
            } catch (CardAppServerConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public Build2 withUrls(@Nullable String[] url) {
            try {
                this.urls = url;
                return this;
            } catch (CardAppServerConfigurationException ignored) {
                return null;
            }
        }

    }

    /**
     * Returns the builder typed as Url, so the chain must start with withUrl.
     */
    public static Url builder() {
        try {
            return new Builder();
        } catch (CardAppServerConfigurationException ignored) {
            return null;
        }
    }

    private CardAppServerConfiguration(Builder builder) {
        url = builder.url;
        secure = builder.secure;
        urls = builder.urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(url);
            // The secure flag is stored as a byte, 1 or 0, and the reader treats any non-zero byte
            // as true.
            dest.writeByte((byte) (secure ? 1 : 0));
            dest.writeStringArray(urls);
        } catch (CardAppServerConfigurationException ignored) {
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; changing the order on only one
     * side would assign the values to the wrong fields.
     */
    protected CardAppServerConfiguration(Parcel in) {
        url = in.readString();
        secure = in.readByte() != 0;
        urls = in.createStringArray();
    }

    public static final Creator<CardAppServerConfiguration> CREATOR = new Creator<CardAppServerConfiguration>() {
        @Override
        public CardAppServerConfiguration createFromParcel(Parcel in) {
            try {
                return new CardAppServerConfiguration(in);
            } catch (CardAppServerConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public CardAppServerConfiguration[] newArray(int size) {
            try {
                return new CardAppServerConfiguration[size];
            } catch (CardAppServerConfigurationException ignored) {
                return null;
            }
        }
    };
}
