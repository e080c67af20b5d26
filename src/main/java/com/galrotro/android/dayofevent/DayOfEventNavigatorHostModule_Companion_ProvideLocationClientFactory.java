package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import dagger.internal.Preconditions;

/** Written as Dagger would from the Kotlin module, whose companion provides it. */
public final class DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory {
    private DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory() {
    }

    public static MapWidgetLocationClient provideLocationClient() {
        return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideLocationClient());
    }
}
