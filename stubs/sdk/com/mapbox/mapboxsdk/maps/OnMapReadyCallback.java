/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk): told when the map is ready.
 */
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
