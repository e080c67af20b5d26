package com.galrotro.android.sdk

import com.galrotro.android.contract.TransactionsClient
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.payout.PayoutClient
import com.galrotro.android.sdk.sale.SaleClient
import com.galrotro.android.sdk.ticket.TicketClient
import com.galrotro.android.sdk.transfer.TransferClient
import com.galrotro.android.sdk.user.UserClient

/** The SDK's face to the host app: sign-in, the user, their tickets, sales, payouts and orders. */
interface GalroTro {
    fun oAuthClient(): OAuthClient
    fun userClient(): UserClient
    fun ticketClient(): TicketClient
    fun transferClient(): TransferClient
    fun saleClient(): SaleClient
    fun payoutClient(): PayoutClient
    fun transactionsClient(): TransactionsClient
}
