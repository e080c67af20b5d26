/*
 * Finishes an OAuth sign-in by reading the answer from the launching intent and handing its code
 * to OAuthClientPrivate.completeSignIn. On success it notifies DayOfEventUpdateNotifier, whose
 * updates MarketplaceControllerImpl uses to reload listings. Every path ends in finish(), and the
 * pending call is disposed with the activity.
 */
package com.galrotro.android.sdk.oauth;

import android.app.Activity;
import android.os.Bundle;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;
import com.galrotro.android.sdk.dagger.SdkComponentManager;
import com.galrotro.android.sdk.user.OAuthResponse;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Where the sign-in page returns to (the app's redirect URI): trades the code it brings for the
 * user's token, tells the SDK's parts that the user changed, and closes.
 */
public class GalroTroOAuthReceiverActivity extends Activity {
    private static final String TAG = "GalroTroOAuthReceiver";

    @Inject OAuthClientPrivate oAuthClientPrivate;
    @Inject OAuthClient oAuthClient;
    @Inject RxSchedulerFactory rxSched;
    @Inject Logger logger;
    @Inject DayOfEventUpdateNotifier dayOfEventUpdateNotifier;

    private Disposable signIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of the fields below, including the logger in the
        // early-exit path.
        SdkComponentManager.getSdkComponent().inject(this);
        OAuthResponse response = OAuthResponse.from(getIntent());
        // No answer, an error answer, or an answer without a code ends here without any call.
        if (response == null || response.hasError() || response.getCode() == null) {
            logger.w(TAG, "sign-in not completed: " + (response == null ? "no answer" : response.getError() + " " + response.getErrorDescription()));
            finish();
            return;
        }
        // Results come back on the main thread, where finish() and the notifier run.
        signIn = oAuthClientPrivate.completeSignIn(response.getCode())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    dayOfEventUpdateNotifier.notifyUpdated(null);
                    finish();
                }, error -> {
                    logger.e(TAG, "sign-in failed", error);
                    finish();
                });
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early. Disposing stops callbacks from reaching a destroyed
        // activity.
        if (signIn != null) signIn.dispose();
        super.onDestroy();
    }
}
