package com.galrotro.maps.util

/** The frame rates of a stretch of map frames; Java callers read and write the fields. */
data class MapStats(
    @JvmField var maxFps: Double = 0.0,
    @JvmField var minFps: Double = Double.MAX_VALUE,
    @JvmField var meanFps: Double = Double.NaN
)
