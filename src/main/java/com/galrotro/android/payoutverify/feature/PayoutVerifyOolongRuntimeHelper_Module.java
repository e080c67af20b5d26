/*
 * Wires the verification presentation into the Oolong runtime helper: the screen's loop starts
 * with init, passes each message through update, and turns each model into props with view.
 */
package com.galrotro.android.payoutverify.feature;

import android.os.Parcelable;

import com.galrotro.android.payoutverify.presentation.Model;
import com.galrotro.android.payoutverify.presentation.PayoutVerifyMessage;
import com.galrotro.android.payoutverify.presentation.PayoutVerifyPresentation;
import com.galrotro.android.payoutverify.presentation.VerifyProps;
import com.galrotro.oolong.android.OolongRuntimeHelper;

import dagger.Module;
import dagger.Provides;

/** Runs the payout verification's rules as its screen's loop. */
@Module
public final class PayoutVerifyOolongRuntimeHelper_Module {
    private PayoutVerifyOolongRuntimeHelper_Module() {
    }

    @Provides
    static OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable> providePayoutVerifyOolongRuntimeHelper(PayoutVerifyPresentation presentation) {
        // The three method references are bound to this one presentation instance, so init, update
        // and view share its effects and repository.
        return new OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable>(presentation::init, presentation::update, presentation::view);
    }
}
