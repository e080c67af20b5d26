package com.galrotro.android.payment.vault

import com.galrotro.spreedly.Spreedly

/** Keeps card numbers out of the app: cards are handed to the card vault service for a token. */
class PaymentCardVault(private val spreedly: Spreedly)
