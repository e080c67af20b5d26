package com.galrotro.android.sdk.ticket

import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.sdk.analytics.SdkAnalytics
import io.reactivex.Single

/** The user's tickets, for the host app. */
class TicketClient(
    private val analytics: SdkAnalytics,
    private val myTicketsRepository: MyTicketsRepository,
    private val myTicketsBuzzfeedController: MyTicketsBuzzfeedController
) {
    /** The events and cards the user holds, fresh from the API (and kept for offline use). */
    fun myTickets(): Single<MyTicketsBuzzfeedResponse> = myTicketsRepository.fetch()
}
