package com.galrotro.android.dayofevent.api.model.widgets

import com.google.gson.annotations.SerializedName

/** The widgets an event's screen shows, as the ticketing API gives them. */
data class WidgetsResponse(
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("widgets") val widgets: List<Widget> = emptyList()
) {
    data class Widget(@SerializedName("type") val type: String = "")
}
