/*
 * Each invocation subscribes to the view's rendered maps and calls setInitialZoom on every map
 * emitted while autofocusComplete is false.
 */
package com.galrotro.maps.mapbox.hybrid

import io.reactivex.disposables.Disposable

internal class AutofocusZoomSubscriber(private val view: HybridMapView) : () -> Disposable {
    override fun invoke(): Disposable {
        return view.renderedMap
            .map(MapAndGeoJsonSource::map)
            .filter { !view.autofocusComplete }
            .subscribe { map -> view.setInitialZoom(map) }
    }
}
