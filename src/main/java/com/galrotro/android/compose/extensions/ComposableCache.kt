/*
 * Memoizes what a composable factory returns, once per integer index, in a plain map that lasts as
 * long as the cache instance.
 */
package com.galrotro.android.compose.extensions

import androidx.compose.runtime.Composable

public class ComposableCache<V>(private val create: @Composable () -> V) {

    private val createdMap = mutableMapOf<Int, V>()

    @Composable
    public fun value(index: Int = 0): V {
        return createdMap[index] ?: create().also {
            createdMap[index] = it
        }
    }
}
