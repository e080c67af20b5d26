package com.galrotro.android.sdk.dagger;

import coil.ImageLoader;
import com.galrotro.android.auth.AccessTokenInterceptor;
import com.galrotro.android.auth.SessionIdModule_ProvideSessionIdFactory;
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor;
import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideSdkVersionFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideLongTimeoutApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvideClientIdAndVersionInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvideInterceptorsFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvidesAccessTokenInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvidesHttpLoggingInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideScreenshotImageLoaderFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory;
import com.galrotro.android.social.GalroTroUserAutocomplete;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.List;
import java.util.UUID;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Each scoped binding below starts as its own MemoizedSentinel instance, which also serves as that
 * binding's lock, so building one binding never blocks callers of another. The fields are volatile
 * so that a value written inside a lock is seen by threads that later read it without locking.
 */
public final class DaggerSdkComponent implements SdkComponent {
  private volatile Object namedScheduler4 = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object sdkAuthCredentialsStore = new MemoizedSentinel();

  private volatile Object sdkAuthControllerImpl = new MemoizedSentinel();

  private volatile Object sessionIdUUID = new MemoizedSentinel();

  private volatile Object accessTokenProvider = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object screenshotImageLoader = new MemoizedSentinel();

  private volatile Object longTimeoutSdkApi = new MemoizedSentinel();

  private volatile Object galroTroUserAutocomplete = new MemoizedSentinel();

  private final SdkLoggingModule sdkLoggingModule;

  private final BaseSdkModule baseSdkModule;

  private final OAuthClientModule oAuthClientModule;

  private volatile Object namedScheduler10 = new MemoizedSentinel();

  private volatile Object namedScheduler11 = new MemoizedSentinel();

  private volatile Object namedScheduler12 = new MemoizedSentinel();

  private volatile Object namedScheduler13 = new MemoizedSentinel();

  private volatile Object namedScheduler14 = new MemoizedSentinel();

  private volatile Object namedScheduler15 = new MemoizedSentinel();

  private volatile Object namedScheduler16 = new MemoizedSentinel();

  private volatile Object namedScheduler17 = new MemoizedSentinel();

  private volatile Object namedScheduler18 = new MemoizedSentinel();

  /**
   * Plain null check rather than a sentinel: this list is cached without a lock, so two threads
   * arriving first at the same time may each build one, and the later write replaces the earlier.
   */
  private volatile List<Interceptor> listOfInterceptor;

  /**
   * Double-checked lazy init. The first read skips the lock once a value exists. The second read
   * inside the lock catches a value stored by another thread while this one waited, so the
   * provider runs only once.
   */
  private Object sdkAuthCredentialsStore() {
    Object local = sdkAuthCredentialsStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkAuthCredentialsStore;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory.provideSdkAuthCredentialsStore$sdk_auth_release(oAuthClientModule, sdkAuthCredentialsStoreImpl());
          // reentrantCheck keeps the value if the field still holds the sentinel. If building the
          // value re-entered this method and already stored a different instance, Dagger throws
          // instead of keeping two.
          sdkAuthCredentialsStore = DoubleCheck.reentrantCheck(sdkAuthCredentialsStore, local);
        }
      }
    }
    return local;
  }

  /**
   * Builds on the credentials store, taking that binding's lock while holding this one. Locks are
   * always taken in dependency order (store, controller, token provider), so these nested locks do
   * not cross.
   */
  private Object sdkAuthControllerImpl() {
    Object local = sdkAuthControllerImpl;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkAuthControllerImpl;
        if (local instanceof MemoizedSentinel) {
          local = SdkAuthControllerImpl_Factory.newInstance(sdkAuthCredentialsStore());
          sdkAuthControllerImpl = DoubleCheck.reentrantCheck(sdkAuthControllerImpl, local);
        }
      }
    }
    return local;
  }

  /**
   * One UUID for the component's lifetime. The client-id interceptor and the long-timeout API both
   * read it, so their requests carry the same session id.
   */
  private UUID sessionIdUUID() {
    Object local = sessionIdUUID;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sessionIdUUID;
        if (local instanceof MemoizedSentinel) {
          local = SessionIdModule_ProvideSessionIdFactory.provideSessionId();
          sessionIdUUID = DoubleCheck.reentrantCheck(sessionIdUUID, local);
        }
      }
    }
    return (UUID) local;
  }

  /**
   * Cached so every interceptor and API built here shares a single token provider, and through it
   * a single auth controller and credentials store.
   */
  private AccessTokenProvider accessTokenProvider() {
    Object local = accessTokenProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = accessTokenProvider;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory.provideAccessTokenProvider$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          accessTokenProvider = DoubleCheck.reentrantCheck(accessTokenProvider, local);
        }
      }
    }
    return (AccessTokenProvider) local;
  }

  /**
   * Not cached: each call makes a new interceptor. It is called only while building the
   * interceptor list, so in practice one instance lives in that cached list.
   */
  private AccessTokenInterceptor accessTokenInterceptor() {
    return SdkInterceptorModule_Companion_ProvidesAccessTokenInterceptorFactory.providesAccessTokenInterceptor(accessTokenProvider());
  }

  /**
   * Version and client id are read from the module on every call. Only the session id is cached.
   */
  private ClientIdAndAppVersionInterceptor clientIdAndAppVersionInterceptor() {
    return SdkInterceptorModule_Companion_ProvideClientIdAndVersionInterceptorFactory.provideClientIdAndVersionInterceptor(BaseSdkModule_ProvideSdkVersionFactory.provideSdkVersion(baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), sessionIdUUID());
  }

  private HttpLoggingInterceptor httpLoggingInterceptor() {
    return SdkInterceptorModule_Companion_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor(SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
  }

  /**
   * Interceptors are handed over in this argument order: access token, client id/version, HTTP
   * logging, API-two prefix. Any ordering of the resulting chain is decided inside
   * provideInterceptors.
   */
  private List<Interceptor> listOfInterceptor() {
    List<Interceptor> local = listOfInterceptor;
    if (local == null) {
      local = SdkInterceptorModule_Companion_ProvideInterceptorsFactory.provideInterceptors(accessTokenInterceptor(), clientIdAndAppVersionInterceptor(), httpLoggingInterceptor(), SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory.providesApiTwoPrefixInterceptor());
      listOfInterceptor = (List) local;
    }
    return (List) local;
  }

  /**
   * Context, logger and the Picasso interceptor list are fetched only the first time. The loader
   * keeps whatever it received then.
   */
  private ImageLoader screenshotImageLoader2() {
    Object local = screenshotImageLoader;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = screenshotImageLoader;
        if (local instanceof MemoizedSentinel) {
          local = SdkTicketsModule_ProvideScreenshotImageLoaderFactory.provideScreenshotImageLoader(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory.provideTicketPicassoInterceptors());
          screenshotImageLoader = DoubleCheck.reentrantCheck(screenshotImageLoader, local);
        }
      }
    }
    return (ImageLoader) local;
  }

  /**
   * While holding this binding's lock, this takes the locks for the session id, token provider and
   * a scheduler in turn. It therefore shares the session UUID and token provider with the
   * interceptor chain it receives.
   */
  private SdkApi longTimeoutSdkApi() {
    Object local = longTimeoutSdkApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = longTimeoutSdkApi;
        if (local instanceof MemoizedSentinel) {
          local = SdkApiModule_Companion_ProvideLongTimeoutApiFactory.provideLongTimeoutApi(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), sessionIdUUID(), BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(baseSdkModule), accessTokenProvider(), namedScheduler4(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), listOfInterceptor());
          longTimeoutSdkApi = DoubleCheck.reentrantCheck(longTimeoutSdkApi, local);
        }
      }
    }
    return (SdkApi) local;
  }

  /**
   * All the scheduler accessors share this shape: one scheduler per component, created on first
   * use and returned unchanged after that.
   */
  private rx.Scheduler namedScheduler10() {
    Object local = namedScheduler10;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler10;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory.provideIoScheduler();
          namedScheduler10 = DoubleCheck.reentrantCheck(namedScheduler10, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler11() {
    Object local = namedScheduler11;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler11;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory.provideComputationsScheduler();
          namedScheduler11 = DoubleCheck.reentrantCheck(namedScheduler11, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler12() {
    Object local = namedScheduler12;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler12;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory.provideMainScheduler();
          namedScheduler12 = DoubleCheck.reentrantCheck(namedScheduler12, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler13() {
    Object local = namedScheduler13;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler13;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory.provideApiScheduler();
          namedScheduler13 = DoubleCheck.reentrantCheck(namedScheduler13, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler14() {
    Object local = namedScheduler14;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler14;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory.provideCheckoutScheduler();
          namedScheduler14 = DoubleCheck.reentrantCheck(namedScheduler14, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler15() {
    Object local = namedScheduler15;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler15;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory.provideNotificationScheduler();
          namedScheduler15 = DoubleCheck.reentrantCheck(namedScheduler15, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler16() {
    Object local = namedScheduler16;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler16;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory.provideLoggerScheduler();
          namedScheduler16 = DoubleCheck.reentrantCheck(namedScheduler16, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler17() {
    Object local = namedScheduler17;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler17;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory.provideStateWriteScheduler();
          namedScheduler17 = DoubleCheck.reentrantCheck(namedScheduler17, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler18() {
    Object local = namedScheduler18;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler18;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory.provideTrampolineScheduler();
          namedScheduler18 = DoubleCheck.reentrantCheck(namedScheduler18, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  /**
   * Not cached: every call returns a new factory, but all of them wrap the same cached schedulers.
   * Every argument is an rx.Scheduler, so swapping two positions still compiles. The order must
   * match the constructor: io, computations, main, api, checkout, notification, logger, state
   * write, trampoline.
   */
  private RxSchedulerFactoryImpl rxSchedulerFactoryImpl() {
    return new RxSchedulerFactoryImpl(namedScheduler10(), namedScheduler11(), namedScheduler12(), namedScheduler13(), namedScheduler14(), namedScheduler15(), namedScheduler16(), namedScheduler17(), namedScheduler18());
  }

  /**
   * Built once. The API, scheduler factory and network status it receives are fixed for the
   * component's lifetime.
   */
  private GalroTroUserAutocomplete galroTroUserAutocomplete() {
    Object local = galroTroUserAutocomplete;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = galroTroUserAutocomplete;
        if (local instanceof MemoizedSentinel) {
          local = new GalroTroUserAutocomplete(sdkApi(), rxSchedulerFactory2(), networkStatusService());
          galroTroUserAutocomplete = DoubleCheck.reentrantCheck(galroTroUserAutocomplete, local);
        }
      }
    }
    return (GalroTroUserAutocomplete) local;
  }
}
