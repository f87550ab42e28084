package com.beltera.mcs.location;

import com.google.gson.annotations.SerializedName;

/** The details of one place: name, address and phone number. */
public class PlaceDetailResult {

    @SerializedName("result")
    private PlaceDetail result;

    public PlaceDetail getResult() {
        return result;
    }

    public static class PlaceDetail {
        @SerializedName("name")
        private String name;
        @SerializedName("formatted_address")
        public String formattedAddress;
        @SerializedName("formatted_phone_number")
        private String phoneNumber;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return formattedAddress;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
