package com.galrotro.android.transfers.api.service

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.sdk.network.SdkApi
import io.reactivex.Single

/** The user's transfers, on the ticketing API. */
class TransfersRepository(private val coreGalroTroApi: CoreGalroTroApi, private val sdkApi: SdkApi) {
    /** The tickets of the event that the user holds and can send. */
    fun transferableTickets(eventId: String): Single<List<EventTicket>> =
        sdkApi.eventTickets(eventId).map { response -> response.ticketGroups?.groups.orEmpty().flatMap { it.tickets } }
}
