/*
 * A debug view that callers feed with the map padding and the in-view region. Each setter copies
 * the rectangle it is given and invalidates the view, so onDraw redraws both outlines with one
 * shared paint.
 */
package com.galrotro.maps.mapbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Outlines, over the map, its padding (blue) and the region whose listings count as in view (red). */
class MapDebugOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // A 2dp stroke converted to pixels for the screen's density.
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val mapPadding = RectF()
    private val region = RectF()

    fun setMapPadding(padding: RectF) {
        mapPadding.set(padding)
        invalidate()
    }

    fun setRegion(region: RectF) {
        this.region.set(region)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = Color.BLUE
        // The padding values are insets, so the blue rectangle is the view's bounds shrunk on each
        // side. For example, a 400px-wide view with left 20 and right 30 spans 20 to 370.
        canvas.drawRect(mapPadding.left, mapPadding.top, width - mapPadding.right, height - mapPadding.bottom, paint)
        paint.color = Color.RED
        canvas.drawRect(region, paint)
    }
}
