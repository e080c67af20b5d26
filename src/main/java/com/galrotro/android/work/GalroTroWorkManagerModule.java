package com.galrotro.android.work;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import dagger.Module;
import dagger.Provides;

public final class GalroTroWorkManagerModule {
    private GalroTroWorkManagerModule() {
    }

    @Module
    public static final class Companion {
        /** WorkManager, set up with its defaults if the host app has not set it up. */
        @Provides
        static WorkManager provideAndroidWorkManager(Context context) {
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(context.getApplicationContext(), new Configuration.Builder().build());
            }
            return WorkManager.getInstance(context);
        }
    }
}
