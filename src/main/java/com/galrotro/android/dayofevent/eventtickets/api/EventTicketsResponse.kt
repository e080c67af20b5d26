package com.galrotro.android.dayofevent.eventtickets.api

import com.google.gson.annotations.SerializedName

/** An event's tickets for the signed-in user, as the ticketing API gives them. */
data class EventTicketsResponse(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("ticket_groups") val ticketGroups: EventTicketGroups? = null
)

data class EventTicketGroups(
    @SerializedName("header") val header: String? = null,
    @SerializedName("groups") val groups: List<EventTicketGroup> = emptyList()
)

data class EventTicketGroup(
    @SerializedName("id") val id: String = "",
    @SerializedName("tickets") val tickets: List<EventTicket> = emptyList()
)

data class EventTicket(
    @SerializedName("id") val id: String = "",
    @SerializedName("section") val section: String? = null,
    @SerializedName("row") val row: String? = null,
    @SerializedName("seat") val seat: String? = null
)
