package com.galrotro.android.transfers

/** Hears that a transfer changed an event's tickets. */
interface TransfersListener {
    fun onTransfersChanged(eventId: String)
}
