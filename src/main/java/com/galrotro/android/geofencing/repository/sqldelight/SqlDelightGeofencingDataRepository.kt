/*
 * Reads every stored geofence from GeofencingDatabase. It takes the tag names in sorted order,
 * then each tag's geofences sorted by id, and flattens them into one list. With tags b and a, all
 * of a's geofences come before b's.
 */
package com.galrotro.android.geofencing.repository.sqldelight

import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.model.GeofenceModel
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Single

class SqlDelightGeofencingDataRepository(
    private val schedulers: RxSchedulerFactory2,
    private val selectGeofencesByTagModelMapper: SelectGeofencesByTagModelMapper,
    private val geofenceModelMapper: GeofenceModelMapper,
    private val tagModelMapper: TagModelMapper,
    private val database: GeofencingDatabase
) : GeofencingDataRepository {

    override fun geofences(): Single<List<GeofenceModel>> = Single.fromCallable {
        // Runs one query for the tags plus one per tag. A geofence whose tag is missing from the
        // tag table is not returned. fromCallable defers the reads until subscription, which
        // happens on the io scheduler.
        database.selectTags(tagModelMapper::map).flatMap { tag -> database.selectGeofencesByTag(tag, selectGeofencesByTagModelMapper::map) }
    }.subscribeOn(schedulers.io())
}
