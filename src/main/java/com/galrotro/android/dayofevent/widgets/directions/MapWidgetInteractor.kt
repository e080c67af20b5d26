package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import io.reactivex.Maybe

/** A route as the directions widget shows it: how long it takes, how far it is, and its line. */
data class MapRoute(val duration: String, val distance: String, val points: List<Point>)

/** Loads the directions widget's route: the API's first route, none when it finds no route. */
class MapWidgetInteractor(private val api: GoogleMapsDirectionsApi) {
    fun route(origin: Point, destination: Point): Maybe<MapRoute> =
        api.directions(origin, destination).flatMapMaybe { response ->
            val route = response.routes?.firstOrNull()?.takeIf { response.status == "OK" }
            val leg = route?.legs?.firstOrNull()
            if (route == null || leg == null) {
                Maybe.empty()
            } else {
                val points = route.overviewPolyline?.points?.let { PolylineUtils.decode(it, 5) }.orEmpty()
                Maybe.just(MapRoute(leg.duration?.text.orEmpty(), leg.distance?.text.orEmpty(), points))
            }
        }
}
