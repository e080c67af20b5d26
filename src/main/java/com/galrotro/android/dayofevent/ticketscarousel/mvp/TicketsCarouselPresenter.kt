/*
 * Turns the repository's event tickets into a main-thread stream for the carousel and forwards
 * card taps to the navigator. tickets unwraps each repository emission to its data, and
 * openScreenshot passes on only the ids of the tapped group and ticket.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import android.content.Context
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable

/** The tickets carousel's presenter: an event's tickets, one card each. */
class TicketsCarouselPresenter(
    private val eventTicketsRepository: EventTicketsRepository,
    private val pdfRepository: PdfRepository,
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val scheduleBrightnessHelper: ScheduleBrightnessHelper,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) {
    /**
     * subscribeOn starts the repository subscription on the io scheduler, and observeOn hands each
     * response to subscribers on the main one, where the fragment touches views.
     */
    fun tickets(eventId: String): Observable<EventTicketsResponse> =
        eventTicketsRepository.observeData(eventId).map { it.data }
            .subscribeOn(rxSchedulerFactory2.io())
            .observeOn(rxSchedulerFactory2.main())

    fun openScreenshot(context: Context, eventId: String, group: EventTicketGroup, ticket: EventTicket) =
        dayOfEventNavigator.openTicketScreenshot(context, eventId, group.id, ticket.id)
}
