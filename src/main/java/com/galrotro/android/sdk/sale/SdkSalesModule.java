/*
 * Supplies the sale feature's objects to Dagger. A message router and a listing notifier are each
 * created directly, and the marketplace controller is a MarketplaceControllerImpl built from those
 * two plus logging, network status, schedulers, the SDK API and the day-of-event update notifier.
 * No scope annotation appears here, so Dagger calls a method again for every request.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.messaging.message.MarketplaceMessageRouter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.Module;
import dagger.Provides;

@Module
public class SdkSalesModule {
    @Provides
    MarketplaceMessageRouter provideMarketingMessagingRouter$sdk_sales_release() {
        return new MarketplaceMessageRouter();
    }

    @Provides
    MarketplaceNotifier provideMarketplaceNotifier$sdk_sales_release() {
        return new MarketplaceNotifier();
    }

    @Provides
    MarketplaceController provideMarketplaceController$sdk_sales_release(Logger logger, MarketplaceNotifier notifier, MarketplaceMessageRouter router,
            NetworkStatusService networkStatusService, RxSchedulerFactory rxSchedulerFactory, SdkApi sdkApi, DayOfEventUpdateNotifier updateNotifier) {
        // With the unscoped providers above, each controller built here gets a notifier and a
        // router of its own.
        return new MarketplaceControllerImpl(logger, notifier, router, networkStatusService, rxSchedulerFactory, sdkApi, updateNotifier);
    }

    @Provides
    SaleAnalytics provideSaleAnalytics$sdk_sales_release() {
        // SaleAnalytics declares no members, so an empty anonymous class is enough to satisfy it.
        return new SaleAnalytics() {
        };
    }

    @Provides
    SaleClient provideSaleClient$sdk_sales_release(SdkApi sdkApi) {
        return new SaleClient(sdkApi);
    }
}
