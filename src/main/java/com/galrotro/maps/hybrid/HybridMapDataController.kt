/*
 * Defines the map data contract for the hybrid view: request methods, RequestState streams and the
 * loaded MapConfig, VenueConfig and MapGeometryResponse streams. It extends
 * HybridListingDataController. The mapState() extension merges the map config and map geometry
 * request states into one HybridMapState for the UI. Its Error state carries requestMapGeometry as
 * the retry action.
 */
package com.galrotro.maps.hybrid

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

interface HybridMapDataController : HybridListingDataController {
    fun mapConfigRequestState(): Observable<RequestState>
    fun mapGeometryRequestState(): Observable<RequestState>

    fun requestMapConfig()
    fun requestMapGeometry()
    fun requestVenueConfig()

    fun refreshAllData()

    fun mapConfig(): Observable<MapConfig>
    fun venueConfig(): Observable<VenueConfig>
    fun mapGeometry(): Observable<MapGeometryResponse>

    /**
     * Returns null when no event id is available, so callers must handle the absent case.
     */
    fun eventIdIfAvailable(): String?
}

/**
 * combineLatest emits only once both request-state streams have emitted at least once, then
 * re-evaluates on every change of either.
 */
fun HybridMapDataController.mapState(): Observable<HybridMapState> {
    return Observable.combineLatest(
        mapConfigRequestState(),
        mapGeometryRequestState(),
        BiFunction<RequestState, RequestState, Pair<RequestState, RequestState>> { p1, p2 -> Pair(p1, p2) }
    ).map {
        val mapConfigRequestState = it.first
        val mapGeometryRequestState = it.second

        // The map config state is checked first, so a missing or failed config gives NoMap
        // whatever the geometry state is.
        when (mapConfigRequestState) {
            // no map config means there is no map to show
            RequestState.NONE,
            RequestState.ERROR -> {
                HybridMapState.NoMap
            }

            // if either of these are still in-flight, so are we
            RequestState.PENDING,
            RequestState.IN_FLIGHT -> {
                HybridMapState.Loading
            }

            RequestState.NO_MORE_DATA,
            RequestState.COMPLETE -> {
                // Reached only when config is COMPLETE or NO_MORE_DATA. For example, config
                // COMPLETE with geometry IN_FLIGHT gives Loading, and with geometry COMPLETE gives
                // Loaded.
                when (mapGeometryRequestState) {
                    // geometry is not available yet
                    RequestState.NONE,
                    RequestState.PENDING,
                    RequestState.IN_FLIGHT -> {
                        HybridMapState.Loading
                    }
                    // these are what we ultimately want
                    RequestState.NO_MORE_DATA,
                    RequestState.COMPLETE -> {
                        HybridMapState.Loaded
                    }
                    RequestState.ERROR -> {
                        // The retry lambda is bound to this controller, so invoking it calls
                        // requestMapGeometry again without re-requesting the map config.
                        HybridMapState.Error(retry = this::requestMapGeometry)
                    }
                }
            }
        }
    }
}
