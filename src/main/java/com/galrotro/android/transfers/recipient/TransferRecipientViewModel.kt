package com.galrotro.android.transfers.recipient

import android.util.Patterns
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.social.contacts.ContactsDatabase
import io.reactivex.Single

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

    /** The service's users the tickets can go to, on the main thread. */
    fun users(): Single<List<Recipient>> =
        coreGalroTroApi.transferRecipients().map { users -> users.map<_, Recipient> { Recipient.User(it) } }
            .subscribeOn(rxSchedulerFactory2.api()).observeOn(rxSchedulerFactory2.main())

    /** The recipient that [text] spells: an e-mail address or a phone number; null for neither. */
    fun parse(text: String): Recipient? {
        val trimmed = text.trim()
        return when {
            Patterns.EMAIL_ADDRESS.matcher(trimmed).matches() -> Recipient.Email(trimmed)
            Patterns.PHONE.matcher(trimmed).matches() -> Recipient.Phone(trimmed)
            else -> null
        }
    }
}
