package com.beltera.mcs.model.transactionenrichment;

/**
 * The opening hours of an enriched transaction's merchant, as the server sends them (read with
 * Gson). No caller reads a member of it yet; it is handed on as a whole.
 */
public class MerchantHour {
}
