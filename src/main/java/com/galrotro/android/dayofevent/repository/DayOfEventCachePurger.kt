/*
 * Gives cache purgers a shared Rx step that compares cached ids with current ids and emits only
 * the ids no longer present; each implementer decides how to purge them.
 */
package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable

interface DayOfEventCachePurger {
    fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean>

    fun Observable<Set<String>>.determineEventsToPurge(newEvents: Set<String>): Observable<Set<String>> = map { oldEvents ->
        // get all the old events in the cache that are NOT
        // present in the new events.
        Pair(newEvents, oldEvents)
    }
        // result would be an empty set if there are no changes
        // to the cached events.
        .map { (newEvents, oldEvents) -> oldEvents.toMutableList().apply {
            // Example: cached {a, b, c} and new {b, d} leave {a, c}; cached {b} leaves an empty
            // set, which the filter below drops.
            removeAll(newEvents)
        }.toSet() }
        // only emit when there is something to purge
        .filter { it.isNotEmpty() }
}
