/*
 * Sets the injected fields of EventTicketsLargeCardBackgroundView by direct assignment, one static
 * method for each field.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.image.core.SgImageLoader;

/** Written as Dagger would for the Kotlin view: sets its @Inject fields. */
public final class EventTicketsLargeCardBackgroundView_MembersInjector {
    /**
     * Private, so the class serves only as a holder of static setters.
     */
    private EventTicketsLargeCardBackgroundView_MembersInjector() {
    }

    /**
     * Writes the field directly, so that field must stay visible to this package.
     */
    public static void injectImageLoader(EventTicketsLargeCardBackgroundView instance, SgImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectCrashReporter(EventTicketsLargeCardBackgroundView instance, CrashReporter crashReporter) {
        instance.crashReporter = crashReporter;
    }
}
