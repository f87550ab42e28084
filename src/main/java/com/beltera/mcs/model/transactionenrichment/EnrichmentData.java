package com.beltera.mcs.model.transactionenrichment;

/**
 * Enrichment of a transaction as the server sends it (read with Gson): the merchant's details.
 */
public class EnrichmentData {
    private MerchantData merchant;

    public MerchantData getMerchant() {
        return merchant;
    }
}
