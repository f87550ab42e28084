package com.beltera.mcs.push.actions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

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
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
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
