package com.galrotro.android.dayofevent.membershipcards.inject;

import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;

/** Makes the graph of a membership card. */
public interface MembershipCardHost {
    MembershipCardComponent membershipCardComponent();
}
