package com.galrotro.android.payoutverify.feature;

import com.galrotro.android.dagger.view.FeatureDependencyGraph;
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment;

/** The payout verification's graph: what its fragment is made with. */
public interface PayoutVerifyDagger_FeatureDependencyGraphComponent extends FeatureDependencyGraph<PayoutVerifyFragment.Dependencies> {
    /** The host graph that hands out this component. */
    interface ParentComponent {
        PayoutVerifyDagger_FeatureDependencyGraphComponent providePayoutVerifyDagger_FeatureDependencyGraphComponent();
    }
}
