package com.galrotro.android.transfers.api.service

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.transfers.recipient.Recipient
import io.reactivex.Completable
import io.reactivex.Single

/** The user's transfers, on the ticketing API. */
class TransfersRepository(private val coreGalroTroApi: CoreGalroTroApi, private val sdkApi: SdkApi) {
    /** The tickets of the event that the user holds and can send. */
    fun transferableTickets(eventId: String): Single<List<EventTicket>> =
        sdkApi.eventTickets(eventId).map { response -> response.ticketGroups?.groups.orEmpty().flatMap { it.tickets } }

    /** Sends [ticketIds] of the event to [recipient]: the tickets leave the user's. */
    fun transfer(eventId: String, ticketIds: List<String>, recipient: Recipient): Completable {
        val to: Map<String, Any> = when (recipient) {
            is Recipient.Email -> mapOf("email" to recipient.address)
            is Recipient.Phone -> mapOf("phone" to recipient.number)
            is Recipient.User -> mapOf("user_id" to recipient.user.id)
            is Recipient.Local -> mapOf("name" to recipient.name, "handle" to recipient.handle)
        }
        return sdkApi.createTransfer(mapOf("event_id" to eventId, "ticket_ids" to ticketIds, "recipient" to to))
    }
}
