package com.beltera.mcs.database;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;

import net.sqlcipher.database.SQLiteQueryBuilder;

/**
 * A content provider over one table of the app's database, reached through the content URI
 * of the table (authority/table after the scheme) or of one of its rows (authority/table/id).
 */
public abstract class TableProvider extends BaseProvider {

    private static final int ALL = 1;
    private static final int ITEM = 2;

    private final OndotTables table;
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    protected TableProvider(OndotTables table, String authority) {
        this.table = table;
        uriMatcher.addURI(authority, table.getName(), ALL);
        uriMatcher.addURI(authority, table.getName() + "/*", ITEM);
    }

    /** The content URI of a table served under the given authority, built as CardAttributeProvider builds its own. */
    protected static Uri contentUri(String authority, OndotTables table) {
        return Uri.parse(StringDecoder.decode("fii|ld\u007f6\"!", 5) + authority + "/" + table.getName());
    }

    /** The column that an item URI's id selects: by default the row id, which insert hands back. */
    protected String getItemColumn() {
        return "rowid";
    }

    private int checkUri(Uri uri) {
        int match = uriMatcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException(String.valueOf(uri));
        }
        return match;
    }

    /** The caller's selection, for an item URI narrowed to the row its id names. */
    private String selection(Uri uri, String selection) {
        if (checkUri(uri) == ALL) {
            return selection;
        }
        String item = getItemColumn() + "=?";
        return TextUtils.isEmpty(selection) ? item : "(" + selection + ") AND " + item;
    }

    private String[] selectionArgs(Uri uri, String[] selectionArgs) {
        return checkUri(uri) == ALL ? selectionArgs
                : OnDotAppUtils.appendSelectionArg(selectionArgs, uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(table.getName());
        return performQuery(queryBuilder, uri, projection, selection(uri, selection),
                selectionArgs(uri, selectionArgs), sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checkUri(uri);
        long id = getDatabase().insert(table.getName(), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(contentUri(uri.getAuthority(), table), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = getDatabase().update(table.getName(), values, selection(uri, selection),
                selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = getDatabase().delete(table.getName(), selection(uri, selection),
                selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
