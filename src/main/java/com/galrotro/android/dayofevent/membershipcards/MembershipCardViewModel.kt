package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable

/** Which membership card is shown. */
data class MembershipCardState(val cardId: String)

/** A membership card, as kept offline and then as the API has it now. */
class MembershipCardViewModel(
    val state: MembershipCardState,
    private val membershipCardsRepository: MembershipCardsRepository,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) {
    interface Factory {
        fun create(state: MembershipCardState): MembershipCardViewModel
    }

    fun card(): Observable<MembershipCardsResponse> =
        membershipCardsRepository.observeData(state.cardId).map { it.data }.observeOn(rxSchedulerFactory2.main())
}
