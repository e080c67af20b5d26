/*
 * Provides SdkPreferences built on the application context; only the nested Companion is a Dagger
 * module.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.sdk.SdkPreferences;

import dagger.Module;
import dagger.Provides;

public final class SdkPreferencesModule {
    /**
     * Never instantiated; the bindings are static.
     */
    private SdkPreferencesModule() {
    }

    @Module
    public static final class Companion {
        @Provides
        static SdkPreferences provideSdkPreferences(Context context) {
            return new SdkPreferences(context);
        }
    }
}
