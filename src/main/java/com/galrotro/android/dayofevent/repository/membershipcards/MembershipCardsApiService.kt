/*
 * Forwards each card id to SdkApi.membershipCards and returns that call's Single unchanged, adding
 * no caching or scheduling of its own.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.sdk.network.SdkApi
import io.reactivex.Single

/** The ticketing API's call for a membership card. */
class MembershipCardsApiService(private val sdkApi: SdkApi) {
    fun membershipCard(id: String): Single<MembershipCardsResponse> = sdkApi.membershipCards(id)
}
