/*
 * Listens to the game rotation vector sensor and publishes roll and pitch, each in -1.0 to 1.0,
 * measured against a reference orientation. The first event after construction or resetOrientation
 * stores that reference matrix and emits nothing. Each later event takes the angle change from the
 * reference, divides it by pi, multiplies by TILT_GAIN and clamps it. A per-axis jump of 0.2 or
 * more is rejected. Values go out through a BehaviorRelay, and callers start and stop delivery
 * with registerSensorManager and unregisterSensorManager.
 */
package com.galrotro.android.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable

internal class SensorTranslationUpdater(
        private val context: Context
) : TranslationUpdater, SensorEventListener {

    companion object {
        /**
         * 8000 microseconds is about 125 requested events per second.
         */
        private const val DEFAULT_SAMPLING_PERIOD_MICRO_SECONDS = 8000

        /**
         * Rotation vector sensor that does not use the geomagnetic field.
         */
        private const val SENSOR_TYPE = Sensor.TYPE_GAME_ROTATION_VECTOR

        /**
         * Largest change of a normalized orientation value accepted between two events.
         */
        private const val SENSOR_STEP_RESOLUTION = 0.2f

        /**
         * Multiplier applied to the normalized angle change before it is clamped to -1.0 - 1.0.
         */
        private const val TILT_GAIN = 2f
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor = sensorManager.getDefaultSensor(SENSOR_TYPE)

    override val rollPitchUpdates: Observable<FloatArray>

    private val rollPitchVectors: FloatArray = floatArrayOf(0f, 0f)
    private val orientationVector: FloatArray = floatArrayOf(0f, 0f, 0f)
    private var firstSensorEvent: Boolean = true
    private var targetSet = false

    private var truncatedRotationVector: FloatArray? = null

    private val tempOrientationVector: FloatArray = floatArrayOf(0f, 0f, 0f)
    private val targetMatrix: FloatArray = FloatArray(16)
    private val rotationMatrix: FloatArray = FloatArray(16)

    private var lastAccuracy: Int = 0

    private val _rollPitchUpdates = BehaviorRelay.create<FloatArray>()

    init {
        // A slow subscriber gets only the newest array, and earlier pending ones are dropped.
        rollPitchUpdates = _rollPitchUpdates.onBackpressureLatest()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        lastAccuracy = accuracy
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Filters out events from any other sensor type.
        if (event == null || event.sensor == null || event.sensor.type != SENSOR_TYPE) return

        val rotationVector = toRotationVector(event)

        if (targetSet) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector)
            // The angle change is in radians between the current rotation and the stored
            // reference.
            SensorManager.getAngleChange(tempOrientationVector, rotationMatrix, targetMatrix)

            for (i in tempOrientationVector.indices) {
                // Example: 0.3π rad becomes 0.3, then 0.6 after the gain. 0.7π rad becomes 1.4,
                // which is clamped to 1.0.
                tempOrientationVector[i] /= Math.PI.toFloat() // Normalize the angle from radians
                tempOrientationVector[i] *= TILT_GAIN

                if (tempOrientationVector[i] > 1.0f) {
                    tempOrientationVector[i] = 1.0f
                } else if (tempOrientationVector[i] < -1.0f) {
                    tempOrientationVector[i] = -1.0f
                }

                // Example: with a previous value of 0.5 and a new value of 0.8, the difference of
                // 0.3 is too large, so the axis keeps 0.5. The first event after a reset skips
                // this check.
                if (firstSensorEvent || Math.abs(tempOrientationVector[i] - orientationVector[i]) < SENSOR_STEP_RESOLUTION) {
                    orientationVector[i] = tempOrientationVector[i]
                }
            }

            // Cleared only after all three axes are processed, so every axis of that event
            // bypasses the step filter.
            firstSensorEvent = false

            // Roll comes from the Z angle, pitch from the negated Y angle
            rollPitchVectors[0] = orientationVector[2]
            rollPitchVectors[1] = -orientationVector[1]

            // The same rollPitchVectors instance is emitted each time and overwritten by later
            // events.
            _rollPitchUpdates.call(rollPitchVectors)
        } else {
            // The reference is the orientation at the first event after a reset, so later output
            // is relative to how the device was held then.
            SensorManager.getRotationMatrixFromVector(targetMatrix, rotationVector)
            targetSet = true
        }
    }

    /**
     * Reduces the rotation vector event values to the first 4 so the data is used consistently.
     */
    private fun toRotationVector(event: SensorEvent): FloatArray {
        return when {
            // Longer value arrays are copied into one reused 4-element buffer. Shorter arrays are
            // cloned on each event.
            event.values.size > 4 -> {

                // Only create the array once
                if (truncatedRotationVector == null) {
                    truncatedRotationVector = FloatArray(4)
                }

                System.arraycopy(event.values, 0, truncatedRotationVector!!, 0, 4)
                truncatedRotationVector!!
            }
            else -> event.values.clone()
        }
    }

    override fun resetOrientation() {
        // The next event becomes the new reference, and the event after it is accepted without
        // step filtering.
        targetSet = false
        firstSensorEvent = true
    }

    /**
     * True only when the device has a default game rotation vector sensor.
     */
    override fun deviceSupportsParallaxSensors(): Boolean = sensor != null

    override fun registerSensorManager() {
        sensor?.let {
            sensorManager.registerListener(
                    this,
                    it,
                    DEFAULT_SAMPLING_PERIOD_MICRO_SECONDS
            )
        }
    }

    override fun unregisterSensorManager() {
        // Unregisters this listener from all sensors it was registered for.
        sensorManager.unregisterListener(this)
    }
}
