package com.galrotro.android.dayofevent.widgets.directions.google

import com.mapbox.geojson.Point
import io.reactivex.Single

/** Directions to the venue, asked of the directions HTTP API. */
class GoogleMapsDirectionsApi(private val service: GoogleMapsDirectionsService) {
    fun directions(origin: Point, destination: Point): Single<GoogleMapsDirectionsResponse> =
        service.directions(origin.asQuery(), destination.asQuery())

    private fun Point.asQuery() = "${latitude()},${longitude()}"
}
