/*
 * Holds the event id and the picked ticket ids as its state, with the payout method controller,
 * the transfers repository, the listener, schedulers, analytics and logger it is built with. Its
 * Factory makes one view model for each state, as the summary graph hands it out.
 */
package com.galrotro.android.transfers.summary

import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.api.service.TransfersRepository

/** Sums up a transfer before it is sent. */
class TransferSummaryViewModel(
    val state: State,
    private val payoutMethodController: PayoutMethodController,
    private val transfersRepository: TransfersRepository,
    private val transfersListener: TransfersListener,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val analytics: TransferSummaryAnalytics,
    private val logger: Logger
) {
    data class State(val eventId: String, val ticketIds: List<String>)

    interface Factory {
        fun create(state: State): TransferSummaryViewModel
    }
}
