/*
 * Turns touch events into zoom changes on a Mapbox map. A pinch scales the zoom, a quick double
 * tap zooms in around the tapped point, and a double tap followed by a vertical drag zooms
 * continuously. dispatchTouchEvent feeds both detectors, and all their listeners read and write
 * the one zoom field, so each gesture starts from whatever zoom the last one left. Every new value
 * is clamped to the map's min and max zoom levels.
 */
package com.galrotro.maps.mapbox

import android.content.Context
import android.graphics.PointF
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap

class GalroTroMapViewGestureHandler(
    context: Context,
    private val mapboxMap: MapboxMap,
    mapPaddingLeft: Int,
    mapPaddingTop: Int,
    mapPaddingRight: Int,
    mapPaddingBottom: Int,
) {

    companion object {
        const val DOUBLE_TAP_DELAY_MS = 500L
        const val DOUBLE_TAP_SLIDE_OFFSET_DP = 1f
        const val DOUBLE_TAP_MULTIPLIER = 1.4f
        const val DOUBLE_TAP_SLIDE_OFFSET_SCALE = 0.025f
        const val PINCH_MULTIPLIER = 0.5f
    }

    /**
     * Pixel length of one dp on this display, used to turn a drag distance into dp.
     */
    private var doubleTapSlideOffsetDp = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        DOUBLE_TAP_SLIDE_OFFSET_DP,
        context.resources.displayMetrics,
    )
    /**
     * Starts at the zoom that fits MapConstants.MAP_BOUNDS inside the given padding, or 0.0 when
     * no camera position can be computed; it is never read back from the map.
     */
    private var zoom: Double =
        CameraUpdateFactory.newLatLngBounds(
            MapConstants.MAP_BOUNDS,
            mapPaddingLeft,
            mapPaddingTop,
            mapPaddingRight,
            mapPaddingBottom,
        ).getCameraPosition(mapboxMap)?.zoom ?: 0.0
    private val positionBuilder = CameraPosition.Builder()
    private val scaleListener = object : MapViewScaleGestureDetector.OnScaleGestureListener() {
        override fun onScale(detector: MapViewScaleGestureDetector): Boolean {
            // Halves the pinch's effect on a multiplicative zoom: a detector factor of 1.2 gives
            // 1.1, which turns zoom 10 into 11 before clamping.
            val scaleFactor = 1f + (PINCH_MULTIPLIER * (detector.scaleFactor - 1f))
            zoom = (zoom * scaleFactor).coerceIn(mapboxMap.minZoomLevel, mapboxMap.maxZoomLevel)
            mapboxMap.cameraPosition = CameraUpdateFactory.zoomTo(zoom)
                .getCameraPosition(mapboxMap)!!
            return true
        }
    }
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        private val cachedPointF = PointF()
        private var downY: Float? = 0f
        private var downZoom: Double = 0.0

        override fun onDoubleTapEvent(event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downZoom = zoom
                    downY = event.y
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val startY = downY ?: return false
                    val offset = event.y - startY
                    // Distance is measured from the second tap's down point at 0.025 zoom per dp,
                    // so dragging 40 dp downward from zoom 12 gives 13, and dragging upward lowers
                    // the zoom.
                    zoom = (downZoom + (offset / doubleTapSlideOffsetDp) * DOUBLE_TAP_SLIDE_OFFSET_SCALE).coerceIn(
                        mapboxMap.minZoomLevel,
                        mapboxMap.maxZoomLevel,
                    )
                    mapboxMap.cameraPosition = CameraUpdateFactory.zoomTo(zoom)
                        .getCameraPosition(mapboxMap)!!
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // Only a release within 500 ms of this tap's down counts as a double-tap zoom;
                    // slower releases fall through and return false.
                    if (event.eventTime - event.downTime < DOUBLE_TAP_DELAY_MS) {
                        cachedPointF[event.x] = event.y
                        val latLng = mapboxMap.projection.fromScreenLocation(cachedPointF)
                        zoom = (zoom * DOUBLE_TAP_MULTIPLIER).coerceIn(
                            mapboxMap.minZoomLevel,
                            mapboxMap.maxZoomLevel,
                        )
                        val cameraPosition = positionBuilder
                            .target(latLng)
                            .zoom(zoom)
                            .build()
                        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                        // Clearing downY makes later MOVE events return false until the next
                        // double-tap down sets it again.
                        downY = null
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Declared after both listeners because Kotlin initializes properties in order, so the
     * listeners already exist when they are passed in.
     */
    private val scaleGestureDetector = MapViewScaleGestureDetector(scaleListener)
    private val gestureDetector = GestureDetectorCompat(context, gestureListener).also {
        it.setIsLongpressEnabled(false)
    }

    var enabled: Boolean = true

    /**
     * When disabled, returns false without feeding either detector; otherwise the scale detector
     * sees every event, but only the gesture detector's result is returned.
     */
    fun dispatchTouchEvent(event: MotionEvent): Boolean {
        var handled = false
        if (!enabled) {
            return handled
        }
        scaleGestureDetector.onTouchEvent(event)
        handled = gestureDetector.onTouchEvent(event)
        return handled
    }
}
