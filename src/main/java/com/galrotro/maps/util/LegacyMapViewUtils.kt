/*
 * Does the same layer selection, layer toggling and per-listing building as the hybrid utilities,
 * but for LegacyListing and LegacySeatingChartType. The layer getters turn the camera zoom and
 * chart type into a ZoomMode through zoomModeFromSeatingChart and map that to layer-id arrays.
 * getBucketForListing supplies the bucket that getFeatureAndMarker requires. Every method is
 * @JvmStatic, so Java callers can call them directly on the object.
 */
package com.galrotro.maps.util

import android.content.Context
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.mapbox.LegacyListingGeojsonHelper
import com.galrotro.maps.mapbox.LegacyMapModelConverter
import com.galrotro.maps.mapbox.LegacyMarkerHelper
import com.galrotro.maps.mapbox.LegacySectionRowMapUtil
import com.galrotro.maps.mapbox.ZoneMapUtil
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.util.LegacySeatingChartType
import kotlin.jvm.JvmStatic

object LegacyMapViewUtils {
    /**
     * Applies one visibility to all row, section and zone layers, so the markers of the inactive
     * zoom mode are affected too.
     */
    @JvmStatic
    fun hideOrShowMarkers(hideMarkers: Boolean, map: MapboxMap) {
        if (hideMarkers) {
            LegacySectionRowMapUtil.setAllRowLayersInvisible(map)
            LegacySectionRowMapUtil.setAllSectionLayersInvisible(map)
            ZoneMapUtil.setAllZoneLayersInvisible(map)
        } else {
            LegacySectionRowMapUtil.setAllRowLayersVisible(map)
            LegacySectionRowMapUtil.setAllSectionLayersVisible(map)
            ZoneMapUtil.setAllZoneLayersVisible(map)
        }
    }

    /**
     * ROW and NONE both fall into the else branch and use the row click layers.
     */
    @JvmStatic
    fun getActiveMarkerLayersClick(map: MapboxMap, seatingChartType: LegacySeatingChartType): Array<String> {
        val zoomMode = zoomModeFromSeatingChart(map.cameraPosition.zoom, seatingChartType)
        return when (zoomMode) {
            ZoomMode.SECTION -> LegacySectionRowMapUtil.SECTION_MARKER_LAYERS_CLICK
            ZoomMode.ZONE -> ZoneMapUtil.ZONE_MARKER_LAYERS_CLICK
            else -> LegacySectionRowMapUtil.ROW_MARKER_LAYERS_CLICK
        }
    }

    @JvmStatic
    fun getActiveMarkerLayers(map: MapboxMap, seatingChartType: LegacySeatingChartType?): Array<String> {
        val zoomMode = zoomModeFromSeatingChart(map.cameraPosition.zoom, seatingChartType)
        return when (zoomMode) {
            ZoomMode.SECTION -> LegacySectionRowMapUtil.SECTION_MARKER_LAYERS
            ZoomMode.ZONE -> ZoneMapUtil.ZONE_MARKER_LAYERS
            else -> LegacySectionRowMapUtil.ROW_MARKER_LAYERS
        }
    }

    /**
     * ZONE takes priority over zoom; otherwise zoom 5.0 or above gives ROW. Below that,
     * SECTION_ROW gives SECTION and any other chart, null included, gives NONE. For example,
     * SECTION_ROW at 4.5 gives SECTION and at 5.0 gives ROW.
     */
    @JvmStatic
    fun zoomModeFromSeatingChart(zoom: Double, seatingChart: LegacySeatingChartType?): ZoomMode = when {
        seatingChart == LegacySeatingChartType.ZONE -> ZoomMode.ZONE
        zoom >= 5.0 -> ZoomMode.ROW
        seatingChart == LegacySeatingChartType.SECTION_ROW -> ZoomMode.SECTION
        else -> ZoomMode.NONE
    }

    /**
     * Returns null when neither key is in the map. ZONE charts look only at sectionMapKey;
     * SECTION_ROW and every other chart type try rowMapKey and fall back to sectionMapKey.
     */
    @JvmStatic
    fun getBucketForListing(
        listing: LegacyListing,
        listingBucketMetaMap: Map<String, LegacyListingBucketMeta>,
        seatingChart: LegacySeatingChartType
    ) =  when (seatingChart) {
        LegacySeatingChartType.ZONE -> {
            // grab the bucket using the section key.
            listingBucketMetaMap[listing.sectionMapKey]
        }
        LegacySeatingChartType.SECTION_ROW -> {
            // try to grab bucket for row, if that fails, use section.
            listingBucketMetaMap[listing.rowMapKey] ?: listingBucketMetaMap[listing.sectionMapKey]
        }
        else -> {
            // try to grab bucket for row, if that fails, use section.
            listingBucketMetaMap[listing.rowMapKey] ?: listingBucketMetaMap[listing.sectionMapKey]
        }
    }

    /**
     * Needs a bucket already found by getBucketForListing, so a listing without bucket meta must
     * be filtered out first.
     */
    @JvmStatic
    fun getFeatureAndMarker(
        listing: LegacyListing,
        markerId: String,
        bucket: LegacyListingBucketMeta,
        context: Context,
        mapModelConverter: LegacyMapModelConverter,
        pricingHelper: PricingHelper
    ): Triple<Feature, MarkerOptions, Feature> {
        val feature = LegacyListingGeojsonHelper.featureForListing(bucket, listing, markerId, mapModelConverter)
        val marker = LegacyMarkerHelper.markerForListing(context, pricingHelper, bucket, listing)
        val polygon = LegacyListingGeojsonHelper.buildPolygonFeature(bucket, listing)

        // The Triple is ordered point feature, marker, polygon; callers unpack it by position, so
        // reordering would silently swap the feature and the marker.
        return Triple(feature, marker, polygon)
    }
}
