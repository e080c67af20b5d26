/*
 * A Dagger module for the my tickets graph that builds the ingestions, transfer-accept and prompt
 * controllers by passing its parameters straight to their constructors. None of the methods has a
 * scope annotation, so every request gets a new instance. The three types are among the parameters
 * of the presenter provider in MyTicketsMvpModule.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import dagger.Module;
import dagger.Provides;

/** What the "my tickets" screen adds to its graph. */
@Module
public class MyTicketsBuzzfeedFragmentModule {
    @Provides
    MyTicketsIngestionsController provideIngestionsController(CoreGalroTroApi coreGalroTroApi, CrashReporter crashReporter) {
        return new MyTicketsIngestionsController(coreGalroTroApi, crashReporter);
    }

    @Provides
    MyTicketsTransferAcceptController provideMyTicketsTransferAcceptController(CoreGalroTroApi coreGalroTroApi, RxSchedulerFactory rxSchedulerFactory, Logger logger,
            TransferAcceptDeclineAnalytics analytics, AuthLogoutController authLogoutController) {
        return new MyTicketsTransferAcceptController(coreGalroTroApi, rxSchedulerFactory, logger, analytics, authLogoutController);
    }

    @Provides
    MyTicketsPromptController providePromptsController(MyTicketsPromptControllerAnalytics analytics, DayOfEventCompatPromptClient promptClient) {
        return new MyTicketsPromptController(analytics, promptClient);
    }
}
