package com.galrotro.android.sdk.sale

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.sdk.model.Listing
import io.reactivex.Single
import rx.Observable

/** The user's tickets for sale, kept up to date for the sale screens. */
interface MarketplaceController {
    /** Emits the listings as last loaded, then each new load. */
    fun listings(): Observable<List<Listing>>

    /** The user's tickets of the event that none of [listings] holds. */
    fun sellableTickets(eventId: String, listings: List<Listing>): Single<List<EventTicket>>

    /** Lists [ticketIds] of the event for sale at [price] each; the listings load again once it is made. */
    fun createListing(eventId: String, price: String, ticketIds: List<String>): Single<Listing>
}
