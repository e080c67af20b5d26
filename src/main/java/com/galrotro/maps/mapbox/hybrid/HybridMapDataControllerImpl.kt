/*
 * Fetches an event's listings, venue config and map geometry when asked, and keeps the latest of
 * each in a BehaviorRelay that replays it to new subscribers. Each request method pushes a
 * timestamp into a PublishRelay. A pipeline started at construction turns that trigger into a
 * network call on requestScheduler and pushes the result into the response relay on
 * publishScheduler. Each request's state moves from PENDING to IN_FLIGHT, then to COMPLETE, ERROR
 * or NONE; it is written to a private relay and re-emitted on publishScheduler. Map geometry needs
 * the map config taken from the venue config, and listings and venue config both need the id of
 * the cached event.
 */
package com.galrotro.maps.mapbox.hybrid

import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple4

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.api.listings.ListingsApi
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.util.toV2
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.GalroTroApiMaps
import com.galrotro.maps.hybrid.HybridMapDataController
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.util.VenueConfigUtil

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class HybridMapDataControllerImpl(
    private val listingsApi: ListingsApi,
    private val mapsApi: GalroTroApiMaps,
    private val sevenpackClientId: Observable<String>,
    private val venueConfigApi: GalroTroApiServices.VenueConfigService,
    private val requestScheduler: Scheduler,
    private val publishScheduler: Scheduler,
    private val logger: Logger,
    private val eventSource: Single<Event>,
    private val queryParamsSource: Single<Map<String, String>>,
    private val accessCodeProvider: AccessCodeProvider
) : HybridMapDataController {

    /**
     * Filled once eventSource succeeds. The listings and venue config pipelines take its first
     * value, so a request made before the event arrives waits for it rather than failing.
     */
    private val eventResponse = BehaviorRelay.create<Event>()

    /**
     * Only the arrival of a value matters; the timestamp itself is discarded by every pipeline.
     */
    private val listingRequest: PublishRelay<Long> = PublishRelay.create()
    /**
     * Pipelines write states here from whatever thread they are on. The matching Publish relay
     * below re-emits them on publishScheduler, and that relay is the one callers see.
     */
    private val listingsRequestStatePrivate = BehaviorRelay.create<RequestState>()
    private val listingsRequestStatePublish = BehaviorRelay.create<RequestState>()
    private val listingsResponse = BehaviorRelay.create<ListingsResponse>()

    private val mapGeometryRequest = PublishRelay.create<Long>()
    private val mapGeometryRequestStatePrivate = BehaviorRelay.create<RequestState>()
    private val mapGeometryRequestStatePublish = BehaviorRelay.create<RequestState>()
    private val mapGeometryResponse = BehaviorRelay.create<MapGeometryResponse>()

    private val venueConfigRequest: PublishRelay<Long> = PublishRelay.create()
    private val venueConfigRequestStatePrivate = BehaviorRelay.create<RequestState>()
    private val venueConfigRequestStatePublish = BehaviorRelay.create<RequestState>()
    private val venueConfigResponse = BehaviorRelay.create<VenueConfig>()

    init {
        initStreams()
    }

    private fun initStreams() {
        eventSource.subscribe(eventResponse)
        // Results leave these pipelines only through their doOnNext into the response relays, so
        // these subscriptions just start the pipelines; nothing reads their output directly.
        listingStream().subscribe()
        venueConfigStream().subscribe()
        mapGeometryStream().subscribe()

        listingsRequestStatePrivate
            .observeOn(publishScheduler)
            .subscribe(listingsRequestStatePublish)

        venueConfigRequestStatePrivate
            .observeOn(publishScheduler)
            .subscribe(venueConfigRequestStatePublish)

        mapGeometryRequestStatePrivate
            .observeOn(publishScheduler)
            .subscribe(mapGeometryRequestStatePublish)
    }

    override fun refreshListings() = listingRequest.accept(System.currentTimeMillis())

    override fun listings(): Observable<ListingsResponse> = listingsResponse

    override fun listingRequestState(): Observable<RequestState> = listingsRequestStatePublish

    override fun requestVenueConfig() = venueConfigRequest.accept(System.currentTimeMillis())

    override fun venueConfig(): Observable<VenueConfig> = venueConfigResponse

    /**
     * Map config is part of the venue config, so this triggers a venue config fetch, and
     * mapConfigRequestState reports that same venue config state.
     */
    override fun requestMapConfig() = requestVenueConfig()

    /**
     * Takes the second component of VenueConfig, so it emits whenever a venue config is published.
     */
    override fun mapConfig(): Observable<MapConfig> = venueConfigResponse.map { (_, mapConfig) -> mapConfig }

    override fun mapConfigRequestState(): Observable<RequestState> = venueConfigRequestStatePublish

    override fun requestMapGeometry() = mapGeometryRequest.accept(System.currentTimeMillis())

    override fun mapGeometry(): Observable<MapGeometryResponse> = mapGeometryResponse

    override fun mapGeometryRequestState(): Observable<RequestState> = mapGeometryRequestStatePublish

    /**
     * Geometry takes the first map config from the relay, so if one is already cached it is used
     * at once instead of the one this refresh fetches.
     */
    override fun refreshAllData() {
        refreshListings()
        requestMapConfig()
        requestMapGeometry()
    }

    /**
     * Returns null until eventSource has delivered an event.
     */
    override fun eventIdIfAvailable(): String? = eventResponse.value?.id?.toString()

    /**
     * Because of combineLatest, a new access code also refetches listings, but only once
     * refreshListings has been called at least once.
     */
    private fun listingStream(): Flowable<ListingsResponse> =
        Flowable.combineLatest(
            listingRequest.toFlowable(BackpressureStrategy.LATEST),
            accessCodeProvider.accessCode().toFlowable(BackpressureStrategy.LATEST)
        ) { _, code -> code }
            .doOnNext {
                // Set on the caller's thread for every trigger, before the work moves to
                // requestScheduler.
                listingsRequestStatePrivate.accept(RequestState.PENDING)
            }
            .onBackpressureLatest()
            .observeOn(requestScheduler)
            .switchMap { code ->
                Single.zip(
                    eventResponse
                        .take(1)
                        .map { it.id }
                        .singleOrError(),
                    queryParamsSource,
                    Single.just(code),
                    sevenpackClientId.take(1).singleOrError()
                ) { a, b, c, d -> Tuple4(a, b, c, d) }.toFlowable()
            }
            .onBackpressureLatest()
            .observeOn(requestScheduler).doOnNext {
                // switchMap below drops any call still in flight when a newer trigger or access
                // code arrives, so only the latest request's response is published. A None access
                // code is sent as null.
                listingsRequestStatePrivate.accept(RequestState.IN_FLIGHT)
            }
            .switchMap { (eventId, queryParams, accessCode, clientId) ->
                listingsApi
                    .getListingsV2(
                        eventId,
                        clientId,
                        queryParams,
                        when (accessCode) {
                            is None -> null
                            is Some -> accessCode.t.code
                        }
                    )
                    .toFlowable()
                    .doOnNext {
                        listingsRequestStatePrivate.accept(RequestState.COMPLETE)
                    }
                    .doOnError {
                        // The error is logged and swallowed by onErrorResumeNext, so the outer
                        // pipeline stays subscribed and later refreshes still work. ERROR stays
                        // the state until the next trigger.
                        listingsRequestStatePrivate.accept(RequestState.ERROR)
                        logger.e(TAG, "Error fetching listings: ", it)
                    }
                    .onErrorResumeNext(Flowable.empty())
            }
            .onBackpressureLatest()
            .observeOn(publishScheduler).doOnNext(listingsResponse)

    /**
     * Uses flatMap rather than switchMap, so overlapping requests each run to the end and every
     * accepted result is published in the order it arrives.
     */
    private fun venueConfigStream(): Flowable<VenueConfig> =
        venueConfigRequest.toFlowable(BackpressureStrategy.LATEST).doOnNext {
            venueConfigRequestStatePrivate.accept(RequestState.PENDING)
        }.observeOn(requestScheduler).doOnNext {
            venueConfigRequestStatePrivate.accept(RequestState.IN_FLIGHT)
        }.flatMap {
            // take(1) on the event relay replays the cached event, or waits until the first one
            // arrives.
            eventResponse.toFlowable(BackpressureStrategy.LATEST).take(1)
        }.onBackpressureLatest().observeOn(requestScheduler).flatMap {
            venueConfigApi.venueConfig(it.id, null)
                .toFlowable()
                .doOnNext {
                    // Set as soon as the response arrives, before the check below. A rejected
                    // config therefore moves COMPLETE, then NONE.
                    venueConfigRequestStatePrivate.accept(RequestState.COMPLETE)
                }
                .doOnError {
                    venueConfigRequestStatePrivate.accept(RequestState.ERROR)
                    logger.e(TAG, "Error fetching venue config: ", it)
                }
                .onErrorResumeNext(Flowable.empty())
                .map { (_, venueConfigs) -> venueConfigs }
                .flatMap {
                    // Only the first config is used. An empty list, or a first entry with neither
                    // vector nor raster styles, publishes nothing.
                    if (it.isNotEmpty() && !VenueConfigUtil.hasNeitherVectorNorRasterStyles(it[0])) {
                        Flowable.just(it[0])
                    } else {
                        noVenueConfig()
                    }
                }
        }.onBackpressureLatest().observeOn(publishScheduler).doOnNext(venueConfigResponse)

    /**
     * Completes without emitting and sets NONE, so venueConfigResponse keeps any earlier config.
     */
    private fun noVenueConfig(): Flowable<VenueConfig> =
        Flowable.empty<VenueConfig>().doOnTerminate { venueConfigRequestStatePrivate.accept(RequestState.NONE) }

    private fun mapGeometryStream(): Flowable<MapGeometryResponse> =
        mapGeometryRequest.toFlowable(BackpressureStrategy.LATEST).doOnNext {
            mapGeometryRequestStatePrivate.accept(RequestState.PENDING)
        }.flatMap {
            // take(1) ends the wait after one map config. If no config is ever published, this
            // request stays PENDING.
            mapConfig()
                .toFlowable(BackpressureStrategy.LATEST)
                .take(1)
                .doOnError {
                    mapGeometryRequestStatePrivate.accept(RequestState.ERROR)
                    logger.e(TAG, "Error getting venue config for map geometry: ", it)
                }.onErrorResumeNext(Flowable.empty())
        }.onBackpressureLatest().observeOn(requestScheduler).doOnNext {
            // flatMap keeps overlapping geometry requests all running; none is cancelled.
            mapGeometryRequestStatePrivate.accept(RequestState.IN_FLIGHT)
        }.flatMap { (sources) ->
            Flowable.defer<MapGeometryResponse> {
                // The !! chain runs inside defer, so a missing raster source or URL reaches the
                // stream as an error. It then ends in the same ERROR state and log as a failed
                // call.
                mapsApi
                    .mapByUrl(sources!!.raster!!.mapDataUrls!!.retina)
                    .toV2()
                    .toFlowable()
            }
                .flatMap { mapGeo ->
                    // Reject geometry that has no center
                    if (mapGeo.center == null) {
                        // A null center is raised as an error so it takes the same ERROR path as a
                        // network failure.
                        Flowable.error<MapGeometryResponse>(
                            RuntimeException("Bad maps geometry! null center")
                        )
                    } else {
                        Flowable.just(mapGeo)
                    }
                }
                .doOnNext {
                    // Set for each accepted geometry, just before it is published on
                    // publishScheduler.
                    mapGeometryRequestStatePrivate.accept(RequestState.COMPLETE)
                }
                .doOnError {
                    mapGeometryRequestStatePrivate.accept(RequestState.ERROR)
                    logger.e(TAG, "Error fetching map geometry: ", it)
                }
                .onErrorResumeNext(Flowable.empty())
        }.onBackpressureLatest().observeOn(publishScheduler).doOnNext(mapGeometryResponse)

    companion object {
        // Tag passed to logger.e for all three fetch errors.
        private const val TAG = "MapboxMapDataController"
    }
}
