package com.galrotro.android.dayofevent.mytickets

import androidx.fragment.app.FragmentManager
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment

/** Opens what the "my tickets" feed shows over itself. */
class MyTicketsRouter {
    fun showMembershipCard(fragmentManager: FragmentManager, cardId: String) {
        MembershipCardBottomSheetFragment.newInstance(cardId).show(fragmentManager, MembershipCardBottomSheetFragment.TAG)
    }
}
