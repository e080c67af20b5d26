/*
 * Hands Dagger the brightness helper that the module's companion builds from the Rx scheduler
 * factory, and rejects a null result.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.Preconditions;

/** Written as Dagger would from the Kotlin module, whose companion provides it. */
public final class DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory {
    /**
     * Private, so the class is used only through its static method.
     */
    private DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory() {
    }

    public static ScheduleBrightnessHelper provideScheduleBrightnessHelper(RxSchedulerFactory2 schedulerFactory) {
        // checkNotNullFromProvides throws NullPointerException if the companion returns null;
        // otherwise the helper is returned unchanged.
        return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideScheduleBrightnessHelper(schedulerFactory));
    }
}
