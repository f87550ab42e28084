package com.beltera.mcs.database;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * The app's encrypted database. Its schema is the list of statements in SqlStatements, run once
 * when the database file is first created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper instance;

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, context.getPackageName(), null, DATABASE_VERSION);
        this.context = context;
    }

    /** The helper over the application's context, shared by the background operations. */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper(MCSApplicationInstance.getAppContext());
        }
        return instance;
    }

    /** Opens the database, creating its schema the first time. */
    public SQLiteDatabase open() {
        return getWritableDatabase(getPassphrase());
    }

    /** The key the database is opened with: the app's package name. */
    public String getPassphrase() {
        return context.getPackageName();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[] statements = new SqlStatements().getStatements();
        if (statements == null) {
            return;
        }
        for (String statement : statements) {
            // A statement with no text creates nothing
            if (statement != null && !TextUtils.isEmpty(statement.trim())) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
