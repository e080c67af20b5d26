/*
 * Turns each Boolean emission into the observer's current context and passes that downstream; the
 * Boolean value itself is ignored.
 */
package com.galrotro.navigation.utils

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

public class AwaitContextReadyMapCollector<T>(
    private val collector: FlowCollector<Context>,
    private val observer: ContextPoolLifecycleAwareScheduler.PooledContextObserver
) : FlowCollector<Boolean> {
    public override suspend fun emit(value: Boolean) {
        collector.emit(observer.context)
    }
}
