/*
 * Binds TableProvider's generic query, insert, update and delete to the ATTACHMENTS table, under
 * an authority built from the app's package name and this class's simple name when the class
 * loads.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the attachments of transactions.
 */
public class AttachmentsProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            AttachmentsProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.ATTACHMENTS);

    public AttachmentsProvider() {
        super(OndotTables.ATTACHMENTS, AUTHORITY);
    }
}
