package com.galrotro.android.dayofevent.ui.view.shared

import android.widget.TextView
import androidx.core.graphics.ColorUtils

/** Draws the text at [alpha] (0 clear, 1 opaque) of its colour. */
fun TextView.setTextAlpha(alpha: Float) {
    setTextColor(ColorUtils.setAlphaComponent(currentTextColor, (alpha * 255).toInt()))
}
