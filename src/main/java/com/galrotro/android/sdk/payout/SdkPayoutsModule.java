/*
 * Provides the payout parts. RxPayoutMethodStore is built from the API, network status, scheduler
 * factory and payment methods store, and PayoutClient sits on top of that store.
 */
package com.galrotro.android.sdk.payout;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.Module;
import dagger.Provides;

@Module
public class SdkPayoutsModule {
    @Provides
    RxPayoutMethodStore providePayoutMethodStore$sdk_payouts_release(SdkApi sdkApi, NetworkStatusService networkStatusService,
                                                                     RxSchedulerFactory rxSchedulerFactory, RxPaymentMethodsStore paymentMethodsStore) {
        return new RxPayoutMethodStore(sdkApi, networkStatusService, rxSchedulerFactory, paymentMethodsStore);
    }

    @Provides
    PayoutClient providePayoutClientModule$sdk_payouts_release(RxPayoutMethodStore store) {
        // Both bindings are unscoped, so each PayoutClient gets its own new store.
        return new PayoutClient(store);
    }
}
