package com.galrotro.android.dayofevent.repository

/** What the day-of-event repositories remember between runs. */
interface DayOfEventRepositoryPreferences {
    /** When the "my tickets" feed was last fetched, in milliseconds since the epoch; 0 for never. */
    var lastMyTicketsFetch: Long
}
