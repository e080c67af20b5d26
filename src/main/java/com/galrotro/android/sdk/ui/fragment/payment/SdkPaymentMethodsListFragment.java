/*
 * Lists the user's stored cards, one line per card, followed by a line that opens the add-card
 * screen. The cards come from the payment methods store, and each list it emits replaces what is
 * shown.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.model.PaymentMethod;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** The user's stored cards. */
public class SdkPaymentMethodsListFragment extends BaseGalroTroFragment {
    private static final String TAG = "SdkPaymentMethodsList";

    @Inject RxPaymentMethodsStore rxPaymentMethodsStore;
    @Inject SdkAuthController sdkAuthController;
    @Inject RxBinder rxBinder;
    @Inject RxSchedulerFactory rxSchedulerFactory;
    @Inject PaymentMethodsAnalytics analyticsCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        // Fields are injected before super.onAttach, so they are set before the base class
        // attaches.
        GalroTroSdkUiComponent.getComponent().provideSdkPaymentMethodsListFragmentComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_payment_methods);
        // Results are moved to the main thread because show changes views. Errors are shown under
        // this screen's tag.
        disposables.add(rxPaymentMethodsStore.paymentMethods()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> showError(TAG, error)));
    }

    private void show(List<PaymentMethod> paymentMethods) {
        // Clearing first makes each emission redraw the whole list instead of appending to it.
        clearLines();
        // For example, two stored cards give three lines: the two cards, each built from its brand
        // and last four, then the add line. An empty list gives only the add line.
        for (PaymentMethod method : paymentMethods) addLine(getString(R.string.galrotro_card, method.getBrand(), method.getLastFour()));
        // The add line starts the SDK activity on its payment method edit screen.
        addLine(getString(R.string.galrotro_add_card), v ->
                startActivity(GalroTroActivity.intent(requireContext(), GalroTroActivity.PAYMENT_METHOD_EDIT)));
    }
}
