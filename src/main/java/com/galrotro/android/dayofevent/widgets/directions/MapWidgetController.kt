package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.mapbox.geojson.Point
import io.reactivex.Maybe

/** Drives the directions widget: the route to the venue from where the device is. */
class MapWidgetController(
    private val interactor: MapWidgetInteractor,
    private val locationClient: MapWidgetLocationClient,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
) {
    /** The route, on the main thread; none while offline or without the device's location. */
    fun route(context: Context, venue: WidgetsResponse.Widget.Directions.Data): Maybe<MapRoute> {
        if (!networkStatusService.isConnected()) return Maybe.empty()
        return locationClient.lastLocation(context)
            .flatMap { interactor.route(Point.fromLngLat(it.longitude, it.latitude), Point.fromLngLat(venue.longitude, venue.latitude)) }
            .observeOn(rxSchedulerFactory2.main())
    }
}
