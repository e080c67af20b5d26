package com.galrotro.maps.model.map

/** A point of the seat map; in JSON a `[latitude, longitude]` pair. */
data class MapPoint(val latitude: Double, val longitude: Double)
