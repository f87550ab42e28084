package com.beltera.mcs.push.actions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.StringLookup;

import com.google.android.gms.location.LocationServices;

/**
 * Finds the device's last known location for an action of a push and hands it to the callback;
 * the callback hears that there is none when the permission is missing or no location is known.
 */
public class ActionHandler {

    public interface LocationCallback {
        void onLocationReady(Location location);

        void onLocationUnavailable();
    }

    private final Context context;
    private final LocationCallback callback;

    public ActionHandler(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestLocation() {
        // the location permission, as BaseDrawerActivity checks it before it follows the location
        if (ContextCompat.checkSelfPermission(context, StringLookup.decode(3135, ""))
                != PackageManager.PERMISSION_GRANTED) {
            callback.onLocationUnavailable();
            return;
        }
        LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                callback.onLocationReady(task.getResult());
            } else {
                callback.onLocationUnavailable();
            }
        });
    }
}
