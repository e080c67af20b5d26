/*
 * Puts listing zones on a Mapbox map and fades them in. Both highlight entry points turn each
 * bucket meta into one polygon feature, taken from its first listing. They then call
 * highlightZoneGeometry, which makes sure the shared "zones" GeoJSON source and its eight fill and
 * eight stroke layers exist, replaces the source data and colours the layer of each bucket.
 * createZoneAnimation then drives the opacity of every fill and stroke pair from zero up to
 * MAX_OPACITY through doForAllZones. The highlight functions must run first, since the animation
 * cancels itself if it finds any fill layer missing.
 */
package com.galrotro.maps.mapbox

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import arrow.core.Tuple5
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression.all
import com.mapbox.mapboxsdk.style.expressions.Expression.eq
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.properties
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillAntialias
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.maps.mapbox.hybrid.HybridListingGeojsonHelper
import com.galrotro.maps.mapbox.hybrid.MapAndGeoJsonSource
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.util.LegacySeatingChartType
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType

object ZoneMapUtil {

    /**
     * Full opacity for both zone fills and strokes; the animation scales from zero up to this
     * value, and the show and hide helpers jump straight to it or to zero.
     */
    private const val MAX_OPACITY = 0.15f

    /**
     * Fill layer ids zone-markers-0 through zone-markers-7, one per bucket; a feature's "bucket"
     * property indexes into this array.
     */
    val ZONE_MARKER_LAYERS = Array(8) { "zone-markers-$it" }

    /**
     * The same eight fill ids plus "selected-fill" as a ninth entry, which overwrites the
     * "zone-markers-8" that the generator would produce.
     */
    val ZONE_MARKER_LAYERS_CLICK = Array(9) { "zone-markers-$it" }.apply {
        this[lastIndex] = "selected-fill"
    }

    /**
     * Stroke layer ids paired by position with ZONE_MARKER_LAYERS.
     */
    private val ZONE_STROKE_LAYERS = Array(8) { "zone-stroke-$it" }

    @Deprecated("Only used for migrating from non-hybrid to hybrid UI. Do not proliferate")
    internal fun Pair<MapboxMap, GeoJsonSource>.toMapAndGeoJsonSource(): MapAndGeoJsonSource =
        MapAndGeoJsonSource(this.first, this.second)

    /**
     * Wraps the Pair in a MapAndGeoJsonSource, keeps the other tuple members and delegates to
     * legacyHighlightZonesHybrid.
     */
    @JvmStatic
    fun legacyHighlightZones(
        context: Context,
        tuple: Tuple5<Pair<MapboxMap, GeoJsonSource>, FeatureCollection, Map<String, LegacyListingBucketMeta>, Boolean, LegacySeatingChartType>,
        animationCallback: () -> Unit
    ) = legacyHighlightZonesHybrid(
        context = context,
        tuple = Tuple5(
            tuple.a.toMapAndGeoJsonSource(),
            tuple.b,
            tuple.c,
            tuple.d,
            tuple.e
        ),
        animationCallback = animationCallback
    )

    /**
     * Add zones to the map with listings list
     *
     * @param context Context
     * @param tuple data for adding zones
     * @param animationCallback callback called after the zones have been highlighted
     */
    fun legacyHighlightZonesHybrid(
        context: Context,
        tuple: Tuple5<MapAndGeoJsonSource, FeatureCollection, Map<String, LegacyListingBucketMeta>, Boolean, LegacySeatingChartType>,
        animationCallback: () -> Unit
    ) {
        val mapboxMap = tuple.a.map
        // Throws if the map has no style loaded; the source is added only once, so repeated calls
        // reuse it.
        val style = checkNotNull(mapboxMap.style)
        if (style.getSource("zones") == null) {
            style.addSource(createSource())
        }

        val shapes = ArrayList<Feature>()
        val bucketMetas = tuple.c.values
        // With no bucket metas nothing is drawn, any zones drawn before stay as they were and
        // animationCallback is not called.
        if (bucketMetas.isNotEmpty()) {
            for (meta in bucketMetas) {
                @Suppress("UnnecessaryVariable")
                val listings = meta.listings
                if (listings.isNotEmpty()) {
                    // Only the first listing of each bucket shapes the polygon; buckets with no
                    // listings, or whose helper returns null, add no feature.
                    val shape = LegacyListingGeojsonHelper.buildPolygonFeature(meta, listings[0])
                    if (shape != null) shapes.add(shape)
                }
            }

            // animationCallback runs after the source and layer colours are set, even if shapes is
            // empty, in which case the source is cleared.
            highlightZoneGeometry(context, mapboxMap, shapes)
            animationCallback()
        }
    }

    /**
     * Add zones to the map with listings list
     *
     * @param context Context
     * @param tuple data for adding zones
     * @param animationCallback callback called after the zones have been highlighted
     */
    fun highlightZonesHybrid(
        context: Context,
        tuple: Tuple5<MapAndGeoJsonSource, FeatureCollection, Map<String, HybridListingBucketMeta>, Boolean, HybridSeatingChartType>,
        animationCallback: () -> Unit
    ) {
        val mapboxMap = tuple.a.map
        val style = checkNotNull(mapboxMap.style)
        if (style.getSource("zones") == null) {
            style.addSource(createSource())
        }

        val shapes = ArrayList<Feature>()
        val bucketMetas = tuple.c.values
        if (bucketMetas.isNotEmpty()) {
            for (meta in bucketMetas) {
                @Suppress("UnnecessaryVariable")
                val listings = meta.listings
                if (listings.isNotEmpty()) {
                    val shape = HybridListingGeojsonHelper.buildPolygonFeature(meta, listings[0])
                    if (shape != null) shapes.add(shape)
                }
            }

            highlightZoneGeometry(context, mapboxMap, shapes)
            animationCallback()
        }
    }

    @JvmStatic
    private fun highlightZoneGeometry(
        context: Context,
        map: MapboxMap,
        shapeFeatures: List<Feature>?,
    ): Boolean {
        // May be null if the source is absent; that sends control to the branch that clears the
        // source.
        val source = checkNotNull(map.style)
            .getSourceAs<GeoJsonSource>("zones")

        // A null list stays null and takes the else branch, while an empty list goes through the
        // first branch and returns true.
        val shapeFeaturesNotNull = shapeFeatures?.filterNotNull()

        // Add any missing layers for my zones
        ZONE_MARKER_LAYERS.toList()
            .filterNot { layerId -> checkNotNull(map.style).getLayer(layerId) != null }
            .map { layerId -> createZoneFillLayer(layerId, ZONE_MARKER_LAYERS.indexOf(layerId)) }
            .forEach { checkNotNull(map.style).addLayer(it) }

        // Add any missing layers for my zone strokes
        ZONE_STROKE_LAYERS.toList()
            .filterNot { layerId -> checkNotNull(map.style).getLayer(layerId) != null }
            .map { layerId -> createZoneStrokeLayer(layerId, ZONE_STROKE_LAYERS.indexOf(layerId)) }
            .forEach { checkNotNull(map.style).addLayer(it) }

        // Needs the source and the feature list. The layer loops above only add layers not already
        // in the style; layer i always filters bucket i.
        return if (source != null && shapeFeaturesNotNull != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(shapeFeaturesNotNull))

            // Each feature's colorRes resource sets the colour of its bucket's fill and stroke
            // layers. When several features share a bucket, the last one's colour wins. A bucket
            // outside 0..7 throws an index error.
            shapeFeaturesNotNull.forEach { feature ->
                val color = feature.getProperty("colorRes").asInt.let { colorRes ->
                    ContextCompat.getColor(context, colorRes)
                }

                val bucketIndex = feature.getProperty("bucket").asInt

                // Set the color on the fill layer
                checkNotNull(map.style)
                    .getLayer(ZONE_MARKER_LAYERS[bucketIndex])
                    ?.setProperties(
                        PropertyFactory.fillColor(color)
                    )

                // Set the color on the stroke layer
                checkNotNull(map.style)
                    .getLayer(ZONE_STROKE_LAYERS[bucketIndex])
                    ?.setProperties(
                        PropertyFactory.lineColor(color)
                    )
            }
            true
        } else {
            // Set an empty source
            checkNotNull(map.style)
                .getSourceAs<GeoJsonSource>("zones")
                ?.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
            // Reached when the source or the list is null; the source, if it exists, is emptied so
            // no stale zones stay drawn.
            false
        }
    }

    private fun createSource() = GeoJsonSource("zones")

    /**
     * Shows only features whose detail property is "zone" and whose bucket matches. The black fill
     * is a starting colour that highlightZoneGeometry overwrites per bucket.
     */
    private fun createZoneFillLayer(name: String, bucket: Int): FillLayer {
        return FillLayer(name, "zones").apply {
            setFilter(
                all(
                    eq(get("detail", properties()), "zone"),
                    eq(get("bucket", properties()), bucket)
                )
            )
            setProperties(
                fillAntialias(true),
                fillColor("rgb(0, 0, 0)"),
                fillOpacity(MAX_OPACITY)
            )
        }
    }

    /**
     * Uses the same filter as the fill layer. Line width grows linearly with zoom, from 1 at zoom
     * 3 to 2 at zoom 7, so zoom 5 gives 1.5; it stays 1 below zoom 3 and 2 above zoom 7.
     */
    private fun createZoneStrokeLayer(name: String, bucket: Int): LineLayer {
        return LineLayer(name, "zones").apply {
            setFilter(
                all(
                    eq(get("detail", properties()), "zone"),
                    eq(get("bucket", properties()), bucket)
                )
            )
            setProperties(
                lineOpacity(MAX_OPACITY),
                lineWidth(
                    interpolate(
                        linear(), zoom(),
                        stop(3.toFloat(), 1.toFloat()),
                        stop(7.toFloat(), 2.toFloat())
                    )
                )
            )
        }
    }

    /**
     * Make the zone layers visible
     *
     * @return the animator that fades the zone layers in
     */
    @JvmStatic
    fun createZoneAnimation(map: MapboxMap, listener: Animator.AnimatorListener): ValueAnimator {
        // Animates a fraction from 0 to 1 over 512 ms with ease in and out; each update sets the
        // zone opacities.
        val animation = ValueAnimator.ofFloat(0f, 1f)
        animation.duration = 512

        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.addUpdateListener { animationFraction: ValueAnimator -> animateZoneLayersVisible(map, animationFraction) }
        // Wraps the caller's listener so layers are hidden before the fade starts, and forced to
        // full opacity on end or cancel, before the caller hears of it.
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                setAllZoneLayersVisible(map)
                listener.onAnimationEnd(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                setAllZoneLayersInvisible(map)
                listener.onAnimationStart(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                setAllZoneLayersVisible(map)
                listener.onAnimationCancel(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                listener.onAnimationRepeat(animation)
            }
        })

        return animation
    }

    private fun animateZoneLayersVisible(map: MapboxMap, animation: ValueAnimator) {
        var cancelled = false
        doForAllZones(map) { fill: Layer?, stroke: Layer? ->
            if (cancelled) return@doForAllZones
            if (fill == null) {
                // Any missing fill layer cancels the whole animation, which fires
                // onAnimationCancel and snaps all existing layers to full opacity.
                cancelled = true
                animation.cancel()
            } else {
                val value = animation.animatedValue as Float
                // Scales the animated fraction into the opacity range; at fraction 0.5 the opacity
                // is 0.5 × 0.15 = 0.075.
                val opacity = value * MAX_OPACITY
                fill.setProperties(
                    fillOpacity(opacity)
                )
                // Stroke may be absent while its fill exists; then only the fill fades.
                stroke?.setProperties(
                    lineOpacity(opacity)
                )
            }
        }
    }

    /**
     * Make the zone layers visible
     */
    @JvmStatic
    fun setAllZoneLayersVisible(map: MapboxMap) {
        // Missing layers are skipped, since both callbacks use safe calls.
        doForAllZones(map) { fill: Layer?, stroke: Layer? ->
            fill?.setProperties(fillOpacity(MAX_OPACITY))
            stroke?.setProperties(lineOpacity(MAX_OPACITY))
        }
    }

    /**
     * Make the zone layers not visible
     */
    @JvmStatic
    fun setAllZoneLayersInvisible(map: MapboxMap) {
        doForAllZones(map) { fill: Layer?, stroke: Layer? ->
            fill?.setProperties(fillOpacity(0f))
            stroke?.setProperties(lineOpacity(0f))
        }
    }

    /**
     * Pairs fill and stroke layers by index and stops when the shorter list ends; both lists have
     * eight entries, so eight pairs are visited.
     */
    private fun doForAllZones(map: MapboxMap, action: (Layer?, Layer?) -> Unit) {
        val fills = toLayers(ZONE_MARKER_LAYERS, map).iterator()
        val strokes = toLayers(ZONE_STROKE_LAYERS, map).iterator()

        while (fills.hasNext() && strokes.hasNext()) {
            action(fills.next(), strokes.next())
        }
    }

    private fun toLayers(layerNames: Array<String>, map: MapboxMap): List<Layer?> {
        // Gives null for each id whose layer is not in the style, or for every id when the map has
        // no style.
        return layerNames.map { map.style?.getLayerAs<Layer>(it) }
    }
}
