/*
 * Checks the preference delegates against one real SharedPreferences file. Settings declares a
 * property for each delegate kind. The test reads defaults, writes through one Settings, then
 * reads through a new Settings over the same preferences, so each value must come back from the
 * stored file rather than from the first instance. Writing null to the string property makes it
 * read back as null again.
 */
package com.galrotro.domain.common.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsTest {

    private class Settings(prefs: SharedPreferences) {
        var seen by BooleanPref(prefs, "seen")
        var count by IntPref(prefs, "count", 3)
        /**
         * The only property built with commitImmediately(); it is read back through a new Settings
         * like the others.
         */
        var at by LongPref(prefs, "at").commitImmediately()
        var name by StringPref(prefs, "name")
        var seats by MapPref(prefs, "seats")
        /**
         * Unlike seats, rows is given a default map, which is returned until rows is first
         * written.
         */
        var rows by MapPref(prefs, "rows", mapOf("A" to "1"))
    }

    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun delegatesReadDefaultsThenWhatWasStored() {
        val settings = Settings(prefs)
        assertFalse(settings.seen)
        assertEquals(3, settings.count)
        assertNull(settings.name)
        assertEquals(mapOf("A" to "1"), settings.rows)

        settings.seen = true
        settings.count = 5
        settings.at = 42L
        settings.name = "Ann"
        settings.seats = mapOf("A" to "12", "B" to "14")
        settings.rows = mapOf("A" to "3")

        // A second holder over the same preferences, so these reads can only see what the writes
        // stored.
        val again = Settings(prefs)
        assertEquals(true, again.seen)
        assertEquals(5, again.count)
        assertEquals(42L, again.at)
        assertEquals("Ann", again.name)
        // Two maps with a key in common keep their own values.
        assertEquals(mapOf("A" to "12", "B" to "14"), again.seats)
        assertEquals(mapOf("A" to "3"), again.rows)

        // Null is written through the delegate and then read by yet another holder.
        again.name = null
        assertNull(Settings(prefs).name)
    }
}
