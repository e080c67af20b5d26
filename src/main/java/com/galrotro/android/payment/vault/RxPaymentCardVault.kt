package com.galrotro.android.payment.vault

/** [PaymentCardVault] for Rx callers. */
class RxPaymentCardVault(private val vault: PaymentCardVault)
