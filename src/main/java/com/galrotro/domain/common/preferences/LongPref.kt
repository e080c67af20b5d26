/*
 * Backs a delegated property with one long SharedPreferences entry, with writes going through the
 * Pref edit helper.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class LongPref(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Long = 0L
) : Pref<LongPref>() {

    /**
     * A missing key yields defaultValue, which is 0L unless given.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): Long =
        preferences.getLong(key, defaultValue)

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        preferences.edit { putLong(key, value) }
    }
}
