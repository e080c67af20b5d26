package com.galrotro.android.dayofevent.eventtickets.view

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv

/** A ticket card of the event tickets list: what it shows, and the barcode view it shows it in. */
interface EventTicketEpoxyView {
    var ticket: EventTicket
    var colors: Colors
    var displayMode: EventTicketGroup.DisplayMode
    var isOnlyItem: Boolean
    val eventTicketMsvView: EventTicketMsv
    var brightnessModeEnabled: Boolean
}
