package com.galrotro.android.geofencing.logic

import io.reactivex.Completable

/** Has the platform watch the geofences the device keeps. */
interface GeofenceRegistrationController {
    /** Registers all kept geofences again (the platform forgets them when the device restarts). */
    fun registerGeofences(): Completable
}
