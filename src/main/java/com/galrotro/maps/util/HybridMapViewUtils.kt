/*
 * Selects and toggles the map's marker layers and builds per-listing map data for hybrid seating
 * charts. Both layer getters read the camera zoom from the MapboxMap and pass it, with the chart
 * type, to zoomModeFromSeatingChart, whose ZoomMode picks the layer-id array. getBucketForListing
 * looks up a listing's bucket meta, which getMarkerAndFeatures then takes as a non-null input.
 * hideOrShowMarkers acts on all row, section and zone layers at once, whatever the zoom.
 */
package com.galrotro.maps.util

import android.content.Context
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.mapbox.ZoneMapUtil
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.mapbox.hybrid.HybridListingGeojsonHelper
import com.galrotro.maps.mapbox.hybrid.HybridMapModelConverter
import com.galrotro.maps.mapbox.hybrid.HybridMarkerHelper
import com.galrotro.maps.mapbox.hybrid.HybridSectionRowMapUtil
import com.galrotro.maps.mapbox.hybrid.MarkerAndFeatures
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType

internal object HybridMapViewUtils {
    /**
     * Every row, section and zone layer gets the same visibility, so the markers of the currently
     * inactive zoom mode are shown too when hideMarkers is false.
     */
    fun hideOrShowMarkers(hideMarkers: Boolean, map: MapboxMap) {
        if (hideMarkers) {
            HybridSectionRowMapUtil.setAllRowLayersInvisible(map)
            HybridSectionRowMapUtil.setAllSectionLayersInvisible(map)
            ZoneMapUtil.setAllZoneLayersInvisible(map)
        } else {
            HybridSectionRowMapUtil.setAllRowLayersVisible(map)
            HybridSectionRowMapUtil.setAllSectionLayersVisible(map)
            ZoneMapUtil.setAllZoneLayersVisible(map)
        }
    }

    /**
     * Returns the click layer ids for the current zoom mode; the else branch covers both ROW and
     * NONE, so a chart with no mode still uses row click layers.
     */
    fun getActiveMarkerLayersClick(map: MapboxMap, seatingChartType: HybridSeatingChartType): Array<String> {
        val zoomMode = zoomModeFromSeatingChart(map.cameraPosition.zoom, seatingChartType)
        return when (zoomMode) {
            ZoomMode.SECTION -> HybridSectionRowMapUtil.SECTION_MARKER_LAYERS_CLICK
            ZoomMode.ZONE -> ZoneMapUtil.ZONE_MARKER_LAYERS_CLICK
            else -> HybridSectionRowMapUtil.ROW_MARKER_LAYERS_CLICK
        }
    }

    fun getActiveMarkerLayers(map: MapboxMap, seatingChartType: HybridSeatingChartType?): Array<String> {
        val zoomMode = zoomModeFromSeatingChart(map.cameraPosition.zoom, seatingChartType)
        return when (zoomMode) {
            ZoomMode.SECTION -> HybridSectionRowMapUtil.SECTION_MARKER_LAYERS
            ZoomMode.ZONE -> ZoneMapUtil.ZONE_MARKER_LAYERS
            // This when has no else, so a new ZoomMode value must be given its layers here before
            // the code compiles.
            ZoomMode.ROW, ZoomMode.NONE -> HybridSectionRowMapUtil.ROW_MARKER_LAYERS
        }
    }

    /**
     * Order matters: ZONE wins at any zoom, then zoom 5.0 or above means ROW for any other chart,
     * and only below that does SECTION_ROW give SECTION. For example, SECTION_ROW at zoom 6.0
     * gives ROW, at 4.0 gives SECTION, and a null chart at 4.0 gives NONE.
     */
    fun zoomModeFromSeatingChart(zoom: Double, seatingChart: HybridSeatingChartType?): ZoomMode = when {
        seatingChart == HybridSeatingChartType.ZONE -> ZoomMode.ZONE
        zoom >= 5.0 -> ZoomMode.ROW
        seatingChart == HybridSeatingChartType.SECTION_ROW -> ZoomMode.SECTION
        else -> ZoomMode.NONE
    }

    fun getBucketForListing(
        listing: Listing,
        listingBucketMetaMap: Map<String, HybridListingBucketMeta>,
        seatingChart: HybridSeatingChartType
    ) =  when (seatingChart) {
        HybridSeatingChartType.ZONE -> {
            // grab the bucket using the section key.
            listingBucketMetaMap[listing.mapKey?.section]
        }
        // The full row key is tried first and the section key second; a null mapKey or a missing
        // key yields null, which callers must handle before getMarkerAndFeatures.
        HybridSeatingChartType.SECTION_ROW, HybridSeatingChartType.NONE -> {
            // try to grab bucket for row, if that fails, use section.
            listingBucketMetaMap[listing.mapKey?.rawString] ?: listingBucketMetaMap[listing.mapKey?.section]
        }
    }

    fun getMarkerAndFeatures(
        listing: Listing,
        markerId: String,
        bucket: HybridListingBucketMeta,
        context: Context,
        mapModelConverter: HybridMapModelConverter,
        pricingHelper: PricingHelper
    ): MarkerAndFeatures {
        val feature = HybridListingGeojsonHelper.featureForListing(bucket, listing, markerId, mapModelConverter)
        val marker = HybridMarkerHelper.markerForListing(context, pricingHelper, bucket, listing)
        val polygon = HybridListingGeojsonHelper.buildPolygonFeature(bucket, listing)

        // Keeps the marker first, unlike the legacy variant, which returns the point feature first
        // in a Triple.
        return MarkerAndFeatures(marker, feature, polygon)
    }
}
