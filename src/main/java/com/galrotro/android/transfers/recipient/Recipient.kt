package com.galrotro.android.transfers.recipient

import com.galrotro.domain.common.model.SgUser

/** Whom a transfer can go to, as the recipient list shows it. */
sealed class Recipient {
    /** One of the device's contacts. */
    data class Local(val name: String, val handle: String) : Recipient()

    /** A user of the ticketing service. */
    data class User(val user: SgUser) : Recipient()

    data class Email(val address: String) : Recipient()

    data class Phone(val number: String) : Recipient()
}
