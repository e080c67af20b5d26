package com.galrotro.android.transfers.initiation

import android.content.Context
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfers.TransfersNavigator
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.recipient.Recipient
import io.reactivex.Completable
import io.reactivex.Single

/** Starts a transfer: the event's tickets that the user can send. */
class TransferInitiationViewModel(
    val state: State,
    private val transfersRepository: TransfersRepository,
    private val transfersNavigator: TransfersNavigator,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val analytics: TransferInitiationAnalytics
) {
    data class State(val eventId: String)

    interface Factory {
        fun create(state: State): TransferInitiationViewModel
    }

    /** The tickets the user can send, on the main thread. */
    fun tickets(): Single<List<EventTicket>> =
        transfersRepository.transferableTickets(state.eventId).subscribeOn(rxSchedulerFactory2.api()).observeOn(rxSchedulerFactory2.main())

    /** Sends the tickets [ticketIds] to [recipient], on the main thread. */
    fun transfer(ticketIds: List<String>, recipient: Recipient): Completable =
        transfersRepository.transfer(state.eventId, ticketIds, recipient).subscribeOn(rxSchedulerFactory2.api()).observeOn(rxSchedulerFactory2.main())

    fun openEventTickets(context: Context) = transfersNavigator.openEventTickets(context, state.eventId)
}
