/*
 * Shows who payouts go to. After injection in onAttach, onViewCreated reads the signed-in user
 * once, adds a payee line, then adds a line that opens phone verification.
 */
package com.galrotro.android.payoutmethods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.user.User;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import javax.inject.Inject;

/** Who the user's payouts are paid to: the signed-in account. */
public class PayoutMethodInfoEntryFragment extends BaseGalroTroFragment {
    @Inject AuthController authController;
    @Inject RxSchedulerFactory rxSched;
    @Inject PayoutMethodUiAnalytics analytics;

    @Override
    public void onAttach(@NonNull Context context) {
        GalroTroFragment.componentOf(this).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_payout_info);
        // With no current user the payee line is skipped, and only the phone verification line is
        // shown.
        User user = authController.currentUser();
        // The string resource receives the first name, last name and e-mail in that order. The
        // user is read once, so a later change does not redraw the line.
        if (user != null) addLine(getString(R.string.galrotro_payout_payee, user.getFirstName(), user.getLastName(), user.getEmail()));
        addLine(getString(R.string.galrotro_title_phone_verification), v ->
                startActivity(GalroTroActivity.intent(requireContext(), GalroTroActivity.PHONE_VERIFICATION)));
    }
}
