package com.beltera.mcs.database;

import android.content.ContentProvider;
import android.database.Cursor;
import android.net.Uri;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQueryBuilder;

/**
 * Base of the app's content providers: opens the app's database and runs the queries its
 * subclasses build.
 */
public abstract class BaseProvider extends ContentProvider {

    protected DatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    protected SQLiteDatabase getDatabase() {
        return databaseHelper.getWritableDatabase(databaseHelper.getPassphrase());
    }

    /** Runs the query and has the cursor watch the URI for changes. */
    protected Cursor performQuery(SQLiteQueryBuilder queryBuilder, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        Cursor cursor = queryBuilder.query(getDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }
}
