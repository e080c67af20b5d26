/*
 * Provides the MarketsController from the SDK's API service and the RxJava scheduler factory.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.Module;
import dagger.Provides;

@Module
public class SdkMarketsModule {
    @Provides
    MarketsController provideMarketsController(SdkApi sdkApi, RxSchedulerFactory rxSchedulerFactory) {
        // Unscoped, so each injection gets a new controller.
        return new MarketsController(sdkApi, rxSchedulerFactory);
    }
}
