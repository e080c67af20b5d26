/*
 * Implements the SDK's public entry point by handing back the clients it was constructed with. It
 * adds no behaviour, so each accessor returns the same instance every time.
 */
package com.galrotro.android.sdk.api.impl

import com.galrotro.android.contract.TransactionsClient
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.payout.PayoutClient
import com.galrotro.android.sdk.sale.SaleClient
import com.galrotro.android.sdk.ticket.TicketClient
import com.galrotro.android.sdk.transfer.TransferClient
import com.galrotro.android.sdk.user.UserClient

/**
 * Each client is fixed at construction, and nothing here creates, caches or replaces one.
 */
class GalroTroImpl(
    private val oAuthClient: OAuthClient,
    private val userClient: UserClient,
    private val ticketClient: TicketClient,
    private val transferClient: TransferClient,
    private val saleClient: SaleClient,
    private val payoutClient: PayoutClient,
    private val transactionsClient: TransactionsClient
) : GalroTro {
    override fun oAuthClient() = oAuthClient
    override fun userClient() = userClient
    override fun ticketClient() = ticketClient
    override fun transferClient() = transferClient
    override fun saleClient() = saleClient
    override fun payoutClient() = payoutClient
    override fun transactionsClient() = transactionsClient
}
