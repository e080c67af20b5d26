/*
 * Gives the typed preference delegates one edit helper that commits either synchronously or
 * asynchronously.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences

open class Pref<T> {
    private var commitImmediately: Boolean = false

    protected fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
        val editor = edit().apply(block)
        if (commitImmediately) editor.commit() else editor.apply()
    }

    /**
     * @return This preference delegate to commit immediately instead of committing asynchronously.
     */
    fun commitImmediately(): T {
        // The flag is set per instance and never cleared, and the cast works because each subclass
        // passes itself as T.
        commitImmediately = true
        @Suppress("UNCHECKED_CAST")
        return this as T
    }
}
