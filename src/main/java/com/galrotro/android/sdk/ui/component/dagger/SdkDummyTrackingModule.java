package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import dagger.Module;
import dagger.Provides;

/** The host app tracks nothing of the day of the event. */
@Module
public class SdkDummyTrackingModule {
    @Provides
    DayOfEventTracking provideDummyDayOfEventTracking() {
        return new DayOfEventTracking() {
        };
    }
}
