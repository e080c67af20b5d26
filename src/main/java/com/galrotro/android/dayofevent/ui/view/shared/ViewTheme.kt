package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Color
import com.galrotro.android.dayofevent.ui.R

/** Whether a view stands on a light or a dark background. */
enum class ViewTheme {
    LIGHT, DARK
}

/** The colour of text on this theme's background. */
fun ViewTheme.toDefaultTextColors(context: Context): Int = when (this) {
    ViewTheme.LIGHT -> context.obtainStyledAttributes(intArrayOf(R.attr.sgColorTextPrimary)).run {
        getColor(0, Color.BLACK).also { recycle() }
    }
    ViewTheme.DARK -> Color.WHITE
}
