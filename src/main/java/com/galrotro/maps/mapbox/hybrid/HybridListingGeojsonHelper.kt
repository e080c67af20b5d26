package com.galrotro.maps.mapbox.hybrid

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.R
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.util.hybrid.HybridSeatingChart
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType

/**
 * The GeoJSON features of a seat map's buckets. Each feature carries its place's map key ("mk"), its
 * detail ("zone", "section" or "row") and its deal-quality bucket ("bucket"); outlines also carry the
 * bucket's colour resource ("colorRes").
 */
object HybridListingGeojsonHelper {
    private val BUCKET_COLORS = intArrayOf(
        R.color.galrotro_map_bucket_0, R.color.galrotro_map_bucket_1, R.color.galrotro_map_bucket_2, R.color.galrotro_map_bucket_3,
        R.color.galrotro_map_bucket_4, R.color.galrotro_map_bucket_5, R.color.galrotro_map_bucket_6, R.color.galrotro_map_bucket_7
    )

    fun mapKey(meta: HybridListingBucketMeta): String = when (meta) {
        is HybridListingBucketMeta.Row -> meta.mapKey
        is HybridListingBucketMeta.Section -> meta.sectionKey
        is HybridListingBucketMeta.Zone -> meta.zoneKey
    }

    private fun detail(meta: HybridListingBucketMeta): String = when (meta) {
        is HybridListingBucketMeta.Row -> "row"
        is HybridListingBucketMeta.Section -> "section"
        is HybridListingBucketMeta.Zone -> "zone"
    }

    private fun properties(feature: Feature, mapKey: String, meta: HybridListingBucketMeta, bucket: Int) = feature.apply {
        addStringProperty("mk", mapKey)
        addStringProperty("detail", detail(meta))
        addNumberProperty("bucket", bucket)
    }

    /** The point of one listing at its place, keyed [markerId]. */
    fun featureForListing(meta: HybridListingBucketMeta, listing: Listing, markerId: String, mapModelConverter: HybridMapModelConverter): Feature =
        properties(Feature.fromGeometry(point(meta.center)), markerId, meta, mapModelConverter.bucket(listOf(listing)))
            .apply { addStringProperty("listing", listing.id) }

    /** The outline of [listing]'s place; null when the place has none. */
    fun buildPolygonFeature(meta: HybridListingBucketMeta, listing: Listing): Feature? =
        buildPolygonFeature(meta)?.apply { addStringProperty("listing", listing.id) }

    /** The outline of the place; null when it has none. */
    fun buildPolygonFeature(meta: HybridListingBucketMeta): Feature? {
        val rings = meta.polygon?.takeIf { it.isNotEmpty() } ?: return null
        return properties(Feature.fromGeometry(Polygon.fromLngLats(rings.map { ring -> ring.map(::point) })), mapKey(meta), meta, meta.bucket)
            .apply { addNumberProperty("colorRes", BUCKET_COLORS[meta.bucket]) }
    }

    /** The chart's type, a marker point for each bucket, and the buckets by map key. */
    fun buildMarkers(
        seatingChart: HybridSeatingChart,
        mapModelConverter: HybridMapModelConverter
    ): Triple<HybridSeatingChartType, FeatureCollection, Map<String, HybridListingBucketMeta>> {
        val features = seatingChart.buckets.map { meta ->
            properties(Feature.fromGeometry(point(meta.center)), mapKey(meta), meta, mapModelConverter.bucket(meta.listings))
        }
        return Triple(seatingChart.type, FeatureCollection.fromFeatures(features), seatingChart.buckets.associateBy(::mapKey))
    }

    private fun point(point: MapPoint): Point = Point.fromLngLat(point.longitude, point.latitude)
}
