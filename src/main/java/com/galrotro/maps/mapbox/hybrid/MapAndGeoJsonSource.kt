package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

/** A map with its style's "listings" source, where the markers go. */
data class MapAndGeoJsonSource(val map: MapboxMap, val geoJsonSource: GeoJsonSource)
