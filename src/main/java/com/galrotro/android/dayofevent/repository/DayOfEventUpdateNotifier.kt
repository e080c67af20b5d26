package com.galrotro.android.dayofevent.repository

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/** Tells the SDK's parts that the user's day-of-event data changed (new tickets, a sale, a sign-in). */
class DayOfEventUpdateNotifier {
    private val updates = PublishRelay.create<String>()

    /** [eventId] is the event that changed, or null when any may have. */
    fun notifyUpdated(eventId: String?) = updates.accept(eventId ?: ALL_EVENTS)

    /** Emits the id of each changed event, or [ALL_EVENTS]. */
    fun updates(): Observable<String> = updates

    companion object {
        const val ALL_EVENTS = ""
    }
}
