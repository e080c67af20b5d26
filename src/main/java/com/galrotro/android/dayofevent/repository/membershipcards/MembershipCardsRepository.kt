package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

/**
 * A repository for loading @see[MembershipCardsResponse] model data.
 */
interface MembershipCardsRepository : DayOfEventRepository<MembershipCardsResponse> {}
