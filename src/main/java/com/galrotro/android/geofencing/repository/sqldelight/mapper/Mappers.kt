package com.galrotro.android.geofencing.repository.sqldelight.mapper

import com.galrotro.android.geofencing.model.GeofenceModel
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlPreparedStatement

/** A row of selectGeofencesByTag (id, tag, latitude, longitude, radius) as a [GeofenceModel]. */
class SelectGeofencesByTagModelMapper {
    fun map(row: SqlCursor) = GeofenceModel(row.getString(0)!!, row.getString(1)!!, row.getDouble(2)!!, row.getDouble(3)!!, row.getDouble(4)!!.toFloat())
}

/** A [GeofenceModel] as the values of a geofence row. */
class GeofenceModelMapper {
    fun map(geofence: GeofenceModel): SqlPreparedStatement.() -> Unit = {
        bindString(1, geofence.id)
        bindString(2, geofence.tag)
        bindDouble(3, geofence.latitude)
        bindDouble(4, geofence.longitude)
        bindDouble(5, geofence.radiusMeters.toDouble())
    }
}

/** A row of selectTags as the tag's name. */
class TagModelMapper {
    fun map(row: SqlCursor): String = row.getString(0)!!
}
