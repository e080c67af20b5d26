/*
 * Shows which account's phone number is being verified. When the view is created, it sets the
 * activity title and subscribes to the account, adding a line that names the user's email, or
 * showing an error. Fields are injected in onAttach, and the subscriptions are released in
 * onDestroyView.
 */
package com.galrotro.android.phoneverification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;
import com.galrotro.android.users.AccountRepository;

import javax.inject.Inject;

/** Verifies the phone number of the user's account. */
public class PhoneVerificationFragment extends BaseGalroTroFragment {
    private static final String TAG = "PhoneVerificationFragment";

    @Inject AccountRepository accountRepository;
    @Inject AuthController authController;
    @Inject AuthLogoutController logoutController;
    @Inject RxSchedulerFactory rxSched;
    @Inject CrashReporter crashReporter;
    @Inject RxBinder rxBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        // Fields are injected before super.onAttach, so they are set before any view code reads
        // them.
        GalroTroFragment.componentOf(this).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_phone_verification);
        // The subscription is bound through rxBinder, so unbindAll in onDestroyView drops it.
        // Errors go to showError under TAG.
        rxBinder.bind(accountRepository.account(), user -> addLine(getString(R.string.galrotro_verify_phone_of, user.getEmail())),
                error -> showError(TAG, error));
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super stops the account callback from adding lines to a view that is
        // being destroyed.
        rxBinder.unbindAll();
        super.onDestroyView();
    }
}
