package com.galrotro.android.dayofevent.repository.eventtickets.header

/** Which of an event's header images. */
sealed class HeaderImageType {
    object Primary : HeaderImageType()
    object Secondary : HeaderImageType()
}
