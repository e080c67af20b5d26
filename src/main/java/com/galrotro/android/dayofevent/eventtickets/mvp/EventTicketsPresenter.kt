/*
 * Gives the tickets screen its event's tickets and widgets as RxJava streams. Each stream
 * subscribes to its repository on the injected scheduler and delivers on rxSchedulerFactory's main
 * scheduler, so the view can render each emission directly. The implementation takes many
 * collaborators, but the two streams use only the two repositories and these two schedulers.
 * clientId is handed through from the constructor unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory
import io.reactivex.Observable
import io.reactivex.Scheduler

/** The event tickets screen's presenter. */
interface EventTicketsPresenter {
    /** The app's client id at the ticketing API, which the ticket cards are shown for. */
    val clientId: String

    /** The event's tickets as kept offline, then as the API has them now, with the time of each fetch; on the main thread. */
    fun tickets(eventId: String): Observable<DayOfEventData<EventTicketsResponse>>

    /** The event's widgets as kept offline, then as the API has them now; on the main thread. */
    fun widgets(eventId: String): Observable<WidgetsResponse>
}

/**
 * The presenter keeps no state of its own beyond its constructor values. Each call to tickets or
 * widgets builds a new stream over the repository.
 */
class EventTicketsPresenterImpl(
    private val eventTicketsRepository: EventTicketsRepository,
    private val eventTicketAnalytics: EventTicketsAnalytics,
    private val pdfRepository: PdfRepository,
    private val widgetsRepository: WidgetsRepository,
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val transferSellController: EventTicketsTransferSellControllerImpl,
    private val marketplaceController: MarketplaceController,
    private val googlePayPassesRepository: GooglePayPassesRepository,
    private val locationController: LegacyLocationController,
    private val venueCommerceMessageDispatcher: MessageDispatcher<VenueCommercePresentation.Message>,
    private val venueCommercePropsFactory: PropsObservableFactory<VenueCommercePresentation.Props>,
    private val networkStatusService: NetworkStatusService,
    private val weatherAttribution: WeatherAttribution,
    private val scheduleBrightnessHelper: ScheduleBrightnessHelper,
    private val venueNextAvailabilityResponseMapper: VenueNextAvailabilityResponseMapper,
    private val crashReporter: CrashReporter,
    private val logger: Logger,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val scheduler: Scheduler,
    override val clientId: String,
) : EventTicketsPresenter {

    /**
     * subscribeOn makes the repository's subscription run on the injected scheduler. observeOn has
     * to come last so that every emission reaches the subscriber on the main scheduler; without
     * it, emissions would arrive on whatever thread the repository emits from.
     */
    override fun tickets(eventId: String): Observable<DayOfEventData<EventTicketsResponse>> =
        eventTicketsRepository.observeData(eventId)
            .subscribeOn(scheduler)
            .observeOn(rxSchedulerFactory.main())

    /**
     * map keeps only the data of each DayOfEventData. Unlike tickets(), the caller therefore gets
     * no fetch time with its widgets.
     */
    override fun widgets(eventId: String): Observable<WidgetsResponse> =
        widgetsRepository.observeData(eventId)
            .map { it.data }
            .subscribeOn(scheduler)
            .observeOn(rxSchedulerFactory.main())
}
