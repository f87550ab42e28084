/*
 * Binds TableProvider to FUND_TRANSFER. Its table URI is published as BASE_URI, not CONTENT_URI,
 * and PaymentSyncOperation bulk-inserts through that name.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the fund transfers.
 */
public class FundTransferProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            FundTransferProvider.class);
    public static final Uri BASE_URI = contentUri(AUTHORITY, OndotTables.FUND_TRANSFER);

    public FundTransferProvider() {
        // Item URIs under this table select rows by rowid, the default item column.
        super(OndotTables.FUND_TRANSFER, AUTHORITY);
    }
}
