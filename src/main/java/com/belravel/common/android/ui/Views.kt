package com.belravel.common.android.ui

import android.graphics.drawable.GradientDrawable
import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Styles this drawable as a rectangle filled with [pureBackgroundColor], with a [strokeWidth] dp
 * border in [bgColor] and corners rounded by [type] dp (0: square corners).
 */
fun GradientDrawable.getStyledRectangleDrawable(pureBackgroundColor: Int, bgColor: Int, strokeWidth: Int, type: Int): GradientDrawable {
    shape = GradientDrawable.RECTANGLE
    setColor(pureBackgroundColor)
    setStroke(UiUtils.dpToPixels(strokeWidth), bgColor)
    cornerRadius = UiUtils.dpToPixels(type).toFloat()
    return this
}

/** The same styling, called with the drawable as its first argument. */
@JvmName("styledRectangleDrawable")
fun getStyledRectangleDrawable(drawable: GradientDrawable, pureBackgroundColor: Int, bgColor: Int, strokeWidth: Int, type: Int): GradientDrawable =
    drawable.getStyledRectangleDrawable(pureBackgroundColor, bgColor, strokeWidth, type)
