package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.sdk.analytics.SdkAnalytics;
import com.galrotro.android.sdk.transfer.TransferClient;

import dagger.Module;
import dagger.Provides;

/** Parts the host app has none of: analytics that track nothing, no transfers through the facade. */
@Module
public class DummyModule {
    @Provides
    SdkAnalytics provideSdkAnalytics$sdk_api_release() {
        return new SdkAnalytics() {
        };
    }

    @Provides
    TransferClient provideTransferClient() {
        return new TransferClient() {
        };
    }
}
