/*
 * Calls providePresenterScheduler on the given module instance. If the result is null, it fails at
 * once, since Dagger does not allow a @Provides method to return null.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

/** Written as Dagger would from the Kotlin module. */
public final class EventTicketsMvpModule_ProvidePresenterSchedulerFactory {
    /**
     * Only the static method is used, so the class is never instantiated.
     */
    private EventTicketsMvpModule_ProvidePresenterSchedulerFactory() {
    }

    public static Scheduler providePresenterScheduler(EventTicketsMvpModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenterScheduler());
    }
}
