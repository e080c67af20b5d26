package com.galrotro.android.sdk.dagger;

import android.app.Activity;
import androidx.navigation.NavController;
import androidx.work.WorkManager;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMembershipCardCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvidePdfCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideScreenshotImageCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.location.dagger.LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideApplicationFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvidesNamedBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.SdkFeatureFlagsModule_ProvidesFeatureFlagsFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.work.GalroTroWorkManagerImpl;
import com.galrotro.android.work.GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory;
import com.galrotro.domain.common.constraint.FeatureFlag;
import com.galrotro.featureflag.core.repository.FeatureFlagRepository;
import com.galrotro.featureflag.data.repository.FeatureFlagRepositoryImpl;
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue;
import com.galrotro.navigation.utils.LegacyActivityNavigationQueueImpl;
import com.galrotro.navigation.utils.NavigationControllerNavigationQueueImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import io.reactivex.Scheduler;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * Keeps one instance per cached binding in the volatile fields below. Methods that build with new
 * return a fresh object on every call.
 */
public final class DaggerSdkComponent implements SdkComponent {
  /**
   * Each field starts as its own sentinel, and that sentinel is also the lock for the first build
   * of that binding, so separate bindings never wait on one shared lock. The field is volatile so
   * a thread that reads a stored value also sees it fully built.
   */
  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object screenshotImageLoader = new MemoizedSentinel();

  private volatile Object dayOfEventCacheScheduler = new MemoizedSentinel();

  private volatile Object eventTicketsRefetcher = new MemoizedSentinel();

  private volatile Object eventTicketsRepository = new MemoizedSentinel();

  private volatile Object membershipCardsRepository = new MemoizedSentinel();

  private volatile Object dayOfEventRepositoryFileManager = new MemoizedSentinel();

  private volatile Object widgetsRepository = new MemoizedSentinel();

  private volatile Object pdfRepository = new MemoizedSentinel();

  private volatile Object provideEventTicketPurger = new MemoizedSentinel();

  private volatile Object provideWidgetPurger = new MemoizedSentinel();

  private volatile Object providePdfCachePurger = new MemoizedSentinel();

  private volatile Object provideScreenshotImageCachePurger = new MemoizedSentinel();

  private volatile Object provideMembershipCardCachePurger = new MemoizedSentinel();

  private volatile Object eventTicketsScreenshotStore = new MemoizedSentinel();

  private volatile Object workManager = new MemoizedSentinel();

  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  private volatile Object fusedLocationProviderApiWrapper = new MemoizedSentinel();

  private volatile Object dependencyFunctionCallingQueueOfActivity = new MemoizedSentinel();

  private volatile Object dependencyFunctionCallingQueueOfNavController = new MemoizedSentinel();

  private volatile Object setOfFeatureFlag = new MemoizedSentinel();

  private volatile Object featureFlagRepository = new MemoizedSentinel();

  private volatile Object oAuthClientPrivate = new MemoizedSentinel();

  /**
   * The modules are final and are passed to the provider calls on every use, so they stay the same
   * for the life of this component.
   */
  private final SdkLoggingModule sdkLoggingModule;

  private final BaseSdkModule baseSdkModule;

  private final OAuthClientModule oAuthClientModule;

  private final LocationModule locationModule;

  /**
   * Returns the one write scheduler, building it on first use. Every cached getter below follows
   * the same check, lock and recheck steps.
   */
  private Scheduler dayOfEventCacheScheduler() {
    Object local = dayOfEventCacheScheduler;
    if (local instanceof MemoizedSentinel) {
      // This locks the sentinel just read, not this component. A thread arriving after the value
      // is stored skips the lock entirely.
      synchronized (local) {
        // Read again under the lock because another thread may have stored the value while this
        // one waited. Without this the provider could run twice.
        local = dayOfEventCacheScheduler;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory.provideWriteScheduler();
          // If building the value led back into this getter and stored a different instance,
          // reentrantCheck throws IllegalStateException instead of keeping two. Otherwise the new
          // value replaces the sentinel for good.
          dayOfEventCacheScheduler = DoubleCheck.reentrantCheck(dayOfEventCacheScheduler, local);
        }
      }
    }
    // The cast holds because after this point the field holds only the provider's result.
    return (Scheduler) local;
  }

  private EventTicketsRefetcher eventTicketsRefetcher() {
    Object local = eventTicketsRefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsRefetcher;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory.provideEventTicketsRefetcher(rxSchedulerFactory2());
          eventTicketsRefetcher = DoubleCheck.reentrantCheck(eventTicketsRefetcher, local);
        }
      }
    }
    // The refetcher is built once, with whatever the shared scheduler factory returns at that
    // time.
    return (EventTicketsRefetcher) local;
  }

  /**
   * Not cached: each call builds a new service around the shared SDK API.
   */
  private MembershipCardsApiService membershipCardsApiService() {
    return new MembershipCardsApiService(sdkApi());
  }

  /**
   * Not cached, but the purger set it receives is built from cached purgers. The work manager
   * wrapper is new on each call.
   */
  private PrefetchManagerImpl prefetchManagerImpl() {
    return new PrefetchManagerImpl(setEventTicketCachePurgers(), galroTroWorkManager(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
  }

  private DayOfEventCachePurger provideEventTicketPurger() {
    Object local = provideEventTicketPurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideEventTicketPurger;
        if (local instanceof MemoizedSentinel) {
          // The purger wraps the cached repository, so purging and reading act on the same
          // instance.
          local = DayOfEventRepositoryModule_Companion_ProvideEventTicketPurgerFactory.provideEventTicketPurger(eventTicketsRepository());
          provideEventTicketPurger = DoubleCheck.reentrantCheck(provideEventTicketPurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger provideWidgetPurger() {
    Object local = provideWidgetPurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideWidgetPurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory.provideWidgetPurger(widgetsRepository());
          provideWidgetPurger = DoubleCheck.reentrantCheck(provideWidgetPurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger providePdfCachePurger() {
    Object local = providePdfCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = providePdfCachePurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_Companion_ProvidePdfCachePurgerFactory.providePdfCachePurger(pdfRepository());
          providePdfCachePurger = DoubleCheck.reentrantCheck(providePdfCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger provideScreenshotImageCachePurger() {
    Object local = provideScreenshotImageCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideScreenshotImageCachePurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_Companion_ProvideScreenshotImageCachePurgerFactory.provideScreenshotImageCachePurger(eventTicketsImageCache());
          provideScreenshotImageCachePurger = DoubleCheck.reentrantCheck(provideScreenshotImageCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger provideMembershipCardCachePurger() {
    Object local = provideMembershipCardCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideMembershipCardCachePurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_Companion_ProvideMembershipCardCachePurgerFactory.provideMembershipCardCachePurger(membershipCardsRepository());
          provideMembershipCardCachePurger = DoubleCheck.reentrantCheck(provideMembershipCardCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private EventTicketsScreenshotStore eventTicketsScreenshotStore() {
    Object local = eventTicketsScreenshotStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsScreenshotStore;
        if (local instanceof MemoizedSentinel) {
          // Four dependencies are resolved while this lock is held. If one of them asks for the
          // screenshot store again on the same thread, the monitor lets it in, and reentrantCheck
          // rejects the second instance.
          local = DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory.provideDefaultScreenshotStore(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), screenshotImageLoader(), rxSchedulerFactory2(), dayOfEventRepositoryFileManager());
          eventTicketsScreenshotStore = DoubleCheck.reentrantCheck(eventTicketsScreenshotStore, local);
        }
      }
    }
    return (EventTicketsScreenshotStore) local;
  }

  private WorkManager workManager() {
    Object local = workManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = workManager;
        if (local instanceof MemoizedSentinel) {
          // The Android WorkManager is fetched once from the SDK context and shared by every
          // wrapper.
          local = GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory.provideAndroidWorkManager(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          workManager = DoubleCheck.reentrantCheck(workManager, local);
        }
      }
    }
    return (WorkManager) local;
  }

  /**
   * A new wrapper on each call, always around the single cached WorkManager.
   */
  private GalroTroWorkManagerImpl galroTroWorkManagerImpl() {
    return new GalroTroWorkManagerImpl(workManager(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
  }

  private FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper() {
    Object local = fusedLocationProviderApiWrapper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = fusedLocationProviderApiWrapper;
        if (local instanceof MemoizedSentinel) {
          // Built once from the location module and the SDK context.
          local = LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory.providerFusedLocationProviderApiWrapper$legacy_galrotro_location_core_release(locationModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          fusedLocationProviderApiWrapper = DoubleCheck.reentrantCheck(fusedLocationProviderApiWrapper, local);
        }
      }
    }
    return (FusedLocationProviderApiWrapper) local;
  }

  private DependencyFunctionCallingQueue<Activity> dependencyFunctionCallingQueueOfActivity(
      ) {
    Object local = dependencyFunctionCallingQueueOfActivity;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dependencyFunctionCallingQueueOfActivity;
        if (local instanceof MemoizedSentinel) {
          // Built once, so every caller queues into the same Activity queue.
          local = new LegacyActivityNavigationQueueImpl();
          dependencyFunctionCallingQueueOfActivity = DoubleCheck.reentrantCheck(dependencyFunctionCallingQueueOfActivity, local);
        }
      }
    }
    // Unchecked cast to the generic type. The field only ever holds the sentinel or this queue.
    return (DependencyFunctionCallingQueue<Activity>) local;
  }

  private DependencyFunctionCallingQueue<NavController> dependencyFunctionCallingQueueOfNavController(
      ) {
    Object local = dependencyFunctionCallingQueueOfNavController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dependencyFunctionCallingQueueOfNavController;
        if (local instanceof MemoizedSentinel) {
          // Built once, so every caller shares the same NavController queue.
          local = new NavigationControllerNavigationQueueImpl();
          dependencyFunctionCallingQueueOfNavController = DoubleCheck.reentrantCheck(dependencyFunctionCallingQueueOfNavController, local);
        }
      }
    }
    return (DependencyFunctionCallingQueue<NavController>) local;
  }

  private HttpUrl namedHttpUrl() {
    // Worked out again on every call, with no caching. The named URL is derived from the module's
    // base URL.
    return BaseSdkModule_ProvidesNamedBaseUrlFactory.providesNamedBaseUrl(baseSdkModule, BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(baseSdkModule));
  }

  private Set<FeatureFlag> setOfFeatureFlag() {
    Object local = setOfFeatureFlag;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = setOfFeatureFlag;
        if (local instanceof MemoizedSentinel) {
          // The flag set is read from the module once and then shared by every repository built
          // here.
          local = SdkFeatureFlagsModule_ProvidesFeatureFlagsFactory.providesFeatureFlags();
          setOfFeatureFlag = DoubleCheck.reentrantCheck(setOfFeatureFlag, local);
        }
      }
    }
    return (Set<FeatureFlag>) local;
  }

  private FeatureFlagRepositoryImpl featureFlagRepositoryImpl() {
    // A new repository on each call. Only featureFlagRepository() keeps a single shared one.
    return new FeatureFlagRepositoryImpl(setOfFeatureFlag());
  }

  private FeatureFlagRepository featureFlagRepository() {
    Object local = featureFlagRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = featureFlagRepository;
        if (local instanceof MemoizedSentinel) {
          // This stores the first repository built. Later calls return it instead of building a
          // new one.
          local = featureFlagRepositoryImpl();
          featureFlagRepository = DoubleCheck.reentrantCheck(featureFlagRepository, local);
        }
      }
    }
    return (FeatureFlagRepository) local;
  }

  private OAuthClientPrivate oAuthClientPrivate() {
    Object local = oAuthClientPrivate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = oAuthClientPrivate;
        if (local instanceof MemoizedSentinel) {
          // Built once from the module and the client from oAuthClientImpl().
          local = OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory.providesOAuthClientPrivate$sdk_auth_release(oAuthClientModule, oAuthClientImpl());
          oAuthClientPrivate = DoubleCheck.reentrantCheck(oAuthClientPrivate, local);
        }
      }
    }
    return (OAuthClientPrivate) local;
  }

  @Override
  public void inject(AuthUserSyncWorker worker) {
    // Sets the worker's dependencies from this component, with the same shared instances as every
    // other caller.
    injectAuthUserSyncWorker(worker);
  }
}
