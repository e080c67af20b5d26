package com.galrotro.navigation.di;

import com.galrotro.anvil.feature.FragmentFeatureProvider;
import com.galrotro.navigation.view.GalroTroNavHostFragment;

import dagger.Module;
import dagger.Provides;

/** The navigation host as a feature fragment: the FragmentFactory makes it through {@link NavComponent}. */
@Module
public class NavigationHostModule {
    @Provides
    FragmentFeatureProvider<?, ?, ?> provideNavHostFragmentProvider() {
        return new FragmentFeatureProvider<GalroTroNavHostFragment, NavComponent.ParentComponent, NavComponent>(GalroTroNavHostFragment.class, NavComponent.ParentComponent.class,
                NavComponent.ParentComponent::provideNavHostComponent, NavComponent::getNavHostFragment);
    }
}
