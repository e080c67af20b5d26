/*
 * A WorkManager job that refreshes the stored user once a network connection is available.
 * request() builds the one-off request with that constraint, and inject fills the two fields from
 * the SDK graph. work() fetches the account and saves it through the auth controller.
 */
package com.galrotro.android.sdk.auth.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.work.LifecycleBoundWorker;

import javax.inject.Inject;

/** Brings the signed-in user's account up to date from the API. */
public class AuthUserSyncWorker extends LifecycleBoundWorker {
    public static final String NAME = "galrotro-auth-user-sync";

    @Inject CoreGalroTroApi coreGalroTroApi;
    @Inject AuthController authController;

    public AuthUserSyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static OneTimeWorkRequest request() {
        return new OneTimeWorkRequest.Builder(AuthUserSyncWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
    }

    @Override
    protected void inject(SdkComponent component) {
        component.inject(this);
    }

    @Override
    protected Result work() {
        // A signed-out user counts as done, so the job neither retries nor fails.
        if (!authController.isLoggedIn()) return Result.success();
        // This blocks the worker thread on the call, and an error from me() propagates out of
        // work().
        authController.updateUser(coreGalroTroApi.me().blockingGet());
        return Result.success();
    }
}
