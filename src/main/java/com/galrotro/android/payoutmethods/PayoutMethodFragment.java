/*
 * Lists the user's payout methods. After injection on attach, onViewCreated binds the store's
 * stream through RxBinder, each emission redraws the lines, and onDestroyView unbinds everything.
 * The last line always opens the payout-method selection screen.
 */
package com.galrotro.android.payoutmethods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.model.PayoutMethod;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;
import com.galrotro.contract.navigation.Navigator;

import java.util.List;

import javax.inject.Inject;

/** Where the proceeds of the user's sales are paid to: their payout methods. */
public class PayoutMethodFragment extends BaseGalroTroFragment {
    /**
     * The tag passed with each load error to showError.
     */
    private static final String TAG = "PayoutMethodFragment";

    public interface Injector {
        void inject(PayoutMethodFragment fragment);
    }

    @Inject RxPayoutMethodStore rxPayoutMethodStore;
    @Inject RxBinder rxBinder;
    @Inject AuthController authController;
    @Inject AuthLogoutController authLogoutController;
    @Inject Navigator navigator;
    @Inject PayoutMethodUiAnalytics analytics;

    @Override
    public void onAttach(@NonNull Context context) {
        GalroTroFragment.componentOf(this).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_payout);
        // Successes go to show and errors to showError; the binding lives until onDestroyView.
        rxBinder.bind(rxPayoutMethodStore.payoutMethods(), this::show, error -> showError(TAG, error));
    }

    private void show(List<PayoutMethod> payoutMethods) {
        // Clearing first makes each emission replace the list instead of adding to it. Two methods
        // give three lines: the two descriptions and the add line.
        clearLines();
        for (PayoutMethod method : payoutMethods) addLine(method.getDescription());
        addLine(getString(R.string.galrotro_add_payout_method), v ->
                startActivity(GalroTroActivity.intent(requireContext(), GalroTroActivity.PAYOUT_SELECT)));
    }

    @Override
    public void onDestroyView() {
        // Unbinding before the view is torn down keeps a late emission from drawing lines into a
        // destroyed view.
        rxBinder.unbindAll();
        super.onDestroyView();
    }
}
