package com.galrotro.maps.helper

import com.galrotro.android.contract.Logger
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.LegacySeatingChart
import com.galrotro.maps.model.util.LegacySeatingChartType

/**
 * Buckets listings by the places of a venue's geometry: by section and by row when it has sections,
 * by zone (named by a listing's section key) when it has only zones, not at all otherwise. Each
 * bucket holds its listings cheapest first; listings whose place the geometry doesn't hold get none.
 */
object LegacyListingHelper {
    private const val TAG = "LegacyListingHelper"

    @JvmStatic
    fun getSeatingChartBuckets(
        pricingHelper: PricingHelper,
        listings: List<LegacyListing>,
        geometry: MapGeometryResponse,
        logger: Logger
    ): LegacySeatingChart {
        val sections = geometry.sections.orEmpty()
        val zones = geometry.zones.orEmpty()
        val byPrice = listings.sortedBy { pricingHelper.getLegacyListingPrice(it) }
        val chart = when {
            sections.isNotEmpty() -> {
                val rows = geometry.rows.orEmpty()
                val sectionBuckets = byPrice.groupBy { it.sectionMapKey }.mapNotNull { (key, listings) ->
                    val center = sections[key]?.center ?: return@mapNotNull null
                    LegacyListingBucketMeta(key!!, key, null, null, center, listings, sections[key]?.polygon, bucket(listings))
                }
                val rowBuckets = byPrice.groupBy { it.rowMapKey }.mapNotNull { (key, listings) ->
                    val center = rows[key]?.center ?: return@mapNotNull null
                    LegacyListingBucketMeta(key!!, listings[0].sectionMapKey, key, null, center, listings, rows[key]?.polygon, bucket(listings))
                }
                LegacySeatingChart(LegacySeatingChartType.SECTION_ROW, sectionBuckets + rowBuckets)
            }
            zones.isNotEmpty() -> LegacySeatingChart(
                LegacySeatingChartType.ZONE,
                byPrice.groupBy { it.sectionMapKey }.mapNotNull { (key, listings) ->
                    val ring = zones[key]?.polygon?.firstOrNull() ?: return@mapNotNull null
                    val center = MapPoint(ring.map { it.latitude }.average(), ring.map { it.longitude }.average())
                    LegacyListingBucketMeta(key!!, null, null, key, center, listings, zones[key]?.polygon, bucket(listings))
                }
            )
            else -> LegacySeatingChart(LegacySeatingChartType.NONE, emptyList())
        }
        val placed = chart.buckets.flatMap { it.listings }.toSet()
        logger.d(TAG, "${listings.count { it !in placed }} of ${listings.size} listings have no place on the map")
        return chart
    }

    /** The deal-quality bucket (0..7) of the best deal among [listings]. */
    private fun bucket(listings: List<LegacyListing>) = (listings.maxOfOrNull { it.dealQuality } ?: 0).coerceIn(0, 7)
}
