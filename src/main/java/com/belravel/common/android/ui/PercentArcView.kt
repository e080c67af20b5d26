package com.belravel.common.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that shows a share: the part [percentage] (0 to 1) of it drawn clockwise from the top in
 * [fullColor], the rest in [emptyColor], [strokeWidth] pixels wide.
 */
class PercentArcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var strokeWidth = 0
        set(value) { field = value; invalidate() }
    var fullColor = 0
        set(value) { field = value; invalidate() }
    var emptyColor = 0
        set(value) { field = value; invalidate() }
    var percentage = 0f
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        val inset = strokeWidth / 2f
        bounds.set(inset, inset, width - inset, height - inset)
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = emptyColor
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = fullColor
        canvas.drawArc(bounds, -90f, 360f * percentage.coerceIn(0f, 1f), false, paint)
    }
}
