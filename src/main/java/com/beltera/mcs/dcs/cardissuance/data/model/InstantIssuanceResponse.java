/*
 * Instant issuance reply that holds a DcsResponseStatus, plus a Content type with holder name,
 * address, card number, CVV and expiry, and helpers that derive display parts from those values.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class InstantIssuanceResponse {

    private DcsResponseStatus status;

    public DcsResponseStatus getStatus() {
        return status;
    }

    public static class Content {

        String address1;
        String address2;
        String applicationReferenceId;
        String city;
        String cvv;
        String expiryDate;
        String firstName;
        String lastName;
        String pan;
        String state;

        public String getAddress1() { return address1; }
        public String getAddress2() { return address2; }
        public String getApplicationReferenceId() { return applicationReferenceId; }
        public String getCity() { return city; }
        public String getCvv() { return cvv; }
        public String getExpiryDate() { return expiryDate; }
        public String getFirstName() { return firstName; }
        /**
         * Returns the last four characters of pan, e.g. "12345678" gives "5678"; a pan shorter
         * than four characters gives an empty string.
         */
        public String getLast4Digits() {
            String last4Digits = "";
            if (pan.length() >= 4) {
                last4Digits = pan.substring(pan.length() - 4);
            }
            return last4Digits;
        }
        public String getLastName() { return lastName; }
        /**
         * Takes the part before the first slash, e.g. "07/27" gives "07"; a value with no slash
         * gives an empty string.
         */
        public String getMonth() {
            return expiryDate.contains("/") ? expiryDate.split("/")[0] : "";
        }
        public String getName() { return firstName + " " + lastName; }
        public String getPan() { return pan; }
        public String getState() { return state; }
        /**
         * Takes the second slash-separated part, e.g. "07/27" gives "27"; a value with no slash
         * gives an empty string.
         */
        public String getYear() {
            return expiryDate.contains("/") ? expiryDate.split("/")[1] : "";
        }
        public void setExpiryDate(String value) { expiryDate = value; }

    }

}
