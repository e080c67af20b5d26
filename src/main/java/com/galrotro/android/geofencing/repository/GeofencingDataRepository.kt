package com.galrotro.android.geofencing.repository

import com.galrotro.android.geofencing.model.GeofenceModel
import io.reactivex.Completable
import io.reactivex.Single

/** The geofences the device is to watch, kept across restarts. */
interface GeofencingDataRepository {
    /** Replaces the geofences of [tag]; an empty list drops the tag. */
    fun saveGeofences(tag: String, geofences: List<GeofenceModel>): Completable

    /** Every kept geofence, of all tags. */
    fun geofences(): Single<List<GeofenceModel>>
}
