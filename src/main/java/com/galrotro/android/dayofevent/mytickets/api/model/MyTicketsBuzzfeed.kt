package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.android.buzzfeed.api.model.BuzzfeedContainer
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable
import com.google.gson.annotations.SerializedName

/** The signed-in user's "my tickets" feed: the events and membership cards they hold. */
data class MyTicketsBuzzfeedResponse(
    @SerializedName("events") val events: List<EventTicketsPointer> = emptyList(),
    @SerializedName("membership_cards") val membershipCards: List<MembershipCardPointer> = emptyList()
) : BuzzfeedContainer {
    override val content: List<Any>
        get() = events + membershipCards

    /** An event the user has tickets for; [prefetch] asks for its tickets to be kept offline. */
    data class EventTicketsPointer(
        @SerializedName("event_id") val eventId: String = "",
        @SerializedName("title") val title: String? = null,
        @SerializedName("prefetch") val prefetch: Boolean = false
    ) : Prefetchable.EventTicketsPrefetchable {
        override fun shouldPrefetch() = prefetch
        override fun prefetchId() = if (eventId.isEmpty()) Prefetchable.PrefetchId.Invalid else Prefetchable.PrefetchId.Valid(eventId)
    }

    data class MembershipCardPointer(
        @SerializedName("id") val id: String = "",
        @SerializedName("title") val title: String? = null,
        @SerializedName("prefetch") val prefetch: Boolean = false
    ) : Prefetchable.MembershipCardPrefetchable {
        override fun shouldPrefetch() = prefetch
        override fun prefetchId() = if (id.isEmpty()) Prefetchable.PrefetchId.Invalid else Prefetchable.PrefetchId.Valid(id)
    }
}

/** What the feed was loaded for. */
class MyTicketsBuzzfeedInput

/** What the feed holds: nothing (signed out or no tickets) or items. */
sealed class MyTicketsBuzzfeedState {
    object None : MyTicketsBuzzfeedState()
    object Loaded : MyTicketsBuzzfeedState()
}
