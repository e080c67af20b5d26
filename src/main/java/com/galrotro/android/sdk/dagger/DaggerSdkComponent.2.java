package com.galrotro.android.sdk.dagger;
import com.galrotro.android.contract.TransactionsClient;
import com.galrotro.android.dayofevent.history.dagger.TransactionsModule_ProvideTransactionClientFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl;
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl;
import com.galrotro.android.geofencing.repository.GeofencingDataRepository;
import com.galrotro.android.messaging.message.MarketplaceMessageRouter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory;
import com.galrotro.android.sdk.SdkPreferences;
import com.galrotro.android.sdk.api.impl.GalroTroImpl;
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule;
import com.galrotro.android.sdk.dagger.modules.DummyModule_ProvideSdkAnalytics$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule_ProvideTransferClientFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory;
import com.galrotro.android.sdk.payout.PayoutClient;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.sale.MarketplaceNotifier;
import com.galrotro.android.sdk.sale.SaleClient;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketClientFactory;
import com.galrotro.android.sdk.ticket.TicketClient;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import io.reactivex.Scheduler;

/**
 * Each volatile Object field below holds either its own MemoizedSentinel, meaning "not built yet",
 * or the built instance. The five module fields are final and are the only source of
 * module-provided values.
 */
public final class DaggerSdkComponent implements SdkComponent {

  /**
   * A fresh sentinel per field means each binding locks on its own object, so building one
   * singleton never blocks on another.
   */
  private volatile Object geofencingPlatformRepository = new MemoizedSentinel();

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

  private volatile Object myTicketsRepositoryImpl = new MemoizedSentinel();

  private volatile Object sdkPreferences = new MemoizedSentinel();

  private volatile Object marketplaceNotifier = new MemoizedSentinel();

  private volatile Object marketplaceMessageRouter = new MemoizedSentinel();

  private volatile Object saleClient = new MemoizedSentinel();

  private volatile Object payoutClient = new MemoizedSentinel();

  private volatile Object transactionsClient = new MemoizedSentinel();

  private volatile Object userClient = new MemoizedSentinel();

  private volatile Object authController = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object oAuthClient = new MemoizedSentinel();

  private volatile Object myTicketsBuzzfeedController = new MemoizedSentinel();

  private volatile Object dayOfEventRepositoryFileManager = new MemoizedSentinel();

  private volatile Object prefetchManager = new MemoizedSentinel();

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  private final SdkSalesModule sdkSalesModule;

  private final DummyModule dummyModule;

  private final SdkPayoutsModule sdkPayoutsModule;

  private final BaseSdkModule baseSdkModule;

  private final SdkLoggingModule sdkLoggingModule;

  /**
   * Memoized accessor, the pattern repeated by every sentinel-backed method here. It returns the
   * same instance on every call once a value is stored, and it is safe to call from any thread.
   */
  private GeofencingDataRepository geofencingDataRepository() {
    Object local = geofencingDataRepository;
    // This fast path takes no lock. The field must stay volatile so this read sees a fully
    // published instance rather than a partly constructed one.
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel read just above. Once the field is replaced, later callers skip
      // the lock entirely, so no thread ever locks on the built instance.
      synchronized (local) {
        // The field is re-read under the lock because another thread may have finished building
        // while this one waited. Skipping this re-read would create a second instance.
        local = geofencingDataRepository;
        if (local instanceof MemoizedSentinel) {
          local = sqlDelightGeofencingDataRepository();
          // Dagger's reentrantCheck throws IllegalStateException if the field already holds a
          // different instance. That happens when building this value indirectly called back into
          // this accessor and stored something else first. Otherwise it returns the new instance
          // to store.
          geofencingDataRepository = DoubleCheck.reentrantCheck(geofencingDataRepository, local);
        }
      }
    }
    // The cast cannot fail unless the field was stored by something other than this method.
    return (GeofencingDataRepository) local;
  }

  /**
   * This binding is not memoized, so every call builds a new controller. Its dependencies are the
   * memoized instances, so all controllers share them.
   */
  private GeofenceRegistrationControllerImpl geofenceRegistrationControllerImpl() {
    return new GeofenceRegistrationControllerImpl(
        geofencingPlatformRepository(),
        geofencingDataRepository(),
        rxSchedulerFactory2()
    );
  }

  /**
   * The nine scheduler accessors differ only in the provider they call. Each scheduler is created
   * at most once for the life of this component.
   */
  private Scheduler namedScheduler() {
    Object local = namedScheduler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory.provideIoScheduler2();
          namedScheduler = DoubleCheck.reentrantCheck(namedScheduler, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler2() {
    Object local = namedScheduler2;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler2;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory.provideComputationsScheduler2();
          namedScheduler2 = DoubleCheck.reentrantCheck(namedScheduler2, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler3() {
    Object local = namedScheduler3;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler3;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory.provideMainScheduler2();
          namedScheduler3 = DoubleCheck.reentrantCheck(namedScheduler3, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler4() {
    Object local = namedScheduler4;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler4;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory.provideApiScheduler2();
          namedScheduler4 = DoubleCheck.reentrantCheck(namedScheduler4, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler5() {
    Object local = namedScheduler5;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler5;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory.provideCheckoutScheduler2();
          namedScheduler5 = DoubleCheck.reentrantCheck(namedScheduler5, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler6() {
    Object local = namedScheduler6;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler6;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory.provideNotificationScheduler2();
          namedScheduler6 = DoubleCheck.reentrantCheck(namedScheduler6, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler7() {
    Object local = namedScheduler7;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler7;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory.provideLoggerScheduler2();
          namedScheduler7 = DoubleCheck.reentrantCheck(namedScheduler7, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler8() {
    Object local = namedScheduler8;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler8;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory.provideStateWriteScheduler2();
          namedScheduler8 = DoubleCheck.reentrantCheck(namedScheduler8, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler9() {
    Object local = namedScheduler9;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler9;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory.provideTrampolineScheduler2();
          namedScheduler9 = DoubleCheck.reentrantCheck(namedScheduler9, local);
        }
      }
    }
    return (Scheduler) local;
  }

  /**
   * A new factory is built on each call. The arguments are positional and all of type Scheduler,
   * so swapping two compiles fine but silently routes work to the wrong thread. The order must
   * stay io, computation, main, api, checkout, notification, logger, state-write, trampoline.
   */
  private RxSchedulerFactory2Impl rxSchedulerFactory2Impl() {
    return new RxSchedulerFactory2Impl(
        namedScheduler(),
        namedScheduler2(),
        namedScheduler3(),
        namedScheduler4(),
        namedScheduler5(),
        namedScheduler6(),
        namedScheduler7(),
        namedScheduler8(),
        namedScheduler9()
    );
  }

  /**
   * While holding this field's lock, this builds seven other bindings. If any of them leads back
   * here on the same thread, the Java monitor lets it in again and reentrantCheck decides the
   * outcome.
   */
  private MyTicketsRepositoryImpl myTicketsRepositoryImpl() {
    Object local = myTicketsRepositoryImpl;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsRepositoryImpl;
        if (local instanceof MemoizedSentinel) {
          // The crash reporter is requested fresh here. It is captured only once, because the
          // repository itself is memoized.
          local = DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory.provideMyTicketsRepositoryImpl(dayOfEventRepositoryFileManager(), gson(), myTicketsBuzzfeedController(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), prefetchManager(), dayOfEventUpdateNotifier(), galroTroWorkManager(), authController());
          myTicketsRepositoryImpl = DoubleCheck.reentrantCheck(myTicketsRepositoryImpl, local);
        }
      }
    }
    return (MyTicketsRepositoryImpl) local;
  }

  private SdkPreferences sdkPreferences() {
    Object local = sdkPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkPreferences;
        if (local instanceof MemoizedSentinel) {
          // Preferences are built from the context supplied by baseSdkModule. That context is read
          // only on the first call.
          local = SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory.provideSdkPreferences(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          sdkPreferences = DoubleCheck.reentrantCheck(sdkPreferences, local);
        }
      }
    }
    return (SdkPreferences) local;
  }

  private MarketplaceNotifier marketplaceNotifier() {
    Object local = marketplaceNotifier;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketplaceNotifier;
        if (local instanceof MemoizedSentinel) {
          local = SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory.provideMarketplaceNotifier$sdk_sales_release(sdkSalesModule);
          marketplaceNotifier = DoubleCheck.reentrantCheck(marketplaceNotifier, local);
        }
      }
    }
    return (MarketplaceNotifier) local;
  }

  private MarketplaceMessageRouter marketplaceMessageRouter() {
    Object local = marketplaceMessageRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketplaceMessageRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory.provideMarketingMessagingRouter$sdk_sales_release(sdkSalesModule);
          marketplaceMessageRouter = DoubleCheck.reentrantCheck(marketplaceMessageRouter, local);
        }
      }
    }
    return (MarketplaceMessageRouter) local;
  }

  /**
   * This binding is not memoized. Each call asks the tickets module for a new client, although the
   * repository inside it is shared.
   */
  private TicketClient ticketClient() {
    return SdkTicketsModule_ProvideTicketClientFactory.provideTicketClient(DummyModule_ProvideSdkAnalytics$sdk_api_releaseFactory.provideSdkAnalytics$sdk_api_release(dummyModule), myTicketsRepositoryImpl(), myTicketsBuzzfeedController());
  }

  /**
   * This and transactionsClient both depend on sdkApi(). The API is therefore built before either
   * client, and the same API instance is shared by both.
   */
  private SaleClient saleClient() {
    Object local = saleClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = saleClient;
        if (local instanceof MemoizedSentinel) {
          // Both the module and the shared API are passed. The module instance is the one fixed
          // when the component was constructed.
          local = SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory.provideSaleClient$sdk_sales_release(sdkSalesModule, sdkApi());
          saleClient = DoubleCheck.reentrantCheck(saleClient, local);
        }
      }
    }
    return (SaleClient) local;
  }

  private PayoutClient payoutClient() {
    Object local = payoutClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = payoutClient;
        if (local instanceof MemoizedSentinel) {
          // The payout methods store is obtained on this first build only. Later calls return the
          // stored client without touching the store again.
          local = SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory.providePayoutClientModule$sdk_payouts_release(sdkPayoutsModule, rxPayoutMethodsStore());
          payoutClient = DoubleCheck.reentrantCheck(payoutClient, local);
        }
      }
    }
    return (PayoutClient) local;
  }

  private TransactionsClient transactionsClient() {
    Object local = transactionsClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transactionsClient;
        if (local instanceof MemoizedSentinel) {
          local = TransactionsModule_ProvideTransactionClientFactory.provideTransactionClient(sdkApi());
          transactionsClient = DoubleCheck.reentrantCheck(transactionsClient, local);
        }
      }
    }
    return (TransactionsClient) local;
  }

  /**
   * Each call builds a new facade from the current singletons. The ticket client and the transfer
   * client inside it are new per call.
   */
  private GalroTroImpl galroTroImpl() {
    return new GalroTroImpl(oAuthClient(), userClient(), ticketClient(), DummyModule_ProvideTransferClientFactory.provideTransferClient(dummyModule), saleClient(), payoutClient(), transactionsClient());
  }

  /**
   * This builds a new credentials store from the module's context on every call. It is typed as
   * Object, so callers must cast.
   */
  private Object sdkAuthCredentialsStoreImpl() {
    return SdkAuthCredentialsStoreImpl_Factory.newInstance(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
  }

}
