package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable

/** The screenshots [store] keeps, by ticket. */
class EventTicketsScreenshotImageCache(
    private val store: EventTicketsScreenshotStore,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) : ScreenshotImageCache {

    override fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri> =
        Observable.fromCallable { store.screenshotFile(ticket.id) }
            .subscribeOn(rxSchedulerFactory2.io())
            .filter { it.isFile }
            .map { Uri.fromFile(it) }

    /** Screenshots are kept by ticket, not by event: a purge of events leaves them. */
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> = Observable.just(false)
}
