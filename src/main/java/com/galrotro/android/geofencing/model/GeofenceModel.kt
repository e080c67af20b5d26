package com.galrotro.android.geofencing.model

/** A circle around a venue that the device watches; [tag] names the set it belongs to. */
data class GeofenceModel(
    val id: String,
    val tag: String,
    val latitude: Double,
    val longitude: Double,
    val radiusMeters: Float
)
