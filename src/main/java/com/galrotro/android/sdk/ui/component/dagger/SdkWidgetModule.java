/*
 * Supplies the weather attribution as an anonymous implementation that overrides nothing, rebuilt
 * on every injection.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import dagger.Module;
import dagger.Provides;

/** The event widgets' credits. */
@Module
public class SdkWidgetModule {
    @Provides
    WeatherAttribution provideWeatherAttribution$sdk_release() {
        return new WeatherAttribution() {
        };
    }
}
