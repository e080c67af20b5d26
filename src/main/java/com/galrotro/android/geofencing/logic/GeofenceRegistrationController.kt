package com.galrotro.android.geofencing.logic

import com.galrotro.android.geofencing.model.GeofenceModel
import io.reactivex.Completable

/** Keeps the geofences the device is to watch and has the platform watch them. */
interface GeofenceRegistrationController {
    /** Keeps [geofences] as the set of [tag] and registers all kept geofences. */
    fun setGeofences(tag: String, geofences: List<GeofenceModel>): Completable

    /** Registers all kept geofences again (the platform forgets them when the device restarts). */
    fun registerGeofences(): Completable
}
