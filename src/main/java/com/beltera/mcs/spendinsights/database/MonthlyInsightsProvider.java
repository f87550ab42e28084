/*
 * Serves the monthly insights table through the ContentProvider calls, opening the SQLCipher
 * database from its own DatabaseHelper with the helper's passphrase on every operation. onCreate
 * must have built that helper before any other method runs, since each one uses it. A static
 * initializer resolves the authority and builds contentUri and the column list once, when the
 * class loads. Writes use replace, so rows clashing on a unique key are overwritten; bulkInsert,
 * delete and update notify observers, and query limits rows to the current subscriber and
 * registers the cursor for notifications.
 */
package com.beltera.mcs.spendinsights.database;

import com.beltera.mcs.spendinsights.model.MonthlyInsightException;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.database.AuthorityResolver;
import com.beltera.mcs.database.DatabaseHelper;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.model.MCSUserModel;

import java.util.Objects;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQueryBuilder;

/*
  Content provider for the monthly insights table
 */
public class MonthlyInsightsProvider extends ContentProvider {

    /**
     * Static and shared by every instance; stays null if the initializer throws
     * MonthlyInsightException.
     */
    private static String authority;
    private static String tableName;
    public static Uri contentUri;

    /**
     * Set in onCreate; every other method dereferences it.
     */
    private DatabaseHelper dbHelper;
    /**
     * Package-private column names, looked up once at class load.
     */
    static String[] columns;

    static {
        try {
            authority = MonthlyInsightsProvider.resolveAuthority();
            tableName = OndotTables.MONTHLY_INSIGHTS.getName();

            // Base Uri for the whole table; delete notifies this one instead of the caller's Uri.
            contentUri = Uri.parse(StringLookup.lookup(819, "") +
                    authority +
                    "" + tableName);


            columns = new String[]{
                    StringLookup.lookup(185, ""),
                    StringLookup.lookup(15, ""),
                    StringLookup.lookup(110, ""),
                    StringLookup.lookup(196, ""),
                    StringLookup.lookup(1071, ""),
                    StringLookup.lookup(1575, ""),
                    StringLookup.lookup(6, ""),
                    StringLookup.lookup(-46, ""),
                    StringLookup.lookup(91, ""),
                    StringLookup.lookup(147, ""),
                    StringLookup.lookup(759, ""),
                    StringLookup.lookup(1961, ""),
                    StringLookup.lookup(315, ""),
                    StringLookup.lookup(2501, "")
            };
        } catch (final MonthlyInsightException ex) {

        }
    }


    /**
     * Returns the authority registered for this class, or null on MonthlyInsightException.
     */
    private static String resolveAuthority() {
        try {
            return AuthorityResolver.getAuthority(MCSApplicationInstance.getInstance(), MonthlyInsightsProvider.class);
        } catch (final MonthlyInsightException ex)  {
            return null;
        }

    }

    /**
     * Replaces every row inside one transaction and returns the array length; a failed row throws,
     * which leaves the transaction unmarked so the finally block rolls all rows back.
     */
    @Override
    public synchronized int bulkInsert(final Uri uri, final ContentValues[] contentValues) {
        final String tableName = (Integer.parseInt("0") != 0 ? null : OndotTables.MONTHLY_INSIGHTS.getName());

        // A writable database is opened with the passphrase on each call.
        final SQLiteDatabase database = (Integer.parseInt("0") != 0 ? null : dbHelper.getWritableDatabase(dbHelper.getPassphrase()));

        database.beginTransaction();
        try {
            for (final ContentValues values : contentValues) {
                final long id = Integer.parseInt("0") != 0 ? 0 : database.replace(tableName, null, values);

                // replace returns -1 when the row could not be written.
                if (id <= 0) {
                    throw new SQLException(StringLookup.lookup(61, "") + uri);
                }
            }
            int count = contentValues.length;
            // An empty array commits nothing, sends no notification and returns 0.
            if (count > 0) {
                database.setTransactionSuccessful();
                Objects.requireNonNull(getContext()).getContentResolver().notifyChange(uri, null);
            }
            return count;
        } finally {
            database.endTransaction();

        }
    }

    /**
     * Deletes rows matching the selection, all of them when it is null, and returns how many were
     * removed.
     */
    @Override
    public synchronized int delete(final Uri uri, final String s, final String[] strings) {
        final SQLiteDatabase database = (Integer.parseInt("0") != 0 ? null : dbHelper.getWritableDatabase(

                (Integer.parseInt("0") != 0 ? null : dbHelper.getPassphrase())));

        final int deletedCount = (Integer.parseInt("0") != 0 ? 1 : database.delete(

                (Integer.parseInt("0") != 0 ? null : OndotTables.MONTHLY_INSIGHTS.getName()), s, strings));

        final Context context = (Integer.parseInt("0") != 0 ? null : getContext());

        (Integer.parseInt("0") != 0 ? null : Objects.requireNonNull(context).getContentResolver()

        ).notifyChange(contentUri, null);

        return deletedCount;
    }

    /**
     * Ignores the given Uri and reports the type the resolver gives for the system settings Uri.
     */
    @Override
    public synchronized String getType(final Uri uri) {
        try {
            final ContentResolver resolver = Objects.requireNonNull(getContext()).getContentResolver();

            return resolver.getType(Settings.System.CONTENT_URI);
        } catch (final MonthlyInsightException ex) {
            return null;
        }
    }

    /**
     * Single replace with no transaction and no change notification; the returned Uri is built
     * from the table name and row id, which is -1 if the write failed.
     */
    @Override
    public synchronized Uri insert(final Uri uri, final ContentValues values) {

        final long id = (Integer.parseInt("0") != 0 ? 0 :

                dbHelper.getWritableDatabase(Integer.parseInt("0") != 0 ? null : dbHelper.getPassphrase()).replace(

                        OndotTables.MONTHLY_INSIGHTS.getName(), null, values)


        );

        final Uri insertedUri = (Integer.parseInt("0") != 0 ? null : Uri.parse(
                new StringBuilder().append(tableName).append((Integer.parseInt("0") != 0 ? null : "") + (Integer.parseInt("0") != 0 ? 0 : id)).toString()));

        return insertedUri;
    }


    /**
     * Returns false when DatabaseHelper construction throws MonthlyInsightException, leaving
     * dbHelper null.
     */
    @Override
    public synchronized boolean onCreate() {
        boolean isOnCreateRunOk = false;
        try {
            dbHelper = new DatabaseHelper(getContext());
            isOnCreateRunOk = true;
        } catch (MonthlyInsightException ex) {}

        return isOnCreateRunOk;
    }

    /**
     * Queries the table with the caller's projection, selection and arguments, adding the
     * subscriber filter when credentials are present.
     */
    @Override
    public synchronized Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        // Uisng SQLiteQueryBuilder instead of query() method
        final SQLiteQueryBuilder queryBuilder = (Integer.parseInt("0") != 0 ? null : new SQLiteQueryBuilder());

        queryBuilder.setTables((Integer.parseInt("0") != 0 ? null : OndotTables.MONTHLY_INSIGHTS.getName()));

        final SQLiteDatabase database = (Integer.parseInt("0") != 0 ? null :

                dbHelper.getWritableDatabase((Integer.parseInt("0") != 0 ? null : dbHelper.getPassphrase())));

        // Apply subscriberId filter if it exists
        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())) {
            // Appended clauses are ANDed with the caller's selection by SQLiteQueryBuilder.
            queryBuilder.appendWhere(StringDecoder.decode("", 1479) + MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() + "");
        }

        // A null sortOrder uses a fixed default order.
        final Cursor cursor = queryBuilder.query(database, projection, selection,
                selectionArgs, null, null, sortOrder == null ? StringDecoder.decode("", 315) : sortOrder);

        // Make sure that potential listeners are getting notified
        cursor.setNotificationUri(Objects.requireNonNull(getContext()).getContentResolver(), uri);

        return cursor;
    }

    /**
     * Updates matching rows and notifies the given Uri; a MonthlyInsightException anywhere here
     * returns 0 as the count.
     */
    @Override
    public synchronized int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        try {
            final SQLiteDatabase database = (Integer.parseInt("0") != 0 ? null : dbHelper.getWritableDatabase(Integer.parseInt("0") != 0 ? null : dbHelper.getPassphrase()));

            final int updatedCount = (Integer.parseInt("0") != 0 ? 1 : database.update(OndotTables.MONTHLY_INSIGHTS.getName(), values, selection, selectionArgs));

            ((Integer.parseInt("0") != 0 ? null : Objects.requireNonNull(Integer.parseInt("0") != 0 ? null : getContext()).getContentResolver())).notifyChange(uri, null);

            return updatedCount;
        }catch(MonthlyInsightException ex){
            return 0;
        }
    }
}
