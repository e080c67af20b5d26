package com.belravel.common.android.location;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.nba.mobile.geofence.GeofenceManager;

/** A screen that knows whether the user is at the venue. */
public class GeoFencedVenueActivity extends YinzActivity {

    public static boolean userIsInVenue() {
        return GeofenceManager.isInVenue();
    }
}
