package com.galrotro.domain.view.extensions

import android.graphics.drawable.Drawable

/** Sets the drawable's opacity from 0 (clear) to 1 (opaque). */
fun Drawable.setAlpha(alpha: Float) {
    setAlpha((alpha.coerceIn(0f, 1f) * 255).toInt())
}

/** Tints the drawable, if there is one, in [color]. */
fun Drawable?.tintCompat(color: Int) {
    this?.mutate()?.colorFilter = blendedColorFilterCompat(color)
}
