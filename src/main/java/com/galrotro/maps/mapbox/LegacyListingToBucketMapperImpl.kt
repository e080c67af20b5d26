/*
 * Turns the listings stream and the map geometry stream into a LegacySeatingChart. Work starts at
 * construction: the two sources are combined, each pair is mapped to buckets on workScheduler, and
 * the result is delivered on publishScheduler into a BehaviorRelay. Backpressure is set to keep
 * only the latest values, so bursts of input skip intermediate charts. buckets() exposes that
 * relay to consumers.
 */
package com.galrotro.maps.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.maps.LegacyListingToBucketMapper
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.LegacySeatingChart
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Flowables

/**
 * Builds a [LegacySeatingChart] from a list of [LegacyListing]s and a [MapGeometryResponse]
 */
class LegacyListingToBucketMapperImpl(
    private val listings: Observable<List<LegacyListing>>,
    private val geometry: Observable<MapGeometryResponse>,
    private val workScheduler: Scheduler,
    private val publishScheduler: Scheduler,
    private val pricingHelper: PricingHelper,
    private val logger: Logger
) : LegacyListingToBucketMapper {
    /**
     * A BehaviorRelay replays the most recent chart to late subscribers and emits nothing until
     * the first chart is built.
     */
    private val buckets: BehaviorRelay<LegacySeatingChart> = BehaviorRelay.create()

    init {
        // Subscribes as soon as the object is constructed, so both source Observables are
        // subscribed during construction.
        initStreams()
    }

    private fun initStreams() {
        val sourceListings = listings.toFlowable(BackpressureStrategy.LATEST)
        val sourceGeometry = geometry.toFlowable(BackpressureStrategy.LATEST)

        // No chart is built until both listings and geometry have emitted at least once. After
        // that, a new value from either source recomputes the chart against the latest value of
        // the other.
        Flowables.combineLatest(
            sourceListings,
            sourceGeometry
        )
            .onBackpressureLatest()
            .observeOn(workScheduler)
            // this blocks "input" if there is a lot of work, allowing
            // us to skip updates in case the provider is publishing too often
            .map { seatingChartFor(it) }
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext(buckets)
            .subscribe()
    }

    private fun seatingChartFor(
        listingsPlusMap: Pair<List<LegacyListing>, MapGeometryResponse>
    ): LegacySeatingChart {
        return LegacyListingHelper.getSeatingChartBuckets(
            pricingHelper,
            listingsPlusMap.first,
            listingsPlusMap.second,
            logger
        )
    }

    override fun buckets(): Observable<LegacySeatingChart> = buckets

    /**
     * Returns the constructor's listings Observable itself, not a stream derived from the buckets.
     */
    override fun sourceListings(): Observable<List<LegacyListing>> {
        return listings
    }
}
