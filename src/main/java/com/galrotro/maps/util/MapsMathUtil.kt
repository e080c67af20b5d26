package com.galrotro.maps.util

object MapsMathUtil {
    /** The running mean of [average] and [value]; with no average yet (NaN), the value. */
    @JvmStatic
    fun avg(average: Double, value: Double): Double = if (average.isNaN()) value else (average + value) / 2

    @JvmStatic
    fun clamp(min: Double, value: Double, max: Double): Double = value.coerceIn(min, max)
}
