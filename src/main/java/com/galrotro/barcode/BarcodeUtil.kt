package com.galrotro.barcode

import android.content.Context
import android.graphics.Rect

object BarcodeUtil {
    /** The size barcodes are drawn at on this device: a square of three fifths of its shorter side. */
    @JvmStatic
    fun getRecommendedBarcodeRect(context: Context): Rect {
        val metrics = context.resources.displayMetrics
        val side = minOf(metrics.widthPixels, metrics.heightPixels) * 3 / 5
        return Rect(0, 0, side, side)
    }
}
