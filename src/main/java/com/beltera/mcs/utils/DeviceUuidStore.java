/*
 * Keeps one device UUID in private shared preferences. The constructor loads a stored value or
 * derives one from a secure system setting and saves it, getUuid returns it, and setUuid replaces
 * it with a caller-supplied id and persists that.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUuidStore {

	private UUID uuid;
	private Context context;
	
	public DeviceUuidStore(Context context) {
		this.context = context;
		// The class-level lock serializes constructors across threads, so two stores cannot derive
		// and write the UUID at the same time.
		synchronized (DeviceUuidStore.class) {
            if (uuid == null) {
                // Check if the UUID is cached
                SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode("",245), Context.MODE_PRIVATE);
                String id = prefs.getString(StringDecoder.decode("",4), null);
                if (id != null) {
                	uuid = UUID.fromString(id);
                } else {
                    String androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("",-3));
                    try {
                        // nameUUIDFromBytes builds a name-based (MD5) UUID, so the same setting
                        // value always yields the same UUID. A null setting fails in getBytes and
                        // is rethrown as OndotRuntimeException.
                        uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        throw new OndotRuntimeException(e);
                    }
                    prefs.edit().putString(StringDecoder.decode("",1677), uuid.toString()).apply();
                }
            }
        }
	}

	public UUID getUuid() {
		return uuid;
	}
	
    public void setUuid(String deviceId) {
    	// Null or empty ids are ignored. A malformed id makes UUID.fromString throw
    	// IllegalArgumentException before anything is written, and apply() saves asynchronously.
    	if(!TextUtils.isEmpty(deviceId)) {
	        uuid = UUID.fromString(deviceId);
	    	SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode("",124), Context.MODE_PRIVATE);
	        prefs.edit().putString(StringDecoder.decode("",4), deviceId).apply();
    	}
    }
}
