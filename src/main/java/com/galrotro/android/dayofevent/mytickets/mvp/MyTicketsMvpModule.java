/*
 * A Dagger module that provides the my tickets presenter by passing eleven dependencies, in
 * constructor order, to MyTicketsPresenter.
 */
package com.galrotro.android.dayofevent.mytickets.mvp;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transitions.GalroTroTransitions;
import dagger.Module;
import dagger.Provides;

/** The "my tickets" screen's presenter. */
@Module
public class MyTicketsMvpModule {
    /**
     * There is no scope annotation, so each injection gets a new presenter, one per fragment
     * attach.
     */
    @Provides
    MyTicketsPresenter providePresenter(MyTicketsRepository myTicketsRepository, MyTicketsBuzzfeedController myTicketsBuzzfeedController,
            DayOfEventNavigator dayOfEventNavigator, NetworkStatusService networkStatusService,
            MyTicketsIngestionsController ingestionsController, MyTicketsPromptController promptController,
            MyTicketsTransferAcceptController transferAcceptController, AuthController authController,
            DayOfEventUpdateNotifier dayOfEventUpdateNotifier, GalroTroTransitions transitions, RxSchedulerFactory2 rxSchedulerFactory2) {
        // Arguments are positional and match MyTicketsPresenter's parameter list one for one; all
        // eleven types differ, so a swapped pair fails to compile.
        return new MyTicketsPresenter(myTicketsRepository, myTicketsBuzzfeedController, dayOfEventNavigator, networkStatusService,
                ingestionsController, promptController, transferAcceptController, authController, dayOfEventUpdateNotifier, transitions, rxSchedulerFactory2);
    }
}
