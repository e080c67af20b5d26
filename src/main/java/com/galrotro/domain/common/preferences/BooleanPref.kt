/*
 * Exposes one boolean SharedPreferences entry as a delegated property, with writes going through
 * the Pref edit helper.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class BooleanPref(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean = false
) : Pref<BooleanPref>() {

    /**
     * Yields defaultValue, which is false unless given, when the key is unset.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        preferences.getBoolean(key, defaultValue)

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }
}
