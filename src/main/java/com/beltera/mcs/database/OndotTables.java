package com.beltera.mcs.database;

/**
 * Tables of the app's database. A table is named after its constant: getName(), tableName and
 * toString() give the same text.
 */
public enum OndotTables {
    A, L, M, N, S, T, U,
    CARD_ATTRIBUTE,
    MONTHLY_INSIGHTS,
    MERCHANT_INSIGHTS,
    CARDS,
    SUBSCRIBER,
    PASSCODE,
    ACCOUNT,
    ENRICHMENT_DATA,
    SUBSCRIBER_COUNTRY,
    ACCOUNT_ATTRIBUTE,
    TRANSACTIONS,
    TRANSACTION_ATTRIBUTE,
    PAYMENT_PORTFOLIO,
    MESSAGE,
    SUBSCRIBERS_SUMMARY,
    PAYMENT_HISTORY,
    FI_ASSET_ID,
    CLICK_TO_CALL,
    CARD_ACCOUNT_MAPPING,
    ALERT_GROUP_MAPPING,
    ALERT_CHANNEL_MAPPING,
    TRAVEL_DESTINATION,
    TRANSACTION_DETAIL_DATA,
    SUBSCRIBER_REGIONS,
    OFF_NETWORKS,
    MY_MERCHANT,
    MERCHANT_RECENT_TRANSACTIONS,
    FUND_TRANSFER,
    ATTACHMENTS;

    public final String tableName;

    OndotTables() {
        this.tableName = name();
    }

    public String getName() {
        return tableName;
    }
}
