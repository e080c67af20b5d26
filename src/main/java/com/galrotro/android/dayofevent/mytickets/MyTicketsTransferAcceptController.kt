package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

/** Accepts or declines the transfers offered in the "my tickets" feed. */
class MyTicketsTransferAcceptController(
    private val coreGalroTroApi: CoreGalroTroApi,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val logger: Logger,
    private val analytics: TransferAcceptDeclineAnalytics,
    private val authLogoutController: AuthLogoutController
)
