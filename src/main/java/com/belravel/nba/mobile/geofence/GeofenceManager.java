/*
 * Registers one circular venue geofence with Play services, whose transitions come back as
 * broadcasts to this same receiver class, which records entry or exit in a static flag. init needs
 * enable and the fine-location permission to register anything. isInVenue combines that enable
 * switch with the last transition seen. The state is static, so the instances the system creates
 * for broadcasts share it with the app's callers.
 */
package com.belravel.nba.mobile.geofence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.belravel.mls.skc.R;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Watches the venue's geofence (the settings venue_latitude, venue_longitude, venue_radius_meters)
 * with Play services' geofencing, once location may be used, and keeps whether the user is in the venue.
 */
public class GeofenceManager extends BroadcastReceiver {
    private static final String TAG = "GeofenceManager";
    private static final String VENUE = "venue";
    /**
     * Every init sets this, even one that returns early, so disabling makes isInVenue false
     * without removing the geofence.
     */
    private static boolean enabled;
    private static boolean inVenue;

    @SuppressLint("MissingPermission")
    public static void init(Context context, boolean enable) {
        enabled = enable;
        // Without the permission nothing is registered, and inVenue keeps its last value (false in
        // a new process).
        if (!enable || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        Geofence venue = new Geofence.Builder()
                .setRequestId(VENUE)
                .setCircularRegion(Double.parseDouble(context.getString(R.string.venue_latitude)),
                        Double.parseDouble(context.getString(R.string.venue_longitude)),
                        Float.parseFloat(context.getString(R.string.venue_radius_meters)))
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(venue)
                .build();
        // FLAG_UPDATE_CURRENT reuses the same PendingIntent across init calls; it is mutable so
        // Play services can add the event's extras.
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(context, GeofenceManager.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        LocationServices.getGeofencingClient(context).addGeofences(request, intent)
                .addOnFailureListener(e -> Log.w(TAG, "Venue geofence not added: " + e));
    }

    public static boolean isInVenue() {
        return enabled && inVenue;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError()) return;
        // Only ENTER and EXIT are requested, so any other transition here means EXIT and clears
        // the flag.
        inVenue = event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER;
    }
}
