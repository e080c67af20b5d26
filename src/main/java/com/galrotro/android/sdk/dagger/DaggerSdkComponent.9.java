package com.galrotro.android.sdk.dagger;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver_MembersInjector;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker_MembersInjector;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.location.dagger.LocationControllerModule;
import com.galrotro.android.location.dagger.LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.payment.di.GalroTroPaymentsModule;
import com.galrotro.android.rx.broadcast.RxBroadcastModule;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker_MembersInjector;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideApplicationFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule;
import com.galrotro.android.sdk.dagger.modules.SdkNavigationBridgeModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvidesIdFactoryFactory;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity_MembersInjector;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory;
import com.galrotro.android.sdk.users.SdkUsersModule;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.social.contacts.ContactsModule;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.transitions.GalroTroTransitions;
import com.galrotro.android.transitions.GalroTroTransitionsModule;
import com.galrotro.android.transitions.GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory;
import com.galrotro.android.users.AccountRepository;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.galrotro.android.work.GalroTroWorkManager;
import com.galrotro.identifying.IdFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.List;
import okhttp3.Interceptor;

/**
 * Each cached binding below sits in a volatile Object field that starts as its own
 * MemoizedSentinel and is replaced by the built instance on first request. Later reads see a
 * non-sentinel value and skip locking.
 */
public final class DaggerSdkComponent implements SdkComponent {
    private volatile List<Interceptor> listOfInterceptor;

    private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

    private volatile Object myTicketsRepositoryImpl = new MemoizedSentinel();

    private volatile Object sdkPreferences = new MemoizedSentinel();

    private volatile Object resourcesHelper = new MemoizedSentinel();

    private volatile Object permissionChecker = new MemoizedSentinel();

    private volatile Object authController = new MemoizedSentinel();

    private volatile Object sdkApi = new MemoizedSentinel();

    private volatile Object rxSchedulerFactory = new MemoizedSentinel();

    private volatile Object namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure = new MemoizedSentinel();

    private volatile Object geocodeMapper = new MemoizedSentinel();

    private volatile Object oAuthClient = new MemoizedSentinel();

    private volatile Object eventTicketsRepository = new MemoizedSentinel();

    private volatile Object membershipCardsRepository = new MemoizedSentinel();

    private volatile Object myTicketsBuzzfeedController = new MemoizedSentinel();

    private volatile Object eventTicketsScreenshotStore = new MemoizedSentinel();

    private volatile Object screenshotImageCache = new MemoizedSentinel();

    private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

    private volatile Object galroTroWorkManager = new MemoizedSentinel();

    private volatile Object fusedLocationProviderApiWrapper = new MemoizedSentinel();

    private volatile Object legacyLocationController = new MemoizedSentinel();

    private volatile Object translationUpdater = new MemoizedSentinel();

    private volatile Object accountRepository = new MemoizedSentinel();

    private volatile Object dependencyFunctionCallingQueueOfActivity = new MemoizedSentinel();

    private volatile Object dependencyFunctionCallingQueueOfNavController = new MemoizedSentinel();

    private volatile Object featureFlagRepository = new MemoizedSentinel();

    private volatile Object oAuthClientPrivate = new MemoizedSentinel();

    private final SdkLoggingModule sdkLoggingModule;

    private final BaseSdkModule baseSdkModule;

    private final SdkSalesModule sdkSalesModule;

    private final SdkUtilModule sdkUtilModule;

    private final SdkPayoutsModule sdkPayoutsModule;

    private final SdkUsersModule sdkUsersModule;

    private final OAuthClientModule oAuthClientModule;

    private final GalroTroPaymentsModule galroTroPaymentsModule;

    private final LocationControllerModule locationControllerModule;

    private final GalroTroTransitionsModule galroTroTransitionsModule;

    private final SensorTranslationUpdaterModule sensorTranslationUpdaterModule;

    @Override
    public ScreenshotImageCache eventTicketsImageCache() {
        // Double-checked read. The unsynchronized check keeps the common path lock-free, and the
        // re-read inside the lock stops two threads from both building the cache.
        Object local = screenshotImageCache;
        if (local instanceof MemoizedSentinel) {
            // The lock is the field's own sentinel, so different bindings never block each other.
            // Building this one still takes the locks of eventTicketsScreenshotStore and
            // rxSchedulerFactory2 while this lock is held.
            synchronized (local) {
                local = screenshotImageCache;
                if (local instanceof MemoizedSentinel) {
                    local = DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory.eventTicketsImageCache(eventTicketsScreenshotStore(), rxSchedulerFactory2());
                    // reentrantCheck throws if building the value re-entered this accessor and
                    // stored a different instance first. It returns the stored value, so the field
                    // ends up holding exactly one instance.
                    screenshotImageCache = DoubleCheck.reentrantCheck(screenshotImageCache, local);
                }
            }
        }
        return (ScreenshotImageCache) local;
    }

    /**
     * Same once-only caching as above. Every caller, including the OAuth receiver activity, shares
     * one notifier.
     */
    @Override
    public DayOfEventUpdateNotifier dayOfEventUpdateNotifier() {
        Object local = dayOfEventUpdateNotifier;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = dayOfEventUpdateNotifier;
                if (local instanceof MemoizedSentinel) {
                    local = SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory.provideDayOfEventUpdateNotifier();
                    dayOfEventUpdateNotifier = DoubleCheck.reentrantCheck(dayOfEventUpdateNotifier, local);
                }
            }
        }
        return (DayOfEventUpdateNotifier) local;
    }

    @Override
    public GalroTroWorkManager galroTroWorkManager() {
        Object local = galroTroWorkManager;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = galroTroWorkManager;
                if (local instanceof MemoizedSentinel) {
                    // The cached value comes from galroTroWorkManagerImpl(), so callers of this
                    // method and that one may see different instances.
                    local = galroTroWorkManagerImpl();
                    galroTroWorkManager = DoubleCheck.reentrantCheck(galroTroWorkManager, local);
                }
            }
        }
        return (GalroTroWorkManager) local;
    }

    /**
     * Arguments are resolved left to right, each through its own cached accessor, while this
     * field's lock is held. Any of them that calls back into locationController() would trip
     * reentrantCheck.
     */
    @Override
    public LegacyLocationController locationController() {
        Object local = legacyLocationController;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = legacyLocationController;
                if (local instanceof MemoizedSentinel) {
                    local = LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory.provideLocationController$legacy_galrotro_location_core_release(locationControllerModule, fusedLocationProviderApiWrapper(), rxSchedulerFactory2(), sdkPreferences(), geocodeMapper(), permissionChecker());
                    legacyLocationController = DoubleCheck.reentrantCheck(legacyLocationController, local);
                }
            }
        }
        return (LegacyLocationController) local;
    }

    /**
     * Not cached: the module factory runs on every call, so the same instance across calls is not
     * guaranteed.
     */
    @Override
    public GalroTroTransitions transitions() {
        return GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory.provideGalroTroTransitions(galroTroTransitionsModule);
    }

    /**
     * The context is fetched from baseSdkModule only when the updater is first built, not on each
     * call.
     */
    @Override
    public TranslationUpdater sensorTranslationUpdater() {
        Object local = translationUpdater;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = translationUpdater;
                if (local instanceof MemoizedSentinel) {
                    local = SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory.provideSensorTranslationModule(sensorTranslationUpdaterModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
                    translationUpdater = DoubleCheck.reentrantCheck(translationUpdater, local);
                }
            }
        }
        return (TranslationUpdater) local;
    }

    /**
     * Returns the same cached sdkApi object, so the support-info and core API views share state.
     */
    @Override
    public SupportInfoApi supportInfoApi() {
        return sdkApi();
    }

    /**
     * Depends on sdkApi, authController and rxSchedulerFactory. All three are cached, so the
     * repository shares them with the workers and the activity injected below.
     */
    @Override
    public AccountRepository accountRepository() {
        Object local = accountRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = accountRepository;
                if (local instanceof MemoizedSentinel) {
                    local = SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory.provideAccountRepository$sdk_users_release(sdkUsersModule, sdkApi(), authController(), rxSchedulerFactory());
                    accountRepository = DoubleCheck.reentrantCheck(accountRepository, local);
                }
            }
        }
        return (AccountRepository) local;
    }

    /**
     * Not cached. A new IdFactory.Impl is passed to the module on every call, so each call may
     * yield a distinct factory.
     */
    @Override
    public IdFactory idFactory() {
        return SdkUtilModule_ProvidesIdFactoryFactory.providesIdFactory(sdkUtilModule, new IdFactory.Impl());
    }

    /**
     * Builds a new container on each call. Most of its arguments are cached singletons, but the
     * crash reporter and logger come from module calls made each time.
     */
    @Override
    public SdkLegacyBridgingContainer getBridgingContainer() {
        // listOfInterceptor() fills both interceptor parameters, so both receive the same list.
        return new SdkLegacyBridgingContainer(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure(), dependencyFunctionCallingQueueOfActivity(), dependencyFunctionCallingQueueOfNavController(), listOfInterceptor(), listOfInterceptor(), namedHttpUrl(), authController(), featureFlagRepository(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), resourcesHelper(), rxSchedulerFactory2());
    }

    /**
     * Fields are filled in place on the activity the caller passes in. It must already exist,
     * because nothing here constructs it.
     */
    @Override
    public void inject(GalroTroOAuthReceiverActivity galroTroOAuthReceiverActivity) {
        injectGalroTroOAuthReceiverActivity(galroTroOAuthReceiverActivity);
    }

    /**
     * Each inject method sets members on an existing instance and returns that same instance for
     * chaining. The base-class logger is set before the subclass's own fields.
     */
    private AuthUserSyncWorker injectAuthUserSyncWorker(AuthUserSyncWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
        AuthUserSyncWorker_MembersInjector.injectCoreGalroTroApi(instance, sdkApi());
        AuthUserSyncWorker_MembersInjector.injectAuthController(instance, authController());
        return instance;
    }

    /**
     * The geofence work repository comes from impl(), and it is the only member set.
     */
    private DeviceRebootReceiver injectDeviceRebootReceiver(DeviceRebootReceiver instance) {
        DeviceRebootReceiver_MembersInjector.injectGeofenceWorkRepository(instance, impl());
        return instance;
    }

    /**
     * The crash reporter comes from a fresh module call, not a cached field, so it may differ
     * between workers.
     */
    private GeofenceRegistrationWorker injectGeofenceRegistrationWorker(GeofenceRegistrationWorker instance) {
        GeofenceRegistrationWorker_MembersInjector.injectGeofenceRegistrationController(instance, geofenceRegistrationControllerImpl());
        GeofenceRegistrationWorker_MembersInjector.injectCrashReporter(instance, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
        return instance;
    }

    /**
     * Apart from the logger and crash reporter, every member comes from a cached accessor, so
     * repeated workers share the same auth controller, repository and preferences.
     */
    private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
        MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, authController());
        MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, myTicketsBuzzfeedController());
        MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, myTicketsRepositoryImpl());
        MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, sdkPreferences());
        MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
        return instance;
    }

    /**
     * Only the logger and the cached event-tickets repository are set.
     */
    private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
        EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, eventTicketsRepository());
        return instance;
    }

    private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(MembershipCardsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
        MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, membershipCardsRepository());
        return instance;
    }

    /**
     * Both the private and the public OAuth clients are injected. Each one is cached separately,
     * in oAuthClientPrivate and oAuthClient.
     */
    private GalroTroOAuthReceiverActivity injectGalroTroOAuthReceiverActivity(
            GalroTroOAuthReceiverActivity instance) {
        GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClientPrivate(instance, oAuthClientPrivate());
        GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClient(instance, oAuthClient());
        GalroTroOAuthReceiverActivity_MembersInjector.injectRxSched(instance, rxSchedulerFactory());
        GalroTroOAuthReceiverActivity_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
        GalroTroOAuthReceiverActivity_MembersInjector.injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifier());
        return instance;
    }

    /**
     * Collects the externally supplied modules. All other modules are created fresh in build(), so
     * callers cannot replace them.
     */
    private static final class Builder implements SdkComponent.Builder {
        private BaseSdkModule baseSdkModule;

        private OAuthClientModule oAuthClientModule;

        private SdkLoggingModule sdkLoggingModule;

        private GalroTroPaymentsModule galroTroPaymentsModule;

        private SdkPayoutsModule sdkPayoutsModule;

        private SdkSalesModule sdkSalesModule;

        private GalroTroTransitionsModule galroTroTransitionsModule;

        /**
         * Every setter rejects null at once through checkNotNull. Calling a setter twice keeps the
         * last module given.
         */
        @Override
        public Builder baseSdkModule(BaseSdkModule module) {
            this.baseSdkModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder sdkLoggingModule(SdkLoggingModule module) {
            this.sdkLoggingModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder payoutsModule(SdkPayoutsModule module) {
            this.sdkPayoutsModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder paymentsModule(GalroTroPaymentsModule module) {
            this.galroTroPaymentsModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder salesModule(SdkSalesModule module) {
            this.sdkSalesModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder oAuthClientModule(OAuthClientModule module) {
            this.oAuthClientModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder transitionsModule(GalroTroTransitionsModule module) {
            this.galroTroTransitionsModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Five modules are mandatory, and two fall back to defaults. Validation happens only here,
         * not in the setters.
         */
        @Override
        public SdkComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the module class if the
            // setter was never called. The base, logging, payments, sales and OAuth modules have
            // no default.
            Preconditions.checkBuilderRequirement(baseSdkModule, BaseSdkModule.class);
            Preconditions.checkBuilderRequirement(sdkLoggingModule, SdkLoggingModule.class);
            // Payouts is optional: if no module is supplied, a new default SdkPayoutsModule is
            // used.
            if (this.sdkPayoutsModule == null) {
              this.sdkPayoutsModule = new SdkPayoutsModule();
            }
            Preconditions.checkBuilderRequirement(galroTroPaymentsModule, GalroTroPaymentsModule.class);
            Preconditions.checkBuilderRequirement(sdkSalesModule, SdkSalesModule.class);
            Preconditions.checkBuilderRequirement(oAuthClientModule, OAuthClientModule.class);
            // Transitions is optional in the same way, defaulting to a new
            // GalroTroTransitionsModule.
            if (this.galroTroTransitionsModule == null) {
              this.galroTroTransitionsModule = new GalroTroTransitionsModule();
            }
            // The argument order must match the constructor parameter order exactly. Modules
            // without setters, such as SdkUsersModule and LocationControllerModule, are always new
            // instances.
            return new DaggerSdkComponent(baseSdkModule, new ContactsModule(), new DummyModule(),
                    new EventTicketsApiModule(), new LocationControllerModule(), new LocationModule(),
                    new MyTicketsApiModule(), oAuthClientModule, new RxBroadcastModule(),
                    new SdkDayOfEventFileManagerModule(), new SdkDummyAnalyticsModule(), sdkLoggingModule,
                    new SdkMarketsModule(), new SdkNavigationBridgeModule(), new SdkNetworkModule(), sdkPayoutsModule,
                    sdkSalesModule, new SdkUsersModule(), new SdkUtilModule(), galroTroPaymentsModule,
                    galroTroTransitionsModule, new SensorTranslationUpdaterModule(), new WidgetsApiModule());
        }
    }
}
