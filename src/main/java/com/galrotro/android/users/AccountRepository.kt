package com.galrotro.android.users

import com.galrotro.android.contract.AuthController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.SdkApi

/** The signed-in user's account details, for the screens that change them. */
class AccountRepository(
    private val sdkApi: SdkApi,
    private val authController: AuthController,
    private val rxSchedulerFactory: RxSchedulerFactory
)
