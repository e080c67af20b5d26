/*
 * Builds EventTicketsPresenter for a Dagger graph by gathering its twenty dependencies and handing
 * them to EventTicketsMvpModule.providePresenter. The constructor, or create, stores the module
 * and one Provider per dependency. get() then draws one value from each provider and passes them,
 * with the module, to the static providePresenter, which calls the module and rejects a null
 * result. The providers are not read until get() runs, and the argument order in get() must line
 * up with providePresenter's parameter list, which in turn mirrors the module method's.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper;
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation;
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher;
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so a component can hold it as a Provider of the presenter; it keeps
 * no presenter of its own, so any reuse of instances is decided by the providers and the module,
 * not here.
 */
public final class EventTicketsMvpModule_ProvidePresenterFactory implements Factory<EventTicketsPresenter> {
  /**
   * Module instance whose providePresenter builds the presenter; it is passed in because that
   * method is called on an instance rather than statically.
   */
  private final EventTicketsMvpModule module;

  /**
   * Providers are stored unresolved and none is asked for a value until get() runs, so
   * constructing this factory creates no dependencies.
   */
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  private final Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider;

  private final Provider<PdfRepository> pdfRepositoryProvider;

  private final Provider<WidgetsRepository> widgetsRepositoryProvider;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  /**
   * Bound to the concrete Impl class rather than an interface, so the graph must be able to
   * provide EventTicketsTransferSellControllerImpl itself.
   */
  private final Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider;

  private final Provider<MarketplaceController> marketplaceControllerProvider;

  private final Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider;

  private final Provider<LegacyLocationController> locationControllerProvider;

  /**
   * Dagger matches generic dependencies on the full type argument, so the component must bind
   * exactly MessageDispatcher of VenueCommercePresentation.Message for this provider to be
   * satisfied.
   */
  private final Provider<MessageDispatcher<VenueCommercePresentation.Message>> venueCommerceMessageDispatcherProvider;

  private final Provider<PropsObservableFactory<VenueCommercePresentation.Props>> venueCommercePropsFactoryProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<WeatherAttribution> weatherAttributionProvider;

  private final Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider;

  private final Provider<VenueNextAvailabilityResponseMapper> venueNextAvailabilityResponseMapperProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * Handed on to the module as the schedulerUIThread argument; the factory does nothing with it
   * beyond passing it through.
   */
  private final Provider<Scheduler> schedulerProvider;

  /**
   * A bare String dependency; it arrives through a Provider like the rest and reaches the module
   * as clientId.
   */
  private final Provider<String> clientIdProvider;

  public EventTicketsMvpModule_ProvidePresenterFactory(EventTicketsMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<WidgetsRepository> widgetsRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider,
      Provider<LegacyLocationController> locationControllerProvider,
      Provider<MessageDispatcher<VenueCommercePresentation.Message>> venueCommerceMessageDispatcherProvider,
      Provider<PropsObservableFactory<VenueCommercePresentation.Props>> venueCommercePropsFactoryProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<WeatherAttribution> weatherAttributionProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<VenueNextAvailabilityResponseMapper> venueNextAvailabilityResponseMapperProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<String> clientIdProvider) {
    // Only stores references and checks nothing for null, so a null provider surfaces as a
    // NullPointerException the first time get() dereferences it.
    this.module = module;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.eventTicketAnalyticsProvider = eventTicketAnalyticsProvider;
    this.pdfRepositoryProvider = pdfRepositoryProvider;
    this.widgetsRepositoryProvider = widgetsRepositoryProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.transferSellControllerProvider = transferSellControllerProvider;
    this.marketplaceControllerProvider = marketplaceControllerProvider;
    this.googlePayPassesRepositoryProvider = googlePayPassesRepositoryProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.venueCommerceMessageDispatcherProvider = venueCommerceMessageDispatcherProvider;
    this.venueCommercePropsFactoryProvider = venueCommercePropsFactoryProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.weatherAttributionProvider = weatherAttributionProvider;
    this.scheduleBrightnessHelperProvider = scheduleBrightnessHelperProvider;
    this.venueNextAvailabilityResponseMapperProvider = venueNextAvailabilityResponseMapperProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.loggerProvider = loggerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientIdProvider = clientIdProvider;
  }

  /**
   * Each call asks all twenty providers for a value, in parameter order, and then calls the module
   * again, so two calls yield two presenters unless the providers or the module reuse instances;
   * dependencies are resolved in the order written here.
   */
  @Override
  public EventTicketsPresenter get() {
    return providePresenter(module, eventTicketsRepositoryProvider.get(), eventTicketAnalyticsProvider.get(), pdfRepositoryProvider.get(), widgetsRepositoryProvider.get(), dayOfEventNavigatorProvider.get(), transferSellControllerProvider.get(), marketplaceControllerProvider.get(), googlePayPassesRepositoryProvider.get(), locationControllerProvider.get(), venueCommerceMessageDispatcherProvider.get(), venueCommercePropsFactoryProvider.get(), networkStatusServiceProvider.get(), weatherAttributionProvider.get(), scheduleBrightnessHelperProvider.get(), venueNextAvailabilityResponseMapperProvider.get(), crashReporterProvider.get(), loggerProvider.get(), rxSchedulerFactoryProvider.get(), schedulerProvider.get(), clientIdProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, letting a component wire the factory
   * from its providers without calling new.
   */
  public static EventTicketsMvpModule_ProvidePresenterFactory create(EventTicketsMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<WidgetsRepository> widgetsRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider,
      Provider<LegacyLocationController> locationControllerProvider,
      Provider<MessageDispatcher<VenueCommercePresentation.Message>> venueCommerceMessageDispatcherProvider,
      Provider<PropsObservableFactory<VenueCommercePresentation.Props>> venueCommercePropsFactoryProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<WeatherAttribution> weatherAttributionProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<VenueNextAvailabilityResponseMapper> venueNextAvailabilityResponseMapperProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<String> clientIdProvider) {
    return new EventTicketsMvpModule_ProvidePresenterFactory(module, eventTicketsRepositoryProvider, eventTicketAnalyticsProvider, pdfRepositoryProvider, widgetsRepositoryProvider, dayOfEventNavigatorProvider, transferSellControllerProvider, marketplaceControllerProvider, googlePayPassesRepositoryProvider, locationControllerProvider, venueCommerceMessageDispatcherProvider, venueCommercePropsFactoryProvider, networkStatusServiceProvider, weatherAttributionProvider, scheduleBrightnessHelperProvider, venueNextAvailabilityResponseMapperProvider, crashReporterProvider, loggerProvider, rxSchedulerFactoryProvider, schedulerProvider, clientIdProvider);
  }

  /**
   * Takes already-resolved dependencies, so code holding the instances can build a presenter
   * without providers; get() routes through here so both paths share the same null check.
   */
  public static EventTicketsPresenter providePresenter(EventTicketsMvpModule instance,
      EventTicketsRepository eventTicketsRepository,
      EventTicketsAnalytics eventTicketAnalytics, PdfRepository pdfRepository,
      WidgetsRepository widgetsRepository, DayOfEventNavigator dayOfEventNavigator,
      EventTicketsTransferSellControllerImpl transferSellController,
      MarketplaceController marketplaceController,
      GooglePayPassesRepository googlePayPassesRepository,
      LegacyLocationController locationController,
      MessageDispatcher<VenueCommercePresentation.Message> venueCommerceMessageDispatcher,
      PropsObservableFactory<VenueCommercePresentation.Props> venueCommercePropsFactory,
      NetworkStatusService networkStatusService, WeatherAttribution weatherAttribution,
      ScheduleBrightnessHelper scheduleBrightnessHelper,
      VenueNextAvailabilityResponseMapper venueNextAvailabilityResponseMapper,
      CrashReporter crashReporter, Logger logger, RxSchedulerFactory2 rxSchedulerFactory,
      Scheduler schedulerUIThread, String clientId) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // presenter never leaves this factory; otherwise the module's value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(eventTicketsRepository, eventTicketAnalytics, pdfRepository, widgetsRepository, dayOfEventNavigator, transferSellController, marketplaceController, googlePayPassesRepository, locationController, venueCommerceMessageDispatcher, venueCommercePropsFactory, networkStatusService, weatherAttribution, scheduleBrightnessHelper, venueNextAvailabilityResponseMapper, crashReporter, logger, rxSchedulerFactory, schedulerUIThread, clientId));
  }
}
