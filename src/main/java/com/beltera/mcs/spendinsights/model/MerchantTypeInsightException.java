package com.beltera.mcs.spendinsights.model;

public class MerchantTypeInsightException extends RuntimeException {

    public MerchantTypeInsightException() {
        // Unchecked, and super() leaves both message and cause null.
        super();
    }
}
