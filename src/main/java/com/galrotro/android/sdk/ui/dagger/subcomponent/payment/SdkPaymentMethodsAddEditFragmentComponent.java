package com.galrotro.android.sdk.ui.dagger.subcomponent.payment;

import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;

/** The graph of the screen that adds a card. */
public interface SdkPaymentMethodsAddEditFragmentComponent {
    void inject(SdkPaymentMethodsAddEditFragment fragment);
}
