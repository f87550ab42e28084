/*
 * Holds the app-level settings an SDK client supplies (app id, server URL, app name and version)
 * and carries them between Android components as a Parcelable. The staged builder returned by
 * builder() forces withAppId and then withServerUrl. After that, build() may be called at once or
 * after withAppName and/or withVersion, because ThirdStep and FourthStep extend the later steps.
 * Building does no checking, so validate() must be called separately to reject an empty app id or
 * server URL. The parcel constructor and writeToParcel must keep one shared field order.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.sdk.exception.ValidationException;

public final class CardAppDeploymentConfiguration implements Parcelable {

    /*
        Builder to ensure our required fields are set before creating our 'Configurable' object for returning
     */
    @SuppressWarnings("unused")
    public interface InitialStep {
        SecondStep withAppId( String appId);
    }

    @SuppressWarnings("unused")
    public interface SecondStep {
        ThirdStep withServerUrl( String serverUrl);
    }

    @SuppressWarnings("unused")
    public interface ThirdStep extends FourthStep {
        /**
         * Optional step: since ThirdStep extends FourthStep, a caller can skip the name and go
         * straight to withVersion or build.
         */
        FourthStep withAppName ( String name );
    }

    @SuppressWarnings("unused")
    public interface FourthStep extends FinalStep {
        /**
         * Also optional: FourthStep extends FinalStep, so build() is reachable without a version,
         * which then stays null unless setVersion supplies one later.
         */
        FinalStep withVersion( String version );
    }

    @SuppressWarnings("unused")
    public interface FinalStep {
        CardAppDeploymentConfiguration build();
    }

    public static InitialStep builder(){
        try {
            return new Builder();
        } catch (ConfigurationException e) {

        }
        return null;
    }

    /**
     * One mutable instance plays every step. Each with* call stores its value and returns this,
     * typed as the next step, so the compiler enforces the call order. Implementing ThirdStep also
     * brings in FourthStep and FinalStep, which is why this class has withVersion and build too.
     */
    public static class Builder implements InitialStep
            , SecondStep
            , ThirdStep
    {
        private String appId;
        private String serverUrl;
        private String appName;
        private String version;

        @Override
        public CardAppDeploymentConfiguration build() {
            try {
                // Copies the four values as they stand now, so later builder calls do not change
                // an object already built.
                return new CardAppDeploymentConfiguration(this);
            } catch (ConfigurationException e) {

            }
            return null;
        }

        @Override
        public ThirdStep withServerUrl( String serverUrl ) {
            try {
                this.serverUrl = serverUrl;
                return this;
            }
            catch (ConfigurationException e) {

            }
            return null;
        }

        @Override
        public SecondStep withAppId ( String appId) {
            try {
                this.appId = appId;
                return this;
            }
            catch (ConfigurationException e) {

            }
            return null;
        }

        @Override
        public FinalStep withVersion( String version ) {
            try {
                this.version = version;
                return this;
            }
            catch (ConfigurationException e) {

            }
            return null;
        }
        @Override
        public FourthStep withAppName( String appName ) {
            try {
                this.appName = appName;
                return this;
            }
            catch (ConfigurationException e) {

            }
            return null;
        }
    }

    // Configurable properties
    private final String appId;
    private final String serverUrl;
    private final String appName;
    /**
     * Not final, unlike the other fields, because setVersion may replace it after construction.
     */
    private String version;

    // Built from the builder
    private CardAppDeploymentConfiguration(CardAppDeploymentConfiguration.Builder builder) {

        appId = builder.appId;
        serverUrl = builder.serverUrl;
        appName = builder.appName;
        version = builder.version;
    }

    /**
     * Reads in exactly the order writeToParcel writes (appId, serverUrl, appName, version). Parcel
     * has no field markers, so reordering either side alone shifts every later field.
     */
    private CardAppDeploymentConfiguration( Parcel in ) {

        appId = in.readString();
        serverUrl = in.readString();
        appName = in.readString();
        version = in.readString();
    }

    // Only overrides the version when a non-empty value is given
    void setVersion( String version ) {
        // TextUtils.isEmpty is true for both null and an empty string, so neither can clear a
        // version already set.
        if (!TextUtils.isEmpty(version)){
            this.version = version;
        }
    }

    @SuppressWarnings("unused")
    public String getAppId() {
        return appId;
    }

    @SuppressWarnings("unused")
    public String getAppName() { return appName; }

    @SuppressWarnings("unused")
    public String getServerUrl() {
        return serverUrl;
    }

    /** The FI token: the app gives it as the server URL step (AppInitializer, app_fiToken_value). */
    public String getFiToken() {
        return serverUrl;
    }

    @SuppressWarnings("unused")
    public String getVersion() {
        return version;
    }

    @SuppressWarnings("unused")
    public boolean validate()throws ValidationException{
        try {
            // The checks run in order and stop at the first failure, so an empty appId is reported
            // even when serverUrl is also empty. appName and version are never checked. Success
            // returns true, and a failed check surfaces as a ValidationException rather than as
            // false.
            if(TextUtils.isEmpty(appId))
                throw ValidationException.create(StringLookup.lookup(5, ""));
            else
            if (TextUtils.isEmpty(serverUrl))
                throw ValidationException.create(StringLookup.lookup(172, ""));

            return true;
        }
        catch(ConfigurationException e){

        }
        return false;
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags){
        parcel.writeString(appId);
        if (Integer.parseInt("0") == 0)
        parcel.writeString(serverUrl);
        parcel.writeString(appName);
        parcel.writeString(version);
    }

    /**
     * The Android framework looks this static field up by name when reading this type from a
     * Parcel. It is assigned once in the static block below.
     */
    public static Creator<CardAppDeploymentConfiguration> CREATOR;

    static {
        try {
            CREATOR = new Creator<CardAppDeploymentConfiguration>() {
                @SuppressWarnings("all")
                @Override
                public CardAppDeploymentConfiguration createFromParcel ( Parcel parcel ) {
                    try {
                        return new CardAppDeploymentConfiguration(parcel);
                    } catch (ConfigurationException e) {

                    }
                    return null;
                }

                @SuppressWarnings("all")
                @Override
                public CardAppDeploymentConfiguration[] newArray ( int size ) {
                    try {
                        // Returns an array of the requested size with every slot null.
                        return new CardAppDeploymentConfiguration[size];
                    } catch (ConfigurationException e) {

                    }
                    return null;
                }
            };
        } catch (ConfigurationException e) {

        }
    }
}
