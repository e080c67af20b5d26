package com.galrotro.android.transfers.recipient

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.social.contacts.ContactsDatabase

/** Picks who a transfer goes to. */
class TransferRecipientViewModel(
    val state: State,
    private val coreGalroTroApi: CoreGalroTroApi,
    private val contactsDatabase: ContactsDatabase,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) {
    data class State(val eventId: String, val ticketIds: List<String>)

    interface Factory {
        fun create(state: State): TransferRecipientViewModel
    }
}
