package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the subscriber and his settings.
 */
public class SubscriberProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            SubscriberProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.SUBSCRIBER);

    /** The same content URI, under the names some callers read. */
    public static final Uri DO_NOT_DISTURB_URI = CONTENT_URI;
    public static final Uri SUBSCRIBER_URI = CONTENT_URI;

    public SubscriberProvider() {
        super(OndotTables.SUBSCRIBER, AUTHORITY);
    }
}
