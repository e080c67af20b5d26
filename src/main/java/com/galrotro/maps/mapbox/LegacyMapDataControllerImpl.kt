/*
 * Each request method makes one network call on requestScheduler and publishes its result and
 * state into BehaviorRelays on publishScheduler, so each subscriber gets the latest value as soon
 * as it subscribes. mapConfig is derived from the venue-config relay, and requestMapGeometry waits
 * on it. Geometry can therefore be requested before or after requestMapConfig, but its fetch
 * starts only after a config has been published. Listings have no request state: a failed listings
 * load is only logged.
 */
package com.galrotro.maps.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.util.toV2
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.GalroTroApiMaps
import com.galrotro.maps.LegacyGalroTroApiListings
import com.galrotro.maps.LegacyMapDataController
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.util.VenueConfigUtil
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Loads a legacy seat map's data for an event: its legacy listings, its venue config (the first
 * one with a vector or raster style) and the geometry of that config's map.
 */
class LegacyMapDataControllerImpl(
    private val listingsApi: LegacyGalroTroApiListings,
    private val mapsApi: GalroTroApiMaps,
    private val sevenpackClientId: String,
    private val venueConfigApi: GalroTroApiServices.VenueConfigService,
    private val eventId: Long,
    private val requestScheduler: Scheduler,
    private val publishScheduler: Scheduler,
    private val logger: Logger
) : LegacyMapDataController {
    /**
     * These relays keep their last value and never terminate. Failures therefore show up in the
     * request-state relays, not as errors on these streams.
     */
    private val listingsResponse = BehaviorRelay.create<List<LegacyListing>>()
    private val venueConfigResponse = BehaviorRelay.create<VenueConfig>()
    /**
     * NONE means no request has been made, or the last one found no usable config.
     */
    private val mapConfigRequestState = BehaviorRelay.createDefault(RequestState.NONE)
    private val mapGeometryResponse = BehaviorRelay.create<MapGeometryResponse>()
    private val mapGeometryRequestState = BehaviorRelay.createDefault(RequestState.NONE)

    fun listings(): Observable<List<LegacyListing>> = listingsResponse

    /**
     * Each call starts a separate fetch, passing null for the query map and the access code. A
     * successful result replaces the previously published list.
     */
    fun refreshListings() {
        listingsApi.legacyListings(sevenpackClientId, eventId, null, null)
            .subscribeOn(requestScheduler)
            .observeOn(publishScheduler)
            .subscribe({ listingsResponse.accept(it.listings) }, { logger.e(TAG, "Error fetching listings: ", it) })
    }

    override fun venueConfig(): Observable<VenueConfig> = venueConfigResponse

    /**
     * Destructures the VenueConfig and takes its second component, the map config. It emits once
     * for each venue config the relay accepts.
     */
    override fun mapConfig(): Observable<MapConfig> = venueConfigResponse.map { (_, mapConfig) -> mapConfig }

    override fun mapGeometry(): Observable<MapGeometryResponse> = mapGeometryResponse

    override fun mapConfigRequestState(): Observable<RequestState> = mapConfigRequestState

    override fun mapGeometryRequestState(): Observable<RequestState> = mapGeometryRequestState

    override fun requestMapConfig() {
        mapConfigRequestState.accept(RequestState.IN_FLIGHT)
        venueConfigApi.venueConfig(eventId, null)
            .subscribeOn(requestScheduler)
            .observeOn(publishScheduler)
            .subscribe({ (_, venueConfigs) ->
                val venueConfig = venueConfigs.firstOrNull { !VenueConfigUtil.hasNeitherVectorNorRasterStyles(it) }
                // Only a config with a vector or raster style is published. When none qualifies,
                // the state drops back to NONE instead of COMPLETE, so observers see the request
                // end without a config.
                if (venueConfig != null) venueConfigResponse.accept(venueConfig)
                mapConfigRequestState.accept(if (venueConfig != null) RequestState.COMPLETE else RequestState.NONE)
            }, {
                // Any failure of the venue-config call ends in ERROR; the previously published
                // config, if there is one, stays in the relay.
                mapConfigRequestState.accept(RequestState.ERROR)
                logger.e(TAG, "Error fetching venue config: ", it)
            })
    }

    /** Waits for the map config, then fetches its map's geometry (rejected without a center). */
    override fun requestMapGeometry() {
        // PENDING means waiting for a map config; the state moves to IN_FLIGHT only once a config
        // arrives.
        mapGeometryRequestState.accept(RequestState.PENDING)
        // take(1) uses the current or next config only, so later configs do not start more
        // fetches. The geometry comes from the raster retina map-data URL. A missing source,
        // raster or URL throws inside flatMapSingle, and the request ends as ERROR.
        mapConfig().take(1)
            .doOnNext { mapGeometryRequestState.accept(RequestState.IN_FLIGHT) }
            .flatMapSingle { (sources) -> mapsApi.mapByUrl(sources!!.raster!!.mapDataUrls!!.retina).toV2().subscribeOn(requestScheduler) }
            .doOnNext { if (it.center == null) throw RuntimeException("Bad maps geometry! null center") }
            .observeOn(publishScheduler)
            .subscribe({
                // The geometry is published before COMPLETE, so observers reacting to COMPLETE can
                // already read mapGeometry.
                mapGeometryResponse.accept(it)
                mapGeometryRequestState.accept(RequestState.COMPLETE)
            }, {
                mapGeometryRequestState.accept(RequestState.ERROR)
                logger.e(TAG, "Error fetching map geometry: ", it)
            })
    }

    /**
     * The event id is fixed at construction, so it is always returned, as its decimal string.
     */
    override fun eventIdIfAvailable(): String = eventId.toString()

    /**
     * The tag shared by all of this class's error logs.
     */
    private companion object {
        const val TAG = "LegacyMapDataController"
    }
}
