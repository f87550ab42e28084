package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the cards of the subscriber.
 */
public class CardsProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            CardsProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.CARDS);

    public CardsProvider() {
        super(OndotTables.CARDS, AUTHORITY);
    }
}
