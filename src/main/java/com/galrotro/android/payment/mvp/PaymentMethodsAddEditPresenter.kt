package com.galrotro.android.payment.mvp

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.user.User
import io.reactivex.Single

/** The screen that adds a card: it bills the card to the signed-in user. */
class PaymentMethodsAddEditPresenter(
    private val countryDeterminer: CountryDeterminer,
    private val coreGalroTroApi: CoreGalroTroApi,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val rxPaymentMethodsStore: RxPaymentMethodsStore,
    private val authController: AuthController,
    private val logger: Logger
) {
    /** Who the card is billed to: the account as the API has it; on the main thread. */
    fun cardHolder(): Single<User> =
        coreGalroTroApi.me().subscribeOn(rxSchedulerFactory2.api()).observeOn(rxSchedulerFactory2.main())
}
