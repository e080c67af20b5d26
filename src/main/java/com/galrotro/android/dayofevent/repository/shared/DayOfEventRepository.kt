package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Repository for fetching and observing [DayOfEventData]
 */
interface DayOfEventRepository<T> : DayOfEventCachePurger {

    /**
     * Fetch a [DayOfEventData]
     *
     * @param [eventId] the ID of the event to load
     *
     * @param [cancelScheduledWork] whether already scheduled work should be cancelled
     */
    fun fetch(eventId: String, cancelScheduledWork: Boolean = true): Single<DayOfEventData<T>>

    /**
     * Observe a [DayOfEventData]
     *
     * @param [eventId] the ID of the event to load
     *
     * @param [hasEmitted] whether data has already been emitted in a previous stream
     */
    fun observeData(eventId: String, hasEmitted: Boolean = false): Observable<DayOfEventData<T>>
}
