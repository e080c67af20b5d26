/*
 * Provides the payout verification fragment to Dagger as a feature fragment, so it is built
 * through its own component and gets its graph in its constructor.
 */
package com.galrotro.android.payoutverify.feature;

import com.galrotro.android.payoutverify.view.PayoutVerifyFragment;
import com.galrotro.anvil.feature.FragmentFeatureProvider;

import dagger.Module;
import dagger.Provides;

/** The payout verification's fragment as a feature fragment: the FragmentFactory makes it through its component. */
@Module
public final class PayoutVerifyFragment_Module {
    private PayoutVerifyFragment_Module() {
    }

    @Provides
    static FragmentFeatureProvider<?, ?, ?> providePayoutVerifyFragmentFragmentProvider() {
        // The provider is keyed by the fragment class: the parent graph, found by
        // ParentComponent.class, hands out the component, and the component's getFragment returns
        // the fragment.
        return new FragmentFeatureProvider<PayoutVerifyFragment, PayoutVerifyFragment_Component.ParentComponent, PayoutVerifyFragment_Component>(PayoutVerifyFragment.class, PayoutVerifyFragment_Component.ParentComponent.class,
                PayoutVerifyFragment_Component.ParentComponent::providePayoutVerifyFragment_Component, PayoutVerifyFragment_Component::getFragment);
    }
}
