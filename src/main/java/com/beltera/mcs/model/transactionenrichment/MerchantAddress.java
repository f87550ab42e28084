/*
 * Holds a merchant's postal address as five strings that Gson fills and only getters expose. A key
 * missing from the JSON leaves its field null, and nothing here checks or formats the values.
 */
package com.beltera.mcs.model.transactionenrichment;

/**
 * The address of an enriched transaction's merchant (read with Gson).
 */
public class MerchantAddress {
    private String streetAddress;
    private String city;
    private String state;
    private String postalCode;
    private String country;

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }
}
