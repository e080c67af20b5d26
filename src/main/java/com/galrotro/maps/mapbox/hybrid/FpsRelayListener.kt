/*
 * Pushes each frame-rate reading the map reports into a BehaviorRelay, which keeps the latest
 * value for new subscribers.
 */
package com.galrotro.maps.mapbox.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.mapboxsdk.maps.MapboxMap

internal class FpsRelayListener(private val relay: BehaviorRelay<Double>) : MapboxMap.OnFpsChangedListener {

    override fun onFpsChanged(fps: Double) {
        relay.accept(fps)
    }
}
