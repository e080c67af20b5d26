package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

/** Loads the images of day-of-event data of type [T] ahead of showing them. */
interface DayOfEventImagePrefetcher<T>
