/*
 * Base class for the SDK's workers. doWork injects the subclass from the SDK component, then runs
 * work, turning any runtime exception into a logged retry.
 */
package com.galrotro.android.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.dagger.SdkComponentManager;

import javax.inject.Inject;

/** A worker of the SDK: injected from the SDK graph when it runs, its failures logged. */
public abstract class LifecycleBoundWorker extends Worker {
    @Inject
    protected Logger logger;

    public LifecycleBoundWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public final Result doWork() {
        // This call must come first, because logger and the subclass's injected fields are set
        // only here and are still null after the constructor.
        inject(SdkComponentManager.getSdkComponent());
        try {
            return work();
        } catch (RuntimeException e) {
            logger.e(getClass().getSimpleName(), "failed, to be retried", e);
            // Only RuntimeException is caught; Errors and other Throwables pass out of doWork.
            return Result.retry();
        }
    }

    protected abstract void inject(SdkComponent component);

    protected abstract Result work();
}
