package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetInteractor;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetControllerFactory;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetInteractorFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsService;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesMessageDispatcherFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesPropsFactoryFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesVenueNextAvailabilityResponseMapperFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    /**
     * The builder keeps both enclosing components so the child resolves SDK-level and
     * fragment-level bindings from the parents that created it.
     */
    private static final class EventTicketsFragmentComponentBuilder implements EventTicketsFragmentComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private EventTicketsFragmentComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent, GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public EventTicketsFragmentComponent build() {
        // Each build() creates new modules and a new component, so the memoized bindings below are
        // shared only within one built component. Fragments injected from separately built
        // components get separate presenters and controllers.
        return new EventTicketsFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new EventTicketsMvpModule(), new EventTicketsFragmentModule(), new MapWidgetModule(), new GoogleMapsDirectionsModule());
      }
    }

    private static final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {
      private final EventTicketsFragmentComponentImpl eventTicketsFragmentComponentImpl = this;

      /**
       * Each scoped field starts as its own sentinel and is volatile, so an instance written under
       * the lock is fully visible to the unlocked read at the top of its accessor.
       */
      private volatile Object eventTicketsTransferSellControllerImpl = new MemoizedSentinel();

      private volatile Object presenterViewModelScheduler = new MemoizedSentinel();

      private volatile Object eventTicketsPresenter = new MemoizedSentinel();

      private volatile Object googleMapsDirectionsApi = new MemoizedSentinel();

      private volatile Object mapWidgetInteractor = new MemoizedSentinel();

      private volatile Object mapWidgetController = new MemoizedSentinel();

      private volatile Object epoxyTransformerScheduler = new MemoizedSentinel();

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      /**
       * Modules are stored only for the provider calls. Every scoped instance stays unset until
       * its accessor is first called, so building the component creates nothing.
       */
      private EventTicketsFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent, GalroTroFragmentComponentImpl galroTroFragmentComponentImpl, EventTicketsMvpModule eventTicketsMvpModule, EventTicketsFragmentModule eventTicketsFragmentModule, MapWidgetModule mapWidgetModule, GoogleMapsDirectionsModule googleMapsDirectionsModule) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.eventTicketsMvpModule = eventTicketsMvpModule;
        this.eventTicketsFragmentModule = eventTicketsFragmentModule;
        this.mapWidgetModule = mapWidgetModule;
        this.googleMapsDirectionsModule = googleMapsDirectionsModule;
      }

      // Scoped bindings are created lazily once, guarded by double-checked locking.
      private EventTicketsTransferSellControllerImpl eventTicketsTransferSellControllerImpl(
      ) {
        Object local = eventTicketsTransferSellControllerImpl;
        if (local instanceof MemoizedSentinel) {
          // The lock is the sentinel object itself, so each binding has its own monitor and
          // creating one binding never blocks a caller waiting on a different binding.
          synchronized (local) {
            // Read the field again under the lock, because another thread may have stored the
            // instance between the unlocked check and getting the monitor.
            local = eventTicketsTransferSellControllerImpl;
            if (local instanceof MemoizedSentinel) {
              // Every dependency taken from sdkComponent goes through checkNotNullFromComponent,
              // which throws NullPointerException if the parent returns null, so null never
              // reaches the provider.
              local = EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory.provideEventTicketsTransferSellController(eventTicketsFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()), galroTroSdkUiComponent.transferCancelAnalytics());
              // reentrantCheck throws IllegalStateException if building this binding re-entered
              // the accessor and stored a different instance. Otherwise the field changes from the
              // sentinel to the instance, and later calls take the unlocked fast path.
              eventTicketsTransferSellControllerImpl = DoubleCheck.reentrantCheck(eventTicketsTransferSellControllerImpl, local);
            }
          }
        }
        // local is either the value just created or the value read after the sentinel was
        // replaced, so the cast never sees the sentinel.
        return (EventTicketsTransferSellControllerImpl) local;
      }

      private final EventTicketsFragmentModule eventTicketsFragmentModule;

      private final MapWidgetModule mapWidgetModule;

      private final GoogleMapsDirectionsModule googleMapsDirectionsModule;

      private Scheduler presenterViewModelScheduler() {
        Object local = presenterViewModelScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = presenterViewModelScheduler;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsMvpModule_ProvidePresenterSchedulerFactory.providePresenterScheduler(eventTicketsMvpModule);
              presenterViewModelScheduler = DoubleCheck.reentrantCheck(presenterViewModelScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }

      private final EventTicketsMvpModule eventTicketsMvpModule;

      private EventTicketsPresenter eventTicketsPresenter() {
        Object local = eventTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = eventTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              // This runs while holding the presenter's monitor and also locks the transfer/sell
              // controller's and presenter scheduler's sentinels, so the lock order is presenter
              // first. If either of those ever depended on the presenter, the same thread would
              // re-enter here, store a second presenter, and the outer reentrantCheck would throw.
              local = EventTicketsMvpModule_ProvidePresenterFactory.providePresenter(eventTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()), galroTroSdkUiComponent.eventTicketsAnalytics(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.pdfRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.widgetsRepository()), galroTroFragmentComponentImpl.dayOfEventNavigator(), eventTicketsTransferSellControllerImpl(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.getMarketplaceController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.googlePayPassesRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.locationController()), SdkDummyVenueCommerceModule_ProvidesMessageDispatcherFactory.providesMessageDispatcher(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), SdkDummyVenueCommerceModule_ProvidesPropsFactoryFactory.providesPropsFactory(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), galroTroSdkUiComponent.weatherAttribution(), galroTroFragmentComponentImpl.scheduleBrightnessHelper(), SdkDummyVenueCommerceModule_ProvidesVenueNextAvailabilityResponseMapperFactory.providesVenueNextAvailabilityResponseMapper(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), presenterViewModelScheduler(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.clientId()));
              eventTicketsPresenter = DoubleCheck.reentrantCheck(eventTicketsPresenter, local);
            }
          }
        }
        return (EventTicketsPresenter) local;
      }

      /**
       * This binding is not memoized, so each call makes a new client. It is reached only from the
       * creation path of googleMapsDirectionsApi, which gives one client, Retrofit and service per
       * component instance.
       */
      private OkHttpClient directionsOkHttpClient() {
        return GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory.provideDirectionsOkHttpClient(googleMapsDirectionsModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
      }

      private Retrofit directionsRetrofit() {
        return GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory.provideDirectionsRetrofit(googleMapsDirectionsModule, directionsOkHttpClient(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }

      private GoogleMapsDirectionsService googleMapsDirectionsService() {
        return GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory.provideDirectionsService(googleMapsDirectionsModule, directionsRetrofit());
      }

      private GoogleMapsDirectionsApi googleMapsDirectionsApi() {
        Object local = googleMapsDirectionsApi;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = googleMapsDirectionsApi;
            if (local instanceof MemoizedSentinel) {
              // The call chain builds the client first, then Retrofit, then the service, because
              // each one needs the one before it.
              local = GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory.provideGoogleMapsDirectionsApi(googleMapsDirectionsModule, googleMapsDirectionsService());
              googleMapsDirectionsApi = DoubleCheck.reentrantCheck(googleMapsDirectionsApi, local);
            }
          }
        }
        return (GoogleMapsDirectionsApi) local;
      }

      private MapWidgetInteractor mapWidgetInteractor() {
        Object local = mapWidgetInteractor;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = mapWidgetInteractor;
            if (local instanceof MemoizedSentinel) {
              local = MapWidgetModule_ProvideMapWidgetInteractorFactory.provideMapWidgetInteractor(mapWidgetModule, googleMapsDirectionsApi());
              mapWidgetInteractor = DoubleCheck.reentrantCheck(mapWidgetInteractor, local);
            }
          }
        }
        return (MapWidgetInteractor) local;
      }

      private MapWidgetController mapWidgetController() {
        Object local = mapWidgetController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = mapWidgetController;
            if (local instanceof MemoizedSentinel) {
              // Locks nest here as controller, then interactor, then directions API. The same
              // mapWidgetLocationClient binding is also injected straight into the fragment.
              local = MapWidgetModule_ProvideMapWidgetControllerFactory.provideMapWidgetController(mapWidgetModule, mapWidgetInteractor(), galroTroFragmentComponentImpl.mapWidgetLocationClient(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              mapWidgetController = DoubleCheck.reentrantCheck(mapWidgetController, local);
            }
          }
        }
        return (MapWidgetController) local;
      }

      private Scheduler epoxyTransformerScheduler() {
        Object local = epoxyTransformerScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = epoxyTransformerScheduler;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory.provideEpoxyTransformerScheduler(eventTicketsFragmentModule);
              epoxyTransformerScheduler = DoubleCheck.reentrantCheck(epoxyTransformerScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }

      @Override
      public void inject(EventTicketsFragment fragment) {
        injectEventTicketsFragment(fragment);
      }

      /**
       * The base-class logger is set before the subclass members. Injecting again through the same
       * component reuses its memoized presenter, controller, map widget controller and schedulers,
       * and creates new instances only of the unmemoized bindings.
       */
      private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        // The first call here creates the presenter and, inside it, the transfer/sell controller
        // and the presenter scheduler.
        EventTicketsFragment_MembersInjector.injectPresenter(instance, eventTicketsPresenter());
        EventTicketsFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.eventTicketsAnalytics());
        EventTicketsFragment_MembersInjector.injectTicketSaleAnalytics(instance, galroTroSdkUiComponent.ticketSaleAnalytics());
        EventTicketsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
        EventTicketsFragment_MembersInjector.injectCalendarPreferences(instance, galroTroSdkUiComponent.calendarPreferences());
        EventTicketsFragment_MembersInjector.injectCalendarRouter(instance, galroTroSdkUiComponent.calendarRouter());
        EventTicketsFragment_MembersInjector.injectCalendarSelectNotifier(instance, galroTroSdkUiComponent.calendarSelectNotifier());
        EventTicketsFragment_MembersInjector.injectCustomTabsController(instance, galroTroFragmentComponentImpl.customTabsController());
        // The map widget controller is created on first use here, which in turn builds the
        // directions client, Retrofit, service and API.
        EventTicketsFragment_MembersInjector.injectMapWidgetController(instance, mapWidgetController());
        EventTicketsFragment_MembersInjector.injectLocationClient(instance, galroTroFragmentComponentImpl.mapWidgetLocationClient());
        // The redirector comes from the same dayOfEventNavigator binding that was passed to the
        // presenter.
        EventTicketsFragment_MembersInjector.injectAuthenticatedRedirector(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        EventTicketsFragment_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.sensorTranslationUpdater()));
        EventTicketsFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponent.dayOfEventTracking());
        EventTicketsFragment_MembersInjector.injectMediaPlayer(instance, galroTroSdkUiComponent.mediaPlayer());
        EventTicketsFragment_MembersInjector.injectScheduleBrightnessHelper(instance, galroTroFragmentComponentImpl.scheduleBrightnessHelper());
        // This scheduler has its own memoized field and is a separate binding from the presenter
        // scheduler, even though both are of type Scheduler.
        EventTicketsFragment_MembersInjector.injectEpoxyTransformerScheduler(instance, epoxyTransformerScheduler());
        EventTicketsFragment_MembersInjector.injectSnapchatDiskCache(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.snapchatDiskCache()));
        return instance;
      }
    }
  }
}
