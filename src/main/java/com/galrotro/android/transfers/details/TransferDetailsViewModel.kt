/*
 * Holds a transfer's id as its state, with the API, the transfers listener, schedulers and
 * analytics it is built with; its Factory makes one view model for each state, as the details
 * graph hands it out.
 */
package com.galrotro.android.transfers.details

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfers.TransfersListener

/** A sent transfer. */
class TransferDetailsViewModel(
    val state: State,
    private val coreGalroTroApi: CoreGalroTroApi,
    private val transfersListener: TransfersListener,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val analytics: TransferDetailsAnalytics
) {
    data class State(val transferId: String)

    interface Factory {
        fun create(state: State): TransferDetailsViewModel
    }
}
