package com.galrotro.android.sensor

import rx.Observable

/** The device's tilt, for views that move their images with it. */
interface TranslationUpdater {
    /** Roll and pitch, each from -1 to 1. */
    val rollPitchUpdates: Observable<FloatArray>

    fun resetOrientation()

    fun deviceSupportsParallaxSensors(): Boolean

    fun registerSensorManager()

    fun unregisterSensorManager()
}
