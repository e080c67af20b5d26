package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

/** Cancels the transfers and sales of an event's tickets. */
class EventTicketsTransferSellControllerImpl(
    private val coreGalroTroApi: CoreGalroTroApi,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val logger: Logger,
    private val authLogoutController: AuthLogoutController,
    private val transferCancelAnalytics: TransferCancelAnalytics
)
