/*
 * Builds a ContentValues row from a key, a type and a value serialized to JSON, and adds one more
 * column read from the enrichment data provider. createValues checks its inputs and serializes the
 * value, buildValues fills the columns, and queryStringColumn runs the provider query keyed on the
 * type.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.utils.OnDotAppUtils;

import org.json.JSONException;

public class ContentValueHelper extends AsyncDatabaseOperation {

	/**
	 * Columns requested by the query in queryStringColumn.
	 */
	private static final String[] projection = new String[] {
		StringDecoder.decode("", 6), StringDecoder.decode("", 4),
		StringDecoder.decode("", 2079) };

	public ContentValueHelper(String mOperationName, Object mParam) {

	}


	/**
	 * The type is stored through toString but cast to String for the lookup, so callers must pass
	 * a String or null; createValues always passes a String.
	 */
	private static ContentValues buildValues(Context ctx, String namespace_key,
			Object namespace_type, String rawdata) {
		ContentValues cv = new ContentValues();
		cv.put(StringDecoder.decode("", 2695), namespace_key);
		if (namespace_type != null) {
			cv.put(StringDecoder.decode("", 22),
					namespace_type.toString());
		}

		if (rawdata != null)
			cv.put(StringDecoder.decode("", 49), rawdata);

		//Look up the stored value for this type in the enrichment data
		cv.put(StringDecoder.decode("", 861),
				queryStringColumn(ctx, (String) namespace_type));

		return cv;
	}


	public static ContentValues createValues(Context ctx, String email, String response_received, Object email_value) {

		// A null key or value returns null before any JSON work or provider query.
		if (email == null || email_value == null) {
			return null;
		}

		if (response_received == null) {
			return null;
		}

		String rawdata;
		ContentValues ncv;
		try {
			// A failed serialization returns null instead of throwing, so callers must handle a
			// null result.
			rawdata = OnDotAppUtils.toJson(email_value).toString();
			ncv = ContentValueHelper.buildValues(ctx, email, response_received, rawdata);
		} catch (JSONException e) {
			return null;
		}

		return ncv;
	}

	/**
	 * Queries the enrichment data for the given id and returns the looked up column, or an empty string
	 */
	private static String queryStringColumn(Context ctx, String record_osid) {
		StringBuilder uriuuid = new StringBuilder();
		// The selection is a looked-up column name followed by "?", bound to record_osid as its
		// only argument.
		uriuuid.append(StringLookup.lookup(5, "")).append("?");

		String uri = uriuuid.toString();

		StringBuilder sb = new StringBuilder();
		sb.append(
				(Integer.parseInt("0") != 0) ? null
						: (Integer.parseInt("0") != 0) ? null
								: (Integer.parseInt("0") != 0) ? null : (Integer.parseInt("0") != 0) ? null
										: EnrichmentDataProvider.CONTENT_URI)
				.append("");


		Uri u = (Integer.parseInt("0") != 0) ? null
				: Uri.parse(sb.toString());

		Cursor cursor = (Integer.parseInt("0") != 0) ? null
				: ctx.getContentResolver().query(u, ContentValueHelper.projection, uri,
						new String[] { record_osid }, null);

		// With no cursor or no matching rows, the result stays an empty string.
		String columnValue = "";
		if (cursor != null) {
			// Each row overwrites the result, so the last row wins: rows "a" then "" yield "",
			// because empty or null values become "".
			while (cursor.moveToNext()) {
				int imageIndex = cursor.getColumnIndex(
						StringLookup.lookup(5, ""));
				String queryResult = cursor.getString(imageIndex);

				columnValue = TextUtils.isEmpty(queryResult) ? "" : queryResult;
			}
			if (cursor.isClosed() == false) {
				cursor.close();
			}

		}

		return columnValue;

	}

}
