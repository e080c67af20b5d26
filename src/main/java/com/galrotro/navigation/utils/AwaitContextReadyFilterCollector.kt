package com.galrotro.navigation.utils

import kotlinx.coroutines.flow.FlowCollector

public class AwaitContextReadyFilterCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    // only "true" values are passed on downstream
    public override suspend fun emit(value: Boolean) {
        // A false value causes no downstream emission at all.
        if (value) collector.emit(value)
    }
}
