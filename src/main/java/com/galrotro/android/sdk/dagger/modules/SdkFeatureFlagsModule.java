package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.domain.common.constraint.FeatureFlag;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.Set;

/** The SDK's feature flags: the host app turns none on. */
@Module
public final class SdkFeatureFlagsModule {
    private SdkFeatureFlagsModule() {
    }

    @Provides
    static Set<FeatureFlag> providesFeatureFlags() {
        return Collections.emptySet();
    }
}
