/*
 * Lists the injection targets of the membership card graph, the header view and the bottom sheet,
 * plus the factory that makes a card's view model from its state.
 */
package com.galrotro.android.dayofevent.membershipcards;

import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;

/** The graph of a membership card. */
public interface MembershipCardComponent {
    void inject(MembershipCardHeaderView view);

    void inject(MembershipCardBottomSheetFragment fragment);

    MembershipCardViewModel.Factory getFactory();
}
