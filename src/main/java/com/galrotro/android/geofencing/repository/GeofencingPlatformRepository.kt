/*
 * Registers geofences with the Play services GeofencingClient and records how many were registered
 * through CountingRepository. register builds one request for the whole list, plus a broadcast
 * PendingIntent for crossings. The request and the intent are built when register is called, while
 * addGeofences runs on the io scheduler when the Completable is subscribed. The count is written
 * only after Play services reports success.
 */
package com.galrotro.android.geofencing.repository

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.galrotro.android.contract.Logger
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.geofencing.model.GeofenceModel
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import io.reactivex.Completable

/** The platform's geofencing (Play services), which watches the geofences and reports crossings. */
interface GeofencingPlatformRepository {
    /** Has the platform watch [geofences]. */
    fun register(geofences: List<GeofenceModel>): Completable

    class Impl(
        private val application: Application,
        private val geofencingClient: GeofencingClient,
        private val schedulers: RxSchedulerFactory2,
        private val countingRepository: CountingRepository,
        private val logger: Logger
    ) : GeofencingPlatformRepository {

        @SuppressLint("MissingPermission")
        override fun register(geofences: List<GeofenceModel>): Completable {
            // An empty list sends no request and only records a count of 0.
            if (geofences.isEmpty()) return Completable.fromAction { countingRepository.setCount(REGISTERED, 0) }
            // INITIAL_TRIGGER_ENTER gives a device that is already inside a fence an enter
            // transition right after registering.
            val request = GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences.map {
                    // Each fence never expires and reports both entry and exit; its id comes back
                    // as the request id in transition events.
                    Geofence.Builder()
                        .setRequestId(it.id)
                        .setCircularRegion(it.latitude, it.longitude, it.radiusMeters)
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build()
                })
                .build()
            // Request code 0 and the same action on every call yield the same PendingIntent, which
            // FLAG_UPDATE_CURRENT updates. FLAG_MUTABLE lets Play services add the event data to
            // the intent.
            val transitions = PendingIntent.getBroadcast(
                application, 0, Intent(ACTION_TRANSITION).setPackage(application.packageName),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            // Runnable::run as the executor runs the listener on whichever thread completes the
            // task. A failed task that carries no exception still errors, with
            // IllegalStateException.
            return Completable.create { emitter ->
                geofencingClient.addGeofences(request, transitions).addOnCompleteListener(Runnable::run) { task ->
                    if (task.isSuccessful) emitter.onComplete() else emitter.onError(task.exception ?: IllegalStateException("not registered"))
                }
            }.doOnComplete {
                // Records the size of this call's list, for example 3 after registering three
                // geofences.
                countingRepository.setCount(REGISTERED, geofences.size)
                logger.d(TAG, "${geofences.size} geofences registered")
            }.subscribeOn(schedulers.io())
        }

        companion object {
            /** The count of geofences the platform watches. */
            const val REGISTERED = "registered_geofences"
            /**
             * Broadcast action for crossings; setPackage limits delivery to this app.
             */
            const val ACTION_TRANSITION = "com.galrotro.android.geofencing.TRANSITION"
            private const val TAG = "GeofencingPlatform"
        }
    }
}
