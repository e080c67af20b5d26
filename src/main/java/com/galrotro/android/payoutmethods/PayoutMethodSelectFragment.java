/*
 * Offers the kinds of payout method. After injection in onAttach, onViewCreated titles the
 * activity and adds two lines, each starting GalroTroActivity on a different screen.
 */
package com.galrotro.android.payoutmethods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import javax.inject.Inject;

/** The kinds of payout method the user can add. */
public class PayoutMethodSelectFragment extends BaseGalroTroFragment {
    @Inject PayoutMethodUiAnalytics analytics;
    @Inject SgImageLoader imageLoader;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected before super.onAttach so the fields are set before base-class attach code runs.
        GalroTroFragment.componentOf(this).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_add_payout_method);
        // The bank line opens PAYOUT_BANK and the info line opens PAYOUT_INFO. Each tap starts a
        // new activity and leaves this screen on the back stack.
        addLine(getString(R.string.galrotro_payout_bank), v -> startActivity(GalroTroActivity.intent(requireContext(), GalroTroActivity.PAYOUT_BANK)));
        addLine(getString(R.string.galrotro_payout_info), v -> startActivity(GalroTroActivity.intent(requireContext(), GalroTroActivity.PAYOUT_INFO)));
    }
}
