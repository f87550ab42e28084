/*
 * Binds TableProvider to MERCHANT_RECENT_TRANSACTIONS. Because the default item column is kept, an
 * item URI such as CONTENT_URI/7 narrows queries, updates and deletes to the row whose rowid is 7.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the recent transactions at a merchant.
 */
public class MerchantRecentTransactionsProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            MerchantRecentTransactionsProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.MERCHANT_RECENT_TRANSACTIONS);

    public MerchantRecentTransactionsProvider() {
        super(OndotTables.MERCHANT_RECENT_TRANSACTIONS, AUTHORITY);
    }
}
