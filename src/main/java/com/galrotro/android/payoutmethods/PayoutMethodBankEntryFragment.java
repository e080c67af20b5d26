/*
 * The screen for a bank payout. Once attached it is injected from its fragment component; once its
 * view exists it titles the activity and adds two numeric fields, the routing number first and
 * then the account number.
 */
package com.galrotro.android.payoutmethods;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import javax.inject.Inject;

/** The bank account a payout method pays to. */
public class PayoutMethodBankEntryFragment extends BaseGalroTroFragment {
    @Inject PayoutMethodUiAnalytics analytics;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injecting before super.onAttach fills the fields before any base-class attach code runs.
        GalroTroFragment.componentOf(this).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_payout_bank);
        addToScreen(field(R.string.galrotro_routing_number));
        addToScreen(field(R.string.galrotro_account_number));
    }

    /**
     * hint is a string resource id; the numeric input type brings up a digit keyboard.
     */
    private EditText field(int hint) {
        EditText field = new EditText(requireContext());
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        return field;
    }
}
