/*
 * Forwards only true values to the wrapped collector; false emissions are dropped.
 */
package com.galrotro.navigation.utils

import kotlinx.coroutines.flow.FlowCollector

public class SpecialFilterCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
