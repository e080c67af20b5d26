/*
 * Exposes the user's stored payment methods to the transfer accept screen as a single-result
 * stream.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.model.PaymentMethod
import io.reactivex.Single

/** The cards the user can pay a transfer's fees with. */
class TransferAcceptPaymentMethodsPresenter(
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val authController: AuthController,
    private val rxPaymentMethodsStore: RxPaymentMethodsStore,
    private val logger: Logger
) {
    /**
     * Adds only observeOn to the store's Single, so the list or the error reaches subscribers on
     * the scheduler that rxSchedulerFactory2.main() returns, while the fetch itself runs wherever
     * the store schedules it.
     */
    fun paymentMethods(): Single<List<PaymentMethod>> = rxPaymentMethodsStore.paymentMethods().observeOn(rxSchedulerFactory2.main())
}
