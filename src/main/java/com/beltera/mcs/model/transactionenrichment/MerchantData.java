/*
 * Holds the merchant details of an enriched transaction. Gson fills the fields from the server's
 * JSON, and only getters expose them. A key absent from the JSON leaves its field null, so callers
 * must check each result.
 */
package com.beltera.mcs.model.transactionenrichment;

/**
 * The merchant of an enriched transaction (read with Gson).
 */
public class MerchantData {
    private String name;
    private String logoURL;
    /**
     * Nested object rather than a string, so the address fields come through getAddress and are
     * missing together when this is null.
     */
    private MerchantAddress address;
    private String phone;
    private String email;
    private String url;
    /**
     * The hours come as their own object, passed on whole.
     */
    private MerchantHour hours;
    private String storeNumber;
    private String paymentServiceProvider;
    private String purchasedService;

    public String getName() {
        return name;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public MerchantAddress getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getUrl() {
        return url;
    }

    public MerchantHour getHours() {
        return hours;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getPaymentServiceProvider() {
        return paymentServiceProvider;
    }

    public String getPurchasedService() {
        return purchasedService;
    }
}
