/*
 * Drives the sensor updater through Robolectric's shadow SensorManager, sending game rotation
 * vector events that turn the device about one axis. Each update is a roll and pitch pair, scaled
 * so that a quarter turn reads 1, for example PI/8 gives 0.25. The first event after registering
 * or after resetOrientation sets the reference orientation and emits nothing. Later events emit
 * pairs, but on an axis whose value jumps by 0.2 or more, the previous value is kept. After
 * unregisterSensorManager, events no longer produce updates.
 */
package com.galrotro.android.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.sdk.dagger.SdkComponentManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class SensorTranslationUpdaterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sensors = shadowOf(context.getSystemService(SensorManager::class.java))
    /**
     * A sensor of the rotation type the updater listens for; it is added to the manager only after
     * the no-support check.
     */
    private val rotationSensor = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR)

    /** The device turned by [angle] about its y (roll) or x (pitch) axis, as a game rotation vector. */
    private fun tilt(angle: Double, aboutY: Boolean) {
        // Builds a unit quaternion: the axis component is sin(angle/2) and the last value is
        // cos(angle/2), which is the layout of a rotation vector event.
        val half = sin(angle / 2).toFloat()
        val values = floatArrayOf(if (aboutY) 0f else half, if (aboutY) half else 0f, 0f, cos(angle / 2).toFloat())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotationSensor, values).build())
    }

    @Test
    fun tiltsAreReportedRelativeToTheFirstOrientationUntilReset() {
        // A fresh updater reports no parallax support until the rotation sensor is added on the
        // next line.
        assertFalse(SensorTranslationUpdater(context).deviceSupportsParallaxSensors())
        sensors.addSensor(rotationSensor)
        // The SDK graph, built at the app's start, provides it.
        val updater = SdkComponentManager.getSdkComponent().sensorTranslationUpdater()
        assertTrue(updater.deviceSupportsParallaxSensors())
        val updates = mutableListOf<List<Float>>()
        updater.rollPitchUpdates.subscribe { updates += it.toList() }
        updater.registerSensorManager()

        tilt(0.0, aboutY = true)
        // The first event only sets the reference orientation.
        assertTrue(updates.isEmpty())
        tilt(PI / 8, aboutY = true)
        tilt(PI / 6, aboutY = true)
        // A jump of 0.2 or more is dropped; past 90° the value is clamped to 1 but still dropped.
        tilt(PI / 2, aboutY = true)
        // A pitch of PI/20 reads 0.1. The roll relative to the reference drops to 0, a jump of 1/3
        // from the last value, so roll keeps 1/3, as updates[3] shows.
        tilt(PI / 20, aboutY = false)
        assertEquals(4, updates.size)
        assertArrayEquals(floatArrayOf(0.25f, 0f), updates[0].toFloatArray(), 1e-4f)
        assertArrayEquals(floatArrayOf(1 / 3f, 0f), updates[1].toFloatArray(), 1e-4f)
        // The PI/2 event still emits, but it repeats the previous roll of 1/3 because the jump to
        // 1 was dropped.
        assertArrayEquals(floatArrayOf(1 / 3f, 0f), updates[2].toFloatArray(), 1e-4f)
        assertArrayEquals(floatArrayOf(1 / 3f, 0.1f), updates[3].toFloatArray(), 1e-4f)

        updater.resetOrientation()
        // After the reset, this event becomes the new reference and emits nothing, so the next
        // event is only PI/4 away and reads 0.5.
        tilt(PI / 2, aboutY = true)
        tilt(PI / 2 + PI / 4, aboutY = true)
        assertEquals(5, updates.size)
        assertArrayEquals(floatArrayOf(0.5f, 0f), updates[4].toFloatArray(), 1e-4f)

        updater.unregisterSensorManager()
        tilt(0.0, aboutY = true)
        // Once the updater is unregistered, the event adds no update and the count stays at 5.
        assertEquals(5, updates.size)
    }
}
