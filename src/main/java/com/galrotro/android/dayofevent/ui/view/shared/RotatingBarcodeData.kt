/*
 * Holds a ticket with its last fetch time and the server time.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket

data class RotatingBarcodeData(val ticket: EventTicket, val lastFetch: Long, val serverTime: Long)
