/*
 * Binds the transfer feature's listener and navigator interfaces to SDK objects through method
 * references. Reports to the TransfersListener go to DayOfEventUpdateNotifier.notifyUpdated, and
 * the TransfersNavigator opens event tickets through DayOfEventNavigator.
 */
package com.galrotro.android.sdk.ui;

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import dagger.Module;
import dagger.Provides;

/** How the transfer screens reach the rest of the SDK. */
@Module
public final class SdkTransferInitiationUiModule {
    /**
     * Only static providers, so the module is never instantiated.
     */
    private SdkTransferInitiationUiModule() {
    }

    @Provides
    static TransfersListener transfersListener(DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
        return dayOfEventUpdateNotifier::notifyUpdated;
    }

    @Provides
    static TransfersNavigator transfersNavigator(DayOfEventNavigator dayOfEventNavigator) {
        return dayOfEventNavigator::openEventTickets;
    }
}
