/*
 * Dagger module that builds the SDK's transfers controller from the network API, auth, network
 * status, schedulers, the day-of-event update notifier and the logger that the enclosing graph
 * supplies.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.Module;
import dagger.Provides;

@Module
public final class SdkTransfersModule {
    /**
     * The private constructor keeps the module from being instantiated; Dagger calls the static
     * provider without an instance.
     */
    private SdkTransfersModule() {
    }

    @Provides
    static SdkTransfersController provideTransfersController$sdk_transfers_release(SdkApi sdkApi, AuthController authController,
            NetworkStatusService networkStatusService, RxSchedulerFactory rxSchedulerFactory, DayOfEventUpdateNotifier notifier, Logger logger) {
        return new SdkTransfersController(sdkApi, authController, networkStatusService, rxSchedulerFactory, notifier, logger);
    }
}
