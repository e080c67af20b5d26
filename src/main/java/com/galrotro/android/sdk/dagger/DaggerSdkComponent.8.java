package com.galrotro.android.sdk.dagger;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideGooglePayPassesApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvidePdfApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi;
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsApiFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedApi;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMembershipCardsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager;
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.ui.utilities.MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.SetBuilder;
import java.util.Set;

/**
 * Holds one instance per scoped binding for the lifetime of this component. Each getter builds its
 * instance on first call, so nothing is created until something asks for it.
 */
public final class DaggerSdkComponent implements SdkComponent {
  /**
   * The module objects are only passed into provider methods and are never reassigned after
   * construction.
   */
  private final SdkLoggingModule sdkLoggingModule;

  private final BaseSdkModule baseSdkModule;

  private final SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModule;

  private final WidgetsApiModule widgetsApiModule;

  private final EventTicketsApiModule eventTicketsApiModule;

  private final MyTicketsApiModule myTicketsApiModule;

  // Each field holds a MemoizedSentinel until its instance has been created once.
  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object myTicketsRepositoryImpl = new MemoizedSentinel();

  private volatile Object sdkPreferences = new MemoizedSentinel();

  private volatile Object authController = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object dayOfEventCacheScheduler = new MemoizedSentinel();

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

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  // Double-checked lazy creation: the instance is built once and then reused.
  @Override
  public MembershipCardsDiskCache membershipCardsDiskCache() {
    // Reading the volatile field once into a local keeps the fast path to a single volatile read
    // once the instance exists.
    Object membershipCardsDiskCache = this.membershipCardsDiskCache;
    if (membershipCardsDiskCache instanceof MemoizedSentinel) {
      // The lock is this field's own sentinel, so each binding has its own monitor and unrelated
      // getters never block each other. A thread that read the sentinel just before another thread
      // replaced it still locks the old sentinel, which is why the field is read again inside the
      // block.
      synchronized (membershipCardsDiskCache) {
        Object membershipCardsDiskCache1 = this.membershipCardsDiskCache;
        if (membershipCardsDiskCache1 instanceof MemoizedSentinel) {
          // Dependencies are built while this lock is held, so the locks of
          // dayOfEventRepositoryFileManager() and dayOfEventCacheScheduler() are taken inside it.
          // Java monitors are reentrant, so a getter that reached itself again on the same thread
          // would not deadlock here. The crash reporter is fetched through the module on every
          // build, because this component keeps no field for it.
          membershipCardsDiskCache1 = DayOfEventRepositoryModule_Companion_ProvideMembershipCardsCacheFactory.provideMembershipCardsCache(dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
          // reentrantCheck keeps a value that a nested call already stored during construction,
          // and throws if that value differs from the one just built. This way two different
          // instances are never handed out for the same binding.
          this.membershipCardsDiskCache = DoubleCheck.reentrantCheck(this.membershipCardsDiskCache, membershipCardsDiskCache1);
        }
        // Whichever branch ran, the local now holds the stored instance rather than the sentinel.
        membershipCardsDiskCache = membershipCardsDiskCache1;
      }
    }
    // The field is typed Object so it can hold the sentinel, which is why a cast is needed on
    // return.
    return (MembershipCardsDiskCache) membershipCardsDiskCache;
  }

  @Override
  public MembershipCardsRepository membershipCardsRepository() {
    Object membershipCardsRepository = this.membershipCardsRepository;
    if (membershipCardsRepository instanceof MemoizedSentinel) {
      synchronized (membershipCardsRepository) {
        Object membershipCardsRepository1 = this.membershipCardsRepository;
        if (membershipCardsRepository1 instanceof MemoizedSentinel) {
          // membershipCardsDiskCache() returns the memoized cache, so this repository and direct
          // callers of that getter share one cache object. Several scoped dependencies are built
          // inside this lock, and each of them takes its own lock in turn.
          membershipCardsRepository1 = DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory.provideMembershipCardsRepository(membershipCardsApiService(), membershipCardsDiskCache(), rxSchedulerFactory2(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), galroTroWorkManager(), authController());
          this.membershipCardsRepository = DoubleCheck.reentrantCheck(this.membershipCardsRepository, membershipCardsRepository1);
        }
        membershipCardsRepository = membershipCardsRepository1;
      }
    }
    return (MembershipCardsRepository) membershipCardsRepository;
  }

  @Override
  public MarkdownTextViewLayout.MarkdownTextProcessor markdownTextProcessor() {
    Object markdownTextProcessor = this.markdownTextProcessor;
    if (markdownTextProcessor instanceof MemoizedSentinel) {
      synchronized (markdownTextProcessor) {
        Object markdownTextProcessor1 = this.markdownTextProcessor;
        if (markdownTextProcessor1 instanceof MemoizedSentinel) {
          // The processor is built from the context supplied by baseSdkModule and is then shared
          // by every caller.
          markdownTextProcessor1 = MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory.provideMarkdownTextProcessor(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          this.markdownTextProcessor = DoubleCheck.reentrantCheck(this.markdownTextProcessor, markdownTextProcessor1);
        }
        markdownTextProcessor = markdownTextProcessor1;
      }
    }
    return (MarkdownTextViewLayout.MarkdownTextProcessor) markdownTextProcessor;
  }

  @Override
  public MyTicketsBuzzfeedApi myTicketsBuzzfeedApi() {
    Object myTicketsBuzzfeedApi = this.myTicketsBuzzfeedApi;
    if (myTicketsBuzzfeedApi instanceof MemoizedSentinel) {
      synchronized (myTicketsBuzzfeedApi) {
        Object myTicketsBuzzfeedApi1 = this.myTicketsBuzzfeedApi;
        if (myTicketsBuzzfeedApi1 instanceof MemoizedSentinel) {
          // sdkApi() is shared with the widgets, Google Pay passes and PDF APIs built below.
          myTicketsBuzzfeedApi1 = MyTicketsApiModule_ProvideMyTicketsApiFactory.provideMyTicketsApi(myTicketsApiModule, sdkApi());
          this.myTicketsBuzzfeedApi = DoubleCheck.reentrantCheck(this.myTicketsBuzzfeedApi, myTicketsBuzzfeedApi1);
        }
        myTicketsBuzzfeedApi = myTicketsBuzzfeedApi1;
      }
    }
    return (MyTicketsBuzzfeedApi) myTicketsBuzzfeedApi;
  }

  @Override
  public MyTicketsBuzzfeedController myTicketsBuzzfeedController() {
    Object myTicketsBuzzfeedController = this.myTicketsBuzzfeedController;
    if (myTicketsBuzzfeedController instanceof MemoizedSentinel) {
      synchronized (myTicketsBuzzfeedController) {
        Object myTicketsBuzzfeedController1 = this.myTicketsBuzzfeedController;
        if (myTicketsBuzzfeedController1 instanceof MemoizedSentinel) {
          // myTicketsBuzzfeedApi() may be built for the first time from inside this lock. The
          // controller then holds the same API instance that callers of myTicketsBuzzfeedApi()
          // get.
          myTicketsBuzzfeedController1 = MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory.provideMyTicketsBuzzfeedController(myTicketsApiModule, myTicketsBuzzfeedApi(), authController());
          this.myTicketsBuzzfeedController = DoubleCheck.reentrantCheck(this.myTicketsBuzzfeedController, myTicketsBuzzfeedController1);
        }
        myTicketsBuzzfeedController = myTicketsBuzzfeedController1;
      }
    }
    return (MyTicketsBuzzfeedController) myTicketsBuzzfeedController;
  }

  @Override
  public DayOfEventRepositoryFileManager dayOfEventRepositoryFileManager() {
    Object dayOfEventRepositoryFileManager = this.dayOfEventRepositoryFileManager;
    if (dayOfEventRepositoryFileManager instanceof MemoizedSentinel) {
      synchronized (dayOfEventRepositoryFileManager) {
        Object dayOfEventRepositoryFileManager1 = this.dayOfEventRepositoryFileManager;
        if (dayOfEventRepositoryFileManager1 instanceof MemoizedSentinel) {
          dayOfEventRepositoryFileManager1 = SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory.provideDayOfEventRepositoryFileManager(sdkDayOfEventFileManagerModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          this.dayOfEventRepositoryFileManager = DoubleCheck.reentrantCheck(this.dayOfEventRepositoryFileManager, dayOfEventRepositoryFileManager1);
        }
        dayOfEventRepositoryFileManager = dayOfEventRepositoryFileManager1;
      }
    }
    return (DayOfEventRepositoryFileManager) dayOfEventRepositoryFileManager;
  }

  @Override
  public GooglePayPassesApi googlePayPassesApi() {
    Object googlePayPassesApi = this.googlePayPassesApi;
    if (googlePayPassesApi instanceof MemoizedSentinel) {
      synchronized (googlePayPassesApi) {
        Object googlePayPassesApi1 = this.googlePayPassesApi;
        if (googlePayPassesApi1 instanceof MemoizedSentinel) {
          googlePayPassesApi1 = EventTicketsApiModule_ProvideGooglePayPassesApiFactory.provideGooglePayPassesApi(eventTicketsApiModule, sdkApi());
          this.googlePayPassesApi = DoubleCheck.reentrantCheck(this.googlePayPassesApi, googlePayPassesApi1);
        }
        googlePayPassesApi = googlePayPassesApi1;
      }
    }
    return (GooglePayPassesApi) googlePayPassesApi;
  }

  @Override
  public GooglePayPassesRepository googlePayPassesRepository() {
    // No memo field backs this binding, so every call runs the provider method again with the
    // shared API and scheduler factory. Callers should not rely on receiving the same repository
    // object twice.
    return DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory.provideGooglePayPassesRepository(googlePayPassesApi(), rxSchedulerFactory2());
  }

  @Override
  public WidgetsApi widgetsApi() {
    Object widgetsApi = this.widgetsApi;
    if (widgetsApi instanceof MemoizedSentinel) {
      synchronized (widgetsApi) {
        Object widgetsApi1 = this.widgetsApi;
        if (widgetsApi1 instanceof MemoizedSentinel) {
          widgetsApi1 = WidgetsApiModule_ProvideEventTicketsApiFactory.provideEventTicketsApi(widgetsApiModule, sdkApi());
          this.widgetsApi = DoubleCheck.reentrantCheck(this.widgetsApi, widgetsApi1);
        }
        widgetsApi = widgetsApi1;
      }
    }
    return (WidgetsApi) widgetsApi;
  }

  @Override
  public WidgetsDiskCache widgetsDiskCache() {
    Object widgetsDiskCache = this.widgetsDiskCache;
    if (widgetsDiskCache instanceof MemoizedSentinel) {
      synchronized (widgetsDiskCache) {
        Object widgetsDiskCache1 = this.widgetsDiskCache;
        if (widgetsDiskCache1 instanceof MemoizedSentinel) {
          // This cache uses the same file manager, scheduler and gson as the membership cards
          // cache, so both share one file manager instance.
          widgetsDiskCache1 = DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory.provideWidgetCache(dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
          this.widgetsDiskCache = DoubleCheck.reentrantCheck(this.widgetsDiskCache, widgetsDiskCache1);
        }
        widgetsDiskCache = widgetsDiskCache1;
      }
    }
    return (WidgetsDiskCache) widgetsDiskCache;
  }

  @Override
  public WidgetsRepository widgetsRepository() {
    Object widgetsRepository = this.widgetsRepository;
    if (widgetsRepository instanceof MemoizedSentinel) {
      synchronized (widgetsRepository) {
        Object widgetsRepository1 = this.widgetsRepository;
        if (widgetsRepository1 instanceof MemoizedSentinel) {
          // The widgets API and disk cache passed here are the memoized instances, so this
          // repository sees the same cache that widgetsDiskCache() returns.
          widgetsRepository1 = DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory.provideWidgetsRepository(widgetsApi(), widgetsDiskCache(), widgetImageCache(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), rxSchedulerFactory2(), authController());
          this.widgetsRepository = DoubleCheck.reentrantCheck(this.widgetsRepository, widgetsRepository1);
        }
        widgetsRepository = widgetsRepository1;
      }
    }
    return (WidgetsRepository) widgetsRepository;
  }

  @Override
  public SnapchatDiskCache snapchatDiskCache() {
    Object snapchatDiskCache = this.snapchatDiskCache;
    if (snapchatDiskCache instanceof MemoizedSentinel) {
      synchronized (snapchatDiskCache) {
        Object snapchatDiskCache1 = this.snapchatDiskCache;
        if (snapchatDiskCache1 instanceof MemoizedSentinel) {
          snapchatDiskCache1 = DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory.provideSnapchatDiskCache(dayOfEventRepositoryFileManager());
          this.snapchatDiskCache = DoubleCheck.reentrantCheck(this.snapchatDiskCache, snapchatDiskCache1);
        }
        snapchatDiskCache = snapchatDiskCache1;
      }
    }
    return (SnapchatDiskCache) snapchatDiskCache;
  }

  @Override
  public PrefetchManager prefetchManager() {
    Object prefetchManager = this.prefetchManager;
    if (prefetchManager instanceof MemoizedSentinel) {
      synchronized (prefetchManager) {
        Object prefetchManager1 = this.prefetchManager;
        if (prefetchManager1 instanceof MemoizedSentinel) {
          // The result is stored here, so every caller of prefetchManager() gets the object from
          // the first prefetchManagerImpl() call.
          prefetchManager1 = prefetchManagerImpl();
          this.prefetchManager = DoubleCheck.reentrantCheck(this.prefetchManager, prefetchManager1);
        }
        prefetchManager = prefetchManager1;
      }
    }
    return (PrefetchManager) prefetchManager;
  }

  @Override
  public PdfApi pdfApi() {
    Object pdfApi = this.pdfApi;
    if (pdfApi instanceof MemoizedSentinel) {
      synchronized (pdfApi) {
        Object pdfApi1 = this.pdfApi;
        if (pdfApi1 instanceof MemoizedSentinel) {
          pdfApi1 = EventTicketsApiModule_ProvidePdfApiFactory.providePdfApi(eventTicketsApiModule, sdkApi());
          this.pdfApi = DoubleCheck.reentrantCheck(this.pdfApi, pdfApi1);
        }
        pdfApi = pdfApi1;
      }
    }
    return (PdfApi) pdfApi;
  }

  @Override
  public PdfDiskCache pdfDiskCache() {
    Object pdfDiskCache = this.pdfDiskCache;
    if (pdfDiskCache instanceof MemoizedSentinel) {
      synchronized (pdfDiskCache) {
        Object pdfDiskCache1 = this.pdfDiskCache;
        if (pdfDiskCache1 instanceof MemoizedSentinel) {
          pdfDiskCache1 = DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory.providePdfDiskCache(dayOfEventRepositoryFileManager());
          this.pdfDiskCache = DoubleCheck.reentrantCheck(this.pdfDiskCache, pdfDiskCache1);
        }
        pdfDiskCache = pdfDiskCache1;
      }
    }
    return (PdfDiskCache) pdfDiskCache;
  }

  @Override
  public PdfRepository pdfRepository() {
    Object pdfRepository = this.pdfRepository;
    if (pdfRepository instanceof MemoizedSentinel) {
      synchronized (pdfRepository) {
        Object pdfRepository1 = this.pdfRepository;
        if (pdfRepository1 instanceof MemoizedSentinel) {
          // pdfApi() and pdfDiskCache() are both memoized, so this repository shares them with
          // direct callers of those getters.
          pdfRepository1 = DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory.providePdfRepository(pdfApi(), pdfDiskCache());
          this.pdfRepository = DoubleCheck.reentrantCheck(this.pdfRepository, pdfRepository1);
        }
        pdfRepository = pdfRepository1;
      }
    }
    return (PdfRepository) pdfRepository;
  }

  @Override
  public MyTicketsRepository myTicketsRepository() {
    // This getter keeps no memo field of its own. Whether repeated calls return the same instance
    // depends on myTicketsRepositoryImpl().
    return myTicketsRepositoryImpl();
  }

  @Override
  public Set<DayOfEventCachePurger> setEventTicketCachePurgers() {
    // A new set is built on every call, although each purger inside it comes from its own memoized
    // getter. The size hint of 5 matches the five add calls, so adding a purger should raise it.
    // SetBuilder rejects null contributions, and the built set cannot be modified. If two
    // providers returned equal purgers, the set would keep only one of them.
    return SetBuilder.<DayOfEventCachePurger>newSetBuilder(5).add(provideEventTicketPurger())
        .add(provideWidgetPurger()).add(providePdfCachePurger()).add(provideScreenshotImageCachePurger())
        .add(provideMembershipCardCachePurger()).build();
  }

  @Override
  public DayOfEventRepositoryPreferences dayOfEventRepositoryPreferences() {
    // Returns the same object as sdkPreferences(), exposed under the repository preferences type.
    return sdkPreferences();
  }
}
