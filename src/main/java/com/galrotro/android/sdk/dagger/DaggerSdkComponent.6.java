package com.galrotro.android.sdk.dagger;
import android.content.Context;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideApplicationFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideSdkApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvidePermissionCheckerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvideResourceHelperFactory;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventSgImageLoaderFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideScreenshotSgImageLoaderFactory;
import com.galrotro.android.sdk.user.UserClient;
import com.galrotro.android.sdk.users.SdkUsersModule;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory;
import com.galrotro.android.transfer.SdkTransfersController;
import com.galrotro.android.transfer.SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.List;
import okhttp3.Interceptor;

/**
 * Root container of the SDK's object graph. Each memoized binding keeps an Object field that
 * starts as its own MemoizedSentinel and is replaced by the built instance on first request, so
 * the field's type is Object and every getter casts on return.
 */
public final class DaggerSdkComponent implements SdkComponent {
  /**
   * The fresh sentinel in each field is also the lock for that binding, so building one binding
   * never blocks callers of an unrelated one.
   */
  private volatile Object dayOfEventImageSgImageLoader = new MemoizedSentinel();

  private volatile Object namedScheduler4 = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object widgetsImagePrefetcher = new MemoizedSentinel();

  private volatile Object headerImagePrefetcher = new MemoizedSentinel();

  private volatile Object marketplaceNotifier = new MemoizedSentinel();

  private volatile Object marketplaceMessageRouter = new MemoizedSentinel();

  private volatile Object marketplaceController = new MemoizedSentinel();

  private volatile Object resourcesHelper = new MemoizedSentinel();

  private volatile Object userClient = new MemoizedSentinel();

  private volatile Object permissionChecker = new MemoizedSentinel();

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

  private volatile Object rxSchedulerFactory = new MemoizedSentinel();

  private volatile Object sdkTransfersController = new MemoizedSentinel();

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  /**
   * Unlike the fields above, this has no sentinel, so it starts out null.
   */
  private volatile List<Interceptor> listOfInterceptor;

  private final SdkLoggingModule sdkLoggingModule;

  private final BaseSdkModule baseSdkModule;

  private final SdkSalesModule sdkSalesModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkUtilModule sdkUtilModule;

  private final SdkUsersModule sdkUsersModule;

  private final OAuthClientModule oAuthClientModule;

  /**
   * Double-checked lazy singleton. The volatile read lets later calls see a published instance
   * without locking. The re-read under the lock stops two threads from both building the loader.
   */
  @Override
  public SgImageLoader dayOfEventSgImageLoader() {
    Object local = dayOfEventImageSgImageLoader;
    // A null from a provider would also end the laziness, because null is not an instance of
    // MemoizedSentinel.
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventImageSgImageLoader;
        if (local instanceof MemoizedSentinel) {
          local = SdkTicketsModule_ProvideDayOfEventSgImageLoaderFactory.provideDayOfEventSgImageLoader(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          // If building the loader recursively asked for this same binding and already stored a
          // value, reentrantCheck throws IllegalStateException unless it is the same instance;
          // otherwise the new value replaces the sentinel.
          dayOfEventImageSgImageLoader = DoubleCheck.reentrantCheck(dayOfEventImageSgImageLoader, local);
        }
      }
    }
    // After the first successful build, every caller gets the same object.
    return (SgImageLoader) local;
  }

  @Override
  public void inject(DeviceRebootReceiver receiver) {
    injectDeviceRebootReceiver(receiver);
  }

  @Override
  public void inject(GeofenceRegistrationWorker worker) {
    injectGeofenceRegistrationWorker(worker);
  }

  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    Object local = rxSchedulerFactory2;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxSchedulerFactory2;
        if (local instanceof MemoizedSentinel) {
          local = rxSchedulerFactory2Impl();
          rxSchedulerFactory2 = DoubleCheck.reentrantCheck(rxSchedulerFactory2, local);
        }
      }
    }
    return (RxSchedulerFactory2) local;
  }

  /**
   * This lock is held while dayOfEventSgImageLoader() and rxSchedulerFactory2() take their own
   * locks, so dependency locks are taken nested inside this one.
   */
  @Override
  public WidgetsImagePrefetcher widgetImageCache() {
    Object local = widgetsImagePrefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = widgetsImagePrefetcher;
        if (local instanceof MemoizedSentinel) {
          // Shares the loader and scheduler singletons with headerImageCache().
          local = DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory.widgetsImageCache(dayOfEventSgImageLoader(), rxSchedulerFactory2());
          widgetsImagePrefetcher = DoubleCheck.reentrantCheck(widgetsImagePrefetcher, local);
        }
      }
    }
    return (WidgetsImagePrefetcher) local;
  }

  @Override
  public HeaderImagePrefetcher headerImageCache() {
    Object local = headerImagePrefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = headerImagePrefetcher;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory.headerImageCache(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), dayOfEventSgImageLoader(), rxSchedulerFactory2());
          headerImagePrefetcher = DoubleCheck.reentrantCheck(headerImagePrefetcher, local);
        }
      }
    }
    return (HeaderImagePrefetcher) local;
  }

  @Override
  public void inject(MyTicketsFetchWorker worker) {
    injectMyTicketsFetchWorker(worker);
  }

  @Override
  public void inject(EventTicketsFetchWorker worker) {
    injectEventTicketsFetchWorker(worker);
  }

  @Override
  public void inject(MembershipCardsFetchWorker worker) {
    injectMembershipCardsFetchWorker(worker);
  }

  /**
   * The controller is built once, and its dependencies are fetched while this binding's lock is
   * held. It uses the normal-timeout sdkApi(), unlike transfersController().
   */
  @Override
  public MarketplaceController getMarketplaceController() {
    Object local = marketplaceController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketplaceController;
        if (local instanceof MemoizedSentinel) {
          local = SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory.provideMarketplaceController$sdk_sales_release(sdkSalesModule, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), marketplaceNotifier(), marketplaceMessageRouter(), networkStatusService(), rxSchedulerFactory(), sdkApi(), dayOfEventUpdateNotifier());
          marketplaceController = DoubleCheck.reentrantCheck(marketplaceController, local);
        }
      }
    }
    return (MarketplaceController) local;
  }

  /**
   * Not cached here: every call goes back to the analytics module's provider.
   */
  @Override
  public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
    return SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory.provideDummyListOnGalroTroAnalytics(sdkDummyAnalyticsModule);
  }

  /**
   * Not memoized here; each call asks baseSdkModule for the context.
   */
  @Override
  public Context context() {
    return BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule);
  }

  @Override
  public ResourcesHelper resourcesHelper() {
    Object local = resourcesHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = resourcesHelper;
        if (local instanceof MemoizedSentinel) {
          local = SdkUtilModule_ProvideResourceHelperFactory.provideResourceHelper(sdkUtilModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          resourcesHelper = DoubleCheck.reentrantCheck(resourcesHelper, local);
        }
      }
    }
    return (ResourcesHelper) local;
  }

  /**
   * Delegates straight to galroTroImpl(), with no sentinel field in this class.
   */
  @Override
  public GalroTro galroTro() {
    return galroTroImpl();
  }

  @Override
  public UserClient userClient() {
    Object local = userClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userClient;
        if (local instanceof MemoizedSentinel) {
          local = SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory.provideUserClient$sdk_users_release(sdkUsersModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), sdkAuthController(), sdkApi());
          userClient = DoubleCheck.reentrantCheck(userClient, local);
        }
      }
    }
    return (UserClient) local;
  }

  /**
   * Not cached in this component. Any reuse of the logger depends on sdkLoggingModule.
   */
  @Override
  public Logger logger() {
    return SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule);
  }

  /**
   * As with logger(), each call goes straight to sdkLoggingModule.
   */
  @Override
  public CrashReporter crashReporter() {
    return SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule);
  }

  @Override
  public PermissionChecker permissionChecker() {
    Object local = permissionChecker;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = permissionChecker;
        if (local instanceof MemoizedSentinel) {
          local = SdkUtilModule_ProvidePermissionCheckerFactory.providePermissionChecker(sdkUtilModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          permissionChecker = DoubleCheck.reentrantCheck(permissionChecker, local);
        }
      }
    }
    return (PermissionChecker) local;
  }

  /**
   * sdkAuthController(), authController() and authLogoutController() each keep a separate memo
   * field. All three are built from the value of sdkAuthControllerImpl().
   */
  @Override
  public SdkAuthController sdkAuthController() {
    Object local = sdkAuthController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkAuthController;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory.provideSdkAuthController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          sdkAuthController = DoubleCheck.reentrantCheck(sdkAuthController, local);
        }
      }
    }
    return (SdkAuthController) local;
  }

  @Override
  public AuthController authController() {
    Object local = authController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authController;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory.provideAuthController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          authController = DoubleCheck.reentrantCheck(authController, local);
        }
      }
    }
    return (AuthController) local;
  }

  @Override
  public AuthLogoutController authLogoutController() {
    Object local = authLogoutController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authLogoutController;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory.provideAuthLogoutController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          authLogoutController = DoubleCheck.reentrantCheck(authLogoutController, local);
        }
      }
    }
    return (AuthLogoutController) local;
  }

  /**
   * Returns the same memoized SdkApi as sdkApi(), so both accessors share one client.
   */
  @Override
  public CoreGalroTroApi coreGalroTroApi() {
    return sdkApi();
  }

  /**
   * Built once and shared by userClient(), getMarketplaceController() and coreGalroTroApi().
   */
  @Override
  public SdkApi sdkApi() {
    Object local = sdkApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkApi;
        if (local instanceof MemoizedSentinel) {
          // Several inputs are themselves lazy singletons (sessionIdUUID(), accessTokenProvider(),
          // namedScheduler4()). The first sdkApi() call therefore fixes the session id that this
          // client keeps for the life of the component.
          local = SdkApiModule_Companion_ProvideSdkApiFactory.provideSdkApi(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), sessionIdUUID(), BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(baseSdkModule), accessTokenProvider(), namedScheduler4(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), listOfInterceptor());
          sdkApi = DoubleCheck.reentrantCheck(sdkApi, local);
        }
      }
    }
    return (SdkApi) local;
  }

  /**
   * The result is stored in screenshotSgImageLoader, not in the field named screenshotImageLoader.
   * Keep the two apart when editing.
   */
  @Override
  public SgImageLoader screenshotImageLoader() {
    Object local = screenshotSgImageLoader;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = screenshotSgImageLoader;
        if (local instanceof MemoizedSentinel) {
          local = SdkTicketsModule_ProvideScreenshotSgImageLoaderFactory.provideScreenshotSgImageLoader(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), screenshotImageLoader2());
          screenshotSgImageLoader = DoubleCheck.reentrantCheck(screenshotSgImageLoader, local);
        }
      }
    }
    return (SgImageLoader) local;
  }

  /**
   * Returns the separately memoized long-timeout client rather than sdkApi(), so callers of this
   * accessor and of coreGalroTroApi() get different instances.
   */
  @Override
  public CoreGalroTroApi coreGalroTroApiLongTimeout() {
    return longTimeoutSdkApi();
  }

  @Override
  public RxSchedulerFactory rxSchedulerFactory() {
    Object local = rxSchedulerFactory;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxSchedulerFactory;
        if (local instanceof MemoizedSentinel) {
          local = rxSchedulerFactoryImpl();
          rxSchedulerFactory = DoubleCheck.reentrantCheck(rxSchedulerFactory, local);
        }
      }
    }
    return (RxSchedulerFactory) local;
  }

  /**
   * Transfers are built on longTimeoutSdkApi(), not the standard sdkApi(). The controller shares
   * networkStatusService(), rxSchedulerFactory() and dayOfEventUpdateNotifier() with the
   * marketplace controller.
   */
  @Override
  public SdkTransfersController transfersController() {
    Object local = sdkTransfersController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkTransfersController;
        if (local instanceof MemoizedSentinel) {
          local = SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory.provideTransfersController$sdk_transfers_release(longTimeoutSdkApi(), authController(), networkStatusService(), rxSchedulerFactory(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          sdkTransfersController = DoubleCheck.reentrantCheck(sdkTransfersController, local);
        }
      }
    }
    return (SdkTransfersController) local;
  }
}
