/*
 * Extends the ParentComponent interfaces of navigation and of payout verification, so the
 * components of those features can be built from the activity-level graph.
 */
package com.galrotro.android.sdk.anvil.activity;

import android.app.Activity;

import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;

import com.galrotro.android.payoutverify.feature.PayoutVerifyDagger_FeatureDependencyGraphComponent;
import com.galrotro.android.payoutverify.feature.PayoutVerifyFragment_Component;
import com.galrotro.anvil.host.activity.FeatureComponentProviderModule;
import com.galrotro.navigation.di.NavComponent;
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue;

/**
 * An activity's graph of the SDK's features: the FragmentFactory that makes their fragments, the
 * navigation queues and the features' components.
 */
public interface SdkActivityHostComponent extends NavComponent.ParentComponent,
        PayoutVerifyDagger_FeatureDependencyGraphComponent.ParentComponent, PayoutVerifyFragment_Component.ParentComponent {
    FragmentFactory getFragmentFactory();

    DependencyFunctionCallingQueue<Activity> getLegacyActivityNavigationQueue();

    DependencyFunctionCallingQueue<NavController> getNavigationControllerNavigationQueue();

    /**
     * Takes the FeatureComponentProviderModule for this activity's graph, and build() then makes
     * the graph.
     */
    interface Builder {
        Builder withFeatureComponentProviderModule(FeatureComponentProviderModule featureComponentProviderModule);

        SdkActivityHostComponent build();
    }
}
