/*
 * Manages the section shapes and marker-layer icon opacity on a Mapbox seating map. Arrays of
 * layer ids name the numbered, bundle and prime marker layers for rows and sections, and the click
 * variants add the fill layers. showSectionFeatures creates the "sections" source once, and
 * renderSectionGeometry then adds a transparent fill layer and loads deduplicated polygons.
 * createSectionAnimation fades section icons in, and the setAll helpers snap row or section icons
 * fully on or off.
 */
package com.galrotro.maps.mapbox.hybrid

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import arrow.core.Tuple5
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression.all
import com.mapbox.mapboxsdk.style.expressions.Expression.eq
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.properties
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType

object HybridSectionRowMapUtil {

    val BASE_ROW_MARKER_LAYERS = Array(8) { "" }.let {
        for (i in 0..7) {
            it[i] = "row-markers-$i"
        }
        it
    }

    /**
     * Ten ids: the eight numbered layers, then bundles and prime; the opacity helpers walk this
     * list.
     */
    val ROW_MARKER_LAYERS = BASE_ROW_MARKER_LAYERS + "row-markers-bundles" +
        "row-markers-prime"

    /**
     * Nine slots: indices 0 to 7 get the numbered ids and index 8 gets selected-fill, so appending
     * bundles and prime yields 11 ids.
     */
    val ROW_MARKER_LAYERS_CLICK = Array(BASE_ROW_MARKER_LAYERS.size + 1) { "" }.let {
        for (i in 0..7) {
            it[i] = "row-markers-$i"
        }

        it[it.lastIndex] = "selected-fill"

        it + "row-markers-bundles" + "row-markers-prime"
    }

    val BASE_SECTION_MARKER_LAYERS = Array(8) { "" }.let {
        for (i in 0..7) {
            it[i] = "section-markers-$i"
        }
        it
    }

    val SECTION_MARKER_LAYERS = BASE_SECTION_MARKER_LAYERS +
        "section-markers-bundles" + "section-markers-prime"

    /**
     * Ten slots: 0 to 7 are numbered, 8 is selected-fill and 9 is section-layer-invisible, making
     * 12 ids after the append. The loop fills only indices 0 to 7.
     */
    val SECTION_MARKER_LAYERS_CLICK = Array(BASE_SECTION_MARKER_LAYERS.size + 2) { "" }.let {
        for (i in 0..7) {
            it[i] = "section-markers-$i"
        }

        it[it.lastIndex - 1] = "selected-fill"
        it[it.lastIndex] = "section-layer-invisible"

        it + "section-markers-bundles" + "section-markers-prime"
    }

    fun showSectionFeatures(
        tuple: Tuple5<MapAndGeoJsonSource, FeatureCollection, Map<String, HybridListingBucketMeta>, Boolean, HybridSeatingChartType>
    ) {
        val map = tuple.component1().map
        // This throws if the map has no loaded style.
        val style = map.style!!

        // Add the shape source only once
        if ((style.getSource("sections") as GeoJsonSource?) == null) {
            // The source starts empty and renderSectionGeometry fills it; because an existing
            // source skips this block, later calls leave the polygons as they are.
            style.addSource(GeoJsonSource("sections"))
            val shapeFeatures = tuple.component3().values.mapNotNull { HybridListingGeojsonHelper.buildPolygonFeature(it) }
            renderSectionGeometry(map, shapeFeatures)
        }
    }

    private fun renderSectionGeometry(map: MapboxMap, shapeFeatures: List<Feature?>?) {
        val style = map.style!!
        // Without the source, the method returns before adding the layer.
        val shapeSource = style.getSourceAs<GeoJsonSource>("sections") ?: return

        if (style.getLayer("section-layer-invisible") == null) {
            style.addLayer(createSectionLayer())
        }

        // one feature per "mk" property
        shapeFeatures?.filterNotNull()?.distinctBy { it.properties()?.get("mk") }?.let {
            shapeSource.setGeoJson(FeatureCollection.fromFeatures(it))
        }
    }

    private fun createSectionLayer(): FillLayer {
        // With fill and icon opacity at 0, the layer draws nothing; the filter keeps only features
        // whose detail is section.
        return FillLayer("section-layer-invisible", "sections").apply {
            setFilter(
                all(
                    eq(get("detail", properties()), "section")
                )
            )

            setProperties(
                fillColor("rgb(0, 0, 0)"),
                fillOpacity(0f),
                iconOpacity(0f)
            )
        }
    }

    fun createSectionAnimation(map: MapboxMap, listener: Animator.AnimatorListener): ValueAnimator {
        // Layers are looked up once here, and a missing id gives null, which makes the first
        // update cancel.
        val sectionMarkerLayers = SECTION_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }
        return ValueAnimator.ofFloat(0f, 1f).apply {
            // The value runs from 0 to 1 over 512 ms with ease in and out; at 256 ms it is 0.5, so
            // section icons are half opaque.
            duration = 512L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                sectionMarkerLayers.animateSectionLayersVisible(it)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    // End and cancel both force opacity to 1, so section markers never stay partly
                    // faded.
                    setAllSectionLayersVisible(map)
                    listener.onAnimationEnd(p0)
                }

                override fun onAnimationRepeat(p0: Animator) {
                    listener.onAnimationRepeat(p0)
                }

                override fun onAnimationCancel(p0: Animator) {
                    setAllSectionLayersVisible(map)
                    listener.onAnimationCancel(p0)
                }

                override fun onAnimationStart(p0: Animator) {
                    // Every section icon is hidden before the first frame, so the fade starts at
                    // 0.
                    setAllSectionLayersInvisible(map)
                    listener.onAnimationStart(p0)
                }
            })
        }
    }

    private fun List<Layer?>.animateSectionLayersVisible(animation: ValueAnimator) {
        val percent = animation.animatedValue as Float
        if (any { it == null }) {
            // Android's cancel calls onAnimationCancel and then onAnimationEnd, so the listener
            // hears both.
            animation.cancel()
            return
        }

        filterNotNull().forEach {
            it.setProperties(
                iconOpacity(percent)
            )
        }
    }

    /**
     * Missing layers are skipped.
     */
    fun setAllSectionLayersVisible(map: MapboxMap) {
        SECTION_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach {
            it?.setProperties(
                iconOpacity(1f)
            )
        }
    }

    /**
     * ROW_MARKER_LAYERS leaves out selected-fill, so that layer keeps its opacity.
     */
    fun setAllRowLayersVisible(map: MapboxMap) {
        ROW_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach {
            it?.setProperties(
                iconOpacity(1f)
            )
        }
    }

    fun setAllSectionLayersInvisible(map: MapboxMap) {
        SECTION_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach {
            it?.setProperties(
                iconOpacity(0f)
            )
        }
    }

    fun setAllRowLayersInvisible(map: MapboxMap) {
        ROW_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach {
            it?.setProperties(
                iconOpacity(0f)
            )
        }
    }
}
