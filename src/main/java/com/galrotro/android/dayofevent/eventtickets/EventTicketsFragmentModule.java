/*
 * Adds two bindings to the event tickets screen's graph: a scheduler and the controller that
 * cancels transfers and sales. Neither provider has a scope annotation, so Dagger calls each one
 * again for every injection that needs it.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** What the event tickets screen adds to its graph. */
@Module
public class EventTicketsFragmentModule {
    @Provides
    Scheduler provideEpoxyTransformerScheduler() {
        // Schedulers.single() is RxJava's one shared single-threaded scheduler, so work placed on
        // it runs in order, one task at a time, across all of its users.
        return Schedulers.single();
    }

    /**
     * Passes its five arguments unchanged to the constructor; Dagger resolves each of them from
     * the component's bindings.
     */
    @Provides
    EventTicketsTransferSellControllerImpl provideEventTicketsTransferSellController(CoreGalroTroApi coreGalroTroApi, RxSchedulerFactory rxSchedulerFactory, Logger logger,
            AuthLogoutController authLogoutController, TransferCancelAnalytics transferCancelAnalytics) {
        return new EventTicketsTransferSellControllerImpl(coreGalroTroApi, rxSchedulerFactory, logger, authLogoutController, transferCancelAnalytics);
    }
}
