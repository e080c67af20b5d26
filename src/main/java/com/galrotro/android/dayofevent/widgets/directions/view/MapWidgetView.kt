/*
 * Lays out the directions widget top to bottom: title, venue and address, a route line filled in
 * later, the map, a directions link and the ride row. bind builds the layout and starts the
 * controller's route request; an arriving route fills the route text and, if it has points,
 * showRoute draws them.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.ui.R
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import io.reactivex.disposables.Disposable

/** The directions widget: the venue, the route there from where the device is (on a map), and links to directions and a ride. */
class MapWidgetView(context: Context) : LinearLayout(context) {
    /**
     * Stays empty until a route arrives; offline or without a location the controller sends none,
     * so it stays empty.
     */
    private val route = TextView(context)
    private val map = MapView(context)

    init {
        orientation = VERTICAL
    }

    /** Shows [data]; the route comes from [controller] when the device's location is known. */
    fun bind(data: WidgetsResponse.Widget.Directions.Data, controller: MapWidgetController, customTabsController: CustomTabsController): Disposable {
        // Clearing first lets bind run again on the same view without duplicating rows.
        removeAllViews()
        addText(data.title ?: context.getString(R.string.sg_widget_directions))
        // Null parts are dropped: an address alone gives just the address, and both null give an
        // empty line.
        addText(listOfNotNull(data.venueName, data.address).joinToString("\n"))
        addView(route)
        // 160 dp in pixels: at density 2.0 the map is 320 px tall.
        addView(map, LayoutParams(LayoutParams.MATCH_PARENT, (160 * resources.displayMetrics.density).toInt()))
        addText(context.getString(R.string.sg_widget_directions)).setOnClickListener {
            customTabsController.openUrl("https://www.google.com/maps/dir/?api=1&destination=${data.latitude},${data.longitude}")
        }
        addView(MapWidgetLyftView(context).apply { setDestination(data.latitude, data.longitude, customTabsController) })
        // Errors go to the crash reporter's failsafe; disposing the returned Disposable stops the
        // request.
        return controller.route(context, data).subscribe({
            route.text = context.getString(R.string.sg_widget_route, it.duration, it.distance)
            if (it.points.isNotEmpty()) showRoute(it.points)
        }, CrashReporter.crashReporter::failsafe)
    }

    /** Draws the route's line on the map and fits the camera to it. */
    private fun showRoute(points: List<Point>) = map.getMapAsync { mapboxMap ->
        mapboxMap.setStyle(Style.Builder().fromUri(context.getString(R.string.default_map_style_url))) { style ->
            style.addSource(GeoJsonSource(ROUTE, FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(points)))))
            // The layer and its source share the ROUTE id; the layer draws the source's line.
            style.addLayer(LineLayer(ROUTE, ROUTE))
            val bounds = LatLngBounds.Builder().apply { points.forEach { include(LatLng(it.latitude(), it.longitude())) } }.build()
            // Fits the whole route in view with 40 px of padding on each side.
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 40, 40, 40, 40))
        }
    }

    /**
     * Adds a subhead text row to the end of the layout and returns it, so callers can attach a
     * click listener.
     */
    private fun addText(text: String) = TextView(context).also {
        it.text = text
        it.setTextAppearance(android.R.style.TextAppearance_Material_Subhead)
        addView(it)
    }

    private companion object {
        const val ROUTE = "route"
    }
}
