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

    public SubscriberProvider() {
        super(OndotTables.SUBSCRIBER, AUTHORITY);
    }
}
