/*
 * Hands Dagger the custom tabs controller that the day-of-event module's companion builds from a
 * context, and rejects a null result.
 */
package com.galrotro.android.dayofevent;

import android.content.Context;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import dagger.internal.Preconditions;

/** Written as Dagger would from the Kotlin module, whose companion provides it. */
public final class DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory {
    /**
     * Private, so the class is used only through its static method.
     */
    private DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory() {
    }

    public static CustomTabsController provideChromeCustomTabController(Context context) {
        // checkNotNullFromProvides throws NullPointerException if the companion returns null;
        // otherwise the controller is returned unchanged.
        return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideChromeCustomTabController(context));
    }
}
