package com.galrotro.maps.mapbox;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

/** The seat maps' coordinate space: every venue's geometry lies within these bounds. */
public final class MapConstants {
    public static final LatLngBounds MAP_BOUNDS = LatLngBounds.from(40, 45, -40, -45);

    private MapConstants() {
    }
}
