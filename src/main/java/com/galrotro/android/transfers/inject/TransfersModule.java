/*
 * Dagger module that gives a new payout method controller, built on the payout method store, at
 * each injection, since the provider has no scope.
 */
package com.galrotro.android.transfers.inject;

import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import dagger.Module;
import dagger.Provides;

/** Where a transfer's proceeds go. */
@Module
public class TransfersModule {
    @Provides
    PayoutMethodController providePayoutMethodController(RxPayoutMethodStore rxPayoutMethodStore) {
        return new PayoutMethodController(rxPayoutMethodStore);
    }
}
