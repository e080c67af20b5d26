package com.galrotro.anvil.host.activity;

import dagger.Module;
import dagger.Provides;

/** Hands the activity's host graph to the features made in it; the activity supplies it. */
@Module
public class FeatureComponentProviderModule {
    private final FeatureComponentProvider provider;

    public FeatureComponentProviderModule(FeatureComponentProvider provider) {
        this.provider = provider;
    }

    @Provides
    FeatureComponentProvider provideFeatureComponentProvider() {
        return provider;
    }
}
