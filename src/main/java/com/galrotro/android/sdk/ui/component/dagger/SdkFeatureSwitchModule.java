/*
 * Supplies the day-of-event feature switch as an anonymous implementation that overrides nothing,
 * rebuilt on every injection.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import dagger.Module;
import dagger.Provides;

/** The host app switches no day-of-event feature. */
@Module
public class SdkFeatureSwitchModule {
    @Provides
    DayOfEventFeatureSwitch provideDayOfEventFeatureSwitch$sdk_release() {
        return new DayOfEventFeatureSwitch() {
        };
    }
}
