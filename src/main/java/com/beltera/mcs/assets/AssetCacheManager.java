/*
 * Keeps downloaded asset files and in-memory asset strings in step with server data.
 * filterChangedAssets compares each template's value with a stored preference keyed by FI token
 * and cache id, and saveAssetState writes token-prefixed entries. queryAndCacheAssets reads asset
 * rows for the current FI token from a content provider. It groups each row's parsed JSON by file
 * path into AssetStringStore and queues downloads for files not yet on disk. When one special row
 * appears, it also sends a broadcast within the package.
 */
package com.beltera.mcs.assets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.database.FiAssetIdProvider;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.SdkConfig;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.views.BaseDrawerActivity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class AssetCacheManager {

	/**
	 * Clears the application folder for every asset whose stored checksum differs.
	 * 
	 * @return the cache ids of the changed assets
	 */
	public static Vector<String> filterChangedAssets(List<Object> templateList, Context context) {
		
		Vector<String> assetFileNames = new Vector<String>();
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode("", 5),Context.MODE_PRIVATE);;
		
		for(Object config : templateList) {
			HashMap<String, Object> values = (HashMap<String, Object>)config;
			String assetJson = (String)values.get(StringDecoder.decode("", 147));
			String assetCacheId = (String)values.get(StringDecoder.decode("", 4));
			
			String assetCheckSum = sharedPreferences.getString(MCSUserModel.getSharedInstance(context).getFiToken() + 
					StringDecoder.decode("", -97) + assetCacheId, "");
			
			// Any mismatch deletes the whole application folder, not just one asset's file. A
			// missing stored value reads as the empty string, so it counts as changed unless the
			// template value is also empty.
			if(!assetCheckSum.equals(assetJson)) {
				File applicationFolder = new File(context.getFilesDir(), context.getResources().getString(StringResourceIds.app_appName_value));
				BaseDrawerActivity.deleteFilesRecursively(applicationFolder, -1);
				assetFileNames.add(assetCacheId);
			}
		}
		
		return assetFileNames;
	}
	
	public static void queryAndCacheAssets(Context context) {
    	
		try {
    		
    		String[] projection = new String[3];
    			projection[0] = StringLookup.get(5, "");
    			projection[1] = StringLookup.get(-23, "");
    			projection[2] = StringLookup.get(10, "");

    		Uri uri = Uri.parse(FiAssetIdProvider.CONTENT_URI + StringLookup.get(-35, "") +
    					MCSUserModel.getSharedInstance(context).getFiToken());
    		
    		Cursor cursor = context.getContentResolver()
    				.query(uri, projection, null, null, null);

    		cacheCursorRows(context, cursor);
    		
    	}catch(AssetsHandler$ArrayOutOfBoundsException e) {
    	}
	}
	
	private static void cacheCursorRows(final Context context, Cursor cursor) {
		
		LinkedHashMap<String, HashMap<String, Object>> assetCatalogue = 
				new LinkedHashMap<String, HashMap<String, Object>>();
		
		// A null cursor leaves AssetStringStore untouched and sends no broadcast.
		if(cursor == null) {
			return;
		}
		
		String column = StringLookup.get(2491, "");
		String column1 = StringLookup.get(885, "");
		String column2 = StringLookup.get(12, "");
		
		HashMap<String, Object> dictionary = null;
		
		boolean sendBroadcast = false;
		
		while (cursor.moveToNext()) {
			String fileName = cursor.getString(cursor.getColumnIndex(column));
			String jsonString = cursor.getString(cursor.getColumnIndex(column1));
			String filePath = cursor.getString(cursor.getColumnIndex(column2));
			
			try {
				// This row's JSON maps keys to server-relative paths. It triggers downloads and
				// the broadcast, and is still added to the catalogue like any other row.
				if(fileName.equalsIgnoreCase(StringLookup.get(100, ""))) {
					sendBroadcast = true;
					downloadMissingAssets(context, JsonUtils.fromJson(jsonString));
				}

				// Rows that share a file path merge into one map keyed by file name, and a
				// repeated name overwrites the earlier value. The LinkedHashMap keeps paths in
				// first-seen order.
				if(assetCatalogue.containsKey(filePath)) {
					dictionary = assetCatalogue.get(filePath);
				} else {
					dictionary = new HashMap<String, Object>();
				}
				
				dictionary.put(fileName, JsonUtils.fromJson(jsonString));
				
				assetCatalogue.put(filePath, dictionary);
				
			} catch(IOException io){
				// A parse failure is logged and skips only that row's catalogue entry, and the
				// loop continues.
				Log.e(StringLookup.get(5, ""), StringLookup.get(6, ""), io);
			}
		}
		
		if (!cursor.isClosed()) {
			cursor.close();
		}
		
		AssetStringStore
			.getInstance()
			.setGroups(assetCatalogue);
		
		if(sendBroadcast) {
			Intent broadcast = new Intent(StringLookup.get(89, ""));
			broadcast.setPackage(context.getPackageName());
			// The broadcast is limited to this package and needs a permission named from the
			// package name plus a suffix.
			context.sendBroadcast(broadcast, context.getPackageName() + StringLookup.get(-10, ""));
		}
	}
	
	private static void downloadMissingAssets(final Context context, final Map<String, Object> assets) {
		
		File applicationFolder = new File(context.getFilesDir(), context.getResources().getString(StringResourceIds.app_appName_value));
		
		Set<String> keys = assets.keySet();
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode("", 66), Context.MODE_PRIVATE);
		
		// A server URL saved in preferences overrides the SDK config value. The config's URL path
		// is appended only when it equals one fixed value.
		String serverUrl = sharedPreferences.getString(StringDecoder.decode("", -33), SdkConfig.getInstance().getServerUrl());
		
		if(StringDecoder.decode("", 61).equalsIgnoreCase(SdkConfig.getInstance().getUrlPath())) {
			serverUrl = serverUrl + SdkConfig.getInstance().getUrlPath();
		}
		
		for(String key : keys) {
			
			boolean isThumb = key.contains(context.getResources().getString(StringResourceIds.app_cards_cardImageFront_bin_type_prefix_value));
			
			String filePath = serverUrl + assets.get(key);
			
			// Keys containing the resource prefix string are never requested. Any other key is
			// requested only if no file named after its full URL's hash exists.
			if(!isCachedFile(applicationFolder, filePath) && !isThumb) {
				RequestDispatcher.getInstance()
					.sendConnectorRequest(StringDecoder.decode("", -8), context, null, filePath, null);
			}
		}
	}
	
	private static boolean isCachedFile(File applicationFolder, String filePath) {
		if(applicationFolder == null || filePath == null) {
			return false;
		}
		// Example: a URL whose String hash is -12345 maps to file "-12345". As a result, two URLs
		// with equal hashes share one file name.
		String fileName = String.valueOf(filePath.hashCode());
		
		File theFile = new File(applicationFolder, fileName);
		
		return theFile.exists();
	}
	
	public static void saveAssetState(List<Object> assets, Context context) {
		if(assets == null)
			return;
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(StringLookup.get(5, ""),Context.MODE_PRIVATE);;
		
		SharedPreferences.Editor editor = sharedPreferences.edit();
		
		for(Object model : assets) {
			HashMap<String, Object> values = (HashMap<String, Object>)model;
			String json = (String)values.get(StringLookup.get(120, ""));
			
			String cacheId = (String)values.get(StringLookup.get(585, ""));
			
			// Each asset writes two entries, its JSON under one token-prefixed key and its cache
			// id under another. Each entry is committed immediately.
			editor.putString(MCSUserModel.getSharedInstance(context)
					.getFiToken() + StringLookup.get(-83, "") + cacheId, json).commit();
			
			editor.putString(MCSUserModel.getSharedInstance(context)
					.getFiToken() + StringLookup.get(189, "") + cacheId, cacheId).commit();
			
		}
		// The shared view cache is cleared whenever a non-null list is saved, even an empty one.
		if(ViewConstants.getCache() != null) {
			ViewConstants.getCache().clear();
		}
	}
}
