/*
 * Runs a suspending transform on each emitted Context and forwards the result downstream, so
 * contexts become values of T.
 */
package com.galrotro.navigation.utils

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

public class PostMapCollector<T>(
    private val collector: FlowCollector<T>,
    private val transform: suspend (Context) -> T)  : FlowCollector<Context> {
    public override suspend fun emit(value: Context) {
        collector.emit(transform(value))
    }
}
