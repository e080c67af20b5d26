/*
 * Dagger module that gives a new transitions object at each injection, since it has no scope.
 */
package com.galrotro.android.transitions;

import dagger.Module;
import dagger.Provides;

@Module
public class GalroTroTransitionsModule {
    @Provides
    GalroTroTransitions provideGalroTroTransitions() {
        return new GalroTroTransitions();
    }
}
