/*
 * Binds TableProvider to OFF_NETWORKS; a URI with another path or authority makes query, insert,
 * update and delete throw IllegalArgumentException carrying the URI's text.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the off-network entries.
 */
public class OffNetworksProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            OffNetworksProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.OFF_NETWORKS);

    public OffNetworksProvider() {
        super(OndotTables.OFF_NETWORKS, AUTHORITY);
    }
}
