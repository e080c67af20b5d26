package com.belravel.common.android.location;

import com.belravel.nba.mobile.geofence.GeofenceManager;

/**
 * Answers whether the user is inside the venue's geofence, as GeofenceManager last heard it.
 */
public class GeoFencedVenueActivity {

    public static boolean userIsInVenue() {
        return GeofenceManager.isInVenue();
    }
}
