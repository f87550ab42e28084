package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the enrichment data of transactions.
 */
public class EnrichmentDataProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            EnrichmentDataProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.ENRICHMENT_DATA);

    public EnrichmentDataProvider() {
        super(OndotTables.ENRICHMENT_DATA, AUTHORITY);
    }
}
