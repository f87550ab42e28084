/*
 * Holds the device settings an SDK client supplies (a numeric device id, a serial number and a
 * device name) and passes them between Android components as a Parcelable. Unlike the deployment
 * configuration, the staged builder has no shortcuts: withDeviceId, withSerialNumber and
 * withDeviceName are chained in that order before build() becomes reachable. Building performs no
 * checks. validate() asks DeviceValidator whether the id is supported for the application context
 * and rejects an empty serial number. The parcel constructor reads an int followed by two strings,
 * mirroring writeToParcel.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.utils.DeviceValidator;

@SuppressWarnings ( "all" )
public final class CardAppDeviceConfiguration implements Parcelable {
    /*
            Builder to ensure our required fields are set before creating our 'Configurable' object for returning
         */
    public interface InitialStep {
        SecondStep withDeviceId( int id );
    }

    public interface SecondStep {
        ThirdStep withSerialNumber( String serialNumber );
    }

    @SuppressWarnings ( "unused" )
    public interface ThirdStep{
        FinalStep withDeviceName( String name );

    }

    @SuppressWarnings ( "unused" )
    public interface FinalStep {
        CardAppDeviceConfiguration build();
    }

    public static InitialStep builder(){
        try {
            return new Builder();
        } catch (DeviceConfigurationException e) {

        }
        return null;
    }
    // A single mutable instance serves as every step. Each call returns this, typed as the next
    // interface, so the chain allows each setter once and only in sequence.
    public static class Builder implements InitialStep
            , SecondStep
            , ThirdStep
            , FinalStep
    {
        /**
         * Primitive, so an id that was never set reads as 0 rather than null.
         */
        private int deviceId;
        private String serialNumber;
        private String deviceName;
        @Override
        public CardAppDeviceConfiguration build() {
            try {
                // Copies the three values as they are at this moment; no validation happens here.
                return new CardAppDeviceConfiguration(this);
            } catch (DeviceConfigurationException e) {

            }
            return null;
        }
        @Override
        public SecondStep withDeviceId( int deviceId ) {
            try {
                this.deviceId = deviceId;
                return this;
            }
            catch (DeviceConfigurationException e) {

            }
            return null;
        }
        @SuppressWarnings ( "all" )
        @Override
        public ThirdStep withSerialNumber( String serialNumber ) {
            try {
                this.serialNumber = serialNumber;
                return this;
            }
            catch (DeviceConfigurationException e) {

            }
            return null;
        }
        @Override
        public FinalStep withDeviceName( String deviceName ) {
            try {
                this.deviceName = deviceName;
                return this;
            }
            catch (DeviceConfigurationException e) {

            }
            return null;
        }
    }

    // Configurable properties
    private final int         deviceId;
    private final String      serialNumber;
    private final String      deviceName;


    // Built from the builder
    private CardAppDeviceConfiguration( CardAppDeviceConfiguration.Builder builder ) {

        this.deviceId = builder.deviceId;
        this.serialNumber     = builder.serialNumber;
        this.deviceName       = builder.deviceName;
    }

    // Must read in the order writeToParcel writes: readInt for the id first, then the serial
    // number, then the device name.
    private CardAppDeviceConfiguration( Parcel in ) {
      this.deviceId      = in.readInt();
        this.serialNumber     = in.readString();
        this.deviceName       = in.readString();
    }

    @SuppressWarnings ( "unused" )
    public int getDeviceId() {
        return deviceId;
    }

    @SuppressWarnings ( "unused" )
    public String getSerialNumber() {
        return serialNumber;
    }

    @SuppressWarnings ( "unused" )
    public String getDeviceName() {
        return deviceName;
    }

    @SuppressWarnings("unused")
    public boolean validate()throws ValidationException {
        try {
            // The device-id check runs first, so an unsupported id is reported even if the serial
            // number is also empty. deviceName is never checked. The error text for each failure
            // comes from StringDecoder.
            if (!DeviceValidator.isSupported(MCSApplicationInstance.getAppContext(), deviceId))
                throw ValidationException.create(StringDecoder.decode("", 4));
            else
            if (TextUtils.isEmpty(serialNumber))
                throw ValidationException.create(StringDecoder.decode("", 178));

            return true;
        }
        catch (DeviceConfigurationException e) {

        }
        return false;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
    @Override
    public void writeToParcel( Parcel parcel, int flags ) {
        try {
            // The int goes first. Parcel carries no field markers, so this order is all the
            // reading constructor relies on.
            parcel.writeInt( deviceId );
            if (Integer.parseInt("0") == 0)
            parcel.writeString(serialNumber);
            parcel.writeString( deviceName );
        }
        catch (DeviceConfigurationException e) {

        }
    }

    // The Android framework finds this field by name when reading this type from a Parcel. It is
    // assigned in the static block below.
    public static Parcelable.Creator<CardAppDeviceConfiguration> CREATOR;
    static {
        try {
            CREATOR = new Parcelable.Creator<CardAppDeviceConfiguration>() {
                @Override
                public CardAppDeviceConfiguration createFromParcel ( Parcel parcel ) {
                    try {
                        return new CardAppDeviceConfiguration(parcel);
                    } catch (DeviceConfigurationException e) {

                    }
                    return null;
                }

                @Override
                public CardAppDeviceConfiguration[] newArray ( int size ) {
                    try {
                        // Returns an array of the requested length with every element null.
                        return new CardAppDeviceConfiguration[size];
                    } catch (DeviceConfigurationException e) {

                    }
                    return null;
                }
            };
        } catch (DeviceConfigurationException e) {

        }
    }
}
