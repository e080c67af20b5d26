package com.galrotro.android.sdk.dagger;
import android.content.SharedPreferences;

import coil.ImageLoader;

import com.google.android.gms.location.GeofencingClient;
import com.galrotro.android.counting.CountingRepository;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesAndroidDriverFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesCountingRepositoryFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesGeofencingClientFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesSharedPreferencesFactory;
import com.galrotro.android.geofencing.database.GeofencingDatabase;
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository;
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository;
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.location.dagger.LocationControllerModule;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.payment.di.GalroTroPaymentsModule;
import com.galrotro.android.rx.broadcast.RxBroadcastModule;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideApplicationFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule;
import com.galrotro.android.sdk.dagger.modules.SdkNavigationBridgeModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.users.SdkUsersModule;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule;
import com.galrotro.android.social.contacts.ContactsModule;
import com.galrotro.android.transitions.GalroTroTransitionsModule;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.List;
import okhttp3.Interceptor;

/**
 * Component holding the SDK's object graph. Most bindings are created lazily on first request and
 * then reused for the life of this instance. The few built with new on every call (impl, impl2,
 * sqlDelightGeofencingDataRepository) are not cached here.
 */
public final class DaggerSdkComponent implements SdkComponent {
  private volatile ImageLoader imageLoader;

  private volatile List<Interceptor> listOfInterceptor;

  private volatile SgImageLoader sgImageLoader;

  private final DaggerSdkComponent sdkComponent = this;

  /**
   * Each cached binding starts as its own MemoizedSentinel. That object marks the binding as not
   * yet created and is also its lock, so first creation of one binding never waits on another. The
   * fields are volatile so a thread reading outside the lock sees a fully built instance.
   */
  private volatile Object dayOfEventImageSgImageLoader = new MemoizedSentinel();

  private volatile Object geofencingClient = new MemoizedSentinel();

  private volatile Object namedSharedPreferences = new MemoizedSentinel();

  private volatile Object namedCountingRepository = new MemoizedSentinel();

  private volatile Object geofencingPlatformRepository = new MemoizedSentinel();

  private volatile Object sqlDriver = new MemoizedSentinel();

  private volatile Object geofencingDatabase = new MemoizedSentinel();

  private volatile Object geofencingDataRepository = new MemoizedSentinel();

  private volatile Object namedScheduler = new MemoizedSentinel();

  private volatile Object namedScheduler2 = new MemoizedSentinel();

  private volatile Object namedScheduler3 = new MemoizedSentinel();

  private volatile Object namedScheduler4 = new MemoizedSentinel();

  private volatile Object namedScheduler5 = new MemoizedSentinel();

  private volatile Object namedScheduler6 = new MemoizedSentinel();

  private volatile Object namedScheduler7 = new MemoizedSentinel();

  private volatile Object namedScheduler8 = new MemoizedSentinel();

  private volatile Object namedScheduler9 = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object widgetsImagePrefetcher = new MemoizedSentinel();

  private volatile Object headerImagePrefetcher = new MemoizedSentinel();

  private volatile Object myTicketsRepositoryImpl = new MemoizedSentinel();

  private volatile Object sdkPreferences = new MemoizedSentinel();

  private volatile Object marketplaceNotifier = new MemoizedSentinel();

  private volatile Object marketplaceMessageRouter = new MemoizedSentinel();

  private volatile Object marketplaceController = new MemoizedSentinel();

  private volatile Object resourcesHelper = new MemoizedSentinel();

  private volatile Object saleClient = new MemoizedSentinel();

  private volatile Object payoutClient = new MemoizedSentinel();

  private volatile Object transactionsClient = new MemoizedSentinel();

  private volatile Object userClient = new MemoizedSentinel();

  private volatile Object permissionChecker = new MemoizedSentinel();

  private volatile Object sdkAuthCredentialsStore = new MemoizedSentinel();

  private volatile Object sdkAuthControllerImpl = new MemoizedSentinel();

  private volatile Object sdkAuthController = new MemoizedSentinel();

  private volatile Object authController = new MemoizedSentinel();

  private volatile Object authLogoutController = new MemoizedSentinel();

  private volatile Object sessionIdUUID = new MemoizedSentinel();

  private volatile Object accessTokenProvider = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object screenshotImageLoader = new MemoizedSentinel();

  private volatile Object screenshotSgImageLoader = new MemoizedSentinel();

  private volatile Object longTimeoutSdkApi = new MemoizedSentinel();

  private volatile Object namedScheduler10 = new MemoizedSentinel();

  private volatile Object namedScheduler11 = new MemoizedSentinel();

  private volatile Object namedScheduler12 = new MemoizedSentinel();

  private volatile Object namedScheduler13 = new MemoizedSentinel();

  private volatile Object namedScheduler14 = new MemoizedSentinel();

  private volatile Object namedScheduler15 = new MemoizedSentinel();

  private volatile Object namedScheduler16 = new MemoizedSentinel();

  private volatile Object namedScheduler17 = new MemoizedSentinel();

  private volatile Object namedScheduler18 = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory = new MemoizedSentinel();

  private volatile Object sdkTransfersController = new MemoizedSentinel();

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

  private volatile Object namedRect = new MemoizedSentinel();

  private volatile Object barcodeRenderer = new MemoizedSentinel();

  private volatile Object barcodeImageLoader = new MemoizedSentinel();

  private volatile Object myTicketsRepositoryImplInitializer = new MemoizedSentinel();

  private volatile Object namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure = new MemoizedSentinel();

  private volatile Object namedGeocodeMapper = new MemoizedSentinel();

  private volatile Object namedGeocodeMapper2 = new MemoizedSentinel();

  private volatile Object geocodeMapper = new MemoizedSentinel();

  private volatile Object namedCountryDeterminer = new MemoizedSentinel();

  private volatile Object namedGson = new MemoizedSentinel();

  private volatile Object oAuthFlowDelegate = new MemoizedSentinel();

  private volatile Object oAuthClient = new MemoizedSentinel();

  private volatile Object eventTicketsApi = new MemoizedSentinel();

  private volatile Object dayOfEventCacheScheduler = new MemoizedSentinel();

  private volatile Object eventTicketsDiskCache = new MemoizedSentinel();

  private volatile Object eventTicketsRefetcher = new MemoizedSentinel();

  private volatile Object eventTicketsRepository = new MemoizedSentinel();

  private volatile Object membershipCardsDiskCache = new MemoizedSentinel();

  private volatile Object membershipCardsRepository = new MemoizedSentinel();

  private volatile Object markdownTextProcessor = new MemoizedSentinel();

  private volatile Object myTicketsBuzzfeedApi = new MemoizedSentinel();

  private volatile Object myTicketsBuzzfeedController = new MemoizedSentinel();

  private volatile Object dayOfEventRepositoryFileManager = new MemoizedSentinel();

  private volatile Object googlePayPassesApi = new MemoizedSentinel();

  private volatile Object widgetsApi = new MemoizedSentinel();

  private volatile Object widgetsDiskCache = new MemoizedSentinel();

  private volatile Object widgetsRepository = new MemoizedSentinel();

  private volatile Object snapchatDiskCache = new MemoizedSentinel();

  private volatile Object prefetchManager = new MemoizedSentinel();

  private volatile Object pdfApi = new MemoizedSentinel();

  private volatile Object pdfDiskCache = new MemoizedSentinel();

  private volatile Object pdfRepository = new MemoizedSentinel();

  private volatile Object provideEventTicketPurger = new MemoizedSentinel();

  private volatile Object provideWidgetPurger = new MemoizedSentinel();

  private volatile Object providePdfCachePurger = new MemoizedSentinel();

  private volatile Object provideScreenshotImageCachePurger = new MemoizedSentinel();

  private volatile Object provideMembershipCardCachePurger = new MemoizedSentinel();

  private volatile Object eventTicketsScreenshotStore = new MemoizedSentinel();

  private volatile Object screenshotImageCache = new MemoizedSentinel();

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  private volatile Object workManager = new MemoizedSentinel();

  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  private volatile Object fusedLocationProviderApiWrapper = new MemoizedSentinel();

  private volatile Object legacyLocationController = new MemoizedSentinel();

  private volatile Object translationUpdater = new MemoizedSentinel();

  private volatile Object accountRepository = new MemoizedSentinel();

  private volatile Object dependencyFunctionCallingQueueOfActivity = new MemoizedSentinel();

  private volatile Object dependencyFunctionCallingQueueOfNavController = new MemoizedSentinel();

  private volatile Object setOfFeatureFlag = new MemoizedSentinel();

  private volatile Object featureFlagRepository = new MemoizedSentinel();

  private volatile Object oAuthClientPrivate = new MemoizedSentinel();

  private final SdkLoggingModule sdkLoggingModule;

  private final BaseSdkModule baseSdkModule;

  private final SdkSalesModule sdkSalesModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkUtilModule sdkUtilModule;

  private final DummyModule dummyModule;

  private final SdkPayoutsModule sdkPayoutsModule;

  private final SdkUsersModule sdkUsersModule;

  private final OAuthClientModule oAuthClientModule;

  private final ContactsModule contactsModule;

  private final SdkMarketsModule sdkMarketsModule;

  private final SdkNetworkModule sdkNetworkModule;

  private final RxBroadcastModule rxBroadcastModule;

  private final GalroTroPaymentsModule galroTroPaymentsModule;

  private final SdkNavigationBridgeModule sdkNavigationBridgeModule;

  private final LocationModule locationModule;

  private final EventTicketsApiModule eventTicketsApiModule;

  private final MyTicketsApiModule myTicketsApiModule;

  private final SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModule;

  private final WidgetsApiModule widgetsApiModule;

  private final LocationControllerModule locationControllerModule;

  private final GalroTroTransitionsModule galroTroTransitionsModule;

  private final SensorTranslationUpdaterModule sensorTranslationUpdaterModule;

  /**
   * Only builder() creates instances. Modules are kept only so their provider methods can be
   * called later, and none of them is used during construction.
   */
  private DaggerSdkComponent(BaseSdkModule baseSdkModuleParam, ContactsModule contactsModuleParam,
      DummyModule dummyModuleParam, EventTicketsApiModule eventTicketsApiModuleParam,
      LocationControllerModule locationControllerModuleParam, LocationModule locationModuleParam,
      MyTicketsApiModule myTicketsApiModuleParam, OAuthClientModule oAuthClientModuleParam,
      RxBroadcastModule rxBroadcastModuleParam,
      SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModuleParam,
      SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam,
      SdkLoggingModule sdkLoggingModuleParam, SdkMarketsModule sdkMarketsModuleParam,
      SdkNavigationBridgeModule sdkNavigationBridgeModuleParam,
      SdkNetworkModule sdkNetworkModuleParam, SdkPayoutsModule sdkPayoutsModuleParam,
      SdkSalesModule sdkSalesModuleParam, SdkUsersModule sdkUsersModuleParam,
      SdkUtilModule sdkUtilModuleParam, GalroTroPaymentsModule galroTroPaymentsModuleParam,
      GalroTroTransitionsModule galroTroTransitionsModuleParam,
      SensorTranslationUpdaterModule sensorTranslationUpdaterModuleParam,
      WidgetsApiModule widgetsApiModuleParam) {
    this.sdkLoggingModule = sdkLoggingModuleParam;
    this.baseSdkModule = baseSdkModuleParam;
    this.sdkSalesModule = sdkSalesModuleParam;
    this.sdkDummyAnalyticsModule = sdkDummyAnalyticsModuleParam;
    this.sdkUtilModule = sdkUtilModuleParam;
    this.dummyModule = dummyModuleParam;
    this.sdkPayoutsModule = sdkPayoutsModuleParam;
    this.sdkUsersModule = sdkUsersModuleParam;
    this.oAuthClientModule = oAuthClientModuleParam;
    this.contactsModule = contactsModuleParam;
    this.sdkMarketsModule = sdkMarketsModuleParam;
    this.sdkNetworkModule = sdkNetworkModuleParam;
    this.rxBroadcastModule = rxBroadcastModuleParam;
    this.galroTroPaymentsModule = galroTroPaymentsModuleParam;
    this.sdkNavigationBridgeModule = sdkNavigationBridgeModuleParam;
    this.locationModule = locationModuleParam;
    this.eventTicketsApiModule = eventTicketsApiModuleParam;
    this.myTicketsApiModule = myTicketsApiModuleParam;
    this.sdkDayOfEventFileManagerModule = sdkDayOfEventFileManagerModuleParam;
    this.widgetsApiModule = widgetsApiModuleParam;
    this.locationControllerModule = locationControllerModuleParam;
    this.galroTroTransitionsModule = galroTroTransitionsModuleParam;
    this.sensorTranslationUpdaterModule = sensorTranslationUpdaterModuleParam;
  }

  /**
   * The entry point for creating the component. The constructor is private.
   */
  public static SdkComponent.Builder builder() {
    return new DaggerSdkComponent.Builder();
  }

  /**
   * Unscoped: every call builds a new GeofencingWorkRepository.Impl around whatever
   * galroTroWorkManager() returns.
   */
  private GeofencingWorkRepository.Impl impl() {
    return new GeofencingWorkRepository.Impl(galroTroWorkManager());
  }

  /**
   * Double-checked lazy init. The pattern repeats in every memoized accessor, so the notes here
   * apply to all of them.
   */
  private GeofencingClient geofencingClient() {
    Object local = geofencingClient;
    // Fast path: once the field holds a real instance it is returned with no locking.
    if (local instanceof MemoizedSentinel) {
      // Locks the sentinel itself. Its identity is unique per binding, and it stays reachable
      // through local even after the field is replaced.
      synchronized (local) {
        // Re-read under the lock: another thread may have finished creation while this one waited.
        // Then the branch below is skipped and its instance is returned.
        local = geofencingClient;
        if (local instanceof MemoizedSentinel) {
          // If the provider throws, the field keeps its sentinel. The next call retries creation
          // instead of caching the failure.
          local = GeofencingModule_Companion_ProvidesGeofencingClientFactory.providesGeofencingClient(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          // reentrantCheck guards against the provider having requested this same binding while it
          // was being built. If that nested call already stored a different instance, it throws
          // instead of letting two exist. Otherwise it returns local, which becomes the cached
          // value.
          geofencingClient = DoubleCheck.reentrantCheck(geofencingClient, local);
        }
      }
    }
    // local holds either the instance read on the fast path or the one just created. Both are the
    // same object that stays in the field.
    return (GeofencingClient) local;
  }

  /**
   * One SharedPreferences instance shared by everything that reads geofencing counts.
   * namedCountingRepository depends on it.
   */
  private SharedPreferences namedSharedPreferences() {
    Object local = namedSharedPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedSharedPreferences;
        if (local instanceof MemoizedSentinel) {
          // Context comes from BaseSdkModule on each provider call. Only the resulting preferences
          // object is cached.
          local = GeofencingModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          namedSharedPreferences = DoubleCheck.reentrantCheck(namedSharedPreferences, local);
        }
      }
    }
    return (SharedPreferences) local;
  }

  /**
   * Creating this first creates namedSharedPreferences, taking that binding's lock while holding
   * this one. Locks nest in dependency order, so a dependency cycle between two bindings would
   * risk deadlock under concurrent first access.
   */
  private CountingRepository namedCountingRepository() {
    Object local = namedCountingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedCountingRepository;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesCountingRepositoryFactory.providesCountingRepository(namedSharedPreferences());
          namedCountingRepository = DoubleCheck.reentrantCheck(namedCountingRepository, local);
        }
      }
    }
    return (CountingRepository) local;
  }

  /**
   * Builds a new GeofencingPlatformRepository.Impl on each call. Only the client and counting
   * repository passed to it are shared. Callers that need a single instance go through
   * geofencingPlatformRepository().
   */
  private GeofencingPlatformRepository.Impl impl2() {
    // The Application and logger are obtained from their module factories on every call, not
    // cached in this class.
    return new GeofencingPlatformRepository.Impl(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), geofencingClient(), rxSchedulerFactory2(), namedCountingRepository(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
  }

  /**
   * Memoizes impl2(), so through this accessor the platform repository is created at most once per
   * component.
   */
  private GeofencingPlatformRepository geofencingPlatformRepository() {
    Object local = geofencingPlatformRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingPlatformRepository;
        if (local instanceof MemoizedSentinel) {
          local = impl2();
          geofencingPlatformRepository = DoubleCheck.reentrantCheck(geofencingPlatformRepository, local);
        }
      }
    }
    return (GeofencingPlatformRepository) local;
  }

  /**
   * A single SqlDriver per component. geofencingDatabase() wraps this driver, so a second driver
   * is never created for the same database.
   */
  private SqlDriver sqlDriver() {
    Object local = sqlDriver;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sqlDriver;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesAndroidDriverFactory.providesAndroidDriver(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          sqlDriver = DoubleCheck.reentrantCheck(sqlDriver, local);
        }
      }
    }
    return (SqlDriver) local;
  }

  /**
   * Created after and on top of sqlDriver(). The first call here triggers driver creation under
   * this binding's lock.
   */
  private GeofencingDatabase geofencingDatabase() {
    Object local = geofencingDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingDatabase;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory.providesGeofencingDatabase(sqlDriver());
          geofencingDatabase = DoubleCheck.reentrantCheck(geofencingDatabase, local);
        }
      }
    }
    return (GeofencingDatabase) local;
  }

  /**
   * Unscoped: each call creates a new repository and new mapper instances. It shares the single
   * cached GeofencingDatabase and rxSchedulerFactory2() instance, so repositories built at
   * different times read and write the same data.
   */
  private SqlDelightGeofencingDataRepository sqlDelightGeofencingDataRepository() {
    return new SqlDelightGeofencingDataRepository(rxSchedulerFactory2(), new SelectGeofencesByTagModelMapper(), new GeofenceModelMapper(), new TagModelMapper(), geofencingDatabase());
  }
}
