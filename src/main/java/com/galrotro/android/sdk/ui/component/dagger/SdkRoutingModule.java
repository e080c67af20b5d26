/*
 * Builds the navigation routers of the SDK's day-of-event screens from the app Context, plus the
 * OAuth client for the main router. The container bundles the main router with the transfer,
 * transfer-accept and ticket-sale routers, all provided by this module. The my-tickets router
 * stands alone. Nothing is scoped, so each container built holds routers made for it alone.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;
import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import com.galrotro.android.sdk.auth.OAuthClient;
import dagger.Module;
import dagger.Provides;

/** The routers of the SDK's screens. */
@Module
public class SdkRoutingModule {
    @Provides
    DayOfEventRouter provideDayOfEventRouter$sdk_release(Context context, OAuthClient oAuthClient) {
        return new DayOfEventRouter(context, oAuthClient);
    }

    /**
     * Dagger builds the four routers through the providers in this module before calling this one,
     * so changing any of them changes what the container holds.
     */
    @Provides
    DayOfEventRouterContainer provideDayOfEventRouterContainer$sdk_release(DayOfEventRouter dayOfEventRouter, TransferRouter transferRouter,
            TransferAcceptRouter transferAcceptRouter, TicketSaleRouter ticketSaleRouter) {
        return new DayOfEventRouterContainer(dayOfEventRouter, transferRouter, transferAcceptRouter, ticketSaleRouter);
    }

    @Provides
    MyTicketsRouter provideMyTicketsRouter$sdk_release() {
        return new MyTicketsRouter();
    }

    @Provides
    TicketSaleRouter provideTicketSaleRouter$sdk_release(Context context) {
        return new TicketSaleRouter(context);
    }

    @Provides
    TransferAcceptRouter provideTransferAcceptRouter$sdk_release(Context context) {
        return new TransferAcceptRouter(context);
    }

    @Provides
    TransferRouter provideTransferRouter$sdk_release(Context context) {
        return new TransferRouter(context);
    }
}
