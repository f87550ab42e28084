/*
 * Holds one place's details, nested under a result object. The class has only getters, and
 * getAddress returns the formattedAddress field.
 */
package com.beltera.mcs.location;

/** The details of one place: name, address and phone number. */
public class PlaceDetailResult {

    private PlaceDetail result;

    public PlaceDetail getResult() {
        return result;
    }

    public static class PlaceDetail {
        private String name;
        public String formattedAddress;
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
