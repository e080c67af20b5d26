/*
 * Turns raw touch events into camera changes on a MapboxMap: pinch zooming, a quick double tap
 * that zooms toward the tapped point, and double-tap-then-drag zooming. dispatchTouchEvent feeds
 * each event first to the scale detector and then to the gesture detector, and does nothing while
 * enabled is false. Every target zoom goes through getZoomForPreferredZoom before the camera
 * moves. An optional scaleGestureListener is told about each scale event before the handler
 * applies its own zoom.
 */
package com.galrotro.maps.mapbox.hybrid

import android.content.Context
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.maps.mapbox.MapViewScaleGestureDetector
import java.util.Locale

class HybridMapViewGestureHandler(context: Context, private val mapboxMap: MapboxMap) {
    /**
     * One dp converted to pixels for this screen's density, so drag zooming covers the same
     * physical distance on every device.
     */
    private var doubleTapSlideOffsetDp =
            android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP,
                    DOUBLE_TAP_SLIDE_OFFSET_DP,
                    context.resources.displayMetrics
            )
    var enabled: Boolean = true
    var scaleGestureListener: MapViewScaleGestureDetector.OnScaleGestureListener? = null

    /**
     * Reused for every double tap; each build sets both target and zoom, so no value carries over
     * from the previous tap.
     */
    private val positionBuilder = CameraPosition.Builder()
    private val scaleListener =
            object : MapViewScaleGestureDetector.OnScaleGestureListener() {
                override fun onScaleBegin(detector: MapViewScaleGestureDetector): Boolean {
                    scaleGestureListener?.onScaleBegin(detector)
                    return super.onScaleBegin(detector)
                }

                override fun onScaleEnd(detector: MapViewScaleGestureDetector) {
                    scaleGestureListener?.onScaleEnd(detector)
                    super.onScaleEnd(detector)
                }

                override fun onScale(detector: MapViewScaleGestureDetector): Boolean {
                    scaleGestureListener?.onScale(detector)

                    // Damps the pinch and applies it multiplicatively: scaleFactor 1.2 gives 0.5 *
                    // 0.2 + 1 = 1.1, so zoom 10 becomes 11, while the same pinch at zoom 16 adds
                    // 1.6.
                    val zoomDelta = PINCH_MULTIPLIER * (detector.scaleFactor - 1) + 1
                    val targetZoom = getZoomForPreferredZoom(mapboxMap.cameraPosition.zoom * zoomDelta)

                    val cameraPosition = CameraUpdateFactory
                            .zoomTo(targetZoom)
                            .getCameraPosition(mapboxMap)

                    // Sets the camera directly rather than animating, so the zoom follows the
                    // fingers on every scale event.
                    mapboxMap.cameraPosition = cameraPosition!!
                    return true
                }
            }
    private val gestureListener =
            object : GestureDetector.SimpleOnGestureListener() {
                // Null means drag zooming is off until the next double-tap ACTION_DOWN records a
                // fresh start position.
                private var downY: Float? = 0f
                private var downZoom: Double = 0.0

                private val cachedPointF = PointF()
                override fun onDoubleTapEvent(event: MotionEvent?): Boolean {
                    // Local snapshot of the mutable property so the null check in the ACTION_MOVE
                    // branch can smart-cast it.
                    val downY = downY

                    return when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downZoom = mapboxMap.cameraPosition.zoom
                            this.downY = event.y
                            true
                        }
                        MotionEvent.ACTION_UP -> {
                            // The second tap counts as a zoom-in only if it was released within
                            // 500 ms of touching down; a longer press was a hold or a drag and is
                            // not consumed here.
                            val isZoomIn = (event.eventTime - event.downTime) < DOUBLE_TAP_DELAY_MS

                            if (isZoomIn) {
                                cachedPointF.set(event.x, event.y)
                                val selected = mapboxMap.projection.fromScreenLocation(cachedPointF)
                                // For example zoom 10 becomes 14, clamped to the map's maximum
                                // zoom level.
                                val targetZoom =
                                        getZoomForPreferredZoom(mapboxMap.cameraPosition.zoom * DOUBLE_TAP_MULTIPLIER)
                                val position = positionBuilder
                                        .target(selected)
                                        .zoom(targetZoom)
                                        .build()

                                mapboxMap.animateCamera(
                                        CameraUpdateFactory.newCameraPosition(
                                                position
                                        )
                                )
                                this.downY = null
                                true
                            } else {
                                false
                            }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (downY != null) {
                                // Dragging down gives a positive delta and zooms in. At density
                                // 3.0, a 60 px drag is 60 steps of 1 dp (3 px each) = 20 steps,
                                // and 20 * 0.025 adds 0.5 to the zoom recorded at ACTION_DOWN. The
                                // result is measured from that starting zoom, not added to the
                                // previous move's zoom.
                                val yDelta = (event.y - downY)

                                val zoomDelta =
                                        (yDelta / doubleTapSlideOffsetDp) * DOUBLE_TAP_SLIDE_OFFSET_SCALE
                                val targetZoom = getZoomForPreferredZoom(downZoom + zoomDelta)

                                val cameraPosition = CameraUpdateFactory
                                        .zoomTo(targetZoom)
                                        .getCameraPosition(mapboxMap)

                                mapboxMap.cameraPosition = cameraPosition!!
                                true
                            } else {
                                false
                            }
                        }
                        else -> false
                    }
                }
            }

    // Zoom levels close to 5 are rounded to three decimals; all others are clamped to the map's limits.
    private fun getZoomForPreferredZoom(raw: Double): Double {
        return if (raw in 4.99..5.001) {
            String.format(Locale.ENGLISH, "%.3f", raw).toDouble()
        } else {
            raw.coerceIn(mapboxMap.minZoomLevel, mapboxMap.maxZoomLevel)
        }
    }

    /**
     * Declared after both listener objects because initializers run in order and these detectors
     * need the listeners already built.
     */
    private val scaleGestureDetector = MapViewScaleGestureDetector(scaleListener)
    /**
     * Long-press detection is off, so holding the second tap produces no long-press callback.
     */
    private val gestureDetector = GestureDetectorCompat(context, gestureListener).apply { setIsLongpressEnabled(false) }

    /**
     * Provides variable zooming and the ability to hold a double tap and drag in order to zoom
     * into the location.
     */
    fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event but its result is ignored; only the gesture
        // detector's result is returned.
        var ret = false
        if (enabled) {
            scaleGestureDetector.onTouchEvent(event)
            ret = gestureDetector.onTouchEvent(event)
        }
        return ret
    }

    companion object {
        const val PINCH_MULTIPLIER = 0.5f

        /**
         * While dragging after a double tap, the amount the zoom changes for each
         * [DOUBLE_TAP_SLIDE_OFFSET_DP] dragged.
         */
        const val DOUBLE_TAP_SLIDE_OFFSET_SCALE = 0.025f

        /** The amount to multiply the zoom by on double tap. */
        const val DOUBLE_TAP_MULTIPLIER = 1.4f

        /** The maximum time that the finger can be pressed to cause a double-tap zoom. */
        const val DOUBLE_TAP_DELAY_MS = 500L

        /** The drag distance, in DP, that one step of double-tap-drag zooming is measured in. */
        const val DOUBLE_TAP_SLIDE_OFFSET_DP = 1f
    }
}
