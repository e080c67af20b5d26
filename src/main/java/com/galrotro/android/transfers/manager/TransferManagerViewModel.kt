package com.galrotro.android.transfers.manager

/** The transfers of an event, in their steps. */
class TransferManagerViewModel(
    val state: State,
    private val analytics: TransferManagerAnalytics
) {
    data class State(val eventId: String)

    interface Factory {
        fun create(state: State): TransferManagerViewModel
    }
}
