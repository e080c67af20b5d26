package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrotro.android.sdk.ui.GalroTroActivity

/** The intent of the screen that sells an event's tickets. */
class TicketSaleRouter(private val context: Context) {
    fun ticketSale(eventId: String): Intent =
        GalroTroActivity.intent(context, GalroTroActivity.TICKET_SALE, Bundle().apply { putString(GalroTroActivity.ARG_EVENT_ID, eventId) })
}
