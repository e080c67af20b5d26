package com.galrotro.android.dayofevent.repository.shared

/** Day-of-event data with the time it was fetched from the API, in milliseconds since the epoch. */
data class DayOfEventData<T>(val data: T, val lastFetch: Long)
