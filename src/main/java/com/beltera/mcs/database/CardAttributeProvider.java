package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.StringLookup;

import java.util.Arrays;
import java.util.HashSet;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQueryBuilder;

public class CardAttributeProvider extends BaseProvider {

    protected static final String authority;
    protected static final String table;
    public static final Uri contentUri;

    static {
        // Set the authority for this provider
        authority = resolveAuthority();

        // Set the table we will be querying
        table = OndotTables.CARD_ATTRIBUTE.getName();

        // Content URI for this table
        contentUri = Uri.parse(StringDecoder.decode("fii|ld\u007f6\"!", 5) + authority + "/" + table);
    }

    /**
     * Match codes for the whole table and for a single row
     */
    private static final int ALL = 1;
    private static final int SINGLE = 2;
    private static final UriMatcher uriMatcher = new UriMatcher(-1);

    static {
        uriMatcher.addURI(authority, table, ALL);
        uriMatcher.addURI(authority, table + StringDecoder.decode("+&", 4), SINGLE);
    }

    /**
     * Rejects projections that ask for columns this provider does not know.
     */
    private void validateProjection(String[] projection) {
        String[] available = new String[]{
                StringLookup.decode(4, "wpdtk{cii\u007fQ}uwwaq{urGp~"),
                StringLookup.decode(13, "no{uv}amJux||"),
                StringLookup.decode(3, "`ewbXzlln~h`luN{w"),
                StringLookup.decode(5, "drsz`h~xhQyq}gv"),
                StringLookup.decode(945, "rsapJdr~|h~r~{@)%"),
                StringLookup.decode(6, "aug|zTei"),
                StringLookup.decode(423, "cqgkfenQnde`zv`brGp~"),
                StringLookup.decode(75, "(>(/;5\u000e&:90"),
                StringLookup.decode(3591, "kiz~Ty}jndtMg}xs"),
                StringLookup.decode(31, "vsMcwavr")
        };
        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<>(Arrays.asList(available));
            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(StringLookup.decode(24, "Mwqusjp?cnnviku=(") + Arrays.toString(projection));
            }
        }
    }

    /**
     * Resolves the authority string for this provider.
     * @return The authority string for the provider.
     */
    private static String resolveAuthority() {
        try {
            return AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(), CardAttributeProvider.class);
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase(databaseHelper.getPassphrase());
        int delete;
        switch (match) {
            case ALL: {
                delete = writableDatabase.delete(OndotTables.CARD_ATTRIBUTE.getName(), selection, selectionArgs);
                break;
            }

            case SINGLE: {
                String id = uri.getLastPathSegment();
                String[] idArgs = new String[1];
                idArgs[0] = id;

                if (TextUtils.isEmpty(selection)) {
                    delete = writableDatabase.delete(OndotTables.CARD_ATTRIBUTE.getName(),
                            StringDecoder.decode("lqcvLfpprj|txyBw{}~", 175), idArgs);
                    break;
                }
                // Restrict the caller's selection to the row named in the URI
                StringBuilder append = new StringBuilder();
                append.append(selection);
                append.append(StringDecoder.decode("#EKB'", 3));
                append.append(StringDecoder.decode("bcq`ZtbnlxnbnkPyu", 897));
                append.append(StringDecoder.decode("+(", -106));
                delete = writableDatabase.delete(OndotTables.CARD_ATTRIBUTE.getName(), append.toString(),
                        OnDotAppUtils.appendSelectionArg(selectionArgs, id));
                break;
            }
            default:
                throw new IllegalArgumentException(StringDecoder.decode("Si{|z{c\u007fzjt1GA]/6", 6) + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return delete;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = uriMatcher.match(uri);
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase(databaseHelper.getPassphrase());
        if (match != ALL) {
            throw new IllegalArgumentException(StringDecoder.decode("Rfz\u007f{|b|{uu2FF\\,7", 423) + uri);
        }
        long insert = writableDatabase.insert(OndotTables.CARD_ATTRIBUTE.getName(), null, values);
        Context context = getContext();
        context.getContentResolver().notifyChange(uri, null);
        return Uri.parse(table + "/" + insert);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        validateProjection(projection);
        sqLiteQueryBuilder.setTables(OndotTables.CARD_ATTRIBUTE.getName());

        // Only rows belonging to the current subscriber
        Context context = getContext();
        StringBuilder where = new StringBuilder();
        where.append(StringLookup.decode(133, "vse{jxbnh|Pbttvfpxt}Fs\u007f< >8"));
        where.append(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        where.append("'");
        sqLiteQueryBuilder.appendWhere(where.toString());

        switch (uriMatcher.match(uri)) {
            case ALL:
                break;
            case SINGLE:
                sqLiteQueryBuilder.appendWhere(StringLookup.decode(3, "#EKB'khxoS\u007fkiucw}wpI~|$"));
                sqLiteQueryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException(StringLookup.decode(3, "Vjvswxfx\u007fii.ZBX(3") + uri);
        }
        return performQuery(sqLiteQueryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase(databaseHelper.getPassphrase());
        int update;

        switch (match) {
            case ALL: {
                update = writableDatabase.update(OndotTables.CARD_ATTRIBUTE.getName(), values, selection, selectionArgs);
                break;
            }
            case SINGLE: {
                String id = uri.getLastPathSegment();
                String[] idArgs = new String[1];
                idArgs[0] = id;

                if (TextUtils.isEmpty(selection)) {
                    update = writableDatabase.update(OndotTables.CARD_ATTRIBUTE.getName(), values,
                            StringDecoder.decode("efzmUyikk}u\u007fqvK|r*'", 6), idArgs);
                    break;
                }
                // Restrict the caller's selection to the row named in the URI
                StringBuilder append2 = new StringBuilder();
                append2.append(selection);
                append2.append(StringDecoder.decode("&FFM*", 6));
                append2.append(StringDecoder.decode("x}oz@2$$&6 ($-\u0016#/", 59));
                append2.append(StringDecoder.decode("lm", 1617));
                update = writableDatabase.update(OndotTables.CARD_ATTRIBUTE.getName(), values, append2.toString(),
                        OnDotAppUtils.appendSelectionArg(selectionArgs, id));
                break;
            }
            default:
                throw new IllegalArgumentException(StringDecoder.decode("Qkmig~d+Y_G50", 4) + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return update;
    }
}
