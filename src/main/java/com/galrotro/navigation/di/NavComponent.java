package com.galrotro.navigation.di;

import com.galrotro.navigation.view.GalroTroNavHostFragment;

/** Makes the navigation host of the SDK's shared destinations. */
public interface NavComponent {
    GalroTroNavHostFragment getNavHostFragment();

    /** The host graph that hands out this component. */
    interface ParentComponent {
        NavComponent provideNavHostComponent();
    }
}
