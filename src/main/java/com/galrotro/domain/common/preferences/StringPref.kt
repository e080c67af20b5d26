/*
 * Backs a delegated property with one nullable string SharedPreferences entry, with writes going
 * through the Pref edit helper.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class StringPref(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String? = null
) : Pref<StringPref>() {

    operator fun getValue(thisRef: Any, property: KProperty<*>): String? =
        preferences.getString(key, defaultValue)

    /**
     * SharedPreferences treats a null string as a removal, so the next read returns defaultValue.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        preferences.edit { putString(key, value) }
    }
}
