/*
 * Maps each kind of work to a scheduler for Dagger. The general pools come from RxJava's own
 * Schedulers and the Android main thread, while checkout, notification, logger and state-write
 * work each get one daemon thread. The executors are static, so RxJava 1 and RxJava 2 schedulers
 * of the same kind post to the same thread, and their tasks run one after another in submission
 * order.
 */
package com.galrotro.android.rx.scheduler;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The schedulers behind RxSchedulerFactory and RxSchedulerFactory2. */
public final class RxSchedulerFactoryModule {
    // One daemon thread each: checkout steps, notifications, log writes and state writes keep their order.
    static final Executor CHECKOUT = serial("checkout"), NOTIFICATION = serial("notification"),
            LOGGER = serial("logger"), STATE_WRITE = serial("state-write");

    /**
     * Not instantiable: only the static members and Companion are used.
     */
    private RxSchedulerFactoryModule() {
    }

    /**
     * Builds a one-thread executor whose thread starts with the first task and runs tasks in
     * submission order.
     */
    static Executor serial(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "galrotro-" + name);
            // It is a daemon thread, so an idle queue does not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * This class is the Dagger module itself, and its providers are static, so Dagger calls them
     * without an instance.
     */
    @Module
    public static final class Companion {
        @Provides static io.reactivex.Scheduler provideIoScheduler2() { return io.reactivex.schedulers.Schedulers.io(); }
        @Provides static io.reactivex.Scheduler provideComputationsScheduler2() { return io.reactivex.schedulers.Schedulers.computation(); }
        @Provides static io.reactivex.Scheduler provideMainScheduler2() { return io.reactivex.android.schedulers.AndroidSchedulers.mainThread(); }
        /**
         * API calls share RxJava's io pool rather than a thread of their own.
         */
        @Provides static io.reactivex.Scheduler provideApiScheduler2() { return io.reactivex.schedulers.Schedulers.io(); }
        /**
         * Each call wraps the same static executor, so every checkout scheduler, in either RxJava
         * version, feeds one thread.
         */
        @Provides static io.reactivex.Scheduler provideCheckoutScheduler2() { return io.reactivex.schedulers.Schedulers.from(CHECKOUT); }
        @Provides static io.reactivex.Scheduler provideNotificationScheduler2() { return io.reactivex.schedulers.Schedulers.from(NOTIFICATION); }
        @Provides public static io.reactivex.Scheduler provideLoggerScheduler2() { return io.reactivex.schedulers.Schedulers.from(LOGGER); }
        @Provides static io.reactivex.Scheduler provideStateWriteScheduler2() { return io.reactivex.schedulers.Schedulers.from(STATE_WRITE); }
        /**
         * Trampoline runs work on the calling thread, queued after any task already running there.
         */
        @Provides static io.reactivex.Scheduler provideTrampolineScheduler2() { return io.reactivex.schedulers.Schedulers.trampoline(); }

        @Provides static rx.Scheduler provideIoScheduler() { return rx.schedulers.Schedulers.io(); }
        @Provides static rx.Scheduler provideComputationsScheduler() { return rx.schedulers.Schedulers.computation(); }
        @Provides static rx.Scheduler provideMainScheduler() { return rx.android.schedulers.AndroidSchedulers.mainThread(); }
        @Provides static rx.Scheduler provideApiScheduler() { return rx.schedulers.Schedulers.io(); }
        @Provides static rx.Scheduler provideCheckoutScheduler() { return rx.schedulers.Schedulers.from(CHECKOUT); }
        @Provides static rx.Scheduler provideNotificationScheduler() { return rx.schedulers.Schedulers.from(NOTIFICATION); }
        @Provides static rx.Scheduler provideLoggerScheduler() { return rx.schedulers.Schedulers.from(LOGGER); }
        @Provides static rx.Scheduler provideStateWriteScheduler() { return rx.schedulers.Schedulers.from(STATE_WRITE); }
        @Provides static rx.Scheduler provideTrampolineScheduler() { return rx.schedulers.Schedulers.trampoline(); }
    }
}
