/*
 * Rebuilds the seating chart whenever the listings or the geometry emit, once each has emitted at
 * least once. The chart is built on workScheduler and handed over on publishScheduler into a relay
 * that replays the latest chart to each subscriber of buckets(). The pipeline starts at
 * construction.
 */
package com.galrotro.maps.mapbox.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.HybridListingToBucketMapper
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.hybrid.HybridSeatingChart
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Flowables

/**
 * Builds a [HybridSeatingChart] from a list of [Listing]s and a [MapGeometryResponse]: a venue with
 * sections buckets the listings by section and by row, one with only zones by zone (a listing's
 * section key names its zone), and one with neither has no chart. Listings whose place the geometry
 * doesn't hold get no bucket.
 */
class HybridListingToBucketMapperImpl(
    private val listings: Observable<List<Listing>>,
    private val geometry: Observable<MapGeometryResponse>,
    private val mapModelConverter: HybridMapModelConverter,
    private val workScheduler: Scheduler,
    private val publishScheduler: Scheduler
) : HybridListingToBucketMapper {
    /**
     * Empty until both inputs have emitted; after that, a late subscriber gets the current chart
     * at once.
     */
    private val buckets: BehaviorRelay<HybridSeatingChart> = BehaviorRelay.create()

    init {
        // Keeping only the latest value before each scheduler hop drops stale pairs when listings
        // or geometry change faster than charts are built.
        Flowables.combineLatest(
            listings.toFlowable(BackpressureStrategy.LATEST),
            geometry.toFlowable(BackpressureStrategy.LATEST)
        )
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .map { (listings, geometry) -> seatingChartFor(listings, geometry) }
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext(buckets)
            .subscribe()
    }

    /**
     * Both groupings run over the full list, so a listing can land in a section bucket and in a
     * row bucket.
     */
    internal fun seatingChartFor(listings: List<Listing>, geometry: MapGeometryResponse): HybridSeatingChart {
        val sections = geometry.sections.orEmpty()
        val zones = geometry.zones.orEmpty()
        return when {
            sections.isNotEmpty() -> {
                val rows = geometry.rows.orEmpty()
                // A group is dropped when the geometry has no section for its key, or that section
                // has no center.
                val sectionBuckets = listings.groupBy { it.mapKey?.section }.mapNotNull { (key, listings) ->
                    val section = sections[key] ?: return@mapNotNull null
                    HybridListingBucketMeta.Section(key!!, listings, section.center ?: return@mapNotNull null, section.polygon, mapModelConverter.bucket(listings))
                }
                // Rows match on rawString, sections on section: two listings with one section and
                // different rawStrings share a section bucket but get two row buckets.
                val rowBuckets = listings.groupBy { it.mapKey?.rawString }.mapNotNull { (key, listings) ->
                    val row = rows[key] ?: return@mapNotNull null
                    HybridListingBucketMeta.Row(key!!, listings, row.center ?: return@mapNotNull null, row.polygon, mapModelConverter.bucket(listings))
                }
                HybridSeatingChart(HybridSeatingChartType.SECTION_ROW, sectionBuckets + rowBuckets)
            }
            zones.isNotEmpty() -> HybridSeatingChart(
                HybridSeatingChartType.ZONE,
                listings.groupBy { it.mapKey?.section }.mapNotNull { (key, listings) ->
                    val zone = zones[key]?.takeIf { it.polygon.isNotEmpty() } ?: return@mapNotNull null
                    // A zone with an empty polygon is skipped. The marker sits at the average of
                    // the first ring's points: (0,0), (0,2), (2,2), (2,0) gives (1,1).
                    HybridListingBucketMeta.Zone(key!!, listings, centerOf(zone.polygon[0]), zone.polygon, mapModelConverter.bucket(listings))
                }
            )
            else -> HybridSeatingChart(HybridSeatingChartType.NONE, emptyList())
        }
    }

    /** The middle of a ring's points. */
    private fun centerOf(ring: List<MapPoint>) = MapPoint(ring.map { it.latitude }.average(), ring.map { it.longitude }.average())

    /**
     * Subscribers get the latest chart, then every later one.
     */
    override fun buckets(): Observable<HybridSeatingChart> = buckets

    override fun sourceListings(): Observable<List<Listing>> = listings
}
