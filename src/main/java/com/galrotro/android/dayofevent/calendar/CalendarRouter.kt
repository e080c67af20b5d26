package com.galrotro.android.dayofevent.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrotro.android.sdk.ui.GalroTroActivity

/** Where an event added to the calendar leads back to: its tickets. */
class CalendarRouter {
    fun eventTickets(context: Context, eventId: String): Intent =
        GalroTroActivity.intent(context, GalroTroActivity.EVENT_TICKETS, Bundle().apply { putString(GalroTroActivity.ARG_EVENT_ID, eventId) })
}
