package com.galrotro.maps.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.maps.R

/**
 * The seat map's sources: "listings" holds the markers, "selected-marker" the highlighted listing's
 * point and "selected-fill" its place's outline; "sections" and "zones" hold the outlines drawn.
 */
object MapViewUtils {
    private val SELECTED_SOURCES = arrayOf("selected-marker", "selected-fill")
    private val ALL_SOURCES = SELECTED_SOURCES + arrayOf("listings", "sections", "zones")

    /** Hides every layer of the map's style, or shows them all again. */
    @JvmStatic
    fun hideOrShowLayers(hide: Boolean, map: MapboxMap) {
        map.style?.layers?.forEach { it.setProperties(PropertyFactory.visibility(if (hide) Property.NONE else Property.VISIBLE)) }
    }

    @JvmStatic
    fun clearSelectedSource(map: MapboxMap) = clear(map, SELECTED_SOURCES)

    @JvmStatic
    fun clearSources(map: MapboxMap) = clear(map, ALL_SOURCES)

    private fun clear(map: MapboxMap, sources: Array<String>) {
        sources.forEach { map.style?.getSourceAs<GeoJsonSource>(it)?.setGeoJson(FeatureCollection.fromFeatures(emptyList<Feature>())) }
    }

    /**
     * Fills [shape] as the selected place and calls [onHighlighted]; with no shape (or no
     * "selected-fill" source in the style) it clears the fill and calls [onNotHighlighted].
     */
    @JvmStatic
    fun highlightSectionRowFeature(
        context: Context,
        map: MapboxMap,
        shape: Feature?,
        onHighlighted: () -> Unit,
        onNotHighlighted: () -> Unit
    ) {
        val style = map.style
        val source = style?.getSourceAs<GeoJsonSource>("selected-fill")
        if (shape != null && source != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(listOf(shape)))
            style.getLayer("selected-fill")?.setProperties(PropertyFactory.fillColor(ContextCompat.getColor(context, R.color.galrotro_map_selected)))
            onHighlighted()
        } else {
            source?.setGeoJson(FeatureCollection.fromFeatures(emptyList<Feature>()))
            onNotHighlighted()
        }
    }
}
