/*
 * Combines image prefetching for EventTicketsResponse data with cache purging, and gives each
 * ticket's screenshot as an Observable of Uri, looked up by the ticket together with its ticket
 * group.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable

interface ScreenshotImageCache : DayOfEventImagePrefetcher<EventTicketsResponse>, DayOfEventCachePurger {

    /**
     * Emits the [Uri] of the screenshot for the given [EventTicket] of the given [EventTicketGroup].
     */
    fun screenshotUriForTicket(
        ticketGroup: EventTicketGroup,
        ticket: EventTicket
    ): Observable<Uri>
}
