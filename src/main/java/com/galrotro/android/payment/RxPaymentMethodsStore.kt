package com.galrotro.android.payment

import com.galrotro.android.contract.AuthController
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.model.PaymentMethod
import com.galrotro.android.sdk.network.SdkApi
import io.reactivex.Single

/** The signed-in user's stored cards, for the payment screens. */
class RxPaymentMethodsStore(
    private val sdkApi: SdkApi,
    private val authController: AuthController,
    private val cardVault: RxPaymentCardVault,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) {
    /** The user's stored cards; a signed-out user has none. */
    fun paymentMethods(): Single<List<PaymentMethod>> =
        if (!authController.isLoggedIn()) Single.just(emptyList())
        else sdkApi.paymentMethods().subscribeOn(rxSchedulerFactory2.api())
}
