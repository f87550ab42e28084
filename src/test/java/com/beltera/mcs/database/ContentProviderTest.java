package com.beltera.mcs.database;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A provider is queried through its content URI. The schema's statements are hidden strings that
 * leave only the table names, so opening the database stops at the first of them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProviderTest {

    private ContentResolver resolver;

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(CardsProvider.class).create(CardsProvider.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void queryThroughTheContentUriStopsAtTheHiddenSchema() {
        SQLiteException e = assertThrows(SQLiteException.class,
                () -> resolver.query(CardsProvider.CONTENT_URI, null, null, null, null));
        assertTrue(e.getMessage(), e.getMessage().contains("syntax error"));
    }

    @Test
    public void cardAttributesRejectAColumnTheyDoNotHave() {
        CardAttributeProvider provider = Robolectric.buildContentProvider(CardAttributeProvider.class)
                .create(AuthorityResolver.getAuthority(RuntimeEnvironment.getApplication(), CardAttributeProvider.class))
                .get();
        assertThrows(IllegalArgumentException.class,
                () -> provider.query(CardAttributeProvider.contentUri, new String[]{"unknown"}, null, null, null));
    }
}
