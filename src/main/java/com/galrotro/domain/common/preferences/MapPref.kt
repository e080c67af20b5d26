/*
 * Stores a string map as a string set of its keys plus one string entry per key, all named from
 * mapKey.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class MapPref(
    private val preferences: SharedPreferences,
    private val mapKey: String,
    private val defaultValue: Map<String, String> = emptyMap()
) : Pref<MapPref>() {

    private val keysName = "mapPref.keys:$mapKey"

    // Builds the preference name under which the value for a map key is stored
    private val valueNameBuilder: (String) -> String = { key -> "mapPref.value:$mapKey:$key" }

    /**
     * Keys without a stored value are dropped, so keys {a, b} with only a's value read back as a
     * one-entry map, and with no key set at all the result is defaultValue.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>) =
        preferences.getStringSet(keysName, null)
                ?.associate { key -> key to preferences.getString(valueNameBuilder(key), null) }
                ?.filterValues { it != null }
                ?.mapValues { (_, value) -> value!! }
                ?: defaultValue

    /**
     * The key set and every value go into one editor and are saved together.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Map<String, String>) {
        preferences.edit {
            putStringSet(keysName, value.keys)
            value.forEach { (key, string) -> putString(valueNameBuilder(key), string) }
        }
    }
}
