/*
 * A Dagger module providing a new MapboxInitializer per injection; with a static provider and a
 * private constructor, Dagger never instantiates the module.
 */
package com.galrotro.android.mapbox;

import dagger.Module;
import dagger.Provides;

@Module
public final class MapboxInitializerModule {
    private MapboxInitializerModule() {
    }

    @Provides
    static MapboxInitializer provideMapboxInitializer() {
        return new MapboxInitializer();
    }
}
