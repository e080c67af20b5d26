package com.galrotro.android.ui.widgets;

import com.galrotro.android.contract.Logger;

/** Written as Dagger would for the Kotlin view: sets its @Inject field. */
public final class GalroTroTextInputLayout_MembersInjector {
    private GalroTroTextInputLayout_MembersInjector() {
    }

    public static void injectLogger(GalroTroTextInputLayout instance, Logger logger) {
        instance.logger = logger;
    }
}
