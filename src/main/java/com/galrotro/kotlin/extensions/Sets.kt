package com.galrotro.kotlin.extensions

/** This set with [item] in place of the items [predicate] matches, or added when none does. */
fun <T> Set<T>.copyWithUpdatedItem(item: T, predicate: (T) -> Boolean): Set<T> =
    filterNot(predicate).toMutableSet().apply { add(item) }
