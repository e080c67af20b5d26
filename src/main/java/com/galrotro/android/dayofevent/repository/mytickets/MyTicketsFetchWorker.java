/*
 * Refreshes the signed-in user's "my tickets" feed in periodic background work.
 * MyTicketsRepositoryImpl enqueues this work under NAME when the user signs in and cancels it
 * under the same name on sign-out. Each run fetches the feed through the controller and hands the
 * output to the repository's save. The fetch time goes into the preferences only after that
 * succeeds.
 */
package com.galrotro.android.dayofevent.repository.mytickets;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkerParameters;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.work.LifecycleBoundWorker;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/** Refreshes the signed-in user's "my tickets" feed in the background. */
public class MyTicketsFetchWorker extends LifecycleBoundWorker {
    /**
     * Unique work name: the cancel on sign-out finds the job enqueued on sign-in only because both
     * use this same string.
     */
    public static final String NAME = "galrotro-my-tickets-fetch";

    @Inject AuthController authController;
    @Inject MyTicketsBuzzfeedController myTicketsBuzzfeedController;
    @Inject MyTicketsRepository myTicketsRepository;
    @Inject DayOfEventRepositoryPreferences preferences;
    @Inject CrashReporter crashReporter;

    public MyTicketsFetchWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Runs at most once per six-hour period, and only while a network is connected; WorkManager
     * may start a run anywhere within its period.
     */
    public static PeriodicWorkRequest periodicRequest() {
        return new PeriodicWorkRequest.Builder(MyTicketsFetchWorker.class, 6, TimeUnit.HOURS)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
    }

    @Override
    protected void inject(SdkComponent component) {
        component.inject(this);
    }

    @Override
    protected Result work() {
        // A signed-out run does nothing and reports success, so WorkManager does not retry it.
        if (!authController.isLoggedIn()) return Result.success();
        try {
            myTicketsRepository.save(myTicketsBuzzfeedController.fetch().blockingGet());
        } catch (RuntimeException e) {
            // A runtime error from the fetch or the save is reported and the run is retried, with
            // WorkManager's backoff.
            crashReporter.failsafe(e);
            return Result.retry();
        }
        // Reached only after a successful save, so a failed run leaves the last fetch time
        // unchanged.
        preferences.setLastMyTicketsFetch(System.currentTimeMillis());
        return Result.success();
    }
}
