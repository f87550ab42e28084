/*
 * Runs as a foreground service that, on each start, shows a low-importance notification titled
 * with the app name and registers itself for location updates from those of two providers that are
 * enabled, asking for at least 60 seconds and 100 metres between updates. Each update replaces a
 * static volatile field that any thread can read through getLastLocation. The field is not cleared
 * when the service stops. onDestroy unregisters the listener.
 */
package com.beltera.mcs.location;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;

/**
 * Follows the device's location in the foreground while location alerts are on, keeping the
 * last location it was told.
 */
public class OnDotLocationService extends Service implements LocationListener {

    private static final String CHANNEL_ID = "location";
    private static final int NOTIFICATION_ID = 4101;
    private static final long MIN_TIME_MS = 60000L;
    private static final float MIN_DISTANCE_M = 100f;

    /**
     * Static so it outlives the service instance, and volatile so a read on another thread sees
     * the newest fix; null until the first update arrives.
     */
    private static volatile Location lastLocation;

    public static Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service goes into the foreground before updates are requested, and each start
        // repeats both steps. START_STICKY asks the system to recreate the service after it is
        // killed.
        startForeground(NOTIFICATION_ID, buildNotification());
        requestUpdates();
        return START_STICKY;
    }

    private Notification buildNotification() {
        String title = getString(StringResourceIds.app_appName_value);
        Notification.Builder builder;
        // Notification channels exist only from Android O, so below it the builder takes no
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(StringDecoder.decode("", 1419));
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
                        NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(android.R.drawable.ic_menu_mylocation).setContentTitle(title).build();
    }

    @SuppressLint("MissingPermission")
    /**
     * Asks the location providers that the app checks (AppStateUtils.isLocationEnabled) for updates,
     * under the permission BaseDrawerActivity checks before it starts this service.
     */
    private void requestUpdates() {
        LocationManager manager = (LocationManager) getSystemService(StringDecoder.a("", 185));
        // With no manager or no granted permission nothing is requested, and the service stays in
        // the foreground with no updates.
        if (manager == null || checkSelfPermission(StringLookup.decode(3135, ""))
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Each of the two providers is asked only if it is enabled, so both may feed lastLocation
        // and the newest fix from either wins.
        for (String provider : new String[]{StringDecoder.a("", 7), StringDecoder.a("", 3)}) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
            }
        }
    }

    @Override
    public void onDestroy() {
        LocationManager manager = (LocationManager) getSystemService(StringDecoder.a("", 185));
        if (manager != null) {
            manager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
