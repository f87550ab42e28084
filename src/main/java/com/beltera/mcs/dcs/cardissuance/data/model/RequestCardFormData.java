/*
 * Address lines and zip code of the card request form, exposed only through getters; no code here
 * sets them.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class RequestCardFormData {
    private String address1;
    private String address2;
    private String zip;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getZip() {
        return zip;
    }
}
