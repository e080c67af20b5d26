package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.android.dayofevent.transfer.TransferRouter
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter

/** The routers the day-of-event navigator opens screens with. */
class DayOfEventRouterContainer(
    val dayOfEventRouter: DayOfEventRouter,
    val transferRouter: TransferRouter,
    val transferAcceptRouter: TransferAcceptRouter,
    val ticketSaleRouter: TicketSaleRouter
)
