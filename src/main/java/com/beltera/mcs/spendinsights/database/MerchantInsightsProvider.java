/*
 * Serves the merchant insights table of the SQLCipher database through the ContentProvider calls,
 * using the database from BaseProvider's getDatabase. A static initializer resolves the authority
 * and builds contentUri and the column list once, when the class loads. Writes go through replace,
 * so rows clashing on a unique key are overwritten; bulkInsert, delete and update notify
 * observers, and query narrows rows to the current subscriber and registers the cursor for those
 * notifications.
 */
package com.beltera.mcs.spendinsights.database;

import com.beltera.mcs.spendinsights.model.MerchantTypeInsightException;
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
import com.beltera.mcs.database.BaseProvider;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.model.MCSUserModel;

import java.util.Objects;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQueryBuilder;

// Content provider for the merchant insights table
public class MerchantInsightsProvider extends BaseProvider {

    /**
     * Static state shared by every instance; stays null if the initializer throws
     * MerchantTypeInsightException.
     */
    private static String authority;
    private static String tableName;
    /**
     * Table-wide Uri that delete notifies, whatever Uri the caller passed.
     */
    public static Uri contentUri;

    /**
     * Column names for this table, decoded once at class load.
     */
    protected static String[] columns;


    static {
        try {
            authority = MerchantInsightsProvider.resolveAuthority();
            tableName = OndotTables.MERCHANT_INSIGHTS.getName();
            //building the full contentUri
            contentUri = Uri.parse(StringDecoder.decode("", -44) +
                    authority +
                    "" + tableName);


            columns = new String[]{
                    StringDecoder.decode("", -35),
                    StringDecoder.decode("", 5),
                    StringDecoder.decode("", 94),
                    StringDecoder.decode("", 2115),
                    StringDecoder.decode("", 1023),
                    StringDecoder.decode("", 74),
                    StringDecoder.decode("", 3),
                    StringDecoder.decode("", 29),
                    StringDecoder.decode("", 705),
                    StringDecoder.decode("", 4)
            };
        } catch (MerchantTypeInsightException ignored) {

        }
    }

    /**
     * Looks up the authority registered for this provider class via the application instance;
     * returns null on MerchantTypeInsightException.
     */
    private static String resolveAuthority() {
        try {
            return AuthorityResolver.getAuthority(MCSApplicationInstance.getInstance(), MerchantInsightsProvider.class);
        } catch (MerchantTypeInsightException ignored) {
            return null;
        }
    }

    /**
     * Writes all rows in one transaction, so the batch is stored completely or not at all, and
     * returns the array length.
     */
    @Override
    public synchronized int bulkInsert(final Uri uri, final ContentValues[] contentValues) {
        final String tableName = OndotTables.MERCHANT_INSIGHTS.getName();
        final SQLiteDatabase database = this.getDatabase();
        database.beginTransaction();
        try {
            for (final ContentValues values : contentValues) {
                // replace inserts, or deletes and reinserts a row that clashes on a unique
                // constraint; it returns -1 on failure.
                final long id = Integer.parseInt("0") != 0 ? 0 : database.replace(tableName, null, values);
                // Throwing skips setTransactionSuccessful, so the finally block rolls back every
                // row already written.
                if (id <= 0) {
                    throw new SQLException(StringDecoder.decode("", 3) + uri);
                }
            }
            int count = contentValues.length;
            // An empty array returns 0 without committing or notifying.
            if (count > 0) {
                database.setTransactionSuccessful();
                Objects.requireNonNull(getContext()).getContentResolver().notifyChange(uri, null);
            }
            return count;
        } finally {
            // Runs on success and failure alike; it commits only if the transaction was marked
            // successful.
            database.endTransaction();
        }
    }

    /**
     * Deletes matching rows (all rows when the selection is null) and notifies contentUri rather
     * than the given Uri.
     */
    @Override
    public synchronized int delete(final Uri uri, final String s, final String[] strings) {
        final SQLiteDatabase database = this.getDatabase();

        final int deletedCount = Integer.parseInt("0") != 0 ? 1 : database.delete(OndotTables.MERCHANT_INSIGHTS.getName(), s, strings);

        final Context context = Integer.parseInt("0") != 0 ? null : getContext();

        Objects.requireNonNull(context).getContentResolver().notifyChange(contentUri, null);

        return deletedCount;
    }

    /**
     * Ignores the given Uri and returns the type the resolver reports for the system settings Uri.
     */
    @Override
    public synchronized String getType(final Uri uri) {
        try {
            final ContentResolver contentResolver = Objects.requireNonNull(getContext()).getContentResolver();

            return contentResolver.getType(Settings.System.CONTENT_URI);
        } catch (final MerchantTypeInsightException ex) {
            return null;
        }
    }

    /**
     * Stores the row with replace and returns a Uri built from the table name and new row id;
     * unlike the other writes it sends no change notification.
     */
    @Override
    public synchronized Uri insert(final Uri uri, final ContentValues values) {
        final SQLiteDatabase database = this.getDatabase();

        final long id = Integer.parseInt("0") != 0 ? 0 : database.replace(OndotTables.MERCHANT_INSIGHTS.getName(), null, values);

        return Uri.parse((Integer.parseInt("0") != 0 ? null : new StringBuilder()).append(tableName).append(Integer.parseInt("0") != 0 ? null : "").append((Integer.parseInt("0") != 0 ? 0 : id)).toString());
    }


    /**
     * Reads the table, limited to the current subscriber when credentials exist, and ties the
     * cursor to the request Uri so notifications on that Uri reach its observers.
     */
    @Override
    public synchronized Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        // Uisng SQLiteQueryBuilder instead of query() method
        final SQLiteQueryBuilder queryBuilder = (Integer.parseInt("0") != 0 ? null : new SQLiteQueryBuilder());

        queryBuilder.setTables(OndotTables.MERCHANT_INSIGHTS.getName());

        final SQLiteDatabase database = this.getDatabase();

        // Apply subscriberId filter if it exists
        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())) {
            // SQLiteQueryBuilder ANDs this clause with the caller's selection, so that selection
            // narrows within the subscriber's rows.
            queryBuilder.appendWhere(StringLookup.lookup(19, "") + MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() + "");
        }

        // A null sortOrder falls back to a fixed default ordering.
        final Cursor cursor = queryBuilder.query(database, projection, selection,
                selectionArgs, null, null, sortOrder == null ? StringLookup.lookup(3465, "") : sortOrder);

        // Make sure that potential listeners are getting notified
        cursor.setNotificationUri(Objects.requireNonNull(getContext()).getContentResolver(), uri);

        return cursor;
    }

    /**
     * Updates matching rows, notifies the given Uri and returns the count from the database.
     */
    @Override
    public synchronized int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        final SQLiteDatabase database = this.getDatabase();

        final int updatedCount = Integer.parseInt("0") != 0 ? 1 : database.update(OndotTables.MERCHANT_INSIGHTS.getName(), values, selection, selectionArgs);

        final Context context = Integer.parseInt("0") != 0 ? null : getContext();

        Objects.requireNonNull(context).getContentResolver().notifyChange(uri, null);

        return updatedCount;
    }
}
