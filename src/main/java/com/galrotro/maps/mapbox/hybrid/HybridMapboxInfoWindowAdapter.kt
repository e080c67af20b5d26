/*
 * Open, and reused by GalroTroInfoWindowAdapter. It builds a new TextView each time a marker's
 * window is requested.
 */
package com.galrotro.maps.mapbox.hybrid

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.maps.R

/** The tooltip of a highlighted listing on a [HybridMapView]: its place and price. */
open class HybridMapboxInfoWindowAdapter(private val mapView: View) : MapboxMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View = TextView(mapView.context).apply {
        // Joins the title and the snippet with two spaces, leaving out whichever one is null.
        text = listOfNotNull(marker.title, marker.snippet).joinToString("  ")
        setTextColor(ContextCompat.getColor(context, R.color.galrotro_map_tooltip_text))
        setBackgroundColor(ContextCompat.getColor(context, R.color.galrotro_map_tooltip_background))
        // 8dp of horizontal and 4dp of vertical padding, in pixels; at density 2 that gives 16 and
        // 8.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }
}
