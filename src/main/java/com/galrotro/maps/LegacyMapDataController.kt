/*
 * Combines config and geometry request states into one map state stream that re-evaluates when
 * either emits, once both have emitted. Config is checked first, and an error carries a retry for
 * whichever request failed.
 */
package com.galrotro.maps

import com.galrotro.api.model.request.RequestState

import io.reactivex.Observable

fun LegacyMapDataController.mapState(): Observable<LegacyMapState> {
    return Observable.combineLatest(
        mapConfigRequestState(),
        mapGeometryRequestState()
    ) { config, geometry ->
        config to geometry
    }.map { (config, geometry) ->
        when (config) {
            RequestState.NONE -> LegacyMapState.NoMap
            RequestState.PENDING, RequestState.IN_FLIGHT -> LegacyMapState.Loading
            RequestState.NO_MORE_DATA, RequestState.COMPLETE -> {
                when (geometry) {
                    // Example: config COMPLETE with geometry PENDING still gives Loading.
                    RequestState.NONE, RequestState.PENDING, RequestState.IN_FLIGHT -> LegacyMapState.Loading

                    RequestState.NO_MORE_DATA, RequestState.COMPLETE -> LegacyMapState.Loaded

                    RequestState.ERROR -> LegacyMapState.Error(::requestMapGeometry)
                }
            }

            RequestState.ERROR -> LegacyMapState.Error(::requestMapConfig)
        }
    }
}
