/*
 * setUp registers CardsProvider under its authority and keeps the application's resolver. Two
 * tests go through that resolver, one for a URI query and one that checks the recorded deletes
 * after a click-to-call sync. The other test calls CardAttributeProvider directly.
 */
package com.beltera.mcs.database;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;

import com.beltera.mcs.database.operation.ClickToCallSyncOperation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * A provider is queried through its content URI, which starts with a hidden string (the scheme, as
 * CardAttributeProvider builds its own URI), so no provider answers it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProviderTest {

    /**
     * Shared by each test; set anew before each test in setUp.
     */
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // The provider is registered under AUTHORITY, so only the scheme of CONTENT_URI keeps the
        // query from reaching it.
        Robolectric.buildContentProvider(CardsProvider.class).create(CardsProvider.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void queryThroughTheContentUriFindsNoProvider() {
        // The resolver returns null, rather than throwing, when no provider answers the URI.
        assertNull(resolver.query(CardsProvider.CONTENT_URI, null, null, null, null));
    }

    @Test
    public void cardAttributesRejectAColumnTheyDoNotHave() {
        // The provider is called directly, so its own projection check runs without the resolver's
        // URI matching.
        CardAttributeProvider provider = Robolectric.buildContentProvider(CardAttributeProvider.class)
                .create(AuthorityResolver.getAuthority(RuntimeEnvironment.getApplication(), CardAttributeProvider.class))
                .get();
        // A projection column the provider does not have is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> provider.query(CardAttributeProvider.contentUri, new String[]{"unknown"}, null, null, null));
    }

    @Test
    public void aClickToCallResponseWithoutAStatusKeepsTheStoredRecords() {
        // The empty map stands for a response with no status key; Robolectric's resolver shadow
        // records every delete made through it, so an empty list means no stored record was
        // removed.
        new ClickToCallSyncOperation("", new HashMap<>(), null).refreshRecords(RuntimeEnvironment.getApplication());
        assertTrue(shadowOf(resolver).getDeleteStatements().isEmpty());
    }
}
