/*
 * Binds TableProvider to TRAVEL_DESTINATION; the values given to insert go straight to the table,
 * so their keys must be its column names, and the returned URI ends with the new rowid.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the travel destinations.
 */
public class TravelDestinationProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            TravelDestinationProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.TRAVEL_DESTINATION);

    public TravelDestinationProvider() {
        super(OndotTables.TRAVEL_DESTINATION, AUTHORITY);
    }
}
