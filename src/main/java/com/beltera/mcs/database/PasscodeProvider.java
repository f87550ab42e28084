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

    public PasscodeProvider() {
        super(OndotTables.PASSCODE, AUTHORITY);
    }

    /** A row is named by the subscriber's credentials, under the column PasscodeActivity writes them to. */
    @Override
    protected String getItemColumn() {
        return StringDecoder.decode("", 152);
    }
}
