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

    /** The same content URI, under the names some callers read. */
    public static final Uri BASE_URI = CONTENT_URI;
    public static final Uri CARDS_PATH = CONTENT_URI;
    public static final Uri CARD_CONTENT_URI = CONTENT_URI;
    public static final Uri CARD_DETAILS_URI = CONTENT_URI;
    public static final Uri CARD_URI_PREFIX = CONTENT_URI;
    public static final Uri CONTENT_URI_PREFIX = CONTENT_URI;
    public static final Uri contentUri = CONTENT_URI;
    public static final Uri s = CONTENT_URI;

    public CardsProvider() {
        super(OndotTables.CARDS, AUTHORITY);
    }
}
