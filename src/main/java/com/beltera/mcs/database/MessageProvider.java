/*
 * Binds TableProvider to MESSAGE; insert, update and delete each call notifyChange on the URI they
 * were given, and every query cursor watches its own URI.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the messages.
 */
public class MessageProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            MessageProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.MESSAGE);

    public MessageProvider() {
        super(OndotTables.MESSAGE, AUTHORITY);
    }
}
