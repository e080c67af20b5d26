package com.galrotro.domain.common.model.transfers

/**
 * Whom tickets are transferred to: a user (SgUser), an email address, a phone number, or unknown.
 */
interface TransferRecipient

data class TransferRecipientEmail(val email: String) : TransferRecipient

data class TransferRecipientPhone(val phone: String) : TransferRecipient

object TransferRecipientUnknown : TransferRecipient
