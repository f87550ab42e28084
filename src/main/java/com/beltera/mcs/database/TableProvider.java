package com.beltera.mcs.database;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import net.sqlcipher.database.SQLiteQueryBuilder;

/**
 * A content provider over one table of the app's database, reached through the content URI
 * of the table: content://authority/table.
 */
public abstract class TableProvider extends BaseProvider {

    private static final int ALL = 1;

    private final OndotTables table;
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    protected TableProvider(OndotTables table, String authority) {
        this.table = table;
        uriMatcher.addURI(authority, table.getName(), ALL);
    }

    /** The content URI of a table served under the given authority. */
    protected static Uri contentUri(String authority, OndotTables table) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .appendPath(table.getName()).build();
    }

    private void checkUri(Uri uri) {
        if (uriMatcher.match(uri) != ALL) {
            throw new IllegalArgumentException(String.valueOf(uri));
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkUri(uri);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(table.getName());
        return performQuery(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checkUri(uri);
        long id = getDatabase().insert(table.getName(), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkUri(uri);
        int count = getDatabase().update(table.getName(), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checkUri(uri);
        int count = getDatabase().delete(table.getName(), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
