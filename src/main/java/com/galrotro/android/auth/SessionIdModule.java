package com.galrotro.android.auth;

import dagger.Module;
import dagger.Provides;

import java.util.UUID;

/** One id for each run of the SDK, sent with every API request. */
@Module
public final class SessionIdModule {
    private SessionIdModule() {
    }

    @Provides
    static UUID provideSessionId() {
        return UUID.randomUUID();
    }
}
