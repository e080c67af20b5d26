/*
 * Manages the section and row layers of a Mapbox map. It names the marker layers, builds a
 * sections GeoJSON source with an invisible fill layer from LegacyListingBucketMeta values, and
 * fades in the section marker icons. showSectionFeatures creates the source once and passes its
 * features to renderSectionGeometry, which does nothing unless that source exists.
 * createSectionAnimation drives section icon opacity from 0 to 1, while the setAll helpers set
 * section or row opacity directly and skip any layers the style lacks.
 */
package com.galrotro.maps.mapbox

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
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.util.LegacySeatingChartType

object LegacySectionRowMapUtil {

    /**
     * Holds the ids row-markers-0 through row-markers-7; ROW_MARKER_LAYERS appends bundles and
     * prime, for 10 ids.
     */
    @JvmField
    val BASE_ROW_MARKER_LAYERS = Array(8) { "row-markers-$it" }
    val ROW_MARKER_LAYERS = BASE_ROW_MARKER_LAYERS + "row-markers-bundles" + "row-markers-prime"
    /**
     * Click ids are the eight base row layers, then selected-fill at index 8, then bundles and
     * prime, 11 in all.
     */
    @JvmField
    val ROW_MARKER_LAYERS_CLICK =
        (Array(9) { if (it == 8) "selected-fill" else "row-markers-$it" }) + "row-markers-bundles" + "row-markers-prime"

    @JvmField
    val BASE_SECTION_MARKER_LAYERS = Array(8) { "section-markers-$it" }
    val SECTION_MARKER_LAYERS =
        BASE_SECTION_MARKER_LAYERS + "section-markers-bundles" + "section-markers-prime"
    /**
     * Follows the row pattern, with section-layer-invisible at index 9 as well, giving 12 ids.
     */
    @JvmField
    val SECTION_MARKER_LAYERS_CLICK =
        (Array(10) { if (it == 8) "selected-fill" else if (it == 9) "section-layer-invisible" else "section-markers-$it" }) + "section-markers-bundles" + "section-markers-prime"

    @JvmStatic
    fun showSectionFeatures(
        tuple: Tuple5<Pair<MapboxMap, GeoJsonSource?>, FeatureCollection, Map<String, LegacyListingBucketMeta>, Boolean, LegacySeatingChartType>
    ) {
        val mapboxMap = tuple.a.first

        // Runs only when the sections source is missing, so repeated calls leave an existing
        // source and its features untouched.
        if (mapboxMap.style!!.getSourceAs<GeoJsonSource>("sections") == null) {
            mapboxMap.style!!.addSource(GeoJsonSource("sections"))

            val features = mutableListOf<Feature>().apply {
                val listingBucketMeta = tuple.c.values
                if (!listingBucketMeta.isEmpty()) {
                    for (meta in listingBucketMeta) {
                        // Metadata that yields no polygon is skipped rather than added as null.
                        val feature = LegacyListingGeojsonHelper.buildPolygonFeature(meta)
                        if (feature != null) {
                            add(feature)
                        }
                    }
                }
            }
            renderSectionGeometry(mapboxMap, features)
        }
    }

    @JvmStatic
    fun renderSectionGeometry(
        map: MapboxMap,
        shapeFeatures: List<Feature?>?
    ) {
        val sectionSource =
            map.style!!.getSourceAs<GeoJsonSource>("sections")
                ?: return

        // The fill layer is added only once; later calls reuse it and only replace the source
        // data.
        val layer = map.style!!.getLayer("section-layer-invisible")
        if (layer == null) {
            map.style!!.addLayer(createSectionLayer())
        }
        // A null list leaves the source data as it was. Features with no mk value all share the
        // null key, so only the first of them is kept.
        if (shapeFeatures != null) {
            // Keep only the first feature for each "mk" property value
            sectionSource.setGeoJson(
                FeatureCollection.fromFeatures(
                    shapeFeatures.filterNotNull().distinctBy { it.properties()?.get("mk") })
            )
        }
    }

    private fun createSectionLayer(): FillLayer {
        return FillLayer("section-layer-invisible", "sections").apply {
            // Only features whose detail property equals section are filled, in black at zero
            // opacity, so the layer paints nothing; its id appears in SECTION_MARKER_LAYERS_CLICK.
            setFilter(all(eq(get("detail", properties()), "section")))
            setProperties(
                fillColor("rgb(0, 0, 0)"),
                fillOpacity(0f)
            )
        }
    }

    @JvmStatic
    fun createSectionAnimation(
        map: MapboxMap,
        listener: Animator.AnimatorListener
    ): ValueAnimator {
        // Over 512 ms with ease-in-out timing, each frame writes the animated value, from 0 to 1,
        // as icon opacity on all ten section marker layers.
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 512
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener {
                animateSectionLayersVisible(
                    map, this
                )
            }

            // Start hides every section layer so the fade begins from 0, and end or cancel forces
            // full opacity so an interrupted fade does not leave icons half shown; each then
            // forwards to the caller's listener.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    setAllSectionLayersVisible(map)
                    listener.onAnimationEnd(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                    setAllSectionLayersVisible(map)
                    listener.onAnimationCancel(animation)
                }

                override fun onAnimationStart(animation: Animator) {
                    setAllSectionLayersInvisible(map)
                    listener.onAnimationStart(animation)
                }

                override fun onAnimationRepeat(animation: Animator) {
                    listener.onAnimationRepeat(animation)
                }
            })
        }
    }

    private fun animateSectionLayersVisible(
        mapboxMap: MapboxMap,
        animation: ValueAnimator
    ) {
        // A missing layer cancels the whole fade. The return leaves this function, so later layers
        // are not updated this frame, and the cancel handler then sets every existing layer to
        // full opacity.
        SECTION_MARKER_LAYERS.forEach {
            val layer = mapboxMap.style!!.getLayerAs<Layer>(it)
            if (layer == null) {
                animation.cancel()
                return
            } else {
                layer.setProperties(iconOpacity(animation.animatedValue as Float))
            }
        }
    }

    @JvmStatic
    fun setAllSectionLayersVisible(map: MapboxMap) {
        // Layers absent from the style map to null and are skipped, but a null style throws.
        SECTION_MARKER_LAYERS.map {
            map.style!!.getLayerAs<Layer>(it)
        }.forEach { it?.setProperties(iconOpacity(1f)) }
    }

    @JvmStatic
    fun setAllRowLayersVisible(map: MapboxMap) {
        ROW_MARKER_LAYERS.map {
            map.style!!.getLayerAs<Layer>(it)
        }.forEach { it?.setProperties(iconOpacity(1f)) }
    }

    @JvmStatic
    fun setAllSectionLayersInvisible(map: MapboxMap) {
        SECTION_MARKER_LAYERS.map {
            map.style!!.getLayerAs<Layer>(it)
        }.forEach { it?.setProperties(iconOpacity(0f)) }
    }

    @JvmStatic
    fun setAllRowLayersInvisible(map: MapboxMap) {
        ROW_MARKER_LAYERS.map {
            map.style!!.getLayerAs<Layer>(it)
        }.forEach { it?.setProperties(iconOpacity(0f)) }
    }
}
