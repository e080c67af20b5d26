package com.galrotro.android.sdk.ui.dagger.subcomponent.payment;

import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;

/** The graph of the stored cards screen. */
public interface SdkPaymentMethodsListFragmentComponent {
    void inject(SdkPaymentMethodsListFragment fragment);
}
