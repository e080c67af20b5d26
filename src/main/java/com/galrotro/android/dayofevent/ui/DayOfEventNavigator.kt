package com.galrotro.android.dayofevent.ui

import android.content.Context
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.support.platform.SupportCategory

/** Opens the day-of-event screens from one another. */
interface DayOfEventNavigator : AuthenticatedRedirector {
    fun openEventTickets(context: Context, eventId: String)

    fun openTicketsCarousel(context: Context, eventId: String)

    fun openTicketScreenshot(context: Context, eventId: String, ticketGroupId: String, ticketId: String)

    fun openTicketSale(context: Context, eventId: String)

    fun openTransfer(context: Context, eventId: String)

    fun openTransferAccept(context: Context, transferId: String)

    /** The support categories of a contact-support topic's actions, as this navigator offers them. */
    fun supportCategories(topicActions: List<EventTicketsResponse.Action.Meta.ContactSupportTopic.Action>): List<SupportCategory>

    /** The support categories of an event's contact-support topic. */
    fun openContactSupport(context: Context, topicActions: List<EventTicketsResponse.Action.Meta.ContactSupportTopic.Action>)

    /** A category's contact methods, or its web page. */
    fun openSupportCategory(context: Context, category: SupportCategory)
}
