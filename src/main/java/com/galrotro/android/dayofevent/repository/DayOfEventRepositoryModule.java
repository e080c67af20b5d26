/*
 * Builds the day-of-event repositories and their disk caches for Dagger. Three nested subclasses
 * adapt DayOfEventRepositoryImpl to event tickets, membership cards and widgets. Each hands the
 * base class an API call, a disk cache, the update notifier, crash reporting, work scheduling and
 * auth. The Companion module builds the caches from the shared file manager, a write scheduler and
 * Gson, and re-exposes several repositories and the screenshot cache as cache purgers.
 */
package com.galrotro.android.dayofevent.repository;

import android.app.Application;
import android.content.Context;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi;
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotImageCache;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl;
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepositoryImpl;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager;
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl;
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.work.GalroTroWorkManager;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

/** The day-of-event repositories: each fetches from the API and keeps its data on disk. */
public final class DayOfEventRepositoryModule {
    /**
     * Holds only nested types and is never instantiated.
     */
    private DayOfEventRepositoryModule() {
    }

    /** A repository of an event's tickets. */
    static final class EventTickets extends DayOfEventRepositoryImpl<EventTicketsResponse> implements EventTicketsRepository {
        /**
         * api::eventTickets becomes the fetch function. EventTicketsFetchWorker::tag gives the
         * base class the same event-id-to-tag mapping that forPrefetch puts on that event's
         * background work.
         */
        EventTickets(EventTicketsApi api, EventTicketsDiskCache cache, DayOfEventUpdateNotifier notifier, CrashReporter crashReporter,
                     GalroTroWorkManager workManager, AuthController authController) {
            super(api::eventTickets, cache, notifier, crashReporter, workManager, authController, EventTicketsFetchWorker::tag);
        }
    }

    /**
     * Same shape as EventTickets, but with the membership-card API call and the membership card
     * worker's tag function.
     */
    static final class MembershipCards extends DayOfEventRepositoryImpl<MembershipCardsResponse> implements MembershipCardsRepository {
        MembershipCards(MembershipCardsApiService api, MembershipCardsDiskCache cache, DayOfEventUpdateNotifier notifier, CrashReporter crashReporter,
                        GalroTroWorkManager workManager, AuthController authController) {
            super(api::membershipCard, cache, notifier, crashReporter, workManager, authController, MembershipCardsFetchWorker::tag);
        }
    }

    static final class Widgets extends DayOfEventRepositoryImpl<WidgetsResponse> implements WidgetsRepository {
        /**
         * Unlike the other two, this takes no work manager and passes null in its place, and its
         * tag function ignores the event id.
         */
        Widgets(com.galrotro.android.dayofevent.widgets.api.WidgetsApi api, WidgetsDiskCache cache, DayOfEventUpdateNotifier notifier,
                CrashReporter crashReporter, AuthController authController) {
            super(api::widgets, cache, notifier, crashReporter, null, authController, eventId -> "");
        }
    }

    /**
     * The only part Dagger reads. Every method here is static, so no module instance is needed.
     */
    @Module
    public static final class Companion {
        /** Cache files are written one at a time. */
        @Provides
        static Scheduler provideWriteScheduler() {
            // A single-thread executor puts cache writes in order. The provider has no scope, so
            // Dagger calls it again for each Scheduler it injects: each disk cache below gets its
            // own thread, and writes are ordered within one cache but not across caches.
            return Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "galrotro-dayofevent-cache");
                // Daemon thread, so an idle cache thread does not keep the JVM from exiting.
                thread.setDaemon(true);
                return thread;
            }));
        }

        /**
         * Each disk cache takes the same four dependencies; only the response class and the name
         * string they pass on differ, and those are fixed inside the cache classes.
         */
        @Provides
        static EventTicketsDiskCache provideEventTicketsCache(DayOfEventRepositoryFileManager fileManager, Scheduler scheduler, Gson gson, CrashReporter crashReporter) {
            return new EventTicketsDiskCache(fileManager, scheduler, gson, crashReporter);
        }

        @Provides
        static EventTicketsRefetcher provideEventTicketsRefetcher(RxSchedulerFactory2 schedulers) {
            return new EventTicketsRefetcher(schedulers);
        }

        /**
         * Returns the nested EventTickets class, so callers see it only through the
         * EventTicketsRepository interface.
         */
        @Provides
        static EventTicketsRepository provideEventTicketsRepository(EventTicketsApi api, EventTicketsDiskCache cache, ScreenshotImageCache screenshotImageCache,
                HeaderImagePrefetcher headerImagePrefetcher, DayOfEventUpdateNotifier notifier, CrashReporter crashReporter, EventTicketsRefetcher refetcher,
                RxSchedulerFactory2 schedulers, GalroTroWorkManager workManager, AuthController authController) {
            return new EventTickets(api, cache, notifier, crashReporter, workManager, authController);
        }

        @Provides
        static MembershipCardsDiskCache provideMembershipCardsCache(DayOfEventRepositoryFileManager fileManager, Scheduler scheduler, Gson gson, CrashReporter crashReporter) {
            return new MembershipCardsDiskCache(fileManager, scheduler, gson, crashReporter);
        }

        /**
         * Returns the nested MembershipCards class, so callers reach it through
         * MembershipCardsRepository alone.
         */
        @Provides
        static MembershipCardsRepository provideMembershipCardsRepository(MembershipCardsApiService api, MembershipCardsDiskCache cache, RxSchedulerFactory2 schedulers,
                DayOfEventUpdateNotifier notifier, CrashReporter crashReporter, GalroTroWorkManager workManager, AuthController authController) {
            return new MembershipCards(api, cache, notifier, crashReporter, workManager, authController);
        }

        @Provides
        static WidgetsDiskCache provideWidgetCache(DayOfEventRepositoryFileManager fileManager, Scheduler scheduler, Gson gson, CrashReporter crashReporter) {
            return new WidgetsDiskCache(fileManager, scheduler, gson, crashReporter);
        }

        /**
         * The work manager is neither requested nor passed, matching the Widgets constructor.
         */
        @Provides
        static WidgetsRepository provideWidgetsRepository(com.galrotro.android.dayofevent.widgets.api.WidgetsApi api, WidgetsDiskCache cache,
                WidgetsImagePrefetcher imagePrefetcher, DayOfEventUpdateNotifier notifier, CrashReporter crashReporter, RxSchedulerFactory2 schedulers,
                AuthController authController) {
            return new Widgets(api, cache, notifier, crashReporter, authController);
        }

        /**
         * Built directly from its dependencies, including the feed controller, the prefetch
         * manager and the work manager.
         */
        @Provides
        static MyTicketsRepositoryImpl provideMyTicketsRepositoryImpl(DayOfEventRepositoryFileManager fileManager, Gson gson, MyTicketsBuzzfeedController controller,
                CrashReporter crashReporter, PrefetchManager prefetchManager, DayOfEventUpdateNotifier notifier, GalroTroWorkManager workManager,
                AuthController authController) {
            return new MyTicketsRepositoryImpl(fileManager, gson, controller, crashReporter, prefetchManager, notifier, workManager, authController);
        }

        /**
         * The PDF cache, like the other file cache below, needs only the file manager: no
         * scheduler, Gson or crash reporter.
         */
        @Provides
        static PdfDiskCache providePdfDiskCache(DayOfEventRepositoryFileManager fileManager) {
            return new PdfDiskCache(fileManager);
        }

        /**
         * Exposed as PdfRepository; providePdfCachePurger depends on that type also being a
         * DayOfEventCachePurger.
         */
        @Provides
        static PdfRepository providePdfRepository(PdfApi api, PdfDiskCache cache) {
            return new PdfRepositoryImpl(api, cache);
        }

        @Provides
        static SnapchatDiskCache provideSnapchatDiskCache(DayOfEventRepositoryFileManager fileManager) {
            return new SnapchatDiskCache(fileManager);
        }

        @Provides
        static GooglePayPassesRepository provideGooglePayPassesRepository(GooglePayPassesApi api, RxSchedulerFactory2 schedulers) {
            return new GooglePayPassesRepository() {
            };
        }

        /**
         * The screenshot store gets the Application rather than an arbitrary Context.
         */
        @Provides
        static EventTicketsScreenshotStore provideDefaultScreenshotStore(Application application, SgImageLoader imageLoader, RxSchedulerFactory2 schedulers,
                DayOfEventRepositoryFileManager fileManager) {
            return new EventTicketsScreenshotStore(application, imageLoader, schedulers, fileManager);
        }

        /**
         * Wraps the store: the cache looks up a ticket's screenshot file on the io scheduler and
         * emits its Uri only when that path is an existing file.
         */
        @Provides
        static ScreenshotImageCache eventTicketsImageCache(EventTicketsScreenshotStore store, RxSchedulerFactory2 schedulers) {
            return new EventTicketsScreenshotImageCache(store, schedulers);
        }

        /**
         * The header prefetcher also takes a Context, which the widgets prefetcher below does not.
         */
        @Provides
        static HeaderImagePrefetcher headerImageCache(Context context, SgImageLoader imageLoader, RxSchedulerFactory2 schedulers) {
            return new HeaderImagePrefetcher(context, imageLoader, schedulers);
        }

        @Provides
        static WidgetsImagePrefetcher widgetsImageCache(SgImageLoader imageLoader, RxSchedulerFactory2 schedulers) {
            return new WidgetsImagePrefetcher(imageLoader, schedulers);
        }

        /**
         * This and the next four methods each return their argument unchanged, widening a
         * repository or cache to DayOfEventCachePurger. They compile only because each of those
         * types is a DayOfEventCachePurger.
         */
        @Provides
        static DayOfEventCachePurger provideEventTicketPurger(EventTicketsRepository repository) {
            return repository;
        }

        @Provides
        static DayOfEventCachePurger provideWidgetPurger(WidgetsRepository repository) {
            return repository;
        }

        @Provides
        static DayOfEventCachePurger providePdfCachePurger(PdfRepository repository) {
            return repository;
        }

        /**
         * The screenshot cache answers every purge with false and deletes nothing, because its
         * files are kept by ticket, not by event.
         */
        @Provides
        static DayOfEventCachePurger provideScreenshotImageCachePurger(ScreenshotImageCache cache) {
            return cache;
        }

        @Provides
        static DayOfEventCachePurger provideMembershipCardCachePurger(MembershipCardsRepository repository) {
            return repository;
        }
    }
}
