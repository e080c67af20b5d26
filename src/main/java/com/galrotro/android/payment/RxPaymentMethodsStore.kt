package com.galrotro.android.payment

import com.galrotro.android.contract.AuthController
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.network.SdkApi

/** The signed-in user's stored cards, for the payment screens. */
class RxPaymentMethodsStore(
    private val sdkApi: SdkApi,
    private val authController: AuthController,
    private val cardVault: RxPaymentCardVault,
    private val rxSchedulerFactory2: RxSchedulerFactory2
)
