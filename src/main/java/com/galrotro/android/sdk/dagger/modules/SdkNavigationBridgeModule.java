package com.galrotro.android.sdk.dagger.modules;

import androidx.fragment.app.FragmentActivity;

import com.galrotro.domain.common.failure.domain.UnknownDomain;
import com.galrotro.navigation.utils.ContextPoolLifecycleAwareScheduler;

import dagger.Module;
import dagger.Provides;

@Module
public class SdkNavigationBridgeModule {
    /** Runs the SDK's navigation on whichever of the app's activities is in front. */
    @Provides
    ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure> provideLegacyNavigationScheduler() {
        return new ContextPoolLifecycleAwareScheduler<>();
    }
}
