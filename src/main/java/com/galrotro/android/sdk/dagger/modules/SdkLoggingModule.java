package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.common.AndroidLogger;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;

import dagger.Module;
import dagger.Provides;

/** The SDK's log and error reports, on Android's log. */
@Module
public class SdkLoggingModule {
    private final Logger logger = new AndroidLogger();

    @Provides
    Logger provideAndroidLogger() {
        return logger;
    }

    @Provides
    CrashReporter provideCrashReporter() {
        return CrashReporter.getCrashReporter();
    }
}
