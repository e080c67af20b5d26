/*
 * A Dagger module with one static provider. The FeatureDependencyGraphProvider it returns is a
 * lambda that, when called, asks the host for its feature components and gets this feature's
 * component from them.
 */
package com.galrotro.android.payoutverify.feature;

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider;
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment;
import com.galrotro.anvil.host.activity.FeatureComponentProvider;

import dagger.Module;
import dagger.Provides;

/** Makes a payout verification graph from the activity's host graph, each time its fragment asks. */
@Module
public final class PayoutVerifyDagger_FeatureDependencyGraphProviderModule {
    private PayoutVerifyDagger_FeatureDependencyGraphProviderModule() {
    }

    @Provides
    static FeatureDependencyGraphProvider<PayoutVerifyFragment.Dependencies> provideDependenciesFeatureDependencyGraphProvider(FeatureComponentProvider components) {
        // The cast throws ClassCastException if the host's feature components don't implement
        // ParentComponent.
        return () -> ((PayoutVerifyDagger_FeatureDependencyGraphComponent.ParentComponent) components.featureComponents())
                .providePayoutVerifyDagger_FeatureDependencyGraphComponent();
    }
}
