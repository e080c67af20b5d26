package com.galrotro.android.transfers

import android.content.Context

/** Where the transfer screens lead. */
interface TransfersNavigator {
    fun openEventTickets(context: Context, eventId: String)
}
