package com.galrotro.android.sdk.ui;

import com.galrotro.android.dayofevent.DayOfEventComponent;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;

/**
 * The day-of-event graph of one {@link GalroTroFragment} and the screens it shows: one navigator,
 * Custom Tabs controller and support navigator for all of them.
 */
public interface GalroTroFragmentComponent extends DayOfEventComponent {
    void inject(PayoutMethodBankEntryFragment fragment);

    void inject(PayoutMethodInfoEntryFragment fragment);

    void inject(PayoutMethodSelectFragment fragment);

    void inject(PhoneVerificationFragment fragment);

    void inject(GalroTroFragment fragment);

    DelegatingSupportInfoNavigator getDelegatingSupportInfoNavigator();

    interface Builder {
        Builder supportInfoNavigatorDelegate(DelegatingSupportInfoNavigator supportInfoNavigatorDelegate);

        GalroTroFragmentComponent build();
    }
}
