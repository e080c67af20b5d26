package com.galrotro.android.geofencing.repository

import com.galrotro.android.geofencing.model.GeofenceModel
import io.reactivex.Single

/** The geofences the device is to watch, kept across restarts. */
interface GeofencingDataRepository {
    /** Every kept geofence, of all tags. */
    fun geofences(): Single<List<GeofenceModel>>
}
