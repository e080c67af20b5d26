package com.galrotro.android.sdk.dagger;
import com.google.gson.Gson;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.initializable.AppInitializer;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.epoxy.GalroTroEpoxyInitializer;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.location.dagger.LocationModule_ProvideBaseCountryDeterminer$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.mapbox.MapboxInitializerModule_ProvideMapboxInitializerFactory;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.di.GalroTroPaymentsModule;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideApiStandardGsonFactory;
import com.galrotro.android.sdk.dagger.modules.SdkAppInitializerModule_ProvideAppInitializerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule_ProvideMarketsControllerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.sale.SaleAnalytics;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory;
import com.galrotro.android.social.SocialModule_ProvideMergedUserAutocompleteFactory;
import com.galrotro.android.social.UserAutocomplete;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.social.contacts.ContactsModule;
import com.galrotro.android.social.contacts.ContactsModule_ProvideContactsDatabaseFactory;
import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.dagger.BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

public final class DaggerSdkComponent implements SdkComponent {
  /**
   * Each lazily built binding is a volatile field that starts as its own MemoizedSentinel. That
   * sentinel is also the binding's lock, so threads building different bindings never contend. The
   * field is replaced only once a build succeeds.
   */
  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object authController = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory = new MemoizedSentinel();

  private volatile Object galroTroUserAutocomplete = new MemoizedSentinel();

  private volatile Object contactsDatabaseUserAutocomplete = new MemoizedSentinel();

  private volatile Object userAutocomplete = new MemoizedSentinel();

  private volatile Object contactsDatabase = new MemoizedSentinel();

  private volatile Object marketsController = new MemoizedSentinel();

  private volatile Object rxPaymentCardVault = new MemoizedSentinel();

  private volatile Object rxPaymentMethodsStore = new MemoizedSentinel();

  private volatile Object rxPayoutMethodStore = new MemoizedSentinel();

  private volatile Object spreedly = new MemoizedSentinel();

  private volatile Object paymentCardVault = new MemoizedSentinel();

  private volatile Object paymentMethodsAnalytics = new MemoizedSentinel();

  private volatile Object saleAnalytics = new MemoizedSentinel();

  private volatile Object barcodeRenderer = new MemoizedSentinel();

  private volatile Object barcodeImageLoader = new MemoizedSentinel();

  private volatile Object myTicketsRepositoryImplInitializer = new MemoizedSentinel();

  private volatile Object geocodeMapper = new MemoizedSentinel();

  private volatile Object namedCountryDeterminer = new MemoizedSentinel();

  private volatile Object namedGson = new MemoizedSentinel();

  private volatile Object oAuthClient = new MemoizedSentinel();

  private volatile Object eventTicketsApi = new MemoizedSentinel();

  private volatile Object dayOfEventCacheScheduler = new MemoizedSentinel();

  private volatile Object eventTicketsDiskCache = new MemoizedSentinel();

  private volatile Object eventTicketsRefetcher = new MemoizedSentinel();

  private volatile Object eventTicketsRepository = new MemoizedSentinel();

  private volatile Object dayOfEventRepositoryFileManager = new MemoizedSentinel();

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  /**
   * Module fields are final and read without locking; the volatile fields above are the only state
   * that changes after construction.
   */
  private final SdkLoggingModule sdkLoggingModule;

  private final BaseSdkModule baseSdkModule;

  private final SdkSalesModule sdkSalesModule;

  private final SdkPayoutsModule sdkPayoutsModule;

  private final OAuthClientModule oAuthClientModule;

  private final ContactsModule contactsModule;

  private final SdkMarketsModule sdkMarketsModule;

  private final SdkNetworkModule sdkNetworkModule;

  private final GalroTroPaymentsModule galroTroPaymentsModule;

  private final LocationModule locationModule;

  private final EventTicketsApiModule eventTicketsApiModule;

  @Override
  public UserAutocomplete userAutocomplete() {
    // One volatile read into a local, so once built each call costs a single read and no lock.
    Object local = userAutocomplete;
    if (local instanceof MemoizedSentinel) {
      // Lock on the sentinel just read, not on this. Every thread that saw the sentinel locks the
      // same object, because the field keeps that sentinel until the built value replaces it.
      synchronized (local) {
        // Re-read under the lock. Another thread may have finished the build while this one
        // waited, and its instance must be reused rather than a second one created.
        local = userAutocomplete;
        if (local instanceof MemoizedSentinel) {
          // Arguments resolve left to right, and each takes its own binding lock while this one is
          // held. Nested locking stays deadlock-free only while no binding depends back on one
          // still being built.
          local = SocialModule_ProvideMergedUserAutocompleteFactory.provideMergedUserAutocomplete(galroTroUserAutocomplete(), contactsDatabaseUserAutocomplete());
          // reentrantCheck guards against a build that re-entered this accessor on the same
          // thread. Java monitors are reentrant, so such a call passes the lock, and if it stored
          // a different instance an IllegalStateException is thrown. Otherwise the new value is
          // returned and published.
          userAutocomplete = DoubleCheck.reentrantCheck(userAutocomplete, local);
        }
      }
    }
    // If the provider returned null, the field holds null from then on. Null is not a
    // MemoizedSentinel, so later calls return null without rebuilding. If the provider threw, the
    // field keeps its sentinel and the next call builds again.
    return (UserAutocomplete) local;
  }

  @Override
  public ContactsDatabase contactsDatabase() {
    Object local = contactsDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = contactsDatabase;
        if (local instanceof MemoizedSentinel) {
          // The context is taken from baseSdkModule once, at build time, and kept by the database.
          local = ContactsModule_ProvideContactsDatabaseFactory.provideContactsDatabase(contactsModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          contactsDatabase = DoubleCheck.reentrantCheck(contactsDatabase, local);
        }
      }
    }
    return (ContactsDatabase) local;
  }

  @Override
  public MarketsController marketsController() {
    Object local = marketsController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketsController;
        if (local instanceof MemoizedSentinel) {
          local = SdkMarketsModule_ProvideMarketsControllerFactory.provideMarketsController(sdkMarketsModule, sdkApi(), rxSchedulerFactory());
          marketsController = DoubleCheck.reentrantCheck(marketsController, local);
        }
      }
    }
    return (MarketsController) local;
  }

  /**
   * Not memoized: every call builds a new NetworkStatusService from the current scheduler and
   * broadcast sources.
   */
  @Override
  public NetworkStatusService networkStatusService() {
    return SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory.provideNetworkStatusService$sdk_api_release(sdkNetworkModule, connectivityManager(), rxSchedulerFactory2(), namedObservableOfBroadcast());
  }

  @Override
  public RxPaymentMethodsStore rxPaymentMethodsStore() {
    Object local = rxPaymentMethodsStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxPaymentMethodsStore;
        if (local instanceof MemoizedSentinel) {
          // authController and rxSchedulerFactory2 are the same instances handed to the other
          // bindings that use them.
          local = GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory.provideRxPaymentMethodsStore$galrotro_payments_release(galroTroPaymentsModule, sdkApi(), authController(), rxPaymentCardVault(), rxSchedulerFactory2());
          rxPaymentMethodsStore = DoubleCheck.reentrantCheck(rxPaymentMethodsStore, local);
        }
      }
    }
    return (RxPaymentMethodsStore) local;
  }

  @Override
  public RxPayoutMethodStore rxPayoutMethodsStore() {
    Object local = rxPayoutMethodStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxPayoutMethodStore;
        if (local instanceof MemoizedSentinel) {
          // The NetworkStatusService passed here is a fresh one that this store keeps for its
          // lifetime. Building this store may also build rxPaymentMethodsStore and, through it,
          // the card vault, all under this lock.
          local = SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory.providePayoutMethodStore$sdk_payouts_release(sdkPayoutsModule, sdkApi(), networkStatusService(), rxSchedulerFactory(), rxPaymentMethodsStore());
          rxPayoutMethodStore = DoubleCheck.reentrantCheck(rxPayoutMethodStore, local);
        }
      }
    }
    return (RxPayoutMethodStore) local;
  }

  @Override
  public PaymentCardVault paymentCardVault() {
    Object local = paymentCardVault;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = paymentCardVault;
        if (local instanceof MemoizedSentinel) {
          // spreedly() is built while this lock is held, so the first caller waits for both.
          local = GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory.providePaymentCardVault$galrotro_payments_release(galroTroPaymentsModule, spreedly());
          paymentCardVault = DoubleCheck.reentrantCheck(paymentCardVault, local);
        }
      }
    }
    return (PaymentCardVault) local;
  }

  @Override
  public PaymentMethodsAnalytics paymentMethodAnalytics() {
    Object local = paymentMethodsAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = paymentMethodsAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory.providePaymentMethodsAnalytics$galrotro_payments_release(galroTroPaymentsModule);
          paymentMethodsAnalytics = DoubleCheck.reentrantCheck(paymentMethodsAnalytics, local);
        }
      }
    }
    return (PaymentMethodsAnalytics) local;
  }

  @Override
  public SaleAnalytics saleAnalytics() {
    Object local = saleAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = saleAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory.provideSaleAnalytics$sdk_sales_release(sdkSalesModule);
          saleAnalytics = DoubleCheck.reentrantCheck(saleAnalytics, local);
        }
      }
    }
    return (SaleAnalytics) local;
  }

  @Override
  public BarcodeImageLoader barcodeImageLoader() {
    Object local = barcodeImageLoader;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = barcodeImageLoader;
        if (local instanceof MemoizedSentinel) {
          local = BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory.provideBarcodeRequestHandler$barcode_release(barcodeRenderer());
          barcodeImageLoader = DoubleCheck.reentrantCheck(barcodeImageLoader, local);
        }
      }
    }
    return (BarcodeImageLoader) local;
  }

  /**
   * Not memoized: each call builds a new initializer set, including a new GalroTroEpoxyInitializer
   * and a new Mapbox initializer. Calling it twice yields two independent sets. The provider
   * receives the initializers in the order written here.
   */
  @Override
  public AppInitializer appInitializer() {
    return SdkAppInitializerModule_ProvideAppInitializerFactory.provideAppInitializer(marketplaceControllerImplInitializer(), MapboxInitializerModule_ProvideMapboxInitializerFactory.provideMapboxInitializer(), new GalroTroEpoxyInitializer(), workManagerInitializer(), myTicketsRepositoryImplInitializer(), sgComposeAppInitializer(), globalContextPoolSchedulerInitializer());
  }

  @Override
  public String clientId() {
    // Read from the module on every call; nothing is cached in this component.
    return BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule);
  }

  @Override
  public CountryDeterminer countryDeterminer() {
    Object local = namedCountryDeterminer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedCountryDeterminer;
        if (local instanceof MemoizedSentinel) {
          // authController() is the same instance used by the payment and event-ticket bindings,
          // so all of them see one auth state.
          local = LocationModule_ProvideBaseCountryDeterminer$legacy_galrotro_location_core_releaseFactory.provideBaseCountryDeterminer$legacy_galrotro_location_core_release(locationModule, locationController(), authController(), geocodeMapper());
          namedCountryDeterminer = DoubleCheck.reentrantCheck(namedCountryDeterminer, local);
        }
      }
    }
    return (CountryDeterminer) local;
  }

  @Override
  public Gson gson() {
    Object local = namedGson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedGson;
        if (local instanceof MemoizedSentinel) {
          // This one Gson instance is also handed to the event-ticket disk cache. A change to its
          // configuration alters both what callers parse and what the cache reads and writes.
          local = SdkApiModule_Companion_ProvideApiStandardGsonFactory.provideApiStandardGson();
          namedGson = DoubleCheck.reentrantCheck(namedGson, local);
        }
      }
    }
    return (Gson) local;
  }

  @Override
  public OAuthClient oAuthClient() {
    Object local = oAuthClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = oAuthClient;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory.providesOAuthClient$sdk_auth_release(oAuthClientModule, oAuthClientImpl());
          oAuthClient = DoubleCheck.reentrantCheck(oAuthClient, local);
        }
      }
    }
    return (OAuthClient) local;
  }

  @Override
  public EventTicketsApi eventTicketsApi() {
    Object local = eventTicketsApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsApi;
        if (local instanceof MemoizedSentinel) {
          local = EventTicketsApiModule_ProvideEventTicketsApiFactory.provideEventTicketsApi(eventTicketsApiModule, sdkApi());
          eventTicketsApi = DoubleCheck.reentrantCheck(eventTicketsApi, local);
        }
      }
    }
    return (EventTicketsApi) local;
  }

  @Override
  public EventTicketsDiskCache eventTicketsDiskCache() {
    Object local = eventTicketsDiskCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsDiskCache;
        if (local instanceof MemoizedSentinel) {
          // The crash reporter is not memoized. Each build asks the module afresh, so the cache
          // and the repository each get the result of their own call.
          local = DayOfEventRepositoryModule_Companion_ProvideEventTicketsCacheFactory.provideEventTicketsCache(dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
          eventTicketsDiskCache = DoubleCheck.reentrantCheck(eventTicketsDiskCache, local);
        }
      }
    }
    return (EventTicketsDiskCache) local;
  }

  @Override
  public EventTicketsRepository eventTicketsRepository() {
    Object local = eventTicketsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsRepository;
        if (local instanceof MemoizedSentinel) {
          // Building the repository can build the API, the disk cache, gson, sdkApi and the other
          // arguments in turn, all while this lock is held. A second caller blocks until the whole
          // chain is done.
          local = DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory.provideEventTicketsRepository(eventTicketsApi(), eventTicketsDiskCache(), eventTicketsImageCache(), headerImageCache(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), eventTicketsRefetcher(), rxSchedulerFactory2(), galroTroWorkManager(), authController());
          eventTicketsRepository = DoubleCheck.reentrantCheck(eventTicketsRepository, local);
        }
      }
    }
    return (EventTicketsRepository) local;
  }
}
