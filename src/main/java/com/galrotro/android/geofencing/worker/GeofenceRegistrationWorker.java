/*
 * Registers the stored geofences with the platform as a WorkManager job. request() builds the job,
 * and WorkManager runs doWork on a background thread: it injects its dependencies, blocks until
 * the controller's registration completes, and asks to be run again when that throws.
 */
package com.galrotro.android.geofencing.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.geofencing.logic.GeofenceRegistrationController;
import com.galrotro.android.sdk.dagger.SdkComponentManager;

import javax.inject.Inject;

/** Has the platform watch the kept geofences; retried later when it can't. */
public class GeofenceRegistrationWorker extends Worker {
    public static final String NAME = "galrotro-geofence-registration";

    @Inject GeofenceRegistrationController geofenceRegistrationController;
    @Inject CrashReporter crashReporter;

    public GeofenceRegistrationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static OneTimeWorkRequest request() {
        return new OneTimeWorkRequest.Builder(GeofenceRegistrationWorker.class).build();
    }

    @NonNull
    @Override
    public Result doWork() {
        // WorkManager creates the worker through the two-argument constructor, so the injected
        // fields are filled here, on each run, before first use.
        SdkComponentManager.getSdkComponent().inject(this);
        try {
            geofenceRegistrationController.registerGeofences().blockingAwait();
            return Result.success();
        } catch (RuntimeException e) {
            crashReporter.failsafe(e);
            return Result.retry();
        }
    }
}
