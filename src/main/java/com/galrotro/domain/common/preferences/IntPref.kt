/*
 * Backs a delegated property with one int SharedPreferences entry, with writes going through the
 * Pref edit helper.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class IntPref(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Int = 0
) : Pref<IntPref>() {

    /**
     * A missing key yields defaultValue, which is zero unless given.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): Int =
        preferences.getInt(key, defaultValue)

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        preferences.edit { putInt(key, value) }
    }
}
