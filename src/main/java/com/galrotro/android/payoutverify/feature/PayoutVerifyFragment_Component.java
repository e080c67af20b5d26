package com.galrotro.android.payoutverify.feature;

import com.galrotro.android.payoutverify.view.PayoutVerifyFragment;

/** Makes the payout verification's fragment. */
public interface PayoutVerifyFragment_Component {
    PayoutVerifyFragment getFragment();

    /** The host graph that hands out this component. */
    interface ParentComponent {
        PayoutVerifyFragment_Component providePayoutVerifyFragment_Component();
    }
}
