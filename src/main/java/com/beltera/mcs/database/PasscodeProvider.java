package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;

/**
 * Content provider over the table of the passcode and fingerprint settings of each subscriber.
 */
public class PasscodeProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            PasscodeProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.PASSCODE);

    /** The same content URI, under the names some callers read. */
    public static final Uri CONTENT_URI_BASE = CONTENT_URI;
    public static final Uri URI_PREFIX = CONTENT_URI;

    public PasscodeProvider() {
        super(OndotTables.PASSCODE, AUTHORITY);
    }

    /** A row is named by the subscriber's credentials, under the column PasscodeActivity writes them to. */
    @Override
    protected String getItemColumn() {
        return StringDecoder.decode("", 152);
    }
}
