/*
 * Supplies the event tickets presenter, and the scheduler it runs on, to a Dagger graph. The
 * scheduler is bound under the PresenterViewModel qualifier, so providePresenter gets this
 * single-thread scheduler and not any other Scheduler binding. Both bindings are cached per
 * MvpHostScope, so every injection within one host shares one presenter and one executor. The
 * remaining presenter dependencies come from elsewhere in the graph and are passed on unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ScheduledThreadPoolExecutor

import javax.inject.Named
import javax.inject.Qualifier

@Module
internal class EventTicketsMvpModule {

    /**
     * Because this is scoped, a host gets one single-thread executor, and all presenter work posted
     * to it runs one task at a time in the order it was submitted. Its thread ends when idle and
     * starts again for new work, so hosts that are gone leave no thread behind.
     */
    @PresenterViewModel
    @MvpHostScope
    @Provides
    fun providePresenterScheduler(): Scheduler {
        // The thread factory names the thread, which makes the presenter's work easy to pick out
        // in thread dumps and crash traces.
        return Schedulers.from(
            ScheduledThreadPoolExecutor(1) { r ->
                Thread(r, "EventTicketsPresenterScheduler")
            }.apply { allowCoreThreadTimeOut(true) }
        )
    }

    /**
     * Each injected dependency, including the qualified scheduler and the client id named
     * sge_client_id, is handed straight to EventTicketsPresenterImpl with no transformation.
     */
    @MvpHostScope
    @Provides
    fun providePresenter(
        eventTicketsRepository: EventTicketsRepository,
        eventTicketAnalytics: EventTicketsAnalytics,
        pdfRepository: PdfRepository,
        widgetsRepository: WidgetsRepository,
        dayOfEventNavigator: DayOfEventNavigator,
        transferSellController: EventTicketsTransferSellControllerImpl,
        marketplaceController: MarketplaceController,
        googlePayPassesRepository: GooglePayPassesRepository,
        locationController: LegacyLocationController,
        venueCommerceMessageDispatcher: MessageDispatcher<VenueCommercePresentation.Message>,
        venueCommercePropsFactory: PropsObservableFactory<VenueCommercePresentation.Props>,
        networkStatusService: NetworkStatusService,
        weatherAttribution: WeatherAttribution,
        scheduleBrightnessHelper: ScheduleBrightnessHelper,
        venueNextAvailabilityResponseMapper: VenueNextAvailabilityResponseMapper,
        crashReporter: CrashReporter,
        logger: Logger,
        rxSchedulerFactory: RxSchedulerFactory2,
        @PresenterViewModel scheduler: Scheduler,
        @Named("sge_client_id") clientId: String,
    ): EventTicketsPresenter {
        // The arguments are positional, so their order must follow the constructor's parameter
        // order. A new dependency needs a parameter here, an argument in the same slot, and a
        // binding somewhere in the graph.
        return EventTicketsPresenterImpl(
            eventTicketsRepository,
            eventTicketAnalytics,
            pdfRepository,
            widgetsRepository,
            dayOfEventNavigator,
            transferSellController,
            marketplaceController,
            googlePayPassesRepository,
            locationController,
            venueCommerceMessageDispatcher,
            venueCommercePropsFactory,
            networkStatusService,
            weatherAttribution,
            scheduleBrightnessHelper,
            venueNextAvailabilityResponseMapper,
            crashReporter,
            logger,
            rxSchedulerFactory,
            scheduler,
            clientId,
        )
    }

    /**
     * Both the provider and the injection site must carry this qualifier for Dagger to match them.
     * Without it, the presenter's Scheduler parameter would resolve to an unqualified binding or
     * fail to resolve.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    internal annotation class PresenterViewModel
}
