/*
 * Reads and writes integer counts stored under string keys in a SharedPreferences file.
 */
package com.galrotro.android.counting

import android.content.SharedPreferences

/** Counts kept by name in [preferences]. */
class CountingRepository(private val preferences: SharedPreferences) {
    /**
     * A name that was never set reads as 0.
     */
    fun count(name: String) = preferences.getInt(name, 0)

    /**
     * apply() updates the in-memory value at once and writes it to disk in the background.
     */
    fun setCount(name: String, count: Int) = preferences.edit().putInt(name, count).apply()
}
