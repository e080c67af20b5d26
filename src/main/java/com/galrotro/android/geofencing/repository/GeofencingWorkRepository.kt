/*
 * Schedules geofence registration as background work through GalroTroWorkManager, enqueuing the
 * registration worker's request as unique work under its fixed name.
 */
package com.galrotro.android.geofencing.repository

import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker
import com.galrotro.android.work.GalroTroWorkManager
import io.reactivex.Completable

/** Registers the kept geofences with the platform in the background. */
interface GeofencingWorkRepository {
    fun scheduleRegistration(): Completable

    class Impl(private val workManager: GalroTroWorkManager) : GeofencingWorkRepository {
        override fun scheduleRegistration() =
            workManager.enqueueUniqueWork(GeofenceRegistrationWorker.NAME, GeofenceRegistrationWorker.request())
    }
}
