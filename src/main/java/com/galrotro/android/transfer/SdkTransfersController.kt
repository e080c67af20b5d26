package com.galrotro.android.transfer

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.SdkApi

/** Sends and cancels ticket transfers. */
class SdkTransfersController(
    private val sdkApi: SdkApi,
    private val authController: AuthController,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
    private val logger: Logger
)
