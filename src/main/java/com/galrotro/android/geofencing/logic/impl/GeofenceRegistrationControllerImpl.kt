/*
 * Re-registers the stored geofences by reading the whole list from the data repository and handing
 * it to the platform repository in a single register call.
 */
package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.logic.GeofenceRegistrationController
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable

class GeofenceRegistrationControllerImpl(
    private val platformRepository: GeofencingPlatformRepository,
    private val dataRepository: GeofencingDataRepository,
    private val schedulers: RxSchedulerFactory2
) : GeofenceRegistrationController {

    /**
     * An error from either the read or the registration ends the Completable with that error.
     */
    override fun registerGeofences(): Completable =
        dataRepository.geofences().flatMapCompletable(platformRepository::register)
}
