/*
 * Shows the add-card screen. Once the presenter's card holder arrives, it adds a line naming the
 * holder and then a numeric card number field.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import javax.inject.Inject;

/** Adds a card, billed to the signed-in user. */
public class SdkPaymentMethodsAddEditFragment extends BaseGalroTroFragment {
    private static final String TAG = "SdkPaymentMethodsAddEdit";

    @Inject PaymentMethodsAddEditPresenter presenter;
    @Inject PaymentMethodsAnalytics analyticsCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, so the presenter and analytics fields are set
        // before any base-class attach code runs.
        GalroTroSdkUiComponent.getComponent().provideSdkPaymentMethodsAddEditFragmentComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_add_card);
        // The subscription is kept in disposables. The holder line and field are added only on
        // success; on failure, the error is shown under this screen's tag.
        disposables.add(presenter.cardHolder().subscribe(user -> {
            addLine(getString(R.string.galrotro_card_holder, user.getFirstName(), user.getLastName()));
            EditText number = new EditText(requireContext());
            number.setHint(R.string.galrotro_card_number);
            // A number input type brings up a digits keyboard.
            number.setInputType(InputType.TYPE_CLASS_NUMBER);
            addToScreen(number);
        }, error -> showError(TAG, error)));
    }
}
