package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;

import dagger.Module;
import dagger.Provides;

/** The host app tracks nothing of the SDK's. */
@Module
public class SdkDummyAnalyticsModule {
    @Provides
    ListOnGalroTroAnalytics provideDummyListOnGalroTroAnalytics() {
        return new ListOnGalroTroAnalytics() {
        };
    }
}
