/*
 * Turns color strings into color ints and builds blend-mode color filters for tinting.
 */
package com.galrotro.domain.view.extensions

import android.graphics.Color
import android.graphics.ColorFilter

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

fun String?.toColorIntOrNull(): Int? {
    if (isNullOrBlank()) {
        return null
    }
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * With the default SRC_IN, the drawable's shape is kept and filled with the given color.
 */
fun blendedColorFilterCompat(
    color: Int,
    blendMode: BlendModeCompat = BlendModeCompat.SRC_IN
): ColorFilter? {
    // Use helper method to use proper android.graphics.BlendMode on API levels 29+ otherwise returns PorterDuff.make()
    return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendMode)
}
