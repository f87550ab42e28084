package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the mapping of cards to accounts.
 */
public class CardAccountMappingProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            CardAccountMappingProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.CARD_ACCOUNT_MAPPING);

    public CardAccountMappingProvider() {
        super(OndotTables.CARD_ACCOUNT_MAPPING, AUTHORITY);
    }
}
