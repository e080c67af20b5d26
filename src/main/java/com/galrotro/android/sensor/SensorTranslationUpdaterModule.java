/*
 * Binds the tilt interface to the sensor-based updater, built from the Context on each injection.
 */
package com.galrotro.android.sensor;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class SensorTranslationUpdaterModule {
    @Provides
    TranslationUpdater provideSensorTranslationModule(Context context) {
        return new SensorTranslationUpdater(context);
    }
}
