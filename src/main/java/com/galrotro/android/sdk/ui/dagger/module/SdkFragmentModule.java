/*
 * Supplies the RxBinder that the SDK's screens bind their streams with, together with the tracker
 * it hands stream errors to.
 */
package com.galrotro.android.sdk.ui.dagger.module;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import dagger.Module;
import dagger.Provides;

/** What the SDK's screens bind their streams with. */
@Module
public final class SdkFragmentModule {
    private SdkFragmentModule() {
    }

    @Provides
    static RxBinder.BinderTracker provideBinderTracker(Logger logger) {
        // Passes each error to the logger under the RxBinder tag, with a fixed message and the
        // error attached.
        return error -> logger.e("RxBinder", "bound stream failed", error);
    }

    @Provides
    static RxBinder provideRxBinder(RxSchedulerFactory rxSchedulerFactory, RxBinder.BinderTracker binderTracker) {
        return new RxBinder(rxSchedulerFactory, binderTracker);
    }
}
