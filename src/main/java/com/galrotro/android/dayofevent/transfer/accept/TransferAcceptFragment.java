/*
 * Shows a transfer offer and the payment methods that can pay for it. After injection in onAttach,
 * onViewCreated writes the offer line from the transfer id in the arguments, then subscribes to
 * the presenter's payment methods. Each emitted list is written out by show, and errors go to
 * showError.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.model.PaymentMethod;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import java.util.List;

import javax.inject.Inject;

/** Accepts tickets offered to the user: the offer, and the stored cards its fees can be paid with. */
public class TransferAcceptFragment extends BaseGalroTroFragment {
    private static final String TAG = "TransferAcceptFragment";

    @Inject TransferAcceptPaymentMethodsPresenter paymentMethodsPresenter;
    @Inject ResourcesHelper resourcesHelper;
    @Inject AuthLogoutController authController;
    @Inject RxBinder rxBinder;
    @Inject CoreGalroTroApi coreGalroTroApi;
    @Inject DayOfEventUpdateNotifier dayOfEventUpdateNotifier;
    @Inject RxSchedulerFactory rxSchedulerFactory;
    @Inject PaymentCardVault cardVault;
    @Inject DayOfEventNavigator navigator;
    @Inject TransferAcceptAnalytics analytics;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, so every field is set before the base fragment
        // attaches.
        GalroTroFragment.componentOf(this).transferAcceptFragmentComponentBuilder().build().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_transfer_accept);
        // The transfer id fills the offer string's format argument, and this line is written
        // before any payment method line.
        addLine(getString(R.string.galrotro_transfer_offer, requireArguments().getString(GalroTroActivity.ARG_TRANSFER_ID)));
        disposables.add(paymentMethodsPresenter.paymentMethods().subscribe(this::show, error -> showError(TAG, error)));
    }

    private void show(List<PaymentMethod> paymentMethods) {
        // An empty list writes one line saying there are no methods. Otherwise the loop writes one
        // line per method, brand then last four, so two cards give two lines and no empty-list
        // line.
        if (paymentMethods.isEmpty()) addLine(getString(R.string.galrotro_no_payment_methods));
        for (PaymentMethod method : paymentMethods) {
            addLine(getString(R.string.galrotro_pay_fees_with, method.getBrand(), method.getLastFour()));
        }
    }
}
